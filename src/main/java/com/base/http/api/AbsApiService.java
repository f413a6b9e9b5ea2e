package com.base.http.api;

import java.util.List;

/**
 * Supplies the Retrofit service interfaces that ApiCenter creates at start-up, in list order.
 */
public abstract class AbsApiService {
    public abstract List<Class<?>> getApiList();

    public abstract List<Class<?>> getTestServicesList();

    /**
     * Called once for each service, after its creation attempt.
     */
    public abstract void onRegisterSuccess(Class<?> service);

    public abstract void onRegisterFail(Class<?> service);
}
