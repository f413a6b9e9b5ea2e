package com.dalvenix.core.log;

import java.io.File;

/**
 * The plain-file log backend's settings (LogProxy uses it when xlog is off). It writes through at
 * once, so there is nothing buffered to flush.
 */
class LogToES {
    public static String sLogPath;
    public static File sRootDir;

    public static void flushToDisk() {
    }
}
