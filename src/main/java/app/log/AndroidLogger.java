/*
 * Forwards SDK log calls to Android logcat, filtered by a minimum level that defaults to DEBUG. A
 * message is written only when its level is one of logcat's six priorities and not below the
 * minimum. ASSERT goes out through Log.e, and any other value is dropped.
 */
package app.log;

import android.util.Log;

import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudLogger;

public class AndroidLogger implements ISudLogger {
    public int level = Log.DEBUG;

    @Override
    public void setLogLevel(int level) {
        this.level = level;
    }

    @Override
    public void log(int logLevel, String tag, String msg) {
        ThreadUtils.checkUIThread();
        // Example: with level set to INFO, a DEBUG message fails level <= Log.DEBUG and is
        // skipped, while a WARN message passes.
        if (Log.VERBOSE == logLevel && level <= Log.VERBOSE) {
            Log.v(tag, msg);
        } else if (Log.DEBUG == logLevel && level <= Log.DEBUG) {
            Log.d(tag, msg);
        } else if (Log.INFO == logLevel && level <= Log.INFO) {
            Log.i(tag, msg);
        } else if (Log.WARN == logLevel && level <= Log.WARN) {
            Log.w(tag, msg);
        } else if (Log.ERROR == logLevel && level <= Log.ERROR || Log.ASSERT == logLevel && level <= Log.ASSERT) {
            Log.e(tag, msg);
        }
    }

    @Override
    public void log(int logLevel, String tag, String msg, Throwable tr) {
        if (Log.VERBOSE == logLevel && level <= Log.VERBOSE) {
            Log.v(tag, msg, tr);
        } else if (Log.DEBUG == logLevel && level <= Log.DEBUG) {
            Log.d(tag, msg, tr);
        } else if (Log.INFO == logLevel && level <= Log.INFO) {
            Log.i(tag, msg, tr);
        } else if (Log.WARN == logLevel && level <= Log.WARN) {
            Log.w(tag, msg, tr);
        } else if (Log.ERROR == logLevel && level <= Log.ERROR || Log.ASSERT == logLevel && level <= Log.ASSERT) {
            Log.e(tag, msg, tr);
        }
    }
}
