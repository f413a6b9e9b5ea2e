package com.dalvenix.core.util;

import android.content.Context;
import android.hardware.Camera;

/**
 * Opens and releases a device camera, to find out whether the app may use it.
 */
public class CameraProxy {
    private Camera mCamera;

    public CameraProxy(Context context) {
    }

    /**
     * Opens the first camera facing the given way; false when there is none or it cannot be
     * opened.
     */
    public boolean openCamera(int facing) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    mCamera = Camera.open(i);
                    return mCamera != null;
                }
            }
        } catch (RuntimeException e) {
            mCamera = null;
        }
        return false;
    }

    public void releaseCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }
}
