/*
 * Listener for the load-game notification that only logs the result, to the SUD logger and to a
 * file. On success it logs the returned data, and on failure it logs the code and message.
 */
package app.sud;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public class LoadGameCallback implements ISudListenerNotifyStateChange {
    public void onSuccess(String data) {
        SudLogger.d(GameSession.TAG, "notifyLoadGame onSuccess dataJson" + data);
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame onSuccess dataJson" + data);
    }

    public void onFailure(int code, String message) {
        SudLogger.e(GameSession.TAG, "notifyLoadGame onFailure retCode" + code + " retMsg:" + message);
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame onFailure retCode" + code + " retMsg:" + message);
    }

    public LoadGameCallback(GameSession session) {}
}
