/*
 * Implements the RC4 stream cipher: setKey builds a 256-byte permutation from the key, and each
 * doFinal call XORs bytes in place with the next keystream bytes. The x and y indices and the
 * permutation carry over between calls, so data must be processed in order. Encrypting and
 * decrypting are the same operation, and reset re-keys to start the keystream again.
 */
package com.dalvenix.core.util;

/**
 * 用于流式加密/解密的RC4算法
 */
public class RC4 {

    private static final int STATE_LENGTH = 256;
    private byte engineState[] = null;
    private int x = 0;
    private int y = 0;
    /**
     * Kept so reset can rebuild the state from the same key.
     */
    private byte[] workingKey = null;

    /**
     * 加密/解密算法初始化
     *
     * @param iKey 加密Key
     */
    public RC4(byte[] iKey) {
        setKey(iKey);
    }

    /**
     * 加密/解密数据
     *
     * @param iInData 加密/解密数据包
     */
    public void doFinal(byte[] iInData) {
        doFinal(iInData, 0, iInData.length);
    }

    /**
     * 重置算法
     */
    public void reset() {
        setKey(workingKey);
    }

    /**
     * 设置Key(内部调用)
     *
     * @param iKey 密钥
     */
    public void setKey(byte[] iKey) {
        workingKey = iKey;
        x = 0;
        y = 0;
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        if (engineState == null) {
            engineState = new byte[STATE_LENGTH];
        }
        for (i1 = 0; i1 < STATE_LENGTH; i1++) {
            engineState[i1] = (byte) i1;
        }
        // Key-scheduling pass: the key is cycled with i3, so an empty key throws on the first
        // index.
        for (i1 = 0; i1 < STATE_LENGTH; i1++) {
            i2 = ((iKey[i3] & 0xFF) + engineState[i1] + i2) & 0xFF;
            byte temp = engineState[i1];
            engineState[i1] = engineState[i2];
            engineState[i2] = temp;
            i3++;
            i3 %= iKey.length;
        }
    }

    /**
     * 加密/解密数据(内部调用)
     *
     * @param iInData 加密/解密数据包
     * @param iLength 数据包长度
     * @param iOffset 加密/解密起点
     */
    public void doFinal(byte[] iInData, int iOffset, int iLength) {
        byte temp;
        for (int loop = iOffset; loop < iOffset + iLength; loop++) {
            x = (x + 1) & 0xFF;
            // engineState[x] is a signed byte, but masking with 0xFF keeps y in 0..255.
            y = (engineState[x] + y) & 0xFF;
            temp = engineState[x];
            engineState[x] = engineState[y];
            engineState[y] = temp;
            iInData[loop] ^= engineState[(engineState[x] + engineState[y]) & 0xFF];
        }
    }

}
