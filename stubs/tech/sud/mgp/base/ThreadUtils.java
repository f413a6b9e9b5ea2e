// Stand-in for the mini-game SDK's ThreadUtils (tech.sud.mgp.base): main-thread helpers.
package tech.sud.mgp.base;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /** Whether the caller is on the main (UI) thread. */
    public static boolean checkUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void postUITask(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayedUITask(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
