/*
 * A FrameLayout base class that gives custom views activity-like lifecycle hooks. Each constructor
 * registers a BaseViewDelegate with the hosting activity and inflates the layout from
 * getContentViewId(). Attaching to the window makes the delegate call onCreate, onCreateView,
 * onStart and onResume on this view. Detaching calls onPause, onStop, onDestroyView and onDestroy
 * for the stages that were reached. Subclasses override these hooks; here they only log.
 */
package com.base.ui.baseview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dalvenix.core.log.L;

public abstract class BaseFrameLayout extends FrameLayout implements IViewLifecycle {
    protected static final String TAG = BaseFrameLayout.class.getSimpleName();
    /**
     * Built during field initialization, before any constructor body runs, so init() can use it;
     * the delegate casts this view to IViewLifecycle.
     */
    private BaseViewDelegate mViewDelegate = new BaseViewDelegate(this);
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    protected Handler mHandler = new Handler();

    public BaseFrameLayout(Context context) {
        super(context);
        init();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mViewDelegate.init();
        // This runs inside the constructor, before subclass fields are initialized, so an override
        // of getContentViewId() can rely only on constants; 0 means nothing is inflated.
        if (getContentViewId() != 0) {
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this);
        }
    }

    public int getContentViewId() {
        return 0;
    }

    public SupportActivity getActivity() {
        return ActivityHelper.getActivityFromView(this);
    }

    @Override
    public IViewLifecycle getLifecycleDelegate() {
        return mViewDelegate;
    }

    /**
     * Final so the delegate's dispatch can't be bypassed; super runs first so the view is attached
     * before onCreate and the later hooks fire.
     */
    @Override
    public final void onAttachedToWindow() {
        L.verbose(this, "onAttachedToWindow");
        super.onAttachedToWindow();
        mViewDelegate.onAttachedToWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate() {
        L.verbose(this, "onCreate");
    }

    @Override
    public void onCreateView() {
        L.verbose(this, "onCreateView");
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {
        L.verbose(this, "onDestroy");
    }

    /**
     * The delegate tears down only if this view was attached and not yet destroyed, so a stray
     * detach does nothing.
     */
    @Override
    public final void onDetachedFromWindow() {
        L.verbose(this, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        mViewDelegate.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPause() {
        L.verbose(this, "onPause");
    }

    @Override
    public void onResume() {
        L.verbose(this, "onResume");
    }

    @Override
    public void onSupportInvisible() {

    }

    @Override
    public void onSupportVisible() {

    }

    @Override
    public void onStart() {
        L.verbose(this, "onStart");
    }

    @Override
    public void onStop() {
        L.verbose(this, "onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mViewDelegate.onWindowFocusChanged(hasFocus);
    }
}
