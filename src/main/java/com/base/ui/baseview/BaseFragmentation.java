/*
 * Fragment base that forwards the ISupportFragment calls to the fragmentation library's delegate
 * and works out its own visibility from three signals: resumed state, hidden state and the
 * user-visible hint a ViewPager sets. Each of those callbacks hands the new state to
 * dispatchSupportVisible, which drops repeats, so subclasses see visible and invisible calls
 * strictly alternate. Lazy init is tied to the view: onDestroyView resets it, so the next visible
 * call initialises the new view again.
 */
package com.base.ui.baseview;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment base on the fragmentation delegate. Visibility is tracked here: the fragment is visible
 * while resumed, not hidden and, inside a ViewPager, the current page; the first time it becomes
 * visible onLazyInitView runs, then every change calls onSupportVisible / onSupportInvisible.
 */
public abstract class BaseFragmentation extends Fragment implements ISupportFragment {
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so onLazyInitView, which may run long after onCreate, still gets the saved state.
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page a ViewPager has not selected stays invisible here and becomes visible later
        // through setUserVisibleHint(true).
        if (!isHidden() && getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sent unconditionally; if the fragment was not visible, the repeat check drops it.
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing while not resumed sends nothing here; onResume then checks isHidden
        // itself.
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed, for example when a ViewPager sets it
        // at creation. Then nothing is sent here, and onResume reads the hint instead.
        if (isResumed() && !isHidden()) {
            dispatchSupportVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both means the next view gets its own lazy init, and its first visible call is
        // not dropped as a repeat.
        mSupportVisible = false;
        mLazyInitDone = false;
    }

    private void dispatchSupportVisible(boolean visible) {
        // Drops repeats. For example, onResume and then setUserVisibleHint(true) on a page that is
        // already current give a single onSupportVisible.
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                // The flag is set first, so lazy init runs once per view and always before that
                // view's first onSupportVisible.
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }

    @Override
    public void enqueueAction(Runnable runnable) {
        delegate.enqueueAction(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        delegate.post(runnable);
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        delegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return delegate.onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return delegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        delegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        delegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        delegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        delegate.onNewBundle(args);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        delegate.putNewBundle(newBundle);
    }

    @Override
    public boolean onBackPressedSupport() {
        return delegate.onBackPressedSupport();
    }
}
