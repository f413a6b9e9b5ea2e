package com.base.core.im;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Connection message listener interface.
 */
public interface IConnectListener {

    /**
     * Connection is established successfully.
     */
    void onSuccess(ServerHandshake serverHandshake);

    /**
     * Connection failure.
     */
    void onError(Exception e);
}
