/*
 * Turns a dialog click into a "success" event whose payload is {"tapIndex": which}.
 */
package app.dialog;

import android.content.DialogInterface;

import ui.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TapIndexClickListener implements DialogInterface.OnClickListener {
    public final JsCallback callback;

    public TapIndexClickListener(LoadingOverlay host, JsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject object = new JSONObject();
            // For list items, which is the zero-based position, so a tap on the third entry sends
            // tapIndex 2.
            object.put("tapIndex", which);
            callback.dispatch("success", object);
        } catch (JSONException e) {
            // If building the JSON fails, the error is only printed and no event is dispatched.
            e.printStackTrace();
        }
    }
}
