// Stand-in for JoySDK (com.joysdk.android.JoySDK), a vendor's mini-game platform. Its game catalogue and
// games live on the vendor's servers, which cannot be reached here: initialisation and opening a game
// both answer with an error code.
package com.joysdk.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JoySDK {
    /** Answered when the vendor's service cannot be reached. */
    public static final int CODE_SERVICE_UNAVAILABLE = -1;

    private static final JoySDK INSTANCE = new JoySDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debug;
    private boolean clickBlankAreaToExitGame = true;

    private JoySDK() {
    }

    public static JoySDK getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setIsClickBlankAreaToExitGame(boolean exit) {
        this.clickBlankAreaToExitGame = exit;
    }

    public void init(Activity activity, String gameKey, JoyCallBackListener.OnInitCompleteListener listener) {
        if (listener != null) main.post(() -> listener.onError(CODE_SERVICE_UNAVAILABLE));
    }

    public void openGame(Activity activity, String token, int gameId, String roomId, String extra,
                         JoyCallBackListener.OnJoyGameEventListener listener) {
        if (listener != null) {
            main.post(() -> listener.callback(CODE_SERVICE_UNAVAILABLE, "{\"error\":\"game service unavailable\"}"));
        }
    }
}
