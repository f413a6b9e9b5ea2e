// Stand-in for Agora RTC 4.x RtcConnection: a channel id and local uid for the *Ex (multi-channel) calls.
package io.agora.rtc2;

public class RtcConnection {
    public String channelId;
    public int localUid;

    public RtcConnection() {
    }

    public RtcConnection(String channelId, int localUid) {
        this.channelId = channelId;
        this.localUid = localUid;
    }
}
