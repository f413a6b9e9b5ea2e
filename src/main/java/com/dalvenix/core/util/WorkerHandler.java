package com.dalvenix.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of a worker thread; optPostDelay replaces an earlier pending post of the same runnable.
 */
public class WorkerHandler extends Handler {
    public WorkerHandler(Looper looper) {
        super(looper);
    }

    public void optPostDelay(Runnable runnable, long delayMillis) {
        removeCallbacks(runnable);
        postDelayed(runnable, delayMillis);
    }
}
