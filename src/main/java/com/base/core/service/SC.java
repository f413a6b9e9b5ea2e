/*
 * Static shortcuts that forward to the ServiceCenter singleton to fetch or start a service by its
 * key class.
 */
package com.base.core.service;

import android.os.Bundle;

/**
 * 服务查找辅助类,需要在[ServiceCenter]初始化完毕之后调用
 */

public class SC {
    public static <T> T get(Class<T> cls) {
        return ServiceCenter.instance().getService(cls);
    }

    /**
     * Passes null arguments, which the manager stores on the service as its arguments.
     */
    public static boolean start(Class<?> cls) {
        return ServiceCenter.instance().startService(cls);
    }

    public static boolean start(Class<?> cls, Bundle args) {
        return ServiceCenter.instance().startService(cls, args);
    }
}
