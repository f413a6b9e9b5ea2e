/*
 * Base type for native elements that are driven by JSON messages. A subclass builds its views in
 * render, takes updates through applyData and handleCommand, and takes its views down in
 * removeViews. sendEvent reports back to the script side through the player's holder and its
 * native player, under the interface name RTObjMsg.
 */
package app.element;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.runtime.launcherInterface.INativePlayer;

public abstract class JsApi {
    /**
     * Must be set before render or sendEvent, because both read it without a null check.
     */
    public ViewHost player;
    public int objId;

    public abstract void render();

    public void applyData(JSONObject data) throws JSONException {
    }
    public boolean handleCommand(String cmd, JSONObject data) {
        return false;
    }

    public abstract void removeViews();

    public void onAttach() {}

    /**
     * Builds {obj, cmd, data} and leaves out data when it is null. The event is dropped without
     * notice when the holder or native player is null, or when JSON building throws.
     */
    public final void sendEvent(String cmd, JSONObject data) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("obj", objId);
            obj.put("cmd", cmd);
            if (data != null) {
                obj.put("data", data);
            }
            PlayerHolder holder = player.holder;
            if (holder != null) {
                String message = obj.toString();
                INativePlayer nativePlayer = holder.nativePlayer;
                if (nativePlayer != null) {
                    nativePlayer.callSudInterface("RTObjMsg", message);
                }
            }
        } catch (JSONException ignored) {}
    }

    public abstract static class AdFactory {
        public abstract JsApi create(JSONObject json);
    }
}
