/*
 * Base of the pickers: wraps the inflated content in a FrameLayout and, in dialog mode, makes that
 * layout the content of a new Dialog. show() and dismiss() act on that dialog.
 */
package com.mobile.common.view.pick.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds a picker's content in a dialog (dialog mode) whose container callers may restyle.
 */
public class BasePickerView {

    protected final Context context;
    private final Dialog dialog;
    private final FrameLayout dialogContainerLayout;

    protected BasePickerView(Context context, View content, boolean isDialog) {
        this.context = context;
        dialogContainerLayout = new FrameLayout(context);
        dialogContainerLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(dialogContainerLayout);
        } else {
            dialog = null;
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
