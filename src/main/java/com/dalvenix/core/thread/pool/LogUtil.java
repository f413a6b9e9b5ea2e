/*
 * Static logging indirection: both info calls forward to a replaceable Logger. The default Logger
 * writes to android.util.Log at info level and logs only a throwable's toString(), without its
 * stack trace. setLog rejects null with a NullPointerException, so mLog is never null.
 */
package com.dalvenix.core.thread.pool;

import android.util.Log;

import java.util.Objects;

public class LogUtil {

    private static Logger mLog = new Logger() {
        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void info(String tag, Throwable e) {
            Log.i(tag, e.toString());
        }
    };

    public interface Logger {
        void info(String tag, String msg);

        void info(String tag, Throwable e);
    }

    public static void info(String tag, String msg) {
        mLog.info(tag, msg);
    }

    public static void info(String tag, Throwable e) {
        mLog.info(tag, e);
    }

    public static void setLog(Logger log) {
        Objects.requireNonNull(log, "Logger can not be null");
        LogUtil.mLog = log;
    }
}
