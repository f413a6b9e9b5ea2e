/*
 * Builds one TLS SSLContext from an optional set of trusted certificates and an optional BKS
 * client key store. It returns that context's socket factory together with the X509 trust manager
 * it was built on, the pair that OkHttp's sslSocketFactory takes. Any checked or runtime failure
 * comes back as an IllegalStateException.
 */
package com.base.http;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the SSL socket factory for HttpManager: trusts the given certificates, or the platform's
 * trusted CAs when none are given; an optional BKS key store supplies the client key.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
        try {
            KeyStore trustStore = null;
            if (certificates != null && certificates.length > 0) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // A key store must be loaded before entries can be added; loading null makes it an
                // empty in-memory store.
                trustStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    // Aliases are positions: three certificates are stored as "0", "1" and "2".
                    // Each certificate stream is closed here, while bksFile is left to the caller.
                    trustStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
                    certificate.close();
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // When no certificates are given, trustStore is still null, and init(null) makes the
            // factory fall back to the default JSSE trust store.
            tmf.init(trustStore);
            X509TrustManager trustManager = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            KeyManager[] keyManagers = null;
            // The client key store is used only when both the stream and the password are given;
            // the one password opens the store and its keys.
            if (bksFile != null && password != null) {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers offer no client certificate, and a null SecureRandom takes the
            // default source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException("ssl setup failed", e);
        }
    }
}
