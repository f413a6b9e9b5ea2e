// Stand-in for Agora RTM 1.x RemoteInvitation: a call invitation this user received.
package io.agora.rtm;

/**
 * Unlike the SDK's RemoteInvitation, this stub offers no getState().
 */
public class RemoteInvitation {
    private final String callerId;
    private final String content;
    private final String channelId;
    private String response;
    final LocalInvitation origin;

    RemoteInvitation(String callerId, LocalInvitation origin) {
        this.callerId = callerId;
        this.content = origin.getContent();
        this.channelId = origin.getChannelId();
        this.origin = origin;
    }

    public String getCallerId() { return callerId; }

    public String getContent() { return content; }

    public String getChannelId() { return channelId; }

    public String getResponse() { return response; }

    public void setResponse(String response) { this.response = response; }
}
