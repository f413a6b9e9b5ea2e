/*
 * Answers one custom game command. Both success and failure log the context id, state name and
 * payload to a file, then forward the result through the bridge's sendGameCustomCommandCallback
 * with a true or false flag. Any exception from the bridge is caught and logged together with the
 * context id and state, so callers of success or failure never see it.
 */
package app.sud;

import unity.bridge.UnityBridgeMgr;

import errors.ErrorLogger;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;

import app.util2.LogBuilder;

public class CommandCallback implements ISudFSMStateHandle {
    public String stateName;
    /**
     * Passed unchanged into each reply and each log line, together with stateName.
     */
    public long contextId = 0;
    public UnityBridgeMgr sdkController;

    public CommandCallback(long ctxId, String stateName, UnityBridgeMgr sdkController) {
        this.contextId = ctxId;
        this.stateName = stateName;
        this.sdkController = sdkController;
    }

    public void success(String dataJson) {
        LogUtils.file("UnityMPSudFSMStateHandleImpl", LogBuilder.createBuilder("success _ctxId:").append(contextId).append("  state:").append(stateName).append("  dataJson:").append(dataJson).toString());
        try {
            sdkController.sendGameCustomCommandCallback(contextId, true, stateName, dataJson);
        } catch (Exception e) {
            ErrorLogger.log(e, LogBuilder.createBuilder("success _ctxId:").append(contextId).append("  state:").append(stateName).append("  发生异常:"), "UnityMPSudFSMStateHandleImpl");
        }
    }

    public void failure(String dataJson) {
        LogUtils.file("UnityMPSudFSMStateHandleImpl", LogBuilder.createBuilder("failure _ctxId:").append(contextId).append("  state:").append(stateName).append("  dataJson:").append(dataJson).toString());
        try {
            sdkController.sendGameCustomCommandCallback(contextId, false, stateName, dataJson);
        } catch (Exception e) {
            ErrorLogger.log(e, LogBuilder.createBuilder("failure _ctxId:").append(contextId).append("  state:").append(stateName).append("  发生异常:"), "UnityMPSudFSMStateHandleImpl");
        }
    }
}
