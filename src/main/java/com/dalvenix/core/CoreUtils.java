/*
 * Static helpers for reporting errors, which crash only when the test flag is set, and for running
 * code on the main thread through one shared handler.
 */
package com.dalvenix.core;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.log.L;

/**
 * Crash-in-test-only error reporting and main-thread posting.
 */
public class CoreUtils {
    private static final String TAG = "CoreUtils";
    private static boolean sIsTestEnv;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void setIsTestEnv(boolean isTestEnv) {
        sIsTestEnv = isTestEnv;
    }

    public static boolean isTestEnv() {
        return sIsTestEnv;
    }

    /**
     * Logs the error; in the test environment it also throws, so the fault is seen at once.
     */
    public static void crashIfDebug(String format, Object... args) {
        crashIfDebug(null, format, args);
    }

    public static void crashIfDebug(Throwable throwable, String format, Object... args) {
        // String.format runs only when args are given, so a message holding % with no args, such
        // as "50% done", is logged as written.
        String msg = args == null || args.length == 0 ? format : String.format(format, args);
        L.error(TAG, msg, throwable);
        if (sIsTestEnv) {
            // The throw comes after the log, so the error is recorded even when it crashes.
            throw new RuntimeException(msg, throwable);
        }
    }

    public static void runInMainThread(Runnable runnable) {
        // On the main thread the task runs at once, before this returns; from any other thread it
        // is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void runInMainThreadDelay(Runnable runnable, long delayMillis) {
        // Always queued, even when called from the main thread.
        sMainHandler.postDelayed(runnable, delayMillis);
    }
}
