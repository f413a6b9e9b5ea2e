// Stand-in for the mini-game SDK's IUnityService: the Unity service process's binder as the service
// implements it (ServiceStub). It answers the app's IUnityAidlInterface calls: the names the two
// sides use differently are joined here (isCreatedUnityPlayer → isUnityCreated, registerUnityListener →
// registerListener; the player is shown or hidden with the app's foreground state).
package tech.sud.mgp.engine.hub.real.unitymp.service;

import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

public interface IUnityService {
    void destroyMG();

    void windowFocusChanged(boolean hasFocus);

    void setSurface(Surface surface);

    void onSurfaceChanged();

    void pause();

    void resume();

    void createUnityPlayer(String corePath);

    void registerListener(GameCallbackListener listener);

    void unregisterListener(GameCallbackListener listener);

    void unitySendMessage(String gameObject, String methodName, String message);

    boolean injectMotionEvent(MotionEvent event);

    boolean injectKeyEvent(KeyEvent event);

    boolean isUnityCreated();

    void setForeground(boolean foreground);

    abstract class ServiceStub extends IUnityAidlInterface.Stub implements IUnityService {

        @Override
        public boolean isCreatedUnityPlayer() {
            return isUnityCreated();
        }

        @Override
        public void registerUnityListener(IUnityListener listener) {
            if (listener == null) return;
            registerListener(listener instanceof GameCallbackListener ? (GameCallbackListener) listener : new ListenerAdapter(listener));
        }

        @Override
        public void setVisible(boolean visible) {
            setForeground(visible);
        }

        /** A client's IUnityListener seen as a GameCallbackListener (same binder). */
        static final class ListenerAdapter implements GameCallbackListener {
            private final IUnityListener listener;

            ListenerAdapter(IUnityListener listener) {
                this.listener = listener;
            }

            @Override
            public IBinder asBinder() {
                return listener.asBinder();
            }

            @Override
            public void onUnityCreated() throws android.os.RemoteException {
                listener.onUnityCreated();
            }

            @Override
            public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) throws android.os.RemoteException {
                listener.onAppCustomCommandEventCallback(ctxId, state, dataJson);
            }

            @Override
            public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) throws android.os.RemoteException {
                listener.onGameCustomCommand(ctxId, cmd, param, state, dataJson);
            }
        }
    }
}
