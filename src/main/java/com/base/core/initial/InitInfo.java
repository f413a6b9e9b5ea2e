/*
 * Holds the app's start-up information as two parts, a face component and a splash component, each
 * with a plain getter and setter.
 */
package com.base.core.initial;

import java.io.Serializable;

/**
 * App初始信息
 */

public class InitInfo implements Serializable {

    private FaceComponent faceJsonVO;
    private SplashComponent splashScreenVO;

    public FaceComponent getFaceJson() {
        return faceJsonVO;
    }

    public SplashComponent getSplashVo() {
        return splashScreenVO;
    }

    public void setFaceJson(FaceComponent component) {
        faceJsonVO = component;
    }

    public void setSplashVo(SplashComponent component) {
        splashScreenVO = component;
    }

    @Override
    public String toString() {
        // Each component is printed with its own toString, so a component that was never set
        // prints as null.
        return "InitInfo{" + "faceJson=" + faceJsonVO + ", splashVo=" + splashScreenVO + '}';
    }
}
