/*
 * Handles the positive button: it closes the dialog and then reports onResult(true, false) to the
 * stored callback.
 */
package app.dialog;

import android.content.DialogInterface;

import ui.DialogCallback;

public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public PositiveClickListener(LoadingOverlay host, DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dismiss comes first, matching the negative listener, so the callback always sees a
        // closed dialog.
        dialog.dismiss();
        callback.onResult(true, false);
    }
}
