package unity.bridge;

import sud.surface.SudSurfaceView;

/**
 * Listener bound to a {@link UnityBridgeMgr}.
 */
public class ManagerHolder implements SudSurfaceView.InputListener {

    /**
     * Manager this listener is bound to; fixed at construction.
     */
    public final UnityBridgeMgr manager;

    public ManagerHolder(UnityBridgeMgr mgr) {
        this.manager = mgr;
    }
}
