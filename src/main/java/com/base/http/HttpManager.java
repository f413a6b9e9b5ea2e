/*
 * Holds one process-wide Retrofit built from static state. Configuration goes get(context), then
 * the Builder setters (baseUrl is required), then build(), then init(), which reads the static
 * builder, builds the OkHttpClient and Gson, and stores the Retrofit. create() fails until init
 * has run. BaseCallBack subclasses record their generic argument, for example for Gson parsing.
 */
package com.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.base.http.api.ApiCenter;
import com.base.http.interceptor.HeaderInterceptor;
import com.base.http.interceptor.ParamsInterceptor;
import com.base.http.model.HttpHeaders;
import com.base.http.model.HttpParams;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.$Gson$Types;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    /**
     * Timeouts are in seconds and take effect only when the matching builder value is 0 or
     * negative.
     */
    private static final int DEFAULT_READ_TIME_OUT = 15;
    private static final int DEFAULT_WRITE_TIME_OUT = 15;
    private static final int DEFAULT_CONNECT_TIME_OUT = 10;
    /**
     * This stays null until init() runs, and it keeps the previous instance even if get() is
     * called again later.
     */
    private static Retrofit sRetrofit;
    private static Builder mBuilder;
    public static Context gContext;

    private HttpManager() {
    }

    public static <T> T create(Class<T> apiService) {
        if (sRetrofit == null) {
            throw new IllegalStateException("It is not init!!!");
        }
        if (apiService == null) throw new RuntimeException("Api service is null!");
        // Each call asks Retrofit for a new service proxy, and every proxy shares the current
        // client.
        return sRetrofit.create(apiService);
    }

    public static Builder get(Context context) {
        gContext = context;
        // Any earlier builder is dropped, so settings made on it are lost. gContext is read later
        // by init() for the CacheManager.
        mBuilder = new Builder();
        return mBuilder;
    }

    /**
     * This is an instance method but it reads only static fields, so it uses the builder from the
     * most recent get(), whichever HttpManager it is called on.
     */
    public void init() {
        if (mBuilder == null) {
            throw new IllegalStateException("It is not init!!!");
        }
        if (TextUtils.isEmpty(mBuilder.baseUrl)) {
            throw new IllegalStateException("baseUrl is empty!!!");
        }
        // The CacheManager is created even when a custom Cache is supplied, because its network
        // interceptor is always added.
        CacheManager cacheManager = new CacheManager(gContext);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (mBuilder.isTest) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // It is added first, so it logs the request before the header and params interceptors
            // act on it, at full BODY detail.
            builder.addInterceptor(httpLoggingInterceptor);
        }
        // For example, setReadTimeout(0) or setReadTimeout(-5) gives 15 s, while
        // setReadTimeout(30) gives 30 s. The network interceptor runs only on real network calls,
        // not on cache hits.
        builder.readTimeout(mBuilder.readTimeout > 0 ? mBuilder.readTimeout : DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(mBuilder.writeTimeout > 0 ? mBuilder.writeTimeout : DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(mBuilder.connectTimeout > 0 ? mBuilder.connectTimeout : DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor(mBuilder.mHttpHeaders))
                .addInterceptor(new ParamsInterceptor(mBuilder.mHttpParams))
                .addNetworkInterceptor(cacheManager.getHttpCacheInterceptor())
                .cache(mBuilder.mCache != null ? mBuilder.mCache : cacheManager.getCache());
        // sslParams is set only by certificates(). When it is null, the platform's default trust
        // is used.
        if (mBuilder.sslParams != null) {
            builder.sslSocketFactory(mBuilder.sslParams.sSLSocketFactory , mBuilder.sslParams.trustManager);
        }
        // Without an explicit verifier, OkHttp's default hostname verification stays in place
        if (mBuilder.hostnameVerifier != null) {
            builder.hostnameVerifier(mBuilder.hostnameVerifier);
        }
        OkHttpClient okHttpClient = builder.build();

        // Dates are written and parsed as "yyyy-MM-dd HH:mm:ss". serializeNulls keeps null fields
        // in request bodies as explicit nulls.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();
        sRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(mBuilder.baseUrl)
                // Call.enqueue callbacks run on the main thread (Retrofit's own choice on Android).
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
        // AC's cached services belong to the old client: drop them so they are made on this one.
        ApiCenter.instance().clear();
    }

    /**
     * Unset fields stay at 0, null or false, which init() treats as "use defaults". Each setter
     * returns this, so calls can be chained.
     */
    public static final class Builder {

        private boolean isTest;
        private String baseUrl;
        private int readTimeout;
        private int connectTimeout;
        private int writeTimeout;
        private Cache mCache;
        private HttpHeaders mHttpHeaders;
        private HttpParams mHttpParams;
        private HttpsUtils.SSLParams sslParams;
        private HostnameVerifier hostnameVerifier;

        public Builder isTest(boolean test) {
            isTest = test;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setCache(Cache cache) {
            this.mCache = cache;
            return this;
        }

        public Builder setHttpHeaders(HttpHeaders httpHeaders) {
            this.mHttpHeaders = httpHeaders;
            return this;
        }

        public Builder setHttpParams(HttpParams httpParams) {
            this.mHttpParams = httpParams;
            return this;
        }

        public Builder certificates(InputStream... certificates) {
            // The client key store and its password are null here, so only server certificates are
            // configured. A later certificates() call replaces these params.
            this.sslParams = HttpsUtils.getSslSocketFactory(null, null, certificates);
            return this;
        }

        public Builder certificates(InputStream bksFile, String password, InputStream... certificates) {
            this.sslParams = HttpsUtils.getSslSocketFactory(bksFile, password, certificates);
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        /**
         * The new instance is not linked to this builder. init() on it uses the static builder,
         * which is this one only if get() has not run since.
         */
        public HttpManager build() {
            return new HttpManager();
        }
    }


    public static abstract class BaseCallBack<T> {

        public Type mType;

        public BaseCallBack() {
            // The type is resolved once here, from the concrete subclass, so it is ready before
            // onResponse is called.
            this.mType = resolveTypeArgument(getClass());
        }
        static Type resolveTypeArgument(Class<?> callbackClass) {
            // An anonymous class new BaseCallBack<List<User>>(){} has BaseCallBack<List<User>> as
            // its superclass, and this method returns List<User>, canonicalized by Gson. It
            // inspects only the direct superclass, so a subclass of a non-generic subclass gets a
            // plain Class there and fails.
            Type genericSuperclass = callbackClass.getGenericSuperclass();
            if (genericSuperclass instanceof Class) {
                // A raw subclass such as extends BaseCallBack gives no type argument, so
                // construction throws here.
                throw new RuntimeException("Missing type parameter.");
            } else {
                ParameterizedType parameterizedType = (ParameterizedType)genericSuperclass;
                return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
            }
        }

        public abstract void onResponse(T data);

        public abstract void onFailure(int code, String msg);
    }

}
