/*
 * Supplies the channel parameters that ILiveSvr.setChannelBuilder and joinChannel receive.
 */
package com.mobile.service.api.live;

public interface IChannelBuilder {

    int roomType();

    String channelId();

    String dynamicKey();

    boolean isBroadcaster();

    String permissionKey();

    long uid();

    String type();


}
