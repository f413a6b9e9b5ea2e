/*
 * Provides the app-side SUD game interface on top of a UnityBridgeMgr that the constructor creates
 * for the given container. Each outgoing state change is written into the command dispatcher's
 * state cache and then sent through the bridge, and player and game state queries are answered
 * from that dispatcher. playMG and pauseMG set the bridge's play flags, resume or pause the bound
 * Unity service and notify the game. destroyMG takes down the listener, the service binding, the
 * lifecycle registration and the dispatcher, and the destroyed flag limits that to one run.
 */
package app.sud;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import unity.bridge.BridgeListener;
import unity.bridge.UnityBridgeMgr;

import command.CommandDispatcher;
import command.CommandReceiver;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.nio.ByteBuffer;

import lifecycle.AppLifecycle;

import org.json.JSONObject;

import tags.LogTagHelper;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.engine.hub.real.unitymp.service.UnityService;
import tech.sud.mgp.logger.SudLogger;
import tech.unity3d.core.IUnityCore;

import app.util2.LogBuilder;

public class GameSession implements ISudFSTAPP, BridgeListener {
    public final UnityBridgeMgr sdkController;
    /**
     * Public and mutable. GameReadyCallback reads frameworkType and gamePath when it builds the
     * load-game payload.
     */
    public int frameworkType = 4;
    public String gamePath = "";
    public final FrameLayout gameView;
    public final long mgId;
    public final ISudFSMMG fsmmg;
    /**
     * Set only by destroyMG. After that, updateCode, GameReadyCallback and a second destroyMG
     * return early.
     */
    public boolean destroyed = false;
    /**
     * Every use casts this to CommandDispatcher, so a non-null value must be one. destroyMG sets
     * it to null, after which state queries return empty strings.
     */
    public CommandReceiver gameContext;

    public GameSession(Activity activity, long mgId, ISudFSMMG fsmmg, FrameLayout container, CommandReceiver commandReceiver) {
        gameView = container;
        this.mgId = mgId;
        this.fsmmg = fsmmg;
        gameContext = commandReceiver;
        // The bridge gets this session as its listener. destroyMG clears the bridge's listener
        // state only if that listener is still this session.
        sdkController = new UnityBridgeMgr(activity, container, this);
    }


    @Override
    public View getGameView() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "getGameView");
        SudLogger.d(TAG, "getGameView");
        return gameView;
    }

    @Override
    public String getPlayerState(String playerId, String stateName) {
        if (gameContext != null) {
            return ((CommandDispatcher) gameContext).queryState(playerId, stateName);
        }
        // An empty string means the session was destroyed or had no dispatcher.
        return "";
    }

    @Override
    public String getGameState(String gameId) {
        if (gameContext != null) {
            String state = ((CommandDispatcher) gameContext).gameStates.get(gameId);
            // An id with no stored state gives "{}", an empty JSON object, which callers can tell
            // apart from the "" returned after destroy.
            return state != null ? state : "{}";
        }
        return "";
    }

    @Override
    public void notifyStateChange(String state, String data, ISudListenerNotifyStateChange listener) {
        if (gameContext != null) {
            ((CommandDispatcher) gameContext).stateCache.put(state, data);
        }
        try {
            sdkController.sendAppCustomCommandEvent(state, data, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        // Ignored after destroy. Otherwise the code is stored on the dispatcher and pushed as
        // {"ret_code":0,"ret_msg":"success","code":...}.
        if (destroyed) return;

        if (gameContext != null) {
            ((CommandDispatcher) gameContext).code = code;
        }
        String json = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("ret_code", 0);
            obj.put("ret_msg", "success");
            obj.put("code", code);
            json = obj.toString();
        } catch (Exception e) {
            // If JSON building fails, json stays empty and an empty payload is still sent.
            SudLogger.e(TAG, e.toString());
        }
        notifyStateChange("a2ms-update-code", json, listener);
    }

    @Override
    public boolean destroyMG() {
        // A second call returns true without touching the bridge again.
        if (destroyed) return true;
        destroyed = true;
        SudLogger.d(TAG, "_destroyMGInternal");
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "_destroyMGInternal");
        UnityBridgeMgr bridge = sdkController;
        // Callbacks, pending events and game info are cleared only while this session still owns
        // the bridge, so a bridge taken over by another listener keeps them.
        if (bridge.listener == this) {
            bridge.listener = null;
            bridge.stateCallbacks.clear();
            bridge.pendingEvents.clear();
            bridge.gameInfo = null;
        }
        bridge.running = false;
        bridge.destroyed = true;
        UnityService service = bridge.service;
        if (service != null) {
            // Unregistering and destroy-plus-unbind sit in separate try blocks, so a failed
            // unregister does not stop the service being destroyed and unbound. The service
            // reference is cleared in every case.
            try {
                service.unregisterCallback(bridge.serviceCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                bridge.service.destroyMG();
                bridge.context.unbindService(bridge.serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bridge.service = null;
            bridge.bound = false;
        }
        String lifecycleTag = AppLifecycle.TAG;
        // Removing the bridge from the app lifecycle listeners stops lifecycle callbacks from
        // reaching a bridge that has been taken down.
        AppLifecycle.Holder.INSTANCE.listeners.remove(bridge);
        if (gameContext != null) {
            // onGameDestroyed is called only when the reference still yields an object.
            ISudFSMMG fsmmg = ((CommandDispatcher) gameContext).fsmmgRef.get();
            if (fsmmg != null) {
                fsmmg.onGameDestroyed();
            }
            gameContext = null;
        }
        return true;

    }

    @Override
    public void playMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "playMG");
        SudLogger.d(TAG, "playMG");
        UnityBridgeMgr bridge = sdkController;
        // The flags are set even when no service is bound. The game is told to resume only after
        // the service resumes, and pauseMG runs in the reverse order, notifying the game before
        // pausing the service.
        bridge.playRequested = true;
        bridge.playing = true;
        UnityService service = bridge.service;
        if (service != null) {
            try {
                service.resume();
                bridge.service.setActive(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notifyStateChange("a2ms-notify-resume-game", "{}", null);
    }

    @Override
    public void pauseMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "pauseMG");
        SudLogger.d(TAG, "pauseMG");
        // The game hears about the pause before the service stops, the reverse of playMG's order.
        notifyStateChange("a2ms-notify-pause-game", "{}", null);
        UnityBridgeMgr bridge = sdkController;
        bridge.playRequested = false;
        bridge.playing = false;
        UnityService service = bridge.service;
        if (service != null) {
            try {
                service.pause();
                bridge.service.setActive(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "startMG");
        SudLogger.d(TAG, "startMG");
    }

    @Override
    public void stopMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "stopMG");
        SudLogger.d(TAG, "stopMG");
    }

    @Override
    public void reloadMG() {
    }

    @Override
    public void pushAudio(ByteBuffer buffer, int length) {
    }

    /**
     * Loads unity-dex.jar from soDir through a DexClassLoader, using soDir also as the optimized
     * and native library directory. It creates UnityCoreImpl with its no-argument constructor and
     * returns its version. Any Throwable, such as a missing jar or class, gives null.
     */
    public final String loadUnityVersion(String soDir) {
        try {
            String dexPath = soDir + File.separator + "unity-dex.jar";
            DexClassLoader loader = new DexClassLoader(dexPath, soDir, soDir, GameSession.class.getClassLoader());
            Class<?> impl = loader.loadClass("tech.unity3d.core.UnityCoreImpl");
            IUnityCore core = (IUnityCore) impl.getConstructor().newInstance();
            return core.getVersion();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Built by LogTagHelper from this class and the "SudMGP " prefix. GameReadyCallback and
     * LoadGameCallback use it as well.
     */
    public static final String TAG = LogTagHelper.buildTag(GameSession.class, LogBuilder.createBuilder("SudMGP "));
}
