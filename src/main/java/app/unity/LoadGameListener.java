/*
 * Reports the result of the load-game notification sent once the Unity GameObject is ready.
 * Failures go only to logcat; successes go to logcat and the log file.
 */
package app.unity;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public class LoadGameListener implements ISudListenerNotifyStateChange {
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        SudLogger.e(UnityFSTApp.TAG, "notifyLoadGame onFailure retMsg" + errorMsg);
    }

    @Override
    public void onSuccess(String dataJson) {
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyLoadGame onSuccess dataJson" + dataJson);
        SudLogger.d(UnityFSTApp.TAG, "notifyLoadGame onSuccess dataJson" + dataJson);
    }

    public LoadGameListener(UnityFSTApp owner) {}
}
