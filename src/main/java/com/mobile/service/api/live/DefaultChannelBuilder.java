/*
 * Base builder that gives fixed defaults for every IChannelBuilder method except channelId, which
 * subclasses must still implement.
 */
package com.mobile.service.api.live;

public abstract class DefaultChannelBuilder implements IChannelBuilder {

    /**
     * Returns 2, the same value AudioConfig.roomPatternToRoomType gives for pattern 0 and unknown
     * patterns.
     */
    public int roomType() {
        return 2;
    }

    public String dynamicKey() {
        return null;
    }

    public boolean isBroadcaster() {
        return false;
    }

    public String permissionKey() {
        return null;
    }

    public long uid() {
        return 0;
    }

    public String type() {
        return null;
    }


}
