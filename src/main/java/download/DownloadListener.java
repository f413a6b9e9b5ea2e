/*
 * Task-level callbacks for a DownloadTask: start, failure with an ErrorCause plus the underlying
 * exception, and completion with CacheInfo, optionally with extra CompleteInfo.
 */
package download;

import cause.CompleteInfo;
import cause.ErrorCause;

import info.CacheInfo;

/**
 * 下载监听器接口
 * 提供任务级别的开始、错误、完成回调
 */
public interface DownloadListener {
    void onTaskStart(DownloadTask task);
    void onTaskError(DownloadTask task, ErrorCause exception, Exception realCause);
    void onTaskComplete(DownloadTask task, CacheInfo cache);
    void onTaskCompleteWithInfo(DownloadTask task, CacheInfo cache, CompleteInfo completeInfo);
}
