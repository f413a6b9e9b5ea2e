package com.base.http.api;

import com.base.http.HttpManager;
import com.dalvenix.core.log.L;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one Retrofit service instance per interface, made through HttpManager.create.
 */
public final class ApiCenter {
    private static final String TAG = "ApiCenter";
    private final ConcurrentHashMap<Class<?>, Object> mApis = new ConcurrentHashMap<>();

    public static ApiCenter instance() {
        return Holder.INSTANCE;
    }

    /**
     * Creates every service of both lists of the register; a null list adds nothing.
     */
    public void registerApiServices(AbsApiService register) {
        register(register, register.getApiList());
        register(register, register.getTestServicesList());
    }

    private void register(AbsApiService register, List<Class<?>> services) {
        if (services == null) {
            return;
        }
        for (Class<?> service : services) {
            try {
                getApiService(service);
                register.onRegisterSuccess(service);
            } catch (RuntimeException e) {
                L.error(TAG, "registerApiServices fail: " + service, e);
                register.onRegisterFail(service);
            }
        }
    }

    /**
     * The cached instance, created on first use when no register has made it yet.
     */
    @SuppressWarnings("unchecked")
    public <T> T getApiService(Class<T> service) {
        Object api = mApis.get(service);
        if (api == null) {
            api = HttpManager.create(service);
            Object old = mApis.putIfAbsent(service, api);
            if (old != null) {
                api = old;
            }
        }
        return (T) api;
    }

    /**
     * Drops the cached instances, so the next call creates them on the current HttpManager client.
     */
    public void clear() {
        mApis.clear();
    }

    private ApiCenter() {
    }

    private static class Holder {
        private static final ApiCenter INSTANCE = new ApiCenter();
    }
}
