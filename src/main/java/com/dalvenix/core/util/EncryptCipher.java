/*
 * Holds two RC4 instances built from the same key, one for each direction. The array-returning
 * forms hand back the same array they were given, holding whatever doFinal left in it.
 */
package com.dalvenix.core.util;

public class EncryptCipher {
    // separate RC4 streams so encryption and decryption keep independent state
    private RC4 mEncrypt;
    private RC4 mDecrypt;

    public EncryptCipher(byte[] RC4Key) {
        mEncrypt = new RC4(RC4Key);
        mDecrypt = new RC4(RC4Key);
    }

    public byte[] decrypt(byte[] src) {
        mDecrypt.doFinal(src);
        return src;
    }

    public byte[] encrypt(byte[] src) {
        mEncrypt.doFinal(src);
        return src;
    }

    public void decrypt(byte[] src, int offset, int len) {
        mDecrypt.doFinal(src, offset, len);
    }

    public void encrypt(byte[] src, int offset, int len) {
        mEncrypt.doFinal(src, offset, len);
    }

}
