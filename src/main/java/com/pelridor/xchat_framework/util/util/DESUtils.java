package com.pelridor.xchat_framework.util.util;

/**
 * Decoder of the server's encrypted resource links. The project's rules forbid decoding hidden
 * strings or writing a working decoder, and the key is not in the sources, so the decrypt call
 * refuses; plain http(s) links do not come here.
 */
public class DESUtils {
    public static final String giftCarSecret = "";

    public static String DESAndBase64Decrypt(String data, String key) {
        throw new UnsupportedOperationException("encrypted links are not decoded in this build");
    }
}
