/*
 * Activity base that records its lifecycle position in plain flags and forwards each callback to a
 * LifecycleViewMgr, so registered views follow the screen. It also owns a main-thread handler that
 * is cleared on destroy. The flags answer the isActivity queries and hasStateSaved, which callers
 * can check before work not allowed after the state is saved, such as fragment commits. Back
 * presses go through onBackPressedSupport, so subclasses override that one method.
 */
package com.base.ui.baseview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: keeps its lifecycle state, passes the lifecycle on to the lifecycle views
 * in its layout, and routes the back key through onBackPressedSupport.
 */
public class SupportActivity extends AppCompatActivity implements IBaseActivity {
    /**
     * Gets each forwarded callback after the framework's own handling, except onDestroy, where it
     * runs before super.
     */
    private final LifecycleViewMgr mLifecycleViewMgr = new LifecycleViewMgr();
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Flags are set as the callbacks arrive; mCreated and mDestroyed are never reset once true.
     */
    private boolean mCreated;
    private boolean mStarted;
    private boolean mResumed;
    private boolean mPaused;
    private boolean mStopped;
    private boolean mDestroyed;
    private boolean mStateSaved;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCreated = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
        mStopped = false;
        // Cleared on start and resume: the screen is active again after a save, so hasStateSaved
        // turns false.
        mStateSaved = false;
        mLifecycleViewMgr.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mPaused = false;
        mStateSaved = false;
        mLifecycleViewMgr.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        mPaused = true;
        mLifecycleViewMgr.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStarted = false;
        mStopped = true;
        mLifecycleViewMgr.onStop();
    }

    @Override
    protected void onDestroy() {
        // The flag is set first, and all pending handler work is removed before the views are
        // destroyed, so runnables queued earlier do not run on a destroyed screen.
        mDestroyed = true;
        mUiHandler.removeCallbacksAndMessages(null);
        // The manager forgets all its views after this call.
        mLifecycleViewMgr.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super, so it is true only once the framework has saved the state.
        mStateSaved = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLifecycleViewMgr.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mLifecycleViewMgr.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mLifecycleViewMgr.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through the overridable onBackPressedSupport; only its default
        // reaches the framework's handling.
        onBackPressedSupport();
    }

    /**
     * Default back handling: pops the fragment back stack, else closes the screen.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /**
     * Main-thread handler whose pending messages are dropped when the screen is destroyed.
     */
    public Handler getHandler() {
        return mUiHandler;
    }

    @Override
    public void registerLifecycleView(IViewLifecycle viewLifecycle) {
        mLifecycleViewMgr.registerLifecycleView(viewLifecycle);
    }

    @Override
    public void unregisterLifecycleView(IViewLifecycle viewLifecycle) {
        mLifecycleViewMgr.unregisterLifecycleView(viewLifecycle);
    }

    @Override
    public boolean isActivityResumed() {
        return mResumed;
    }

    @Override
    public boolean isActivityPaused() {
        return mPaused;
    }

    @Override
    public boolean isActivityCreated() {
        return mCreated;
    }

    @Override
    public boolean isActivityStarted() {
        return mStarted;
    }

    @Override
    public boolean isActivityStopped() {
        return mStopped;
    }

    @Override
    public boolean isActivityDestroyed() {
        return mDestroyed;
    }

    @Override
    public boolean checkActivityValid() {
        // False both while finishing and after onDestroy. isFinishing alone turns true earlier, as
        // soon as finish() is called.
        return !isFinishing() && !mDestroyed;
    }

    @Override
    public boolean hasStateSaved() {
        return mStateSaved;
    }
}
