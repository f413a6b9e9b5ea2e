/*
 * Accumulates downloaded byte counts under the object's lock. The first addBytes call stamps
 * startTime from uptimeMillis, and each call adds the same amount to both totalBytes and
 * pendingBytes.
 */
package download;

import android.os.SystemClock;

/**
 * 进度跟踪工具类
 * 用于线程安全地累计下载字节数
 */
public class ProgressTracker {
    public long totalBytes;
    public long pendingBytes;
    // 下载开始时间，首次累加时记录
    public long startTime;

    /**
     * 添加字节数
     * 累加已下载字节数和待处理字节数
     * 首次调用时记录下载开始时间
     * @param increaseBytes 增加的字节数
     */
    public synchronized void addBytes(long increaseBytes) {
        if (startTime == 0) {
            startTime = SystemClock.uptimeMillis();
        }
        totalBytes += increaseBytes;
        pendingBytes += increaseBytes;
    }
}
