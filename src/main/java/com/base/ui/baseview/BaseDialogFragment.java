/*
 * Base dialog fragment that implements the support-fragment interface by forwarding each of its
 * calls to a SupportFragmentDelegate. Its root view comes from a layout id or from getContentView,
 * inflated through ActivityHelper's factory so that custom lifecycle views register with a
 * LifecycleViewMgr. The fragment then passes its own lifecycle callbacks on to that manager. A
 * separate Bundle survives recreation through the saved state. Window styling is applied from
 * onStart only when a subclass enables it.
 */
package com.base.ui.baseview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.base.ui.R;
import com.dalvenix.core.log.L;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseDialogFragment extends DialogFragment implements ISupportFragment {
    /**
     * Key under which mBundle is written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_BUNDLE = "DIALOG_FRAGMENT_KEY.BUNDLE";
    private static final String TAG = "BaseDialogFragment";
    /**
     * Receives every ISupportFragment call of this class, none of which has its own logic here.
     */
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    /**
     * Kept apart from the fragment arguments; filled by setBundle or restored from saved state.
     */
    private Bundle mBundle;
    /**
     * Becomes true in onCreate when a saved state is present, meaning the fragment is being
     * recreated.
     */
    private boolean mIsRestoreFromMemory = false;
    /**
     * Set in onCreateView and cleared in both onDestroyView and onDestroy, so getView,
     * findViewById and isViewDestroyed all see null outside that span.
     */
    protected View rootView;

    /**
     * Collects the custom views registered during inflation and gets each lifecycle callback after
     * the matching super call.
     */
    private LifecycleViewMgr mLifecycleViewMgr = new LifecycleViewMgr();

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    protected Handler handler = new Handler();

    /**
     * Set in onAttach and cleared in onDetach.
     */
    protected Activity mActivity;

    @Override
    public void enqueueAction(Runnable runnable) {
        this.delegate.enqueueAction(runnable);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return this.delegate.extraTransaction();
    }

    /**
     * Searches only rootView, so it returns null before onCreateView and after the view is
     * destroyed.
     */
    public View findViewById(int viewId) {
        View v = null;
        if (rootView != null)
            v = rootView.findViewById(viewId);
        return v;
    }

    public Bundle getBundle() {
        return this.mBundle;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return this.delegate.getFragmentAnimator();
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return this.delegate;
    }

    public String getTagText() {
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View getView() {
        return this.rootView;
    }

    /**
     * 应用自定义弹窗窗口样式
     */
    protected void applyWindowSettings() {
        // Does nothing when there is no dialog or window. With the defaults the window sits at the
        // bottom, spans the full width, wraps its content height, has no dim and has a transparent
        // background.
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            if (null != dialogWindow) {

                //设置默认进场动画为空
                dialogWindow.setWindowAnimations(R.style.base_dialog_empty_animation);

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = getGravity(); // 设置弹窗出现的位置
                lp.width = getWindowWidth();
                lp.height = getWindowHeight();
                // Gravity, width and height are written back together in one setAttributes call;
                // changing lp alone would not reach the window.
                dialogWindow.setAttributes(lp);

                //取消背景变暗
                if (!isDimEnabled())
                    dialogWindow.setDimAmount(0.f);

                //设置color drawable背景
                if (shouldUseColorBackground()) {
                    // Needs an attached context, because getContext supplies the resources for the
                    // colour lookup.
                    int color = ContextCompat.getColor(getContext(), getBackgroundColorRes());
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(color));
                }
            }
        }
    }

    protected int getBackgroundColorRes() {
        return android.R.color.transparent;
    }

    /**
     * 获取dialog显示位置，默认底部
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getWindowWidth() {
        return  ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void initBefore() {
    }

    /**
     * 是否已Attached到Activity
     */
    public boolean isAttached() {
        // Based on the mActivity field, which is set in onAttach and cleared in onDetach.
        return mActivity != null;
    }

    protected boolean isDimEnabled() {
        return false;
    }


    public boolean isRestoreFromMemory() {
        return this.mIsRestoreFromMemory;
    }

    @Override
    public boolean isSupportVisible() {
        return this.delegate.isSupportVisible();
    }

    /**
     * 获取 Dialog Fragment的View是否已经销毁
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
        this.mActivity = activity;
    }

    @Override
    public boolean onBackPressedSupport() {
        return this.delegate.onBackPressedSupport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle already set through setBundle is kept; the saved copy is used only when mBundle
        // is still null.
        if (savedInstanceState != null) {//Activity销毁被恢复的时候,从保存的状态中恢复bundle
            this.mIsRestoreFromMemory = true;
            if (this.mBundle == null) {
                this.mBundle = savedInstanceState.getBundle(KEY_BUNDLE);
            }
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return this.delegate.onCreateFragmentAnimator();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        L.debug(TAG, "onCreateView: " + this);
        // initBefore runs first, and the factory is installed before inflation so that custom
        // views created from the layout can register with mLifecycleViewMgr.
        initBefore();
        ActivityHelper.setFactory(inflater, mLifecycleViewMgr);

        if (getContentViewId() != 0) {
            rootView = inflater.inflate(getContentViewId(), container, false);
        } else {
            rootView = getContentView();
        }
        // findView runs once rootView is set; the manager is told of view creation only after
        // inflation has registered its views.
        findView();

        mLifecycleViewMgr.onCreateView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy clears rootView again, so it is null even if onDestroyView did not run.
        mLifecycleViewMgr.onDestroy();
        this.rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLifecycleViewMgr.onDestroyView();
        this.rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mActivity = null;
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle bundle) {
        this.delegate.onEnterAnimationEnd(bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        this.delegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        this.delegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onNewBundle(Bundle args) {
        this.delegate.onNewBundle(args);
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
        // Nothing is written when no bundle was set, and onCreate then finds null.
        if (this.mBundle != null) {
            outState.putBundle(KEY_BUNDLE, this.mBundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart; shouldApplyWindowOnStart returns false by default, so the
        // window is styled only when a subclass opts in or calls applyWindowSettings itself.
        if (shouldApplyWindowOnStart())
            applyWindowSettings();
        mLifecycleViewMgr.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifecycleViewMgr.onStop();
    }

    @Override
    public void onSupportInvisible() {
        this.delegate.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        this.delegate.onSupportVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views found by findView are ready for setView and then
        // setListener.
        setView();
        setListener();
    }

    @Override
    public void post(Runnable runnable) {
        this.delegate.post(runnable);
    }

    @Override
    public void putNewBundle(Bundle bundle) {
        this.delegate.putNewBundle(bundle);
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    /**
     * A subclass constructor may already have put its values into the arguments; a bundle set
     * afterwards is added to them, so those values are kept (the later bundle wins on a shared key).
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        Bundle current = getArguments();
        // For example, with current arguments {a=1} and new args {a=2, b=3}, current becomes {a=2,
        // b=3} and the same object is stored. A null args, or the same object passed again, skips
        // the merge.
        if (current != null && args != null && current != args) {
            current.putAll(args);
            args = current;
        }
        super.setArguments(args);
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.delegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.delegate.setFragmentResult(resultCode, bundle);
    }

    /**
     * 是否在onStart时应用窗口设置
     */
    protected boolean shouldApplyWindowOnStart() {
        // Default false, which keeps applyWindowSettings from running in onStart.
        return false;
    }

    protected boolean shouldUseColorBackground() {
        return true;
    }

    public void findView() {
    }

    public View getContentView() {
        return null;
    }

    public int getContentViewId() {
        return 0;
    }

    @Deprecated
    public boolean isCanBackDrawView() {
        return false;
    }

    public void setListener() {
    }

    public void setView() {
    }
}
