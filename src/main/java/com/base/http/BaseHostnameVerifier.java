/*
 * Wraps the platform's default HTTPS hostname check as its own verifier object, for example to
 * pass to HttpManager.Builder.hostnameVerifier.
 */
package com.base.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * ================================================
 * 描    述：按平台默认规则校验 Host 的有效性
 * ================================================
 */
public class BaseHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
