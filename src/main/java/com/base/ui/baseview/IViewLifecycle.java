/*
 * Lifecycle hooks shared by the custom base views and BaseViewDelegate, mirroring activity
 * callbacks plus window attach, detach and focus.
 */
package com.base.ui.baseview;

import android.content.Intent;

public interface IViewLifecycle {

    void onAttachedToWindow();

    void onCreate();

    void onCreateView();

    void onDestroyView();


    void onDestroy();

    void onDetachedFromWindow();

    /**
     * Views return their delegate, and the delegate returns itself.
     */
    IViewLifecycle getLifecycleDelegate();

    void onActivityResult(int requestCode, int resultCode,
                          Intent data);

    void onNewIntent(Intent intent);

    void onResume();

    void onPause();

    void onStop();

    void onStart();

    void onSupportVisible();

    void onSupportInvisible();

    void onWindowFocusChanged(boolean hasFocus);
}
