/*
 * Base fragment that inflates its root view through a cloned inflater carrying ActivityHelper's
 * factory, so custom lifecycle views register with a LifecycleViewMgr. Every lifecycle and
 * support-visibility callback reaches that manager after the super call. The fragment keeps a
 * separate Bundle across recreation. It switches child fragments in its child FragmentManager,
 * with optional animations, hiding or removing the current child and adding to the back stack.
 */
package com.base.ui.baseview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.ui.FragmentUtil;
import com.dalvenix.core.log.L;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseFragment extends BaseFragmentation implements IViewLifecycleRegister {
	/**
	 * Key under which mBundle is saved and restored across recreation.
	 */
	private static final String KEY_BUNDLE = "FRAGMENT_KEY.BUNDLE";
	private static final String TAG = "BaseFragment";
	private Bundle mBundle;

	private LifecycleViewMgr mLifecycleViewMgr = new LifecycleViewMgr();

	/**
	 * Set in onAttach and cleared in onDetach; isAttached reads it.
	 */
	protected Activity hostActivity;
	private boolean mIsRestoreFromMemory = false;
	protected Handler handler = new Handler();

	/**
	 * Set in onCreateView and cleared in onDestroyView and onDestroy; getView and findViewById
	 * return null outside that span.
	 */
	protected View rootView;

	public View findViewById(int viewId) {
		return rootView != null ? rootView.findViewById(viewId) : null;
	}

	public Bundle getBundle() {
		return this.mBundle;
	}

	public String getTagText() {
		return getClass().getSimpleName();
	}

	@Nullable
	@Override
	public View getView() {
		return rootView;
	}

	/**
	 * 是否已Attached到Activity
	 */
	public boolean isAttached() {
		return hostActivity != null;
	}

	public boolean isRestoreFromMemory() {
		return this.mIsRestoreFromMemory;
	}

	/**
	 * 获取 Fragment的View是否已经销毁
	 */
	public boolean isViewDestroyed() {
		return rootView == null;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {//Activity销毁被恢复的时候,从保存的状态中恢复bundle
			mIsRestoreFromMemory = true;
			if (mBundle == null) {
				// A bundle set through setBundle before onCreate takes precedence over the saved
				// one.
				mBundle = savedInstanceState.getBundle(KEY_BUNDLE);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		L.debug(TAG, "onCreateView: " + this);
		initBefore();

		// Setting the factory on a clone leaves the inflater passed in unchanged; the clone uses
		// this fragment's context.
		LayoutInflater subFragmentInflater = inflater.cloneInContext(getContext());
		ActivityHelper.setFactory(subFragmentInflater, mLifecycleViewMgr);

		if (getContentViewId() != 0) {
			rootView = subFragmentInflater.inflate(getContentViewId(), container, false);
		} else {
			rootView = getContentView();
		}
		findView();

		// Called after inflation, so views registered by the factory during inflate receive this
		// call.
		mLifecycleViewMgr.onCreateView();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mLifecycleViewMgr.onDestroy();
		rootView = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mLifecycleViewMgr.onDestroyView();
		rootView = null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		hostActivity = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		mLifecycleViewMgr.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mLifecycleViewMgr.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mBundle != null) {
			outState.putBundle(KEY_BUNDLE, mBundle);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		mLifecycleViewMgr.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		mLifecycleViewMgr.onStop();
	}

	@Override
	public void onSupportInvisible() {
		super.onSupportInvisible();
		// The manager is notified after the delegate has handled the visibility change.
		mLifecycleViewMgr.onSupportInvisible();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		mLifecycleViewMgr.onSupportVisible();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setView();
		setListener();
	}

	@Override
	public void registerLifecycleView(IViewLifecycle viewLifecycle) {
		mLifecycleViewMgr.registerLifecycleView(viewLifecycle);
	}

	public void setBundle(Bundle bundle) {
		this.mBundle = bundle;
	}

	public void switchFragment(Class<? extends  BaseFragment> toFragment,
							   Class<? extends BaseFragment> fromFragment, boolean isCacheInMemory) {
		// Switches with no bundle and no back stack entry.
		this.switchFragment(toFragment, fromFragment, null, false, isCacheInMemory);
	}

	@Override
	public void unregisterLifecycleView(IViewLifecycle viewLifecycle) {
		mLifecycleViewMgr.unregisterLifecycleView(viewLifecycle);
	}

	public void switchFragment(Class<? extends  BaseFragment> toFragment, Bundle bundle,
							   boolean isSetBackStack, boolean isCacheInMemory) {
		// A null fromFragment makes this fragment the current one, so it is never hidden or
		// removed.
		this.switchFragment(toFragment, null, bundle, isSetBackStack, isCacheInMemory);
	}

	/**
	 * 切换子fragment，读取进场动画设置，并决定当前fragment的去留以及是否加入BackStack。
	 *
	 * @param toFragment 进入的fragment
	 * @param fromFragment 当前的fragment，为null时为自身
	 * @param isSetBackStack 要不要加入backstack
	 * @param isCacheInMemory 是否隐藏或移除当前的fragment
	 */
	public void switchFragment(Class<? extends  BaseFragment> toFragment,
							   Class<? extends BaseFragment> fromFragment, Bundle bundle, boolean
									   isSetBackStack, boolean isCacheInMemory) {
		Log.d(TAG, "switchFragment: " + toFragment + " " + fromFragment + " args=" + bundle + " " + "hideCurrent=" + isCacheInMemory);
		// With caching requested, switching a class to itself is a no-op.
		if (isCacheInMemory && toFragment == fromFragment) {
			return;
		}

		BaseFragment currentFragment = null;
		if (fromFragment == null) {
			// A null fromFragment means this fragment is the current one; it belongs to the parent
			// manager, so it is neither hidden nor removed here.
			currentFragment = this;
		} else {
			currentFragment = FragmentUtil.getFragment(fromFragment, getChildFragmentManager());
		}

		// If FragmentUtil.getFragment gives null for the target, no transaction is made.
		final BaseFragment newFragment = FragmentUtil.getFragment(toFragment, getChildFragmentManager());

		// Comparing simple class names means a target of the same class as the current fragment is
		// skipped.
		if (newFragment != null && !currentFragment.getTagText().equals(newFragment.getTagText())) {
			int containerViewId = newFragment.getContainerViewId();
			FragmentManager fragmentManager = getChildFragmentManager();
			FragmentTransaction clientTransaction = fragmentManager.beginTransaction();

			//动画设置
			int[] animatorIds = newFragment.getEnterExitAnimation();
			// Animations are set only when exactly four ids come back; any other length, or null,
			// leaves the transition and animator unchanged.
			if (animatorIds != null && animatorIds.length == 4) {
				clientTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				newFragment.setFragmentAnimator(new FragmentAnimator(animatorIds[0],
						animatorIds[1], animatorIds[2], animatorIds[3]));
			}

			// The bundle goes to mBundle, not the arguments, and a null bundle overwrites any
			// bundle set earlier.
			newFragment.setBundle(bundle);
			try {
				// A fragment not yet added is added under its simple class name as tag; one
				// already added is only shown. Either way the current child is hidden when it asks
				// to stay cached and removed otherwise, but only when isCacheInMemory is true.
				if (!newFragment.isAdded()) {
					if (isCacheInMemory && currentFragment != this) { //当前fragment需要缓存时隐藏，否则移除
						if (currentFragment.needCacheInMemory())
							clientTransaction.hide(currentFragment);
						else
							clientTransaction.remove(currentFragment);
					}

					clientTransaction.add(containerViewId, newFragment, newFragment.getTagText());
					if (isSetBackStack)
						clientTransaction.addToBackStack(newFragment.getTagText());//是否需要把新加入的fragment放到backstack中。

					// commitAllowingStateLoss avoids the exception thrown after state is saved,
					// and executePendingTransactions applies the change before this method
					// returns. Any exception is printed and dropped.
					clientTransaction.commitAllowingStateLoss();
					fragmentManager.executePendingTransactions();//执行前面的入队
				} else {
					if (isCacheInMemory && currentFragment != this) { //当前fragment需要缓存时隐藏，否则移除
						if (currentFragment.needCacheInMemory())
							clientTransaction.hide(currentFragment);
						else
							clientTransaction.remove(currentFragment);
					}

					clientTransaction.show(newFragment);
					if (isSetBackStack)
						clientTransaction.addToBackStack(newFragment.getTagText());//是否需要把新加入的fragment放到backstack中。

					clientTransaction.commitAllowingStateLoss();
					fragmentManager.executePendingTransactions();//执行前面的入队
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public abstract void findView();

	/*
	 *
	 * 切换fragment的时候需要获取到container view的id。
	 */
	public int getContainerViewId() {
		// The default of 0 gives no container id; a subclass used as a switch target overrides it.
		return 0;
	}

	public View getContentView() { return null; }

	public int getContentViewId() {
		return 0;
	}

	/*
	 * 切换时使用的4个动画资源：进入、退出、返回进入、返回退出。返回null时不设置动画。
	 */
	public int[] getEnterExitAnimation() {
		return null;
	}

	public void initBefore() {
	}

	@Deprecated
	public boolean isCanBackDrawView() {
		return false;
	}

	//切换时当前fragment是隐藏保留在内存中，还是被移除
	public boolean needCacheInMemory() {
		return false;
	}

	/*
	 * 返回true表示消费掉返回键事件。
	 */
	public boolean onBackPressed() {
		return false;
	}

	public abstract void setListener();

	public abstract void setView();
}
