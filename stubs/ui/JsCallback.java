// Stand-in for the mini-game runtime's JsCallback (package ui): the script-side callback of one API
// call ("success" / "fail" with an optional payload).
package ui;

import org.json.JSONObject;

public interface JsCallback {
    void dispatch(String result, JSONObject data);
}
