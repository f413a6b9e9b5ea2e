// Stand-in for mars-xlog's Xlog (com.tencent.mars.xlog). The real one is a native library writing
// compressed, encrypted logs; this one appends plain text lines to <logdir>/<nameprefix>_<yyyyMMdd>.xlog
// for the lines at or above the configured level, and to logcat when the console log is open.
package com.tencent.mars.xlog;

import android.os.Process;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    public static class XLogConfig {
        public int level = Log.LEVEL_INFO;
        /**
         * mode and cachedir are never read here; mars uses them to pick asynchronous or
         * synchronous appending and a cache directory for its buffer.
         */
        public int mode;
        public String logdir;
        public String nameprefix;
        public String cachedir;
    }

    private static final Object LOCK = new Object();
    private static final String[] LEVELS = {"V", "D", "I", "W", "E"};
    private static boolean consoleLogOpen;
    private static XLogConfig config;
    private static Writer writer;
    private static String openDay;

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void appenderOpen(XLogConfig cfg) {
        synchronized (LOCK) {
            closeWriter();
            config = cfg;
        }
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }

    private static Writer writerFor(Date now) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        if (writer == null || !day.equals(openDay)) {
            closeWriter();
            File dir = new File(config.logdir);
            dir.mkdirs();
            writer = new FileWriter(new File(dir, config.nameprefix + "_" + day + ".xlog"), true);
            openDay = day;
        }
        return writer;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (consoleLogOpen) android.util.Log.println(android.util.Log.VERBOSE + Math.max(0, Math.min(level, 4)), tag, String.valueOf(msg));
        synchronized (LOCK) {
            if (config == null || config.logdir == null || config.logdir.isEmpty() || level < config.level) return;
            Date now = new Date();
            String line = "[" + LEVELS[Math.max(0, Math.min(level, 4))] + "]["
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                    + Process.myPid() + ", " + Process.myTid() + "][" + tag + "] " + msg + "\n";
            try {
                // Lines sit in the FileWriter's buffer until a flush, a day change or a close
                // writes them out.
                writerFor(now).write(line);
            } catch (IOException e) {
                android.util.Log.e("Xlog", "write failed", e);
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (LOCK) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    android.util.Log.e("Xlog", "flush failed", e);
                }
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (LOCK) {
            closeWriter();
            config = null;
        }
    }
}
