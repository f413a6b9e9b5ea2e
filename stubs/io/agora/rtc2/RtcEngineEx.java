// Stand-in for Agora RTC 4.x RtcEngineEx: the engine with the multi-channel (*Ex) calls. A second
// channel joined with joinChannelEx reports to the handler given for it (also a remote user's join,
// see RtcEngine.remoteUserJoined).
package io.agora.rtc2;

import java.util.HashMap;
import java.util.Map;

public class RtcEngineEx extends RtcEngine {
    private final Map<String, IRtcEngineEventHandler> connections = new HashMap<>();

    RtcEngineEx() {
    }

    private static String key(RtcConnection connection) {
        return connection.channelId + "/" + connection.localUid;
    }

    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler handler) {
        if (connection == null || connection.channelId == null || connection.channelId.isEmpty()) return -2;
        String key = key(connection);
        if (connections.containsKey(key)) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        connections.put(key, handler);
        final String channel = connection.channelId;
        final int uid = connection.localUid;
        // The elapsed time is always 0 here.
        if (handler != null) main.post(() -> handler.onJoinChannelSuccess(channel, uid, 0));
        return 0;
    }

    @Override
    boolean remoteJoined(String channelId, int uid) {
        boolean told = super.remoteJoined(channelId, uid);
        for (Map.Entry<String, IRtcEngineEventHandler> e : connections.entrySet()) {
            if (e.getKey().startsWith(channelId + "/") && e.getValue() != null) {
                final IRtcEngineEventHandler handler = e.getValue();
                main.post(() -> handler.onUserJoined(uid, 0));
                told = true;
            }
        }
        return told;
    }

    public int leaveChannelEx(RtcConnection connection) {
        if (connection == null) return -2;
        final IRtcEngineEventHandler handler = connections.remove(key(connection));
        if (handler == null) return -Constants.ERR_LEAVE_CHANNEL_REJECTED;
        // The stats passed here keep all fields at zero, unlike the SDK's.
        main.post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int muteAllRemoteAudioStreamsEx(boolean mute, RtcConnection connection) {
        // Returns 0 for a joined connection and -2 otherwise; no stream is actually muted.
        return connection != null && connections.containsKey(key(connection)) ? 0 : -2;
    }
}
