/*
 * Runs when the game object is ready. If the session has not been destroyed, it builds a JSON
 * payload with mgId, the framework type and the game path. It then sends that payload through the
 * session as the a2ms-notify-load-game state, with a LoadGameCallback that logs the answer.
 */
package app.sud;

import unity.bridge.ForegroundCallback;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

public class GameReadyCallback implements ForegroundCallback {
    public GameReadyCallback(GameSession game) {
        this.game = game;
    }

    public void notifyGameReady() {
        {
            LogUtils.file("UnityMPRealSudFSTAPPImpl", "onSudMGSDKGameObjectReady");
            SudLogger.d(GameSession.TAG, "onSudMGSDKGameObjectReady");
            // After destroyMG no load request is sent, so the bridge that was shut down gets no
            // new state.
            if (game.destroyed) return;

            SudLogger.d(GameSession.TAG, "notifyLoadGame");
            LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame");

            String data;
            try {
                JSONObject json = new JSONObject();
                json.put("mgId", game.mgId);
                json.put("unityFrameworkType", game.frameworkType);
                json.put("gamePath", game.gamePath);
                data = json.toString();
            } catch (Exception e) {
                SudLogger.e(GameSession.TAG, e.toString());
                // If JSON building fails, the load notification is still sent, with an empty
                // payload.
                data = "";
            }

            game.notifyStateChange("a2ms-notify-load-game", data, new LoadGameCallback(game));
        }
    }

    public final GameSession game;
}
