package com.base.http;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The OkHttp disk cache under the app cache folder, and the network interceptor that makes
 * responses without cache rules revalidate on every use.
 */
public class CacheManager {
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private final Context mContext;

    public CacheManager(Context context) {
        mContext = context;
    }

    public Cache getCache() {
        return new Cache(new File(mContext.getCacheDir(), "okhttp"), CACHE_SIZE);
    }

    public Interceptor getHttpCacheInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            if (response.header("Cache-Control") != null) {
                return response;
            }
            return response.newBuilder().header("Cache-Control", "no-cache").build();
        };
    }
}
