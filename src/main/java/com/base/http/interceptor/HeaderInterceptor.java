/*
 * Runs on each request and reads the HttpHeaders map every time, so entries put after the client
 * is built still reach later requests.
 */
package com.base.http.interceptor;

import com.base.http.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers to each request; null headers add nothing.
 */
public class HeaderInterceptor implements Interceptor {
    private final HttpHeaders mHeaders;

    public HeaderInterceptor(HttpHeaders headers) {
        mHeaders = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHeaders == null || mHeaders.headersMap.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : mHeaders.headersMap.entrySet()) {
            // header() replaces any value of that name the request already had; entries are
            // applied in the map's insertion order.
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }
}
