// Stand-in for the mini-game SDK's ISudLogger (tech.sud.mgp.core): a pluggable log sink.
package tech.sud.mgp.core;

public interface ISudLogger {
    void setLogLevel(int level);

    void log(int logLevel, String tag, String msg);

    void log(int logLevel, String tag, String msg, Throwable tr);
}
