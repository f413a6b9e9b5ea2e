// Stand-in for the mini-game SDK's UnityService: the Unity service as an older client generation
// drives it (lifecycle, activity state, input).
package tech.sud.mgp.engine.hub.real.unitymp.service;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface UnityService {
    void unregisterCallback(IUnityListener callback);

    void destroyMG();

    void resume();

    void pause();

    void setActive(boolean active);

    boolean injectTouchEvent(MotionEvent event);

    boolean injectKeyEvent(KeyEvent event);
}
