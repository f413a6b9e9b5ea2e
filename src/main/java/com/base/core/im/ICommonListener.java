package com.base.core.im;

/**
 * Common IM listener interface.
 */
public interface ICommonListener {
    /**
     * Notice message callback.
     */
    void onNoticeMessage(String msg);

    /**
     * Disconnection callback.
     */
    void onDisconnectCallBack(IMErrorBean errorBean);
}
