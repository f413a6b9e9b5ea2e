// Stand-in for the mini-game SDK's LogUtils (tech.sud.logger): the SDK's file log. Lines go to
// the Android log under the configured file prefix.
package tech.sud.logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtils {
    public static final class Config {
        public String filePrefix = "util";
    }

    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void file(String tag, String msg) {
        Log.i(CONFIG.filePrefix, "[" + tag + "] " + msg);
    }

    /** " name:value" for building log lines. */
    public static String buildField(String name, Object value) {
        return " " + name + ":" + value;
    }

    public static String getErrorInfo(Throwable t) {
        if (t == null) return "null";
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
