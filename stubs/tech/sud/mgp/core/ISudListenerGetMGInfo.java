// Stand-in for the mini-game SDK's ISudListenerGetMGInfo: result of asking for a mini-game's info.
package tech.sud.mgp.core;

public interface ISudListenerGetMGInfo {
    void onSuccess(GameInfo gameInfo);

    void onFailure(int retCode, String retMsg);
}
