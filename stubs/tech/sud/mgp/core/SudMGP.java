// Stand-in for the mini-game SDK's SudMGP (tech.sud.mgp.core): loads a mini-game into the app.
// The games and their engine are fetched from the vendor's platform, which cannot be reached here: the
// loaded game is an empty view that answers every state request with a failure and reports itself
// destroyed when the app destroys it.
package tech.sud.mgp.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;

public final class SudMGP {
    static final int RET_CODE_UNAVAILABLE = -1;

    private SudMGP() {
    }

    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId,
                                    String language, ISudFSMMG fsmMG) {
        return new UnavailableGame(activity, fsmMG);
    }

    private static final class UnavailableGame implements ISudFSTAPP {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final FrameLayout view;
        private final ISudFSMMG fsmMG;
        private boolean destroyed;

        UnavailableGame(Activity activity, ISudFSMMG fsmMG) {
            this.view = new FrameLayout(activity);
            this.fsmMG = fsmMG;
        }

        private void fail(ISudListenerNotifyStateChange listener) {
            if (listener != null) main.post(() -> listener.onFailure(RET_CODE_UNAVAILABLE, "mini-game platform unavailable"));
        }

        @Override
        public boolean destroyMG() {
            if (destroyed) return false;
            destroyed = true;
            if (fsmMG != null) fsmMG.onGameDestroyed();
            return true;
        }

        @Override
        public String getGameState(String key) {
            return "";
        }

        @Override
        public String getPlayerState(String playerId, String key) {
            return "";
        }

        @Override
        public View getGameView() {
            return view;
        }

        @Override
        public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
            fail(listener);
        }

        @Override
        public void updateCode(String code, ISudListenerNotifyStateChange listener) {
            fail(listener);
        }

        @Override
        public void reloadMG() {
        }

        @Override
        public void pushAudio(ByteBuffer buffer, int length) {
        }

        @Override
        public void pauseMG() {
        }

        @Override
        public void playMG() {
        }

        @Override
        public void startMG() {
        }

        @Override
        public void stopMG() {
        }
    }
}
