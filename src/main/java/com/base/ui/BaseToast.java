/*
 * Toasts use BaseApp's context, so BaseApp.init must have run before the first call.
 */
package com.base.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.base.core.BaseApp;

/**
 * Short toast from any thread; an empty text shows nothing.
 */
public class BaseToast {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Off the main thread, the toast is posted to the main looper, because Toast needs a
        // thread with a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(() -> Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(int resId) {
        // The resource is resolved on the calling thread; an empty string resource shows nothing.
        show(BaseApp.getContext().getString(resId));
    }
}
