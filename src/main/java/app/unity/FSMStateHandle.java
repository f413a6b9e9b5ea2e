/*
 * Relays the outcome of one custom command back across the Unity bridge. Each handle is bound to a
 * context id and a state. Success and failure both log to file, then call
 * sendCustomCommandCallback with true or false. Any exception from that call is logged through
 * ErrorLogger instead of reaching the caller.
 */
package app.unity;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;

import app.util2.LogBuilder;

import sud.bridge.UnityBridgeManager;

import errors.ErrorLogger;

public class FSMStateHandle implements ISudFSMStateHandle {
    public String state;
    /**
     * Passed back unchanged on every callback, together with state.
     */
    public long _ctxId = 0;

    public FSMStateHandle(long ctxId, String state) {
        _ctxId = ctxId;
        this.state = state;

    }

    @Override
    public void failure(String dataJson) {
        LogUtils.file("UnitySudFSMStateHandleImpl", LogBuilder.createBuilder("failure _ctxId:").append(_ctxId).append("  state:").append(state).append("  dataJson:").append(dataJson).toString());
        try {
            // false marks this reply as a failure; success sends the same call with true.
            UnityBridgeManager.INSTANCE.sendCustomCommandCallback(_ctxId, false, state, dataJson);
        } catch (Exception e) {
            ErrorLogger.log(e, LogBuilder.createBuilder("failure _ctxId:")
                    .append(_ctxId)
                    .append("  state:")
                    .append(state)
                    .append("  发生异常:"), "UnitySudFSMStateHandleImpl");
        }

    }

    @Override
    public void success(String dataJson) {
        LogUtils.file("UnitySudFSMStateHandleImpl", LogBuilder.createBuilder("success _ctxId:").append(_ctxId).append("  state:").append(state).append("  dataJson:").append(dataJson).toString());
        try {
            UnityBridgeManager.INSTANCE.sendCustomCommandCallback(_ctxId, true, state, dataJson);
        } catch (Exception e) {
            ErrorLogger.log(e, LogBuilder.createBuilder("success _ctxId:")
                    .append(_ctxId)
                    .append("  state:")
                    .append(state)
                    .append("  发生异常:"), "UnitySudFSMStateHandleImpl");
        }
    }
}
