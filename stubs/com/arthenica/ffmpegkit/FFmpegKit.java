// Stand-in for FFmpegKit (com.arthenica.ffmpegkit.FFmpegKit). FFmpeg is an Android native library that
// cannot run here: every command fails, so the caller's failure path runs.
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession execute(String command) {
        return new FFmpegSession(command, SessionState.FAILED, null,
                "FFmpeg is not available: its native library cannot be loaded here.");
    }
}
