package com.base.core.im;

/**
 * Base request callback; each instance takes a sequential id used to match a reply to its request.
 */
public abstract class IMCallBack {

    public static int callbackIndex = 0;
    private final int callbackId;

    public IMCallBack() {
        // Ids run from zero upward and wrap to zero once the counter reaches Integer.MAX_VALUE, so
        // they repeat after wrapping.
        callbackId = callbackIndex++;
        if (callbackIndex == Integer.MAX_VALUE) {
            callbackIndex = 0;
        }
    }

    public int getCallbackId() {
        return callbackId;
    }

    /**
     * Request success callback
     * @param msg Callback message
     */
    abstract public void onSuccess(String msg);

    /**
     * Request failure callback
     * @param errno Error Code
     * @param errmsg Failure message
     */
    abstract public void onError(int errno, String errmsg);
}
