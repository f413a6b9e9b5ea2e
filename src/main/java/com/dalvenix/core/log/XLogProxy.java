/*
 * Sends log messages to the Mars xlog appender and keeps one output file open at a time, named by
 * the caller. logByLevel posts each message to mHandler. On that thread, a name that differs from
 * mCurrentLog makes switchOutputFile close the open appender, create the directory from
 * L.getAbsLogPath(), open a new appender and record the name. The message then goes to logcat and,
 * except at VERBOSE, to xlog. close and flushToDisk run on the same handler and block the caller
 * for up to msMaxWait ms. mHandler must be assigned before any of these is called; the remaining
 * methods build date-stamped file names and storage paths.
 */
package com.dalvenix.core.log;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class XLogProxy {

    public static final String LOG_NAME = "logs";
    public static final String UE_LOG_NAME = "uncaught_exception";
    public static final String XLOG = ".xlog";
    public static String sLogPath = "/mewe/logs";

    /**
     * Size limit in megabytes: renameFileIfNeed compares length >>> 20 (whole MiB, rounded down)
     * against it, so a 3,145,728-byte file gives 3 and is renamed, while 2,097,151 bytes gives 1
     * and is kept.
     */
    public static int MAX_FILE_SIZE = 2; // 默认2M
    public static Handler mHandler;
    /**
     * Upper bound in milliseconds that close and flushToDisk wait for their task on mHandler.
     */
    private static long msMaxWait = 3000;

    /**
     * Name of the open appender file, or null when none is open; it is written on the handler
     * thread and read from others, hence volatile.
     */
    private static volatile String mCurrentLog;

    /**
     * 根目录，为空时使用外部存储目录
     */
    public static File sRootDir;

    static {
        // The log implementation is set first. A failed library load is only logged, so class
        // initialisation still completes; the catch names UnsatisfiedLinkError because it is an
        // Error and not an Exception.
        Log.setLogImp(new Xlog());
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog");
        } catch (Exception | UnsatisfiedLinkError e) {
            android.util.Log.e("XLogProxy", "loadLibrary error,", e);
        }

        // With console output off, the logcat copy of each message comes only from the
        // android.util.Log calls in logByLevelReal.
        Xlog.setConsoleLogOpen(false);
    }

    static String getCurrentLog() {
        return mCurrentLog;
    }

    static void switchLog(String logName) {
        switchOutputFile(logName);
    }

    /**
     * Runs closeLog on mHandler and blocks for up to msMaxWait ms, returning after that time
     * whether or not the task ran. Called on the handler's own thread, it always waits the full
     * time, because the posted task cannot start until this method returns.
     */
    public static void close() {

        final CountDownLatch latch = new CountDownLatch(1);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                closeLog();
                latch.countDown();
            }
        });

        try {
            latch.await(msMaxWait, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            android.util.Log.e("XLogProxy", "close error ", e);
        }

        android.util.Log.e("XLogProxy", "close finish");
    }

    /**
     * Closing only when a name is recorded keeps repeated calls from closing the appender twice.
     * Clearing the name makes the next logByLevel reopen a file.
     */
    private static void closeIfNeed() {
        if (mCurrentLog != null) {
            Log.appenderClose();
            mCurrentLog = null;
        }
    }

    static void closeLog() {
        closeIfNeed();
    }

    /**
     * Same post-and-wait pattern as close. The flush is skipped when no appender is open, but the
     * latch is still released so the caller is not held for the full timeout.
     */
    public static void flushToDisk() {

        final CountDownLatch latch = new CountDownLatch(1);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCurrentLog() != null) {
                    Log.appenderFlush(true);
                }
                latch.countDown();
            }
        });

        try {
            latch.await(msMaxWait, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            android.util.Log.e("XLogProxy", "flushToDisk error ", e);
        }
        android.util.Log.e("XLogProxy", "flushToDisk finish");
    }

    /**
     * Uses sRootDir directly, so unlike getRootDir it has no external-storage fallback and needs
     * sRootDir to be set.
     */
    public static String getCurrentLogAbsPath() {
        return String.format("%s/%s", sRootDir.getAbsolutePath(), getCurrentLogName());
    }

    public static String getCurrentLogName() {
        // The name is logs_, then the local date as yyyyMMdd, then .xlog, so it changes at
        // midnight. A new SimpleDateFormat is made on each call, so no formatter is shared between
        // threads.
        return String.format("%s_%s%s", LOG_NAME, new SimpleDateFormat("yyyyMMdd").format(new Date()), XLOG);
    }

    public static String getCurrentUEHLogName() {
        return String.format("%s_%s%s", UE_LOG_NAME, new SimpleDateFormat("yyyyMMdd").format(new Date()), XLOG);
    }

    public static String getFilesPath(Context context) {
        String state = Environment.getExternalStorageState();

        String cacheFilePath;

        // Uses the app's external files directory when external storage is mounted or not
        // removable, and the internal files directory otherwise.
        if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {

            cacheFilePath = context.getExternalFilesDir(null).getPath();

        } else {
            cacheFilePath = context.getFilesDir().getPath();
        }

        return cacheFilePath;
    }

    private static Date getLastDay() {
        Calendar calendar = Calendar.getInstance();

        // Calendar.add rolls over month and year boundaries, so the first day of a month yields
        // the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);

        return calendar.getTime();
    }

    public static String getLastDayLogName() {
        return String.format("%s_%s%s", LOG_NAME, new SimpleDateFormat("yyyyMMdd").format(getLastDay()), XLOG);
    }

    public static String getLastDayUEHLogName() {
        return String.format("%s_%s%s", UE_LOG_NAME, new SimpleDateFormat("yyyyMMdd").format(getLastDay()), XLOG);
    }

    private static File getRootDir() {
        File rootDir = sRootDir;
        if (rootDir == null) {
            rootDir = Environment.getExternalStorageDirectory();
        }
        return rootDir;
    }

    /**
     * All file switching and writing runs in order on mHandler's thread, so no caller touches the
     * appender directly. logName must be non-null, since equals is called on it. Alternating two
     * names reopens the appender on every message, because each change of name closes one file and
     * opens another.
     */
    public static void logByLevel(int logLevel, String msg, String tag, String logName) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!logName.equals(getCurrentLog())) {
                    switchLog(logName);
                }
                logByLevelReal(logLevel, msg, tag);
            }
        });
    }

    private static void logByLevelReal(int logLevel, String msg, String tag) {
        // VERBOSE goes only to logcat and not to xlog; any other level value matches no case and
        // is dropped.
        switch (logLevel) {
            case android.util.Log.ERROR:
                android.util.Log.e(tag, msg);
                Log.e(tag, msg);
                break;
            case android.util.Log.WARN:
                android.util.Log.w(tag, msg);
                Log.w(tag, msg);
                break;
            case android.util.Log.INFO:
                android.util.Log.i(tag, msg);
                Log.i(tag, msg);
                break;
            case android.util.Log.DEBUG:
                android.util.Log.d(tag, msg);
                Log.d(tag, msg);
                break;
            case android.util.Log.VERBOSE:
                android.util.Log.v(tag, msg);
                break;
        }
    }

    @Deprecated
    private static void renameFileIfNeed() {

        // Path is the root directory (with the getRootDir fallback), then sLogPath, a separator,
        // the current log name and .xlog.
        String path = getRootDir().getAbsolutePath() + sLogPath + File.separator + mCurrentLog + XLOG;

        File file = new File(path);
        if (file.exists() && file.length() >>> 20 >= MAX_FILE_SIZE) {
            renameReal(file);
        }

    }

    @Deprecated
    private static void renameReal(File file) {
        if (file.exists()) {

            String dir = file.getParent();
            String name = file.getName().replace(XLOG, "");

            // The appender is closed before the rename and reopened after it with the same prefix
            // and directory, so new messages start a fresh file; mCurrentLog is left unchanged.
            Log.appenderClose();

            // kk is the hour of day from 1 to 24, so logs.xlog becomes logs-MM-dd-kk-mm-ss.xlog
            // with those fields taken from the current time.
            final String timeStamp = new SimpleDateFormat("-MM-dd-kk-mm-ss").format(new Date());
            StringBuilder sb = new StringBuilder(dir);
            sb.append(File.separator).append(name).append(timeStamp).append(XLOG);

            file.renameTo(new File(sb.toString()));

            Xlog.XLogConfig config = new Xlog.XLogConfig();
            config.mode = 0;
            config.level = 1;
            config.cachedir = "";
            config.logdir = dir;
            config.nameprefix = name;
            Xlog.appenderOpen(config);

        }
    }

    private static void switchOutputFile(String currentLog) {
        // Closing first keeps at most one appender open. The local sLogPath shadows the static
        // field and holds the directory from L.getAbsLogPath().
        closeIfNeed();
        String sLogPath = L.getAbsLogPath();
        android.util.Log.i("XLogProxy", "switchOutputFile dir: " + sLogPath);

        File file = new File(sLogPath);
        // A failed mkdirs is only logged; the appender is still opened and the name still
        // recorded.
        if (!file.exists() && !file.mkdirs()) {
            android.util.Log.e("XLogProxy", "make dir failed !!! dir " + sLogPath);
        }

        Xlog.XLogConfig config = new Xlog.XLogConfig();
        config.mode = 0;
        config.level = 1;
        config.cachedir = L.sLogCacheDir;
        config.logdir = sLogPath;
        config.nameprefix = currentLog;
        Xlog.appenderOpen(config);

        // The name is recorded only after appenderOpen returns. If that call throws, mCurrentLog
        // stays null and the next message retries the switch.
        mCurrentLog = currentLog;
    }

}
