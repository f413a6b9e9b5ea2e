package com.pelridor.xchat_framework.util.util;

import com.base.ui.BaseToast;

/**
 * Toast helper of the user screens; shows through BaseToast.
 */
public class BellToast {
    public static void showToast(String text) {
        BaseToast.show(text);
    }
}
