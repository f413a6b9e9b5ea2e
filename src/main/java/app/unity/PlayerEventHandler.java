/*
 * Reacts to the Unity player view being created: it mounts the view in the owner's container,
 * wires focus and resumes Unity, then sends the load-game notification. That notification needs
 * the bridge's GameObject, so it runs at once if the GameObject is ready and is otherwise parked
 * in the bridge manager's pendingReady slot. Both steps stop if the owner has been destroyed in
 * the meantime.
 */
package app.unity;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.json.JSONObject;

import appcontext.ActivityHolder;

import player.GameObjectReadyListener;
import player.UnityPlayerConfig;
import player.UnityPlayerEventListener;
import player.UnityPlayerHolder;

import sud.bridge.UnityBridgeManager;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.logger.SudLogger;

public class PlayerEventHandler implements UnityPlayerEventListener {
    public final UnityFSTApp owner;
    public final GameInfo gameInfo;
    public final String gamePath;

    public PlayerEventHandler(UnityFSTApp owner, GameInfo gameInfo, String gamePath) {
        this.owner = owner;
        this.gameInfo = gameInfo;
        this.gamePath = gamePath;
    }

    @Override
    public void onCreateUnityView(UnityPlayerHolder holder) {
        LogUtils.file("UnityRealSudFSTAPPImpl", "onCreateUnityView");
        SudLogger.d(UnityFSTApp.TAG, "onCreateUnityView");
        if (owner.destroyed) {
            return;
        }
        // 添加到容器
        owner.unityView = holder;
        WindowManager windowManager = (WindowManager) ActivityHolder.getActivity().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        // Shifts the view right by the full real screen width, e.g. 1080 pixels on a 1080-wide
        // display, so it starts one screen width to the right of its place.
        holder.setTranslationX(point.x);
        // Index 0 puts the view behind the container's other children.
        owner.container.addView(holder, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Unity 相关
        owner.container.getViewTreeObserver().removeOnWindowFocusChangeListener(UnityPlayerConfig.INSTANCE);
        // Registered after the removal just above, so repeated view creation leaves one copy of
        // the listener.
        owner.container.getViewTreeObserver().addOnWindowFocusChangeListener(UnityPlayerConfig.INSTANCE);
        holder.requestFocus();
        UnityPlayerConfig.INSTANCE.resumeUnity();
        UnityPlayerConfig.INSTANCE.setFocused(true);

        UnityBridgeManager manager = UnityBridgeManager.INSTANCE;
        // 通信-发送 notifyLoadGame
        GameObjectReadyListener loadGameTask = new GameObjectReadyListener() {
            @Override
            public void onGameObjectReady() {
                LogUtils.file("UnityRealSudFSTAPPImpl", "onSudMGSDKGameObjectReady");
                SudLogger.d(UnityFSTApp.TAG, "onSudMGSDKGameObjectReady");
                // Checked again because the task may run later, after destroyMG.
                if (owner.destroyed) {
                    return;
                }
                GameInfo info = gameInfo;
                String path = gamePath;
                LogUtils.file("UnityRealSudFSTAPPImpl", "notifyLoadGame");
                SudLogger.d(UnityFSTApp.TAG, "notifyLoadGame");
                // These owner fields also feed the destroy-game JSON, so destroyMG later reports
                // the same values.
                owner.frameworkType = info.unityFrameworkType;
                owner.gamePath = path;
                String json = "";
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("mgId", owner.mgId);
                    obj.put("unityFrameworkType", owner.frameworkType);
                    obj.put("gamePath", owner.gamePath);
                    json = obj.toString();
                } catch (Exception e) {
                    SudLogger.e(UnityFSTApp.TAG, e.toString());
                }
                owner.notifyStateChange("a2ms-notify-load-game", json, new LoadGameListener(owner));
            }
        };
        if (manager.gameObjectReady) {
            loadGameTask.onGameObjectReady();
            // Nulling the task here makes the next line clear pendingReady, dropping any task
            // parked by an earlier view creation.
            loadGameTask = null;
        }
        manager.pendingReady = loadGameTask;
    }
}
