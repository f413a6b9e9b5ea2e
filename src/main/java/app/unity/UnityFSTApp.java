/*
 * Implements the SDK's app-side game object on top of a Unity player shared process-wide through
 * UnityPlayerConfig and UnityBridgeManager. App-to-game messages all go through notifyStateChange,
 * which records the state on the session, gives the message a fresh context id, caches the
 * listener under that id and sends JSON to the SudMGSDK GameObject. The session, which must be a
 * CommandDispatcher, also serves game and player state reads. destroyMG is a one-way teardown:
 * after it, the session is null, reads return empty strings and updateCode does nothing.
 */
package app.unity;

import session.CommandDispatcher;
import session.CommandReceiver;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

import org.json.JSONObject;

import logging.LogTagHelper;

import app.util2.LogBuilder;

import player.UnityPlayerConfig;
import player.UnityPlayerHolder;

import sud.bridge.BridgeListener;
import sud.bridge.UnityBridgeManager;
import sud.model.ResultFactory;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;
import tech.unity3d.core.IUnityCore;

public class UnityFSTApp implements ISudFSTAPP, BridgeListener {
    public static final String TAG = LogTagHelper.makeTag(UnityFSTApp.class, LogBuilder.createBuilder("SudMGP "));
    /**
     * Set by PlayerEventHandler when the Unity view is created.
     */
    public View unityView;

    public final Activity activity;
    public final ISudFSMMG fsmMg;
    public final FrameLayout container;
    /**
     * Set once by destroyMG and never cleared; PlayerEventHandler checks it before mounting the
     * view or sending load-game.
     */
    public boolean destroyed = false;

    public CommandReceiver session = null;
    public final long mgId;
    /**
     * Default until the load-game task copies the game's unityFrameworkType here; sent again in
     * the destroy-game JSON.
     */
    public int frameworkType = 4;
    public String gamePath = "";

    public UnityFSTApp(Activity activity,
                       long mgId,
                       ISudFSMMG fsmMg,
                       FrameLayout container,
                       CommandReceiver session) {
        this.activity = activity;
        this.container = container;
        this.mgId = mgId;
        this.fsmMg = fsmMg;
        this.session = session;
    }

    @Override
    public boolean destroyMG() {
        // A repeated call returns true without sending a second destroy notification.
        if (destroyed) {
            return true;
        }
        destroyed = true;

        SudLogger.d(TAG, "_destroyMGInternal");
        LogUtils.file("UnityRealSudFSTAPPImpl", "_destroyMGInternal");
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame");
        SudLogger.d(TAG, "notifyDestroyGame");
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("mgId", mgId);
            obj.put("unityFrameworkType", frameworkType);
            obj.put("gamePath", gamePath);
            json = obj.toString();
        } catch (Exception e) {
            SudLogger.e(TAG, e.toString());
        }
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame kApp2MgStateNotifyDestroyGame");
        SudLogger.d(TAG, "notifyDestroyGame kApp2MgStateNotifyDestroyGame");
        // Sent before the bridge cache and listener are cleared below; the message uses the same
        // mgId, framework type and path as load-game.
        notifyStateChange("a2ms-notify-destroy-game", json, new DestroyGameListener(this));
        container.getViewTreeObserver().removeOnWindowFocusChangeListener(UnityPlayerConfig.INSTANCE);
        UnityBridgeManager manager = UnityBridgeManager.INSTANCE;
        // 仅当监听者为当前实例时清理
        if (manager.listener == this) {
            manager.listener = null;
            // Drops cached listeners and results and any parked load-game task, so it cannot run
            // for a destroyed instance.
            manager.cache.clear();
            manager.callbackResults.clear();
            manager.pendingReady = null;
        }
        // 停止游戏
        UnityPlayerHolder playerHolder = UnityPlayerConfig.INSTANCE.playerHolder;
        if (playerHolder != null) {
            // Hands the context saved in UnityPlayerConfig back to the player holder, then drops
            // the config's reference.
            playerHolder.setContextByReflect(UnityPlayerConfig.INSTANCE.context);
            UnityPlayerConfig.INSTANCE.context = null;
        }
        UnityPlayerConfig.INSTANCE.setFocused(false);

        // Pause comes before release, and after focus is turned off.
        if (UnityPlayerConfig.INSTANCE.playerHolder != null) {
            UnityPlayerConfig.INSTANCE.playerHolder.pause();
        }
        UnityPlayerConfig.INSTANCE.release();
        if (session != null) {
            // 将session置空
            ISudFSMMG sudFSMMG = ((CommandDispatcher) session).fsmMgRef.get();
            // The dispatcher's fsmMgRef may yield null, in which case onGameDestroyed is skipped.
            if (sudFSMMG != null) {
                sudFSMMG.onGameDestroyed();
            }
            session = null;
        }

        return true;
    }

    @Override
    public String getGameState(String key) {
        if (session != null) {
            String value = ((CommandDispatcher) session).gameStates.get(key);
            // A key never stored reads as "{}", which differs from the "" returned after destroy.
            return value != null ? value : "{}";
        } else {
            // destroy之后返回空字符串
            return "";
        }
    }

    @Override
    public String getPlayerState(String playerId, String key) {
        if (session != null) {
            return ((CommandDispatcher) session).queryPlayerState(playerId, key);
        } else {
            // destroy之后返回空字符串
            return "";
        }
    }

    @Override
    public View getGameView() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "Unity runtime");
        SudLogger.d(TAG, "Unity runtime");
        return container;
    }

    @Override
    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        // Recorded before any send, so the state is kept even when the send below fails.
        if (session != null) {
            ((CommandDispatcher) session).appStates.put(state, dataJson);
        }
        // dataJson json字符串
        UnityBridgeManager manager = UnityBridgeManager.INSTANCE;
        // 通信-发送 sendAppCustomCommandEvent
        String bridgeTag = UnityBridgeManager.TAG;
        SudLogger.d(bridgeTag, "sendAppCustomCommandEvent");
        // Off the UI thread this only logs an error; the send still goes ahead.
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(bridgeTag, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        String errorMsg;
        if (!manager.gameObjectReady) {
            LogUtils.file("SudUnityBridgeMgr",
                    "error sendAppCustomCommandEvent _sudMGSDKGameObjectReady state:" + state + "  dataJson:" + dataJson);
            errorMsg = "SudMGSDK GameObject not ready";
            // With a listener, the failure goes to it and the method returns; without one, control
            // falls through to the warning at the end.
            if (listener != null) {
                listener.onFailure(-1, ResultFactory.build(-1, errorMsg));
                return;
            }
        } else {
            if (manager.checkMG()) {
                // Each message gets a fresh context id; the listener is cached under it only when
                // non-null, so pause and resume notifications leave no entry.
                long ctxId = manager.ctxIdGenerator.nextId();
                if (listener != null) {
                    manager.cache.put(ctxId, listener);
                }
                String json = "";
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("ctx_id", ctxId);
                    obj.put("state", state);
                    // data_json is put as a string, so the payload travels escaped inside the
                    // outer JSON, e.g. {"a":1} becomes "data_json":"{\"a\":1}".
                    obj.put("data_json", dataJson);
                    json = obj.toString();
                } catch (Exception e) {
                    // 构造失败时发送空字符串
                }
                UnityPlayerConfig.INSTANCE.sendMessage("SudMGSDK", "OnAppCustomCommandEvent", json);
                return;
            }
            LogUtils.file("SudUnityBridgeMgr",
                    LogBuilder.createBuilder("error sendAppCustomCommandEvent checkMG  _sudUnityBridgeListener:")
                    .append(manager.listener).append("  state:").append(state).append("  dataJson:").append(dataJson).toString());
            // checkMG failing takes the same failure path, with a different message.
            errorMsg = "please call init";
            if (listener != null) {
                listener.onFailure(-1, ResultFactory.build(-1, errorMsg));
                return;
            }
        }
        SudLogger.w(bridgeTag, errorMsg);
    }

    @Override
    public void reloadMG() {

    }

    @Override
    public void pushAudio(ByteBuffer pcm, int size) {

    }

    @Override
    public void pauseMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "pauseMG");
        SudLogger.d(TAG, "pauseMG");
        // The game is told first, then the player is paused; playMG resumes first, then notifies.
        notifyStateChange("a2ms-notify-pause-game", "{}", null);
        if (UnityPlayerConfig.INSTANCE.playerHolder != null) {
            UnityPlayerConfig.INSTANCE.playerHolder.pause();
        }

    }

    @Override
    public void playMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "playMG");
        SudLogger.d(TAG, "playMG");
        UnityPlayerConfig.INSTANCE.resumeUnity();
        notifyStateChange("a2ms-notify-resume-game", "{}", null);
    }

    @Override
    public void startMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "startMG");
        SudLogger.d(TAG, "startMG");
        // Unlike playMG, no notification is sent.
        UnityPlayerConfig.INSTANCE.resumeUnity();
    }

    @Override
    public void stopMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "stopMG");
        SudLogger.d(TAG, "stopMG");
    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        // After destroy the listener is never called.
        if (destroyed) {
            return;
        }
        if (session != null) {
            ((CommandDispatcher) session).appCode = code;
        }
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("ret_code", 0);
            obj.put("ret_msg", "success");
            // The code is wrapped as a success result, e.g. code "abc" becomes ret_code 0, ret_msg
            // "success", code "abc".
            obj.put("code", code);
            json = obj.toString();
        } catch (Exception e) {
            SudLogger.e(TAG, e.toString());
        }
        notifyStateChange("a2ms-update-code", json, listener);
    }

    public final String readUnityVersion(String soParentPath) {
        try {
            String filePath = soParentPath + File.separator + "unity-dex.jar";
            // 反射调用
            DexClassLoader classLoader = new DexClassLoader(filePath, soParentPath, soParentPath, UnityFSTApp.class.getClassLoader());
            Class<?> SudImpl = classLoader.loadClass("tech.unity3d.core.UnityCoreImpl");
            Constructor<?> constructor = SudImpl.getConstructor();
            Object object = constructor.newInstance();
            IUnityCore sudFSTAppCore = (IUnityCore) object;
            return sudFSTAppCore.getVersion();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
