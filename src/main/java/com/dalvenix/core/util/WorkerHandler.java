package com.dalvenix.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of a worker thread (the room service's); work posted through it runs in posted order.
 */
public class WorkerHandler extends Handler {
    public WorkerHandler(Looper looper) {
        super(looper);
    }

    public void optPost(Runnable runnable) {
        post(runnable);
    }

    public void optPostDelay(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }
}
