/*
 * Supplies fixed ISocketProfile settings: a constant host and port, two timing values and debug
 * always off.
 */
package com.base.core.connect;

public class DefaultSocketProfile implements ISocketProfile {

    private static final String DEFAULT_LINK_HOST = "203.0.113.10";
    private static final int DEFAULT_LINK_PORT = 3006;
    private static final int DEFAULT_CONNECT_TIME = 3000;
    /**
     * Returned by noopInterval(); ten times the connect time value of 3000.
     */
    private static final int DEFAULT_NOOP_INTERVAL = 30000;

    @Override
    public String linkHost() {
        return DEFAULT_LINK_HOST;
    }

    @Override
    public int linkPort() {
        return DEFAULT_LINK_PORT;
    }

    @Override
    public int connectTime() {
        return DEFAULT_CONNECT_TIME;
    }

    @Override
    public int noopInterval() {
        return DEFAULT_NOOP_INTERVAL;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
