// Stand-in for FFmpegKit's FFmpegSession: the outcome of one FFmpeg command.
package com.arthenica.ffmpegkit;

/**
 * Just stores four given values; FFmpegKit's session also records logs and timings.
 */
public class FFmpegSession {
    private final String command;
    private final SessionState state;
    private final ReturnCode returnCode;
    private final String failStackTrace;

    FFmpegSession(String command, SessionState state, ReturnCode returnCode, String failStackTrace) {
        this.command = command;
        this.state = state;
        this.returnCode = returnCode;
        this.failStackTrace = failStackTrace;
    }

    public String getCommand() {
        return command;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
