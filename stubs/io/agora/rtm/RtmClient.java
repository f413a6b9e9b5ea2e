// Stand-in for Agora RTM 1.x RtmClient (io.agora.rtm): the signalling client. The real SDK loads an
// Android native library and a vendor cloud; here clients live in this process: those logged in under a
// user id can reach each other's call manager, and a callee who is not logged in here is offline.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtmClient {
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    static final int LOGIN_ERR_INVALID_ARGUMENT = 3;

    static final Map<String, RtmClient> ONLINE = new ConcurrentHashMap<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("invalid app id");
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.trim().isEmpty()) {
            MAIN.post(() -> {
                if (callback != null) callback.onFailure(new ErrorInfo(LOGIN_ERR_INVALID_ARGUMENT, "invalid user id"));
            });
            return;
        }
        if (this.userId != null) ONLINE.remove(this.userId, this);
        this.userId = userId;
        ONLINE.put(userId, this);
        MAIN.post(() -> {
            if (callback != null) callback.onSuccess(null);
            if (listener != null) listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        });
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
