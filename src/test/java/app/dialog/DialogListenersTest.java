/*
 * Builds a LoadingOverlay in a plain container and drives each dialog listener directly. The
 * positive and negative listeners dismiss the dialog and report an (ok, cancel) pair to a
 * DialogCallback. The tap-index and cancel listeners answer a JsCallback with "success" and the
 * tapped index, or with "fail" and no data.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.DialogCallback;
import ui.JsCallback;

/** The script dialogs' overlay and button listeners answering the script's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class DialogListenersTest {

    @Test
    public void buttonsCloseTheDialogAndAnswerTheScript() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        FrameLayout container = new FrameLayout(activity);
        // Creating the overlay adds exactly one child to the container the supplier returns, and
        // that child starts invisible.
        LoadingOverlay overlay = new LoadingOverlay(activity, () -> container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.INVISIBLE, overlay.overlay.getVisibility());

        final List<String> results = new ArrayList<>();
        // Each answer is recorded as "ok/cancel", so the final list shows both the order and the
        // flags.
        DialogCallback confirm = (ok, cancel) -> results.add(ok + "/" + cancel);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        new PositiveClickListener(overlay, confirm).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // The dialog is shown again because the positive click dismissed it.
        dialog.show();
        new NegativeClickListener(overlay, confirm).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Positive reports (true, false) and negative reports (false, true), in click order.
        assertEquals("[true/false, false/true]", results.toString());

        final List<Object[]> answers = new ArrayList<>();
        JsCallback script = (result, data) -> answers.add(new Object[]{result, data});
        // Index 2 stands for the third item tapped; the answer carries it as tapIndex in a
        // JSONObject.
        new TapIndexClickListener(overlay, script).onClick(dialog, 2);
        new CancelListener(overlay, script).onCancel(dialog);
        assertEquals("success", answers.get(0)[0]);
        assertEquals(2, ((JSONObject) answers.get(0)[1]).getInt("tapIndex"));
        assertEquals("fail", answers.get(1)[0]);
        // A cancel reports "fail" with null data.
        assertNull(answers.get(1)[1]);
    }
}
