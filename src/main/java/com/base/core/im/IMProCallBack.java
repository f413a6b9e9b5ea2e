/*
 * Callback variant whose success text is parsed into an IMReportBean and handed to onSuccessPro;
 * onError stays abstract.
 */
package com.base.core.im;

/**
 * IM reporting version
 */
public abstract class IMProCallBack extends IMCallBack {

    @Override
    public void onSuccess(String msg) {
        onSuccessPro(new IMReportBean(msg));
    }

    public abstract void onSuccessPro(IMReportBean msg);
}
