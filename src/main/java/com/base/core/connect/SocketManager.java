package com.base.core.connect;

import android.os.Handler;
import android.os.Looper;

import com.base.core.im.ICommonListener;
import com.base.core.im.IConnectListener;
import com.base.core.im.IMCallBack;
import com.base.core.im.IMErrorBean;
import com.base.core.im.IMKey;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM WebSocket connection. A request sent with a callback carries the callback's id under
 * "id"; a message that comes back with a waiting id answers that callback, any other message is a
 * notice for the common listener. A close after the connection was open is reported to the common
 * listener; closeReason 410 marks a close asked for by destroy().
 */
public class SocketManager {
    private static final String TAG = "SocketManager";
    public static final int CLOSE_REASON_SELF = 410;

    /**
     * Receiver of the server's pushes and of the IM login state.
     */
    public interface IMNoticeMsgListener {
        void onNotice(Json json);

        void onDisConnectIMLoginSuc();

        void onDisConnection(boolean isCloseSelf);

        void onLoginError(int code, String msg);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, IMCallBack> mCallBacks = new ConcurrentHashMap<>();
    private URI mUri;
    private long mHeartTime;
    private volatile ICommonListener mCommonListener;
    private volatile WebSocketClient mClient;
    private volatile boolean mConnecting;
    private volatile boolean mDestroyed;

    public void setupSocketUri(String uri) throws URISyntaxException {
        mUri = new URI(uri);
    }

    public void setHeartTime(long heartTime) {
        mHeartTime = heartTime;
    }

    public void setiCommonListener(ICommonListener listener) {
        mCommonListener = listener;
    }

    /**
     * Opens the connection after delay ms; the listener hears of the open or of the failure. A
     * second call while connecting or connected fails with "Dubble connect!".
     */
    public void connect(final IConnectListener listener, int delay) {
        if (mConnecting || isConnected()) {
            listener.onError(new IllegalStateException("Dubble connect!"));
            return;
        }
        mConnecting = true;
        mHandler.postDelayed(() -> open(listener), Math.max(delay, 0));
    }

    private void open(final IConnectListener listener) {
        if (mDestroyed) {
            mConnecting = false;
            return;
        }
        WebSocketClient client = new WebSocketClient(mUri) {
            private boolean mOpened;

            @Override
            public void onOpen(ServerHandshake handshake) {
                mOpened = true;
                mConnecting = false;
                listener.onSuccess(handshake);
            }

            @Override
            public void onMessage(String message) {
                dispatch(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                mConnecting = false;
                failPending();
                if (!mOpened) {
                    if (!mDestroyed) {
                        listener.onError(new IllegalStateException("connect failed: " + code + " " + reason));
                    }
                    return;
                }
                ICommonListener commonListener = mCommonListener;
                if (commonListener != null) {
                    IMErrorBean bean = new IMErrorBean();
                    bean.setCode(code);
                    bean.setReason(reason);
                    bean.setRemote(remote);
                    bean.setCloseReason(mDestroyed ? CLOSE_REASON_SELF : code);
                    commonListener.onDisconnectCallBack(bean);
                }
            }

            @Override
            public void onError(Exception ex) {
                L.error(TAG, "socket error", ex);
            }
        };
        if (mHeartTime > 0) {
            client.setConnectionLostTimeout((int) Math.max(1, mHeartTime / 1000));
        }
        mClient = client;
        client.connect();
    }

    private void dispatch(String message) {
        Json json = Json.parse(message);
        if (json.has(IMKey.id)) {
            IMCallBack callBack = mCallBacks.remove(json.num(IMKey.id));
            if (callBack != null) {
                callBack.onSuccess(message);
                return;
            }
        }
        ICommonListener commonListener = mCommonListener;
        if (commonListener != null) {
            commonListener.onNoticeMessage(message);
        }
    }

    private void failPending() {
        List<IMCallBack> pending = new ArrayList<>(mCallBacks.values());
        mCallBacks.clear();
        for (IMCallBack callBack : pending) {
            callBack.onError(-1, "disconnected");
        }
    }

    /**
     * Sends the request; the callback hears the answer, or onError(-1) when not connected or when
     * the connection closes first.
     */
    public void send(String content, IMCallBack callBack) {
        WebSocketClient client = mClient;
        if (client == null || !client.isOpen()) {
            if (callBack != null) {
                callBack.onError(-1, "not connected");
            }
            return;
        }
        String message = content;
        if (callBack != null) {
            Json json = Json.parse(content);
            json.set(IMKey.id, callBack.getCallbackId());
            mCallBacks.put(callBack.getCallbackId(), callBack);
            message = json.toString();
        }
        try {
            client.send(message);
        } catch (RuntimeException e) {
            if (callBack != null && mCallBacks.remove(callBack.getCallbackId()) != null) {
                callBack.onError(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    public boolean isConnected() {
        WebSocketClient client = mClient;
        return client != null && client.isOpen();
    }

    public boolean isConnecting() {
        return mConnecting;
    }

    /**
     * Closes the connection for good; the close is reported with closeReason 410.
     */
    public void destroy() {
        mDestroyed = true;
        mConnecting = false;
        mHandler.removeCallbacksAndMessages(null);
        WebSocketClient client = mClient;
        if (client != null) {
            client.close();
        }
    }
}
