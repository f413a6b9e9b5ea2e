package download;

import java.util.List;
import java.util.Map;

import cause.CompleteInfo;
import cause.ErrorCause;

import info.CacheInfo;

/**
 * 详细的下载监听器接口
 * 提供分块级别的下载进度回调
 */
public interface DetailedDownloadListener {
    /**
     * 任务开始
     * @param task 任务
     */
    void onStart(DownloadTask task);

    /**
     * 连接建立完成
     * @param task 任务
     * @param blockIndex 分块ID
     */
    void onConnectEnd(DownloadTask task, int blockIndex, Map<String, List<String>> responseHeaders);

    /**
     * 从断点开始下载
     * @param task 任务
     * @param blockIndex 分块ID
     * @param currentOffset 当前偏移量
     */
    void onResumed(DownloadTask task, int blockIndex, long currentOffset);
    /**
     * Per-block response headers, using the same map shape as onConnectEnd: each header name maps
     * to all of its values.
     */
    void onResponseHeaders(DownloadTask task, int blockIndex, Map<String, List<String>> responseHeaders);

    /**
     * 进行连接
     * @param task 任务
     * @param blockIndex 分块ID
     * @param requestCount 请求次数
     * @param requestHeaders 请求头
     */
    void onConnectStart(DownloadTask task, int blockIndex, int requestCount, Map<String, List<String>> requestHeaders);

    /** 收到头部信息 */
    void onHeadersReceived(DownloadTask task, Map<String, List<String>> responseHeaders);

    /**
     * 下载进度
     * @param task 任务
     * @param blockIndex 分块ID
     * @param increaseBytes 增量
     */
    void onProgress(DownloadTask task, int blockIndex, long increaseBytes);

    /**
     * 下载速度
     */
    void onSpeedUpdate(DownloadTask task, int blockIndex, long bytesPerSecond);

    /**
     * 下载完成
     * @param task 任务
     * @param cache 缓存信息
     */
    void onComplete(DownloadTask task, CacheInfo cache);
    /**
     * 下载完成，追加文件信息
     * @param task 任务
     * @param cache 缓存信息
     * @param completeInfo 完成信息
     */
    void onCompleteWithInfo(DownloadTask task, CacheInfo cache, CompleteInfo completeInfo);

    /**
     * 监听错误
     * @param task 任务
     * @param exception 异常信息
     * @param ex 异常对象
     */
    void onError(DownloadTask task, ErrorCause exception, Exception ex);
}
