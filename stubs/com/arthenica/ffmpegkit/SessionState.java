// Stand-in for FFmpegKit's SessionState: the stage an FFmpeg session reached.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, FAILED, COMPLETED
}
