/*
 * Connects the app to the Unity-side SudMGP SDK. Creating the singleton registers a custom-command
 * listener, and every callback it receives is reposted to the UI thread before it touches this
 * object's state. A game-object-ready state sets gameObjectReady and fires pendingReady once.
 * Other commands, once isInitialized holds, are marked in callbackResults and handed to the app
 * session's CommandDispatcher. sendCustomCommandCallback later answers such a command by ctxId,
 * while app-event callbacks resolve entries in pendingCallbacks; both maps are read with
 * get-then-remove, so each ctxId is answered at most once.
 */
package sud.bridge;

import command.CommandDispatcher;

import command.CommandReceiver;

import ids.IdGenerator;

import app.unity.FSMStateHandle;

import app.unity.GameObjectReadyHandler;

import app.unity.UnityFSTApp;

import app.util2.LogBuilder;

import logging.LogTagHelper;

import android.util.Log;

import player.GameObjectReadyListener;

import player.UnityPlayerConfig;

import java.util.HashMap;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.engine.hub.real.unity.running.UnityGameCustomCommandHandler;
import tech.sud.mgp.logger.SudLogger;

/**
 * 桥接管理器，管理app与Unity SudMGP的桥接交互和通讯
 */
public class UnityBridgeManager {
    /** 调用日志统一前缀 */
    public static final String TAG = LogTagHelper.buildTag(UnityBridgeManager.class, LogBuilder.createBuilder("SudMGP "));

    /**
     * Built when the class initializes, and the constructor registers with
     * UnityGameCustomCommandHandler at that moment.
     */
    public static final UnityBridgeManager INSTANCE = new UnityBridgeManager();
    /** 桥接监听器 */
    public BridgeListener listener = null;

    /** id缓存 */
    public IdGenerator cache = new IdGenerator();
    /** 回调缓存 */
    public final HashMap<Long, ISudListenerNotifyStateChange> pendingCallbacks = new HashMap<>();
    /** 回调返回结果缓存 */
    public final HashMap<Long, Boolean> callbackResults = new HashMap<>();

    /**
     * Set only by the ready state; until it is true, sendCustomCommandCallback sends nothing.
     */
    public boolean gameObjectReady = false;
    /**
     * Notified once when the ready state arrives and then cleared; it must be a
     * GameObjectReadyHandler, since it is cast.
     */
    public GameObjectReadyListener pendingReady = null;

    public UnityBridgeManager() {
        UnityGameCustomCommandHandler.setIUnityGameCustomCommandListener(new UnityGameCustomCommandHandler.CustomCommandListener() {
            @Override
            public void onGameCustomCommand(long ctxId, String command, String param, String state, String dataJson) {
                // Reposted to the UI thread, so these callbacks touch the plain HashMaps and flags
                // only there.
                ThreadUtils.postUITask(() -> {
                    SudLogger.d(TAG, "onGameCustomCommand ctxId = " + ctxId + ", cmd = " + command + ", param = " + param + ", state = " + state + ", dataJson = " + dataJson);
                    LogUtils.file("SudUnityBridgeMgr", "onGameCustomCommand" + LogUtils.buildField("ctxId", Long.valueOf(ctxId)) + LogUtils.buildField("cmd", command) + LogUtils.buildField("param", param) + LogUtils.buildField("state", state) + LogUtils.buildField("dataJson", dataJson));

                    // The ready state is handled before the init check, so readiness is recorded
                    // even before listener or mgId is set, and this state is never dispatched as a
                    // command.
                    if ("m2as-sud-mg-sdk-game-object-ready".equals(state)) {
                        LogUtils.file("SudUnityBridgeMgr", "notifySudMGSDKGameObjectReady");
                        SudLogger.d(TAG, "notifySudMGSDKGameObjectReady");
                        gameObjectReady = true;
                        // 更新unity状态
                        if (pendingReady != null) {
                            ((GameObjectReadyHandler) pendingReady).onGameObjectReady();
                            pendingReady = null;
                        }
                        return;
                    }

                    if (!isInitialized()) {
                        LogUtils.file("SudUnityBridgeMgr", "error onGameCustomCommand checkMG  _sudUnityBridgeListener:" + listener + "  ctxId:" + ctxId);
                        SudLogger.w(TAG, "please call init");
                        return;
                    }

                    // Marks the ctxId as answerable before dispatch; the mark stays even when the
                    // app is destroyed or has no session and nothing gets dispatched.
                    callbackResults.put(ctxId, true);
                    if (listener != null) {
                        // The listener must be a UnityFSTApp and its session a CommandDispatcher,
                        // since both are cast.
                        UnityFSTApp app = ((UnityFSTApp) listener);
                        if (!app.destroyed) {
                            CommandReceiver receiver = app.session;
                            if(receiver != null){
                                FSMStateHandle contextHandler = new FSMStateHandle(ctxId, state);
                                CommandDispatcher dispatcher = (CommandDispatcher)receiver;
                                dispatcher.dispatch(command, param, state, dataJson, contextHandler);
                            }
                        }
                    }
                });
            }

            @Override
            public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) {
                ThreadUtils.postUITask(() -> {
                    SudLogger.d(TAG, "onAppCustomCommandEventCallback ctxId = " + ctxId + ", state = " + state + ", dataJson = " + dataJson);
                    if (!isInitialized()) {
                        return;
                    }
                    //获取回调句柄
                    ISudListenerNotifyStateChange cb = pendingCallbacks.get(ctxId);
                    // Removed whether or not a callback was found, so a second event for the same
                    // ctxId finds nothing; only onSuccess is ever called here.
                    pendingCallbacks.remove(ctxId);
                    if (cb != null) {
                        cb.onSuccess(dataJson);
                    }
                });
            }
        });
    }

    public final boolean isInitialized() {
        // Initialized means a listener is set and its mgId is nonzero; the listener must be a
        // UnityFSTApp for the cast to succeed.
        return listener != null && ((UnityFSTApp) listener).mgId != 0L;
    }

    /**
     * 通知Unity自定义命令的结果回调
     */
    public void sendCustomCommandCallback(long ctxId, boolean isSuccess, String state, String dataJson) {
        SudLogger.d(TAG, "sendGameCustomCommandCallback");
        // Off the UI thread this only logs, and execution continues.
        if (!ThreadUtils.checkUIThread()) {
            Log.e(TAG, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        if (!gameObjectReady) {
            SudLogger.w(TAG, "SudMGSDK GameObject not ready");
            return;
        }
        if (!isInitialized()) {
            SudLogger.w(TAG, "please call init");
            return;
        }

        // get-then-remove consumes the mark, so a ctxId never seen by onGameCustomCommand, or one
        // already answered, sends nothing.
        Boolean isFinish = callbackResults.get(ctxId);
        callbackResults.remove(ctxId);

        if (isFinish == null || !isFinish) {
            return;
        }
        // If building the JSON fails, this empty string is still sent.
        String json = "";
        try {
            JSONObject trace = new JSONObject();
            trace.put("ctx_id", ctxId);
            trace.put("is_success", isSuccess);
            trace.put("state", state);
            trace.put("data_json", dataJson);
            json = trace.toString();
        } catch (Exception ignored) {
        }
        // Delivered to the Unity object SudMGSDK, method OnGameCustomCommandCallback, as JSON with
        // ctx_id, is_success, state and data_json keys.
        UnityPlayerConfig.INSTANCE.send("SudMGSDK",
                "OnGameCustomCommandCallback",
                json);
    }

}
