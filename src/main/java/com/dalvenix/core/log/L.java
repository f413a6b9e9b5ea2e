/*
 * Static logging front end. Each level method (verbose, debug, info, warn, error) checks
 * isLogLevelEnabled before doing anything. doLog then finds the caller's file and line from the
 * stack, and msgForTextLog appends the process, thread, class label and location. logByLevel hands
 * the text to LogProxy under TAG and the regular log name. Configuration sits in static fields
 * that are read on every call, so a change applies to the next message; uncaughtException takes
 * its own path to the uncaught-exception log.
 */
package com.dalvenix.core.log;

import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.dalvenix.core.CoreLog;
import com.dalvenix.core.util.FileUtils;
import com.dalvenix.core.util.Tags;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logging facade: formats messages with caller info and forwards them to LogProxy.
 */
public class L {

	/**
	 * getAbsLogPath joins sLogDir and sLogPath with no separator, so each must carry its own
	 * slashes; with the defaults the result is "//".
	 */
	public static String sLogDir = "/";

	/**
	 * When empty or null, getOtherLogPath falls back to the app's files directory.
	 */
	public static String sOtherLogDir = "";

	public static String TAG = "ark";

	public static String sLogPath = "/";
	
	public static String sLogCacheDir = "/log";
	//sdCard is exist
	public static boolean isStoreExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
	
	/**
	 * Compared numerically against Android priorities: with the default INFO (4), debug (3) and
	 * verbose (2) are dropped, while warn (5) and error (6) pass.
	 */
	private static int LOG_LEVEL = Log.INFO;
	
	public static boolean mLogEnable = true;

	public static void debug(String msg) {

		if (isLogLevelEnabled(Log.DEBUG)) {
			doLog(Log.DEBUG, null, msg, null, true);
		}
	}

	public static void debug(Object obj, String messageFormat) {
		if (isLogLevelEnabled(Log.DEBUG)) {
			doLog(Log.DEBUG, obj, messageFormat, null, true);
		}
	}

	/**
	 * String.format runs only after the level check, so a disabled level skips formatting. Calls
	 * with no extra args bind to the two-argument overload and are not formatted. A Throwable
	 * third argument binds to the Throwable overload rather than becoming a format argument.
	 */
	public static void debug(Object obj, String messageFormat, Object... args) {
		if (isLogLevelEnabled(Log.DEBUG)) {
			doLog(Log.DEBUG, obj, String.format(messageFormat, args), null, true);
		}
	}

	public static void debug(Object obj, String messageFormat, Throwable throwable) {
		if (isLogLevelEnabled(Log.DEBUG)) {
			doLog(Log.DEBUG, obj, messageFormat, throwable, true);
		}
	}

	public static void debug(Object obj, Throwable throwable) {
		if (isLogLevelEnabled(Log.DEBUG)) {
			doLog(Log.DEBUG, obj, "Exception occurs at", throwable, true);
		}
	}

	private static void doLog(int logLevel, Object obj, String message, Throwable throwable,
            boolean addExtraInfo) {
		String fileName = "";
		int lineNumber = 0;
		if (addExtraInfo) {
			// Index 4 skips the runtime's getStackTrace frames plus exactly doLog and the public
			// method that called it. Another wrapper between the caller and doLog would report the
			// wrapper's location instead.
			StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
			// frame of the code that called the public logging method
			final int CALL_STACK_INDEX_FOR_L = 4;
			StackTraceElement element = null;
			// On a shorter stack, fileName stays "" and lineNumber stays 0.
			if (stackTraceElements != null && stackTraceElements.length > CALL_STACK_INDEX_FOR_L) {
				element = stackTraceElements[CALL_STACK_INDEX_FOR_L];
			}
			if (element != null) {
				fileName = element.getFileName();
				lineNumber = element.getLineNumber();
			}
		}
		String logMsg = msgForTextLog(obj, fileName,
				lineNumber, message, throwable, addExtraInfo);
		logByLevel(logLevel, logMsg);
	}

	public static void error(String msg) {
		if (isLogLevelEnabled(Log.ERROR)) {
			doLog(Log.ERROR, null, msg, null, true);
		}
	}

	public static void error(Object obj, String messageFormat) {
		if (isLogLevelEnabled(Log.ERROR)) {
			doLog(Log.ERROR, obj, messageFormat, null, true);
		}
	}

	public static void error(Object obj, String messageFormat, Object... args) {
		if (isLogLevelEnabled(Log.ERROR)) {
			doLog(Log.ERROR, obj, String.format(messageFormat, args), null, true);
		}
	}

	public static void error(Object obj, String messageFormat, Throwable throwable) {
		if (isLogLevelEnabled(Log.ERROR)) {
			doLog(Log.ERROR, obj, messageFormat, throwable, true);
		}
	}

	public static void error(Object obj, Throwable throwable) {
		if (isLogLevelEnabled(Log.ERROR)) {
			doLog(Log.ERROR, obj, "Exception occurs at", throwable, true);
		}
	}

	public static String getAbsLogPath() {
		return sLogDir + sLogPath;
	}

	public static String getCurrentLogAbsPath() {
		return LogProxy.getCurrentLogAbsPath();
	}

	public static int getLogLevel() {
		return LOG_LEVEL;
	}
	
	public static String getOtherLogPath() {
		return TextUtils.isEmpty(sOtherLogDir) ? FileUtils.getFilesPath(CoreLog.gContext) : sOtherLogDir;
	}
	
	public static void info(String msg) {
		if (isLogLevelEnabled(Log.INFO)) {
			doLog(Log.INFO, null, msg, null, true);
		}
	}

	public static void info(Object obj, String messageFormat) {
		if (isLogLevelEnabled(Log.INFO)) {
			doLog(Log.INFO, obj, messageFormat, null, true);
		}
	}

	public static void info(Object obj, String messageFormat, Object... args) {
		if (isLogLevelEnabled(Log.INFO)) {
			doLog(Log.INFO, obj, String.format(messageFormat, args), null, true);
		}
	}

	public static void info(Object obj, String messageFormat, Throwable throwable) {
		if (isLogLevelEnabled(Log.INFO)) {
			doLog(Log.INFO, obj, messageFormat, throwable, true);
		}
	}

	public static void info(Object obj, Throwable throwable) {
		if (isLogLevelEnabled(Log.INFO)) {
			doLog(Log.INFO, obj, "Exception occurs at", throwable, true);
		}
	}
	
	public static boolean isLogEnable() {
		return mLogEnable;
	}
	
	public static boolean isLogLevelEnabled(int level) {
		// A false mLogEnable silences every level whatever LOG_LEVEL is.
		return (LOG_LEVEL <= level) && isLogEnable();
	}

	/**
	 * For callers that pick the level at runtime. With addExtraInfo false, the stack lookup is
	 * skipped and no (P:)(T:)(C:)at() suffix is added.
	 */
	public static void log(int logLevel, Object obj, String messageFormat,
			Throwable throwable, boolean addExtraInfo) {
		if (L.isLogLevelEnabled(logLevel)) {
			doLog(logLevel, obj, messageFormat, throwable, addExtraInfo);
		}
	}
	
	private static void logByLevel(int level, String msg) {
		// Regular messages go to the log named by getLogName(), separate from the
		// uncaught-exception log.
		LogProxy.dispatchLog(level, msg, TAG, LogProxy.getLogName());
	}

	private static String msgForTextLog(Object obj, String fileName, int lineNumber,
			String message, Throwable throwable, boolean addExtraInfo) {
		StringBuilder builder = new StringBuilder();
		// Example: "start" from Foo.java:42 in pid 1234, thread 7, with obj Foo, becomes
		// "start(P:1234)(T:7)(C:Foo)at (Foo.java:42)"; a throwable then adds a newline and its
		// stack trace.
		builder.append(message);
		if (addExtraInfo) {
			builder.append("(P:").append(Process.myPid()).append(")");
			builder.append("(T:").append(Thread.currentThread().getId()).append(")");
			builder.append("(C:").append(objClassName(obj)).append(")");
			builder.append("at (").append(fileName).append(":").append(lineNumber).append(")");
		}
		if (null != throwable) {
			builder.append('\n');
			builder.append(Log.getStackTraceString(throwable));
		}
		return builder.toString();
	}

	/**
	 * null gives "Global", a String is used as given, Tags uses toString, a Class gives its simple
	 * name, and anything else gives its runtime class's simple name ("" for an anonymous class).
	 */
	private static String objClassName(Object obj) {
		if (null == obj) {
			return "Global";
		} else if (obj instanceof String) {
			return (String) obj;
		} else if (obj instanceof Tags) {
			return obj.toString();
		} else if (obj instanceof Class) {
            return ((Class) obj).getSimpleName();
        } else
			return obj.getClass().getSimpleName();
	}

	public static void setIsStorageExist(boolean exist) {
		// Replaces the mount check made once when L was loaded; in this class it gates only
		// uncaughtException.
		isStoreExist = exist;
	}

	public static void setLogEnable(boolean isEnable) {
        mLogEnable = isEnable;
	}

	public static void setLogLevel(int level) {
		LOG_LEVEL = level;
	}

	public static void setTag(String tag) {
		TAG = tag;
	}

	public static void uncaughtException(Throwable throwable) {
		// Skips the level and enable checks, so crashes are recorded even when logging is turned
		// down.
		if (isStoreExist) {
			if (throwable != null) {
				StringWriter stringWriter = new StringWriter();
				stringWriter.write("\n");
				throwable.printStackTrace(new PrintWriter(stringWriter));
				try {
                    // Written to the uncaught-exception log, then flushed at once; an exception
                    // from either call is printed and swallowed so this handler does not throw.
                    LogProxy.dispatchLog(Log.ERROR, stringWriter.toString(), TAG, LogProxy.getUELogName());
                    LogProxy.flushToDisk();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void verbose(String msg) {
		if (isLogLevelEnabled(Log.VERBOSE)) {
			doLog(Log.VERBOSE, null, msg, null, true);
		}
	}

	public static void verbose(Object obj, String messageFormat) {
		if (isLogLevelEnabled(Log.VERBOSE)) {
			doLog(Log.VERBOSE, obj, messageFormat, null, true);
		}
	}

	public static void verbose(Object obj, String messageFormat, Object... args) {
		if (isLogLevelEnabled(Log.VERBOSE)) {
			doLog(Log.VERBOSE, obj, String.format(messageFormat, args), null, true);
		}
	}

	public static void verbose(Object obj, String messageFormat, Throwable throwable) {
		if (isLogLevelEnabled(Log.VERBOSE)) {
			doLog(Log.VERBOSE, obj, messageFormat, throwable, true);
		}
	}

	public static void verbose(Object obj, Throwable throwable) {
		if (isLogLevelEnabled(Log.VERBOSE)) {
			doLog(Log.VERBOSE, obj, "Exception occurs at", throwable, true);
		}
	}

	public static void warn(String msg) {
		if (isLogLevelEnabled(Log.WARN)) {
			doLog(Log.WARN, null, msg, null, true);
		}
	}

	public static void warn(Object obj, String messageFormat) {
		if (isLogLevelEnabled(Log.WARN)) {
			doLog(Log.WARN, obj, messageFormat, null, true);
		}
	}

	public static void warn(Object obj, String messageFormat, Object... args) {
		if (isLogLevelEnabled(Log.WARN)) {
			doLog(Log.WARN, obj, String.format(messageFormat, args), null, true);
		}
	}

	public static void warn(Object obj, String messageFormat, Throwable throwable) {
		if (isLogLevelEnabled(Log.WARN)) {
			doLog(Log.WARN, obj, messageFormat, throwable, true);
		}
	}

	public static void warn(Object obj, Throwable throwable) {
		if (isLogLevelEnabled(Log.WARN)) {
			doLog(Log.WARN, obj, "Exception occurs at", throwable, true);
		}
	}
}
