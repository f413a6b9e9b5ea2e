// Stand-in for the mini-game runtime's JsApi (package jsapi): base of a native object a game script
// creates through its factory. The runtime calls onCreate, handleEvent (script → native) and release;
// dispatch sends an event back to the script through the callback the runtime sets.
package jsapi;

import org.json.JSONObject;

import ui.JsCallback;

public abstract class JsApi {
    /** The script side of this object; set by the runtime. */
    public JsCallback callback;

    public abstract boolean handleEvent(String name, JSONObject data);

    public void onCreate() {
    }

    public void release() {
    }

    public void dispatch(String event, JSONObject data) {
        if (callback != null) {
            callback.dispatch(event, data);
        }
    }

    public abstract static class AdFactory {
        public abstract JsApi create(JSONObject data);
    }
}
