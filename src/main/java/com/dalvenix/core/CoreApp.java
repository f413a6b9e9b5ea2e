/*
 * Keeps process-wide static state: the Context handed to init, and a test flag set through
 * setIsTest and read through isIsTest. The flag gates install. In test mode install returns before
 * registering anything. Otherwise it installs a Cockroach handler that logs each caught throwable
 * with its thread under the class tag, then passes it to CoreUtils.crashIfDebug.
 */
package com.dalvenix.core;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.wanjian.cockroach.Cockroach;
import com.dalvenix.core.log.L;

import java.util.List;

public class CoreApp {

    private static String TAG = "CoreApp";
    public static Context gContext;
    private static boolean mIsTest;

    static String getTag() {
        return TAG;
    }

    // Polls until the current process appears in the running process list
    private static String getProcessName(Context context) {
        // Returns "" when the ActivityManager or its first process list is null. Otherwise it
        // loops, re-reading the list and sleeping 100 ms between rounds, until an entry with this
        // pid has a non-empty name. An interrupt only prints its stack trace.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String name = null;
        if (am != null && am.getRunningAppProcesses() != null) {
            while (TextUtils.isEmpty(name)) {
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == android.os.Process.myPid()) {
                        name = info.processName;
                        break;
                    }
                }
                // The break above only leaves the for loop; this one ends the while loop before
                // another sleep.
                if (!TextUtils.isEmpty(name)) {
                    break;
                }

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return name;
        } else {
            return "";
        }
    }

    public static void init(Context context, String tag) {
        gContext = context;
    }

    private static void install() {
        if (isIsTest()) {
            return;
        }
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(final Thread thread, final Throwable throwable) {
                L.error(getTag(), "--->CockroachException:" + thread + "<---", throwable);
                CoreUtils.crashIfDebug(throwable, "---> handlerException: " + thread);
            }
        });
    }

    public static boolean isIsTest() {
        return mIsTest;
    }

    public static void setIsTest(boolean mIsTest) {
        CoreApp.mIsTest = mIsTest;
    }
}
