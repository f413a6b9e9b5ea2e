// Stand-in for mars-xlog's Log facade (com.tencent.mars.xlog): forwards log lines to the installed
// implementation (Xlog).
package com.tencent.mars.xlog;

public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderFlush(boolean isSync);

        void appenderClose();
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    private static void log(int level, String tag, String msg) {
        LogImp imp = logImp;
        // With no implementation installed the line is dropped; mars starts with a default
        // implementation that prints to logcat.
        if (imp != null) imp.log(level, tag, msg);
    }

    public static void v(String tag, String msg) { log(LEVEL_VERBOSE, tag, msg); }

    public static void d(String tag, String msg) { log(LEVEL_DEBUG, tag, msg); }

    public static void i(String tag, String msg) { log(LEVEL_INFO, tag, msg); }

    public static void w(String tag, String msg) { log(LEVEL_WARNING, tag, msg); }

    public static void e(String tag, String msg) { log(LEVEL_ERROR, tag, msg); }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) imp.appenderFlush(isSync);
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) imp.appenderClose();
    }
}
