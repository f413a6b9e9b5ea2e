/*
 * Keeps the table that maps each service key class to an implementation class name, and builds
 * instances from it by reflection. Registration and unregistration are synchronized. loadService
 * reads the table without the lock, and each successful call creates a new instance, leaving reuse
 * to ServiceMgr.
 */
package com.base.core.service;

import android.util.Log;

import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLoader {
    private Map<Class<?>, String> mServicesMap = new HashMap<Class<?>, String>();
    /**
     * Set once in the constructor; when true, registerServices also merges in the register's test
     * table.
     */
    private boolean mEnableTestMode = false;

    public ServiceLoader(boolean enableTestMode) {
        mEnableTestMode = enableTestMode;
    }

    private String getServicePath(Class<?> key) {
        return mServicesMap.get(key);
    }

    /**
     * 加载服务，并对key赋值
     */
    public IXService loadService(Class<?> key) {
        L.info(this, "loadService %s", key);
        IXService lService = null;
        // A null path means the key was never registered; in that case the method returns null
        // after crashIfDebug.
        String path = getServicePath(key);
        if (path != null) {
            try {
                Class<?> lCls = Class.forName(path);
                // Class.newInstance needs an accessible no-argument constructor; without one,
                // InstantiationException or IllegalAccessException is caught and null is returned.
                lService = (IXService)lCls.newInstance();
                Log.d("ozl", "loadService ok " + lCls.getName());
                // Setting the key here ties the instance to the key it was requested by, which may
                // be an interface, rather than to its concrete class; ServiceMgr tracks the
                // instance under this key.
                lService.setKey(key);
            } catch (ClassNotFoundException e) {
                CoreUtils.crashIfDebug("load service fail(classNotFound:%s-%s) ", key, path);
            } catch (InstantiationException e) {
                CoreUtils.crashIfDebug("load service fail(InstantiationException:%s-%s) ", key, path);
            } catch (IllegalAccessException e) {
                CoreUtils.crashIfDebug("load service fail(IllegalAccessException:%s-%s) ", key, path);
            }
        } else {
            CoreUtils.crashIfDebug("load %s service fail:Not Register ", key);
        }
        return lService;
    }

    public synchronized boolean registerService(Class<?> key, String className) {
        // The first registration wins: registering the same key a second time returns false and
        // keeps the earlier class name.
        if (mServicesMap.containsKey(key)) {
            // do not register twice
            L.error(this, "registerService fail: %s had register before", key);
            return false;
        }

        try {
            mServicesMap.put(key, className);
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "registerService fail");
            return false;
        }
        return true;
    }

    public synchronized void registerServices(AbsServiceRegister register) {
        Map<Class<?>, String> services = register.getServicesMap();

        if (services == null) {
            return;
        }

        // Entries are copied into a new map so that test entries can override normal ones with the
        // same key without touching the register's own maps. For example, key A mapped to X
        // normally and to Y in test mode ends up as Y.
        Map<Class<?>, String> serviceMap = new HashMap<>();
        serviceMap.putAll(services);

        if (mEnableTestMode) {
            Map<Class<?>, String> testServices = register.getTestServicesMap();
            if (testServices != null) {
                serviceMap.putAll(testServices);
            }
        }

        if (!serviceMap.isEmpty()) {
            for (Map.Entry<Class<?>, String> entry : serviceMap.entrySet()) {
                // Each key is reported to the register on its own, so keys that were already
                // registered fail here while the rest still register.
                if (registerService(entry.getKey(), entry.getValue())) {
                    register.onRegisterSuccess(entry.getKey());
                } else {
                    register.onRegisterFail(entry.getKey());
                }
            }

        }
    }

    /**
     * 取消注册服务
     */
    public synchronized boolean unregisterService(Class<?> key) {
        if (!mServicesMap.containsKey(key)) {
            // do not unregister twice
            L.error(this, "unregisterService fail: %s hadn't register before", key);
            return false;
        }

        mServicesMap.remove(key);
        return true;
    }

}
