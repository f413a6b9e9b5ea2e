/*
 * Connects the host app to a Unity player hosted behind the SudUnityService AIDL service, binding
 * only after startGameCalled is set, before destroyCalled, and while the process counts as
 * foreground. On connection it pushes the foreground flag, reads whether a player already exists,
 * registers unityListener and asks for a player; onUnityCreated then applies pause or resume,
 * visibility and the surface. App commands go out as JSON through unitySendMessage under a ctxId
 * kept in pendingCallbacks until Unity answers. Game commands arrive in onGameCustomCommand, are
 * recorded in pendingCommands and dispatched through the GameSession's CommandHandler, and their
 * replies return via sendGameCustomCommandCallback. AppLifecycle display changes re-drive binding
 * and creation, and SurfaceCallback writes the shared surface field.
 */
package unity.bridge;

import command.CommandDispatcher;
import command.CommandHandler;

import errors.ErrorLogger;

import lifecycle.AppLifecycle;
import lifecycle.IdGenerator;

import logging.LogTagHelper;

import result.Results;

import session.GameCommandCallback;
import session.GameObjectReadyListener;
import session.GameSession;

import sud.surface.SudSurfaceView;

import text.StringBuilders;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface;
import tech.sud.mgp.engine.hub.real.unitymp.service.IUnityListener;
import tech.sud.mgp.engine.hub.real.unitymp.service.SudUnityService;
import tech.sud.mgp.logger.SudLogger;

/**
 * Unity bridge manager class.
 * <p>
 * Used internally for Unity communication and lifecycle management.
 */
public class UnityBridgeMgr implements AppLifecycle.DisplayListener {
    /**
     * Shared log tag, also used by SurfaceCallback.
     */
    public static final String TAG = LogTagHelper.build(UnityBridgeMgr.class, StringBuilders.of("SudMGP "));

    public SudSurfaceView viewHost;
    public final FrameLayout container;
    public Activity activity;

    public BridgeListener bridgeListener = null;

    public IdGenerator idGenerator = new IdGenerator();
    /**
     * Callbacks for app commands keyed by ctxId; an entry exists only when a callback was given,
     * and is removed when Unity replies for that ctxId.
     */
    public final HashMap<Long, ISudListenerNotifyStateChange> pendingCallbacks = new HashMap<>();
    /**
     * ctxIds of game commands already dispatched; sendGameCustomCommandCallback forwards a reply
     * only for an id present here with value true.
     */
    public final HashMap<Long, Boolean> pendingCommands = new HashMap<>();
    /**
     * Set from isCreatedUnityPlayer on connect and by onUnityCreated; while true
     * callCreateUnityPlayer requests no new player.
     */
    public boolean unityPlayerReady;
    public String initData;
    /**
     * Set once the game reports its SDK object ready; both send methods refuse to send until then.
     */
    public boolean gameObjectReady = false;
    /**
     * Written by SurfaceCallback and null after the surface is destroyed; sent to the service by
     * applySurface and onUnityCreated.
     */
    public Surface surface;
    /**
     * Must be true before bindUnityService or callCreateUnityPlayer do anything.
     */
    public boolean startGameCalled;
    /**
     * Null until onServiceConnected and again after a disconnect; that null is what lets
     * bindUnityService bind again.
     */
    public IUnityAidlInterface unityService;

    public ForegroundCallback foregroundCallback = null;
    /**
     * Once true, stops binding, rebinding, player creation and the state replay in onUnityCreated.
     */
    public boolean destroyCalled = false;
    /**
     * Read in onUnityCreated to choose resume or pause for the newly created player, alongside
     * pendingVisible for setVisible.
     */
    public boolean shouldResume = true;
    public boolean pendingVisible = true;

    /**
     * @param activity       Host Activity
     * @param container      Host container view
     * @param bridgeListener Internal bridge listener
     */
    public UnityBridgeMgr(Activity activity, FrameLayout container, BridgeListener bridgeListener) {
        this.activity = activity;
        this.container = container;
        this.bridgeListener = bridgeListener;
        // Registering here makes every display change reach onAppDisplayChanged for the manager's
        // whole lifetime.
        registerForegroundListener();
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SudLogger.d(TAG, "onServiceConnected");
            LogUtils.file("SudUnityMPBridgeMgr", "onServiceConnected");
            IUnityAidlInterface connected;
            if (service == null) {
                connected = null;
            } else {
                // Standard AIDL pattern: a same-process service returns its own object from
                // queryLocalInterface, otherwise the binder is wrapped in a Proxy for
                // cross-process calls.
                IInterface local = service.queryLocalInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                connected = local != null && local instanceof IUnityAidlInterface
                        ? (IUnityAidlInterface) local
                        : new IUnityAidlInterface.Stub.Proxy(service);
            }
            unityService = connected;
            // Pushes the current foreground flag to the service as soon as it is reachable.
            callIsForeground();
            try {
                // If the service already has a player, the flag becomes true and the later
                // callCreateUnityPlayer skips creating a second one; on RemoteException the
                // previous value is kept.
                unityPlayerReady = unityService.isCreatedUnityPlayer();
            } catch (RemoteException e) {
                SudLogger.d(TAG, "call isCreatedUnityPlayer error:" + LogUtils.getErrorInfo(e));
                LogUtils.file("SudUnityMPBridgeMgr", "call isCreatedUnityPlayer error:" + LogUtils.getErrorInfo(e));
            }
            
            IUnityAidlInterface binder = unityService;
            if (binder == null) {
                LogUtils.file("SudUnityMPBridgeMgr", "registerUnityListener mBinder is null");
            } else {
                try {
                    // Registration lets the service report onUnityCreated and command traffic back
                    // to this manager.
                    binder.registerUnityListener(unityListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    SudLogger.d(TAG, "callSetSurface error:" + LogUtils.getErrorInfo(e));
                    
                    ErrorLogger.log(e, new StringBuilder("callSetSurface error:"), "SudUnityMPBridgeMgr");
                }
            }
            // Runs all of its own guards, so it may return without asking for a player.
            callCreateUnityPlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SudLogger.d(TAG, "onServiceDisconnected");
            LogUtils.file("SudUnityMPBridgeMgr", "onServiceDisconnected");
            // Clearing the binder lets the next bindUnityService pass its null check; unless
            // destroyed, a rebind is scheduled via postDelayedUITask with a delay argument of
            // 2000.
            unityService = null;
            if (!destroyCalled) 
            {
                ThreadUtils.postDelayedUITask(this::rebindService, 2000L);
            }
        }

        private void rebindService() {
            // destroyCalled is checked again because it may have become true while the rebind was
            // waiting.
            if (!destroyCalled) 
            {
                SudLogger.d(TAG, "onServiceDisconnected delay running bindUnityService");
                LogUtils.file("SudUnityMPBridgeMgr", "onServiceDisconnected delay running bindUnityService");
                bindUnityService();
            }
        }
    };

    public IUnityListener unityListener = new IUnityListener.Stub() {

        @Override
        public void onUnityCreated() {
            LogUtils.file("SudUnityMPBridgeMgr", "onUnityCreated");
            SudLogger.d(TAG, "onUnityCreated");
            // Marked ready first so a later display change or reconnect does not request another
            // player.
            setUnityPlayerReady(UnityBridgeMgr.this, true);
            if (!destroyCalled) {
                IUnityAidlInterface binder = unityService;
                if (binder != null) {
                    try {
                        // Applies shouldResume, pendingVisible and the current surface to the new
                        // player in that order; any exception only prints its stack trace.
                        if (shouldResume) {
                            binder.resume();
                        } else {
                            binder.pause();
                        }
                        unityService.setVisible(pendingVisible);
                        unityService.setSurface(surface);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) {
            // The AIDL callback hands the work to ThreadUtils.postUITask, matching
            // sendAppCustomCommandEvent, which expects the UI thread, for access to
            // pendingCallbacks.
            ThreadUtils.postUITask(new Runnable() {
                @Override
                public void run() {

                    String logStr = "onAppCustomCommandEventCallback ctxId = " + ctxId + ", state = " + state + ", dataJson = " + dataJson;
                    SudLogger.d(TAG, logStr);
                    LogUtils.file("SudUnityMPBridgeMgr", logStr);
                    // When the bridge is not ready the callback stays in pendingCallbacks.
                    if (!isBridgeReady()) {
                        return;
                    }
                    // Get then remove answers each ctxId at most once: a reply for ctxId 7 with a
                    // stored callback calls onSuccess(dataJson) and deletes it, so a second reply
                    // for 7 finds null and does nothing.
                    ISudListenerNotifyStateChange sudICallback = pendingCallbacks.get(ctxId);
                    pendingCallbacks.remove(ctxId);
                    if (sudICallback != null) {
                        sudICallback.onSuccess(dataJson);
                    }
                }
            });
        }

        @Override
        public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) {
            ThreadUtils.postUITask(new Runnable() {
                @Override
                public void run() {
                    SudLogger.d(TAG, "onGameCustomCommand ctxId = " + ctxId + ", cmd = " + cmd + ", param = " + param + ", state = " + state + ", dataJson = " + dataJson);
                    LogUtils.file("SudUnityMPBridgeMgr", "onGameCustomCommand" + LogUtils.buildField("ctxId", ctxId) + LogUtils.buildField("cmd", cmd)
                        + LogUtils.buildField("param", param) + LogUtils.buildField("state", state) + LogUtils.buildField("dataJson", dataJson));
                    // The ready signal is handled before the bridge check, so readiness is
                    // recorded even before init, and it is neither dispatched nor added to
                    // pendingCommands.
                    if ("m2as-sud-mg-sdk-game-object-ready".equals(state)) {
                        LogUtils.file("SudUnityMPBridgeMgr", "notifySudMGSDKGameObjectReady");
                        SudLogger.d(TAG, "notifySudMGSDKGameObjectReady");
                        gameObjectReady = true;
                        if (foregroundCallback != null) 
                        {
                            ((GameObjectReadyListener) foregroundCallback).onGameObjectReady();
                        }
                        return;
                    }
                    if (!isBridgeReady()) 
                    {
                        LogUtils.file("SudUnityMPBridgeMgr", StringBuilders.of("error onGameCustomCommand checkMG  _sudUnityBridgeListener:").append(bridgeListener)
                            .append("  ctxId:").append(ctxId).toString());
                        SudLogger.w(TAG, "please call init");
                        return;
                    }
                    // Recording the id before dispatch lets the handler's reply pass the check in
                    // sendGameCustomCommandCallback even if it arrives synchronously.
                    pendingCommands.put(ctxId, true);
                    BridgeListener listener = bridgeListener;
                    if (listener != null) 
                    {
                        // Dispatch happens only for a live session with a command handler;
                        // otherwise the ctxId stays recorded but no handler runs.
                        // GameCommandCallback carries ctxId, state and the session's gameListener.
                        GameSession gameSession = (GameSession) listener;
                        if (!gameSession.destroyed) {
                            CommandHandler handler = gameSession.commandHandler;
                            if (handler != null) {
                                GameCommandCallback commandCallback = new GameCommandCallback(ctxId, state, gameSession.gameListener);
                                ((CommandDispatcher) handler).dispatch(cmd, param, state, dataJson, commandCallback);
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Check whether the current process is in foreground
     */
    public final boolean isForeground() {
        // UNKNOW counts as foreground, so before any display state is known the manager may bind
        // and create the player.
        AppLifecycle.AbstractProcessDisplayState state = AppLifecycle.AppStateHolder.INSTANCE.displayState;
        return state == AppLifecycle.AbstractProcessDisplayState.RESUME || state == AppLifecycle.AbstractProcessDisplayState.UNKNOW;
    }

    public final void callIsForeground() {
        IUnityAidlInterface binder = unityService;
        if (binder == null) {
            SudLogger.d(TAG, "callIsForeground but mBinder is null");
            LogUtils.file("SudUnityMPBridgeMgr", "callIsForeground but mBinder is null");
            return;
        }
        try {
            // Failures are only logged; the service keeps whatever foreground flag it had.
            binder.setForeground(isForeground());
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.d(TAG, "callIsForeground error:" + LogUtils.getErrorInfo(e));
            
            ErrorLogger.log(e, new StringBuilder("callIsForeground error:"), "SudUnityMPBridgeMgr");
        }
    }

    public final void callCreateUnityPlayer() {
        // Guards run in a fixed order: startGame called, service connected, foreground, not
        // destroyed, player not yet ready; only if all pass is createUnityPlayer sent with
        // initData.
        if (!startGameCalled) {
            String tip = "callCreateUnityPlayer but no call startGame";
            SudLogger.d(TAG, tip);
            LogUtils.file("SudUnityMPBridgeMgr", tip);
            return;
        }
        if (unityService == null) {
            String tip = "callCreateUnityPlayer but mBinder is null";
            SudLogger.d(TAG, tip);
            LogUtils.file("SudUnityMPBridgeMgr", tip);
            return;
        }
        if (!isForeground()) {
            String tip = "callCreateUnityPlayer not the foreground";
            SudLogger.d(TAG, tip);
            LogUtils.file("SudUnityMPBridgeMgr", tip);
            return;
        }
        if (destroyCalled) {
            String tip = "callCreateUnityPlayer but _isCalledDestroyMG";
            SudLogger.d(TAG, tip);
            LogUtils.file("SudUnityMPBridgeMgr", tip);
            return;
        }
        if (unityPlayerReady) {
            String tip = "callCreateUnityPlayer but UnityPlayer is Ready";
            SudLogger.d(TAG, tip);
            LogUtils.file("SudUnityMPBridgeMgr", tip);
            return;
        }
        try {
            unityService.createUnityPlayer(initData);
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.d(TAG, "callCreateUnityPlayer error:" + LogUtils.getErrorInfo(e));
            
            ErrorLogger.log(e, new StringBuilder("callCreateUnityPlayer error:"), "SudUnityMPBridgeMgr");
        }
    }

    public final boolean isBridgeReady() {
        // Ready means a listener is set and its GameSession handle is non-zero.
        return bridgeListener != null && ((GameSession) bridgeListener).handle != 0L;
    }

    /**
     * Registers this manager for display state changes without adding it twice.
     */
    public final void registerForegroundListener() {
        AppLifecycle lifecycle = AppLifecycle.AppStateHolder.INSTANCE;
        // Removing before adding keeps repeated calls from leaving duplicate registrations in the
        // shared AppLifecycle listener list.
        lifecycle.listeners.remove(this);
        lifecycle.listeners.add(this);
    }

    public void sendAppCustomCommandEvent(String state, String dataJson, ISudListenerNotifyStateChange callback) throws RemoteException {
        SudLogger.d(TAG, "sendAppCustomCommandEvent");
        // The thread check only logs; the method continues on any thread.
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(TAG, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        if (!gameObjectReady) {
            SudLogger.d(TAG, "SudMGSDK GameObject not ready");
            LogUtils.file("SudUnityMPBridgeMgr", "sendAppCustomCommandEvent GameObjectNotReady!!! state:" + state + "  dataJson:" + dataJson);
            if (callback != null) {
                // Both refusals report code -1 through Results.failure when a callback is given,
                // and only warn otherwise.
                callback.onFailure(-1, Results.failure(-1, "SudMGSDK GameObject not ready"));
            } else {
                SudLogger.w(TAG, "SudMGSDK GameObject not ready");
            }
            return;
        }
        if (!isBridgeReady()) {
            LogUtils.file("SudUnityMPBridgeMgr", StringBuilders.of("error sendAppCustomCommandEvent checkMG  _sudUnityBridgeListener:").append(bridgeListener).append(
                "  state:").append(state).append("  dataJson:").append(dataJson).toString());
            if (callback != null) {
                callback.onFailure(-1, Results.failure(-1, "please call init"));
            } else {
                SudLogger.w(TAG, "please call init");
            }
            return;
        }

        // The id is allocated only after both checks pass, and the callback is stored under it
        // before sending so Unity's reply can find it.
        long ctxId = idGenerator.nextId();
        if (callback != null) {
            pendingCallbacks.put(ctxId, callback);
        }
        // If building the JSON throws, an empty string is sent instead.
        String jsonContent = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Payload shape: ctx_id 5, state "x", data_json holding the caller's JSON text as a
            // string value.
            jsonObject.put("ctx_id", ctxId);
            jsonObject.put("state", state);
            jsonObject.put("data_json", dataJson);
            jsonContent = jsonObject.toString();
        } catch (Exception ignored) {
        }
        // If the service is not connected nothing is sent and any stored callback stays pending.
        callUnitySendMessage("SudMGSDK", "OnAppCustomCommandEvent", jsonContent);
    }

    public void sendGameCustomCommandCallback(long ctxId, boolean isSuccess, String state, String dataJson) throws RemoteException {
        SudLogger.d(TAG, "sendGameCustomCommandCallback:" + ctxId);
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(TAG, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        if (!gameObjectReady) {
            String tip = "SudMGSDK GameObject not ready";
            SudLogger.w(TAG, tip);
            LogUtils.file("SudUnityMPBridgeMgr", tip);
            return;
        }
        if (!isBridgeReady()) {
            String tip = "please call init";
            SudLogger.w(TAG, tip);
            LogUtils.file("SudUnityMPBridgeMgr", tip);
            return;
        }

        // Get then remove allows one reply per ctxId: ctxId 3 recorded by onGameCustomCommand is
        // forwarded once, and a repeat or unknown id returns silently.
        Boolean isProcessed = pendingCommands.get(ctxId);
        pendingCommands.remove(ctxId);
        if (isProcessed == null) {
            return;
        }
        if (!isProcessed) {
            return;
        }

        String jsonContent = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ctx_id", ctxId);
            // Same shape as the app command payload plus is_success.
            jsonObject.put("is_success", isSuccess);
            jsonObject.put("state", state);
            jsonObject.put("data_json", dataJson);
            jsonContent = jsonObject.toString();
        } catch (Exception ignored) {
        }

        callUnitySendMessage("SudMGSDK", "OnGameCustomCommandCallback", jsonContent);
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setUnityPlayerReady(UnityBridgeMgr sdk, boolean ready) {
        sdk.unityPlayerReady = ready;
        return ready;
    }

    /**
     * called when app foreground state changes
     */
    @Override
    public void onAppDisplayChanged(AppLifecycle.AbstractProcessDisplayState state) {
        LogUtils.file("SudUnityMPBridgeMgr", "onAppDisplayChanged:" + state);
        SudLogger.d(TAG, "onAppDisplayChanged:" + state);
        // The flag is pushed on every display change, but binding and creation are retried only on
        // return to foreground; going to the background does not unbind.
        callIsForeground();
        if (isForeground()) {
            bindUnityService();
            callCreateUnityPlayer();
        }
    }


    public final void bindUnityService() {
        // Binding needs no current binder, no destroy, a started game, and a foreground process; a
        // blocked call logs which condition failed.
        if (unityService == null && !destroyCalled && startGameCalled) {
            if (!isForeground()) {
                SudLogger.d(TAG, "bindUnityService not the foreground");
                LogUtils.file("SudUnityMPBridgeMgr", "bindUnityService not the foreground");
                return;
            }
            
            SudLogger.d(TAG, "bindUnityService");
            
            LogUtils.file("SudUnityMPBridgeMgr", "bindUnityService");
            Intent intent = new Intent(activity, SudUnityService.class);
            // Starting as well as binding puts the service in the started state, which under
            // Android rules keeps it alive independently of this binding.
            activity.startService(intent);
            activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            SudLogger.d(TAG,
                "bindUnityService intecept mBinder:" + unityService + " _isCalledDestroyMG:" + destroyCalled + " isCallStartGame:" + startGameCalled);
            LogUtils.file("SudUnityMPBridgeMgr",
                "bindUnityService intecept mBinder:" + unityService + " _isCalledDestroyMG:" + destroyCalled + " isCallStartGame:" + startGameCalled);
        }
    }

    /**
     * Passes the current surface to the Unity service.
     */
    public static void applySurface(UnityBridgeMgr sdk) {
        // Without a binder the surface stays in the field and reaches Unity later through
        // onUnityCreated.
        IUnityAidlInterface binder = sdk.unityService;
        if (binder != null) {
            try {
                binder.setSurface(sdk.surface);
            } catch (Exception e) {
                e.printStackTrace();
                SudLogger.d(TAG, "callSetSurface error:" + LogUtils.getErrorInfo(e));
                
                ErrorLogger.log(e, new StringBuilder("callSetSurface error:"), "SudUnityMPBridgeMgr");
            }
        } else {
            LogUtils.file("SudUnityMPBridgeMgr", "callSetSurface mBinder is null");
        }
    }

    public void callUnitySendMessage(String gameObject, String methodName, String message) throws RemoteException {
        // Silent no-op while disconnected; a RemoteException from the service propagates to the
        // send methods, which declare it.
        if (unityService != null) {
            LogUtils.file("SudUnityMPBridgeMgr", "callUnitySendMessage data:" + message);
            unityService.unitySendMessage(gameObject, methodName, message);
        }
    }
}
