/*
 * Shows the keyboard for a given view, and hides it using the window token of a view.
 */
package com.dalvenix.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class ImeUtil {
    public static void showIME(Context context, View view) {
        // The view is focused first, since the input method shows the keyboard only for the
        // focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideIME(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view has no window token, so nothing is hidden.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideIME(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's token still identifies the window.
        hideIME(activity, view != null ? view : activity.getWindow().getDecorView());
    }
}
