/*
 * Reports the result of the destroy-game notification sent by UnityFSTApp.destroyMG, writing it
 * both to logcat and to the log file.
 */
package app.unity;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public class DestroyGameListener implements ISudListenerNotifyStateChange {
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        SudLogger.e(UnityFSTApp.TAG, "notifyDestroyGame fail retCode = " + errorCode + " retMsg = " + errorMsg);
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame fail retCode = " + errorCode + " retMsg = " + errorMsg);
    }

    @Override
    public void onSuccess(String dataJson) {
        SudLogger.d(UnityFSTApp.TAG, "notifyDestroyGame success dataJson = " + dataJson);
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame success dataJson = " + dataJson);
    }

    /**
     * The owner is not kept; the listener holds no state.
     */
    public DestroyGameListener(UnityFSTApp owner) {}
}
