/*
 * Process-wide singleton that forwards registrations to a ServiceLoader, and start, stop and
 * lookup calls to a ServiceMgr built on that loader. init must run first, since both fields stay
 * null until then. Calling init again replaces both, discarding the registry and the table of
 * running services.
 */
package com.base.core.service;

import android.os.Bundle;

/**
 * 服务管理
 *
 */
public final class ServiceCenter {
    private ServiceLoader mServiceLoader;
    private ServiceMgr mServiceMsg;

    public static ServiceCenter instance() {
        return holder.Instance;
    }

    /**
     * 根据Class在服务的表中查找服务
     */
    public <T> T getService(Class<T> key) {
        // The cast is unchecked: the manager returns an IXService, so a key mapped to a class that
        // is not a T fails with a ClassCastException at the caller's assignment, not here.
        return (T) mServiceMsg.getService(key);
    }

    public void init(boolean isDebug) {
        mServiceLoader = new ServiceLoader(isDebug);
        mServiceMsg = new ServiceMgr(mServiceLoader);
    }

    public boolean registerService(Class<?> key, String className) {
        return mServiceLoader.registerService(key, className);
    }

    public void registerServices(AbsServiceRegister register) {
        mServiceLoader.registerServices(register);
    }

    /**
     * 根据Class在服务的表中启动服务
     */
    public boolean startService(Class<?> key) {
        return mServiceMsg.startService(key, null);
    }

    public boolean startService(Class<?> key, Bundle args) {
        return mServiceMsg.startService(key, args);
    }

    public boolean stopService(Class<?> key) {
        return mServiceMsg.stopService(key);
    }

    public boolean unregisterService(Class<?> key) {
        return mServiceLoader.unregisterService(key);
    }

    private ServiceCenter() {

    }

    private static class holder {
        private static final ServiceCenter Instance = new ServiceCenter();
    }
}
