/*
 * Reports a dialog cancel to script code by dispatching a "fail" event with no data through the
 * stored callback.
 */
package app.dialog;

import android.content.DialogInterface;

import ui.JsCallback;

public class CancelListener implements DialogInterface.OnCancelListener {
    public final JsCallback callback;

    public CancelListener(LoadingOverlay host, JsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The event carries a null payload, so receivers get no details about the cancel.
        callback.dispatch("fail", null);
    }
}
