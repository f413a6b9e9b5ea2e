// Stand-in for the mini-game SDK's ISudFSTAPP: a loaded mini-game as the app drives it.
package tech.sud.mgp.core;

import android.view.View;

import java.nio.ByteBuffer;

public interface ISudFSTAPP {
    boolean destroyMG();

    String getGameState(String key);

    String getPlayerState(String playerId, String key);

    View getGameView();

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void reloadMG();

    void pushAudio(ByteBuffer buffer, int length);

    void pauseMG();

    void playMG();

    void startMG();

    void stopMG();
}
