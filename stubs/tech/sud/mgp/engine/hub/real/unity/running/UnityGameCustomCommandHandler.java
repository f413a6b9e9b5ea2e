// Stand-in for the mini-game SDK's UnityGameCustomCommandHandler: where commands from the Unity game
// are handed to the app's listener (no Unity game runs here, so none arrive).
package tech.sud.mgp.engine.hub.real.unity.running;

public final class UnityGameCustomCommandHandler {
    public interface CustomCommandListener {
        void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson);

        void onAppCustomCommandEventCallback(long ctxId, String cmd, String dataJson);
    }

    private static CustomCommandListener listener;

    private UnityGameCustomCommandHandler() {
    }

    public static void setIUnityGameCustomCommandListener(CustomCommandListener l) {
        listener = l;
    }

    public static CustomCommandListener getIUnityGameCustomCommandListener() {
        return listener;
    }
}
