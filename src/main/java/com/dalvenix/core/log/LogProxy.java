/*
 * Switches between two log backends, XLogProxy and LogToES, on the msUseXlog flag. Flushing,
 * closing, paths and file names all branch on that flag, while dispatchLog forwards through the
 * Logger in mLog. Loading the class starts a low-priority "LogThread" HandlerThread and gives its
 * Handler to XLogProxy.
 */
package com.dalvenix.core.log;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

public class LogProxy {

	interface Logger {
        void logByLevel(int level, String msg, String tag, String logType);
    }

	static class XLogger implements Logger {

        @Override
        public void logByLevel(int level, String msg, String tag, String logType) {
            XLogProxy.logByLevel(level, msg, tag, logType);
        }
    }


	private static volatile boolean msUseXlog = true;
    private static Logger mLog = new XLogger();
    private static Handler mHandler;
    
    public static void close() {
		// The LogToES branch only flushes.
		if (msUseXlog) {
			XLogProxy.close();
		}else {
			LogToES.flushToDisk();
		}
	}
    
    public static void flushToDisk() {
		if (msUseXlog) {
			XLogProxy.flushToDisk();
		}else {
			LogToES.flushToDisk();
		}
	}
    
    static {
		HandlerThread mLogThread = new HandlerThread("LogThread");
        mLogThread.setPriority(Thread.MIN_PRIORITY);
        mLogThread.start();
        mHandler = new Handler(mLogThread.getLooper());
        XLogProxy.mHandler = mHandler;
	}
	
	static void dispatchLog(final int level, final String msg, final String tag, final String logType) {
        // Reads mLog once into a local, so the null check and the call use the same reference.
        Logger logger = mLog;
        if (logger != null)
		{
            logger.logByLevel(level, msg, tag, logType);
        }
    }
    
    public static String getCurrentLogAbsPath() {
    	return msUseXlog ? XLogProxy.getCurrentLogAbsPath(): "";
    }
    
    public static String getFullLogName() {
		return msUseXlog? XLogProxy.getCurrentLogName() : "logs.txt";
	}
	
    public static String getLastDayFullLogName() {
		return msUseXlog? XLogProxy.getLastDayLogName() : "logs.txt";
	}
    
    public static String getLastDayUELogName() {
		return msUseXlog? XLogProxy.getLastDayUEHLogName() : "uncaught_exception.txt";
	}
    
    /**
     * Unlike getFullUELogName, the xlog branch gives a fixed base name that L.uncaughtException
     * passes as the log type.
     */
    public static String getUELogName() {
		return msUseXlog? "uncaught_exception" : "uncaught_exception.txt";
	}
    
    public static String getFullUELogName() {
		return msUseXlog? XLogProxy.getCurrentUEHLogName() : "uncaught_exception.txt";
	}
    
    public static String getLogName(){
    	return msUseXlog ? "logs" : "logs.txt";
    }

	public static String getLogPath() {
		return msUseXlog ? XLogProxy.sLogPath : LogToES.sLogPath;
	}
    
    public static File getRoot() {
    	return msUseXlog ? XLogProxy.sRootDir : LogToES.sRootDir;
    }
    
    public static boolean isXlog() {
    	return msUseXlog;
    }
    
    /**
     * Sets the same path on both backends, so switching msUseXlog keeps files in one place.
     */
    public static void resetLogPath(String path) {
		XLogProxy.sLogPath = path;
		LogToES.sLogPath = path;
	}
    
    public static void resetRoot(String abs) {
    	// Both fields end up pointing at the same File instance.
    	LogToES.sRootDir = XLogProxy.sRootDir = new File(abs);
	}
}
