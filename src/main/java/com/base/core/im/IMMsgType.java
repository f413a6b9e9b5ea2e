package com.base.core.im;

/**
 * IM message type
 */
public class IMMsgType {

    /**
     * Text message
     */
    public final static int text = 0;
    /**
     * Custom message
     */
    public final static int custom = 1;
}
