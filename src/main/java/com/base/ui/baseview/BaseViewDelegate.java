/*
 * Drives a view's lifecycle hooks from window attach and detach and from calls forwarded by its
 * activity, using flags so that each stage fires once per attachment. The view builds it, calls
 * init() to register it with the activity, and then forwards attach, detach and focus events. The
 * activity may also call onStart, onResume, onPause and onStop on it. Teardown runs in reverse
 * order: pause, stop, destroy view, destroy.
 */
package com.base.ui.baseview;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

public class BaseViewDelegate implements IViewLifecycle, IRegisterTag {

    private IViewLifecycle mLifeCycleView;
    private View mView;
    protected Handler mHandler = new Handler();

    /**
     * Set on the first gain of focus and never cleared in this class.
     */
    private boolean mOnFirstFrameVisible = false;

    private boolean mDestroyCalled = false;

    private boolean mAttached = false;
    private boolean mStarted = false;
    private boolean mResumed = false;

    protected SupportActivity getActivity() {
        return ActivityHelper.getActivityFromView(mView);
    }

    /**
     * The activity receives the delegate, not the view, so its calls pass through the guards
     * below.
     */
    private void registerLifecycle() {
        if (getActivity() instanceof IViewLifecycleRegister) {
            getActivity().registerLifecycleView(this);
        }
    }

    public BaseViewDelegate(View view) {
        mView = view;
        mLifeCycleView = (IViewLifecycle) view;
    }

    public void init() {
        registerLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mLifeCycleView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Re-attaching after a detach clears mDestroyCalled, so the full sequence runs again and so
     * can a later teardown; onStart and onResume go through the guarded methods, so a first attach
     * sets both mStarted and mResumed.
     */
    @Override
    public void onAttachedToWindow() {
        mAttached = true;
        mDestroyCalled = false;
        mLifeCycleView.onCreate();
        mLifeCycleView.onCreateView();
        onStart();
        onResume();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {
        // Runs at most once per attachment: a second call, or a call before attach, does nothing.
        if (mAttached && !mDestroyCalled) {
            mDestroyCalled = true;
            // mResumed is cleared here, and the mDestroyCalled check keeps later onPause calls
            // out.
            if (mResumed) {
                mResumed = false;
                mLifeCycleView.onPause();
            }
            if (mStarted) {
                mStarted = false;
                mLifeCycleView.onStop();
            }
            mLifeCycleView.onDestroyView();
            mLifeCycleView.onDestroy();
            mRegister = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // onDestroy needs mAttached still true, so the flag is cleared only afterwards.
        onDestroy();
        mAttached = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        mLifeCycleView.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        if (mDestroyCalled) {
            // OnDestroy has been called, drop onPause
            return;
        }
        mResumed = false;
        mLifeCycleView.onPause();
    }

    @Override
    public void onRegistered(IViewLifecycleRegister register) {
        // Switching to a new register first unregisters from the old one; registering again with
        // the same one changes nothing.
        if (mRegister != null && mRegister != register) {
            mRegister.unregisterLifecycleView(this);
        }
        mRegister = register;
    }

    @Override
    public void onResume() {
        // Dropped before attach, because attach itself calls onResume; mResumed keeps a repeated
        // call from reaching the view.
        if (!mAttached) {
            // Haven't been attached, drop onResume
            return;
        }

        if (!mResumed) {
            mResumed = true;
            mLifeCycleView.onResume();
        }
    }

    @Override
    public void onStart() {
        if (!mAttached) {
            // Haven't been attached, drop onStart
            return;
        }

        if (!mStarted) {
            mStarted = true;
            mLifeCycleView.onStart();
        }
    }

    @Override
    public void onStop() {
        if (!mStarted) {
            // Haven't been started, drop onStop
            return;
        }
        if (mDestroyCalled) {
            // OnDestroy has been called, drop onStop
            return;
        }
        mStarted = false;
        mLifeCycleView.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && !mOnFirstFrameVisible) {
            mOnFirstFrameVisible = true;
        }
    }

    @Override
    public void onSupportInvisible() {

    }

    @Override
    public void onSupportVisible() {
    }

    private IViewLifecycleRegister mRegister;

    /**
     * Returns itself, matching the views, which return this delegate.
     */
    @Override
    public IViewLifecycle getLifecycleDelegate() {
        return this;
    }
}
