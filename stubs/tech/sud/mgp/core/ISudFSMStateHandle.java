// Stand-in for the mini-game SDK's ISudFSMStateHandle: the answer to a state the game reported.
package tech.sud.mgp.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
