/*
 * Handles the negative button: it closes the dialog and then reports onResult(false, true) to the
 * stored callback.
 */
package app.dialog;

import android.content.DialogInterface;

import ui.DialogCallback;

public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public NegativeClickListener(LoadingOverlay host, DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        dialog.dismiss();
        callback.onResult(false, true);
    }
}
