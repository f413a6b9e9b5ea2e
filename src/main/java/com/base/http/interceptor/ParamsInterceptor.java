/*
 * Rewrites each request's URL with the query parameters from HttpParams, read at call time so that
 * later puts take effect.
 */
package com.base.http.interceptor;

import com.base.http.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common parameters to each request's query; null params add nothing.
 */
public class ParamsInterceptor implements Interceptor {
    private final HttpParams mParams;

    public ParamsInterceptor(HttpParams params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An empty map passes the request through unchanged, without rebuilding it.
        if (mParams == null || mParams.urlParamsMap.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> entry : mParams.urlParamsMap.entrySet()) {
            // setQueryParameter drops existing values of that name: a request to ?page=1 with
            // common page=2 goes out with page=2 alone.
            url.setQueryParameter(entry.getKey(), entry.getValue());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
