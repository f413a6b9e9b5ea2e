// Stand-in for the mini-game SDK's UnityPlayerEventListener (package unityplayer): who is told about
// the in-process Unity player (the handler is reached by a cast).
package unityplayer;

public interface UnityPlayerEventListener {
}
