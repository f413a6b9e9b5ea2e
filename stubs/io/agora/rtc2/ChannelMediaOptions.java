// Stand-in for Agora RTC 4.x ChannelMediaOptions: what a join publishes and subscribes to.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Integer clientRoleType;
}
