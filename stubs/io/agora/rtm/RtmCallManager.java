// Stand-in for Agora RTM 1.x RtmCallManager: call invitations between the RtmClients logged in within
// this process. Sending to a callee who is not logged in here reports the peer offline.
package io.agora.rtm;

public class RtmCallManager {
    static final int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
    static final int INVITATION_ERR_NOT_LOGGEDIN = 4;

    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    private RtmCallEventListener peerListener(String userId) {
        RtmClient peer = userId == null ? null : RtmClient.ONLINE.get(userId);
        return peer == null ? null : peer.getRtmCallManager().listener;
    }

    private static void fail(ResultCallback<Void> callback, int code, String desc) {
        RtmClient.MAIN.post(() -> {
            if (callback != null) callback.onFailure(new ErrorInfo(code, desc));
        });
    }

    private static void ok(ResultCallback<Void> callback) {
        RtmClient.MAIN.post(() -> {
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.userId == null) {
            fail(callback, INVITATION_ERR_NOT_LOGGEDIN, "not logged in");
            return;
        }
        ok(callback);
        RtmCallEventListener peer = peerListener(invitation.getCalleeId());
        // Delivery is posted at once, and an unanswered invitation never expires here, whereas the
        // SDK reports an unanswered invitation as failed after its time-out.
        RtmClient.MAIN.post(() -> {
            if (peer == null) {
                if (listener != null) listener.onLocalInvitationFailure(invitation, LOCAL_INVITATION_ERR_PEER_OFFLINE);
                return;
            }
            if (listener != null) listener.onLocalInvitationReceivedByPeer(invitation);
            peer.onRemoteInvitationReceived(new RemoteInvitation(client.userId, invitation));
        });
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        ok(callback);
        RtmCallEventListener peer = peerListener(invitation.getCalleeId());
        RtmClient.MAIN.post(() -> {
            if (listener != null) listener.onLocalInvitationCanceled(invitation);
            if (peer != null) peer.onRemoteInvitationCanceled(new RemoteInvitation(client.userId, invitation));
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, true);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, false);
    }

    private void answer(RemoteInvitation invitation, ResultCallback<Void> callback, boolean accept) {
        if (client.userId == null) {
            fail(callback, INVITATION_ERR_NOT_LOGGEDIN, "not logged in");
            return;
        }
        ok(callback);
        RtmCallEventListener caller = peerListener(invitation.getCallerId());
        invitation.origin.setResponse(invitation.getResponse());
        RtmClient.MAIN.post(() -> {
            if (listener != null) {
                if (accept) listener.onRemoteInvitationAccepted(invitation);
                else listener.onRemoteInvitationRefused(invitation);
            }
            if (caller != null) {
                if (accept) caller.onLocalInvitationAccepted(invitation.origin, invitation.getResponse());
                else caller.onLocalInvitationRefused(invitation.origin, invitation.getResponse());
            }
        });
    }
}
