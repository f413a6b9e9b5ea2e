/*
 * SurfaceView that, once a listener is set, sends touch and key input to the UnityService held by
 * that listener's host instead of handling it itself. With no listener it falls back to normal
 * SurfaceView handling. All three handlers use the same pattern: cast the listener, look up the
 * service, inject the event, and return false when there is no service or injection throws.
 */
package sud.surface;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import engine.SurfaceInputListener;
import tech.sud.mgp.engine.hub.real.unitymp.service.UnityService;

public class SudSurfaceView extends SurfaceView {

    /**
     * Any value set here must be a SurfaceInputListener, because every input handler casts it to
     * that type.
     */
    public InputListener listener;

    public SudSurfaceView(Context context) {
        super(context);
    }

    public void setOnSudUnitySurfaceListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            // The service is read again on every event, so a service set or cleared later applies
            // to the next event.
            UnityService service = ((SurfaceInputListener) listener).host.service;
            if (service != null) {
                try {
                    return service.injectTouchEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With a listener but no usable service, the event is consumed by neither this view
            // nor super; false is returned.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (listener != null) {
            UnityService service = ((SurfaceInputListener) listener).host.service;
            if (service != null) {
                try {
                    // Key-down and key-up both use injectKeyEvent; the service tells them apart
                    // from the KeyEvent's own action.
                    return service.injectKeyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (listener != null) {
            UnityService service = ((SurfaceInputListener) listener).host.service;
            if (service != null) {
                try {
                    return service.injectKeyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Marker type with no methods; what matters is the object's SurfaceInputListener type.
     */
    public interface InputListener {
    }
}
