/*
 * Relays SurfaceHolder lifecycle events to a UnityBridgeMgr. Each event stores the holder's
 * surface, or null on destroy, in the manager's shared surface field and pushes it to the Unity
 * service through applySurface. Creation also starts binding to the service, and a size or format
 * change also calls onSurfaceChanged on the bound service.
 */
package unity.bridge;

import android.view.SurfaceHolder;

import errors.ErrorLogger;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface;
import tech.sud.mgp.logger.SudLogger;

public class SurfaceCallback implements SurfaceHolder.Callback {
    public final UnityBridgeMgr manager;

    public SurfaceCallback(UnityBridgeMgr mgr) {
        this.manager = mgr;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        manager.surface = holder.getSurface();
        SudLogger.d(UnityBridgeMgr.TAG, "surfaceCreated：" + manager.surface);
        LogUtils.file("SudUnityMPBridgeMgr", "surfaceCreated：" + manager.surface);

        // When the service is not yet connected applySurface only logs, but the stored field is
        // still sent later when onUnityCreated passes surface to the new player.
        UnityBridgeMgr.applySurface(manager);
        
        // bindUnityService does nothing if the service is already bound, destroyCalled is set,
        // startGameCalled is false, or the process is in the background.
        manager.bindUnityService();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        manager.surface = holder.getSurface();
        SudLogger.d(UnityBridgeMgr.TAG, "surfaceChanged：" + manager.surface);
        LogUtils.file("SudUnityMPBridgeMgr", "surfaceChanged：" + manager.surface);
        
        UnityBridgeMgr.applySurface(manager);
        
        // The binder is read into a local once so the null check and the call use the same
        // reference even if a disconnect clears the field.
        IUnityAidlInterface binder = manager.unityService;
        if (binder != null) {
            try {
                binder.onSurfaceChanged();
            } catch (Exception e) {
                e.printStackTrace();
                SudLogger.d(UnityBridgeMgr.TAG, "callOnSurfaceChanged error:" + LogUtils.getErrorInfo(e));
                
                ErrorLogger.log(e, new StringBuilder("callOnSurfaceChanged error:"), "SudUnityMPBridgeMgr");
            }
        } else {
            LogUtils.file("SudUnityMPBridgeMgr", "callOnSurfaceChanged mBinder is null");
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        SudLogger.d(UnityBridgeMgr.TAG, "surfaceDestroyed");
        LogUtils.file("SudUnityMPBridgeMgr", "surfaceDestroyed");
        
        // The field is cleared before applySurface so the service receives null instead of the
        // destroyed surface.
        manager.surface = null;
        UnityBridgeMgr.applySurface(manager);
    }
}
