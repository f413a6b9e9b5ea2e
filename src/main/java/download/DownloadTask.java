/*
 * Describes one download and decides where its bytes land. The constructor turns a URI plus an
 * optional filename into targetDir, filenameSpec and finalFile, then asks DownloadCenter's id
 * generator for taskId. Builder collects tuning values, headers and extras, and build hands all of
 * them to that constructor. enqueue and run both work through the shared DownloadDispatcher: they
 * raise its runningCount around the work and hold its monitor while reading or changing its
 * queues. enqueue either starts a TaskRunnable at once or parks it in readyQueue, which it
 * re-sorts after an insert. TaskSnapshot freezes a task's id, url and paths into a separate
 * BaseTask.
 */
package download;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import core.BaseTask;
import core.FileUtil;

import dispatch.DownloadDispatcher;

import tasks.FilenameSpec;
import tasks.TaskRunnable;

import info.CacheInfo;
import info.ConnectionInfo;

/**
 * 下载任务类
 */
public class DownloadTask extends BaseTask implements Comparable {
    /**
     * Volatile, so a listener assigned by enqueue on the caller's thread is visible to other
     * threads that read this task.
     */
    public volatile DetailedDownloadListener listener; // 下载监听器
    /**
     * This is the same map object the Builder filled through addHeader; the constructor stores it
     * without copying.
     */
    public final Map<String, List<String>> headers; // 自定义HTTP请求头
    public final String url; // 下载地址
    /**
     * Set up front by the constructor when a filename is already known; otherwise getResolvedFile
     * fills it lazily once a name exists.
     */
    public File resolvedFile; // 解析后的目标文件
    public final Uri uri; // 目标URI
    public final File targetDir; // 目标目录
    public final FilenameSpec.Spec filenameSpec; // 文件名规范
    public final AtomicLong progressBytes; // 进度字节数计数器
    /**
     * Always false for tasks made through Builder.build.
     */
    public final boolean paused; // 暂停状态
    public final int taskId; // 任务ID
    public final int priority; // 任务优先级
    public final boolean autoRename; // 是否自动重命名重复文件
    public final int bufferSize; // 缓冲区大小
    public final int flushSize; // 刷新间隔
    public final int chunkSize; // 分块大小
    public final File finalFile; // 最终文件路径
    public Map<Class, Object> extras; // 额外数据存储
    public final int connectTimeout; // 连接超时时间
    public final int readTimeout; // 读取超时时间
    public final Integer retryCount; // 重试次数
    /**
     * True when filenameFixed is TRUE, or when it is null and the file URI names an existing
     * directory; false for non-file URIs and in every other case.
     */
    public final boolean isDirectoryTarget; // 是否为目录目标（区分文件和目录路径）
    public final boolean resumable; // 是否支持断点续传
    public final Boolean resolvedFlag; // 是否已解析标志
    public CacheInfo cachedInfo; // 缓存信息对象
    public String tag; // 任务标签标识符
    public File getResolvedFile() {
        // Returns null while no filename is known, for example when the name will come from the
        // response; otherwise it builds targetDir/filename once and caches it.
        if (filenameSpec.filename == null) {
            return null;
        }
        if (resolvedFile == null) {
            resolvedFile = new File(targetDir, filenameSpec.filename);
        }
        return resolvedFile;
    }

    /**
     * 通过调度器收集并处理与本任务相关的调用
     */
    public void run() {
        // The counter is raised for the whole call, including time spent waiting for the
        // dispatcher's monitor, and lowered after the lock is released but before promoteNext
        // runs.
        final DownloadDispatcher dispatcher = DownloadCenter.getInstance().dispatcher;
        dispatcher.runningCount.incrementAndGet();
        synchronized (dispatcher) {
            ArrayList<TaskRunnable> syncExecutedTaskList = new ArrayList<>();

            ArrayList<TaskRunnable> asyncExecutedTaskList = new ArrayList<>();
            try {
                // finishCollect sits in finally, so it always receives the two lists, even when
                // collectTask throws.
                dispatcher.collectTask(this, syncExecutedTaskList, asyncExecutedTaskList);
            } finally {
                dispatcher.finishCollect(syncExecutedTaskList, asyncExecutedTaskList);
            }

            if (syncExecutedTaskList.size() <= 0) {
                asyncExecutedTaskList.size();
            }
        }


        dispatcher.runningCount.decrementAndGet();
        dispatcher.promoteNext();
    }

    public int compareTo(Object o) {
        // Sorts by descending priority: with this=5 and other=2 the result is 2-5=-3, so this task
        // sorts first. The argument must be a DownloadTask, since it is cast.
        return ((DownloadTask) o).priority - this.priority;
    }

    /**
     * 加入下载队列（单个任务）
     *
     * @param listener 下载监听器
     */
    public void enqueue(DetailedDownloadListener listener) {
        // The listener is stored even when the task turns out to be running or pending already,
        // and it replaces any earlier listener.
        this.listener = listener;
        final DownloadDispatcher dispatcher = DownloadCenter.getInstance().dispatcher;
        dispatcher.runningCount.incrementAndGet();

        // 若任务正在执行，或任务等待执行，则不做处理。
        synchronized (dispatcher) {
            Objects.toString(this);
            // The duplicate check and the insert run under one lock, so two concurrent enqueue
            // calls for the same task cannot both pass the check.
            if (!dispatcher.isRunning(this) && !dispatcher.isPending(this)) {
                final int oldSize = dispatcher.readyQueue.size();

                // Java monitors are reentrant, so this nested block on the same dispatcher does
                // not wait again.
                synchronized (dispatcher) {
                    ConnectionInfo connectionInfo = dispatcher.connectionInfo;
                    TaskRunnable runnable = new TaskRunnable(this, true, new ArrayList<>(), connectionInfo);
                    // The runnable starts immediately while below maxParallelRunCount; for
                    // example, with a limit of 3 and 3 already running, it goes to readyQueue
                    // instead.
                    if (dispatcher.getRunningCount() < dispatcher.maxParallelRunCount) {
                        dispatcher.runningTasks.add(runnable);
                        dispatcher.getExecutor().execute(runnable);
                    } else {
                        dispatcher.readyQueue.add(runnable);
                    }
                }

                // Only the readyQueue branch changes this size, so the queue is re-sorted only
                // after an insert.
                if (oldSize != dispatcher.readyQueue.size()) {
                    //  对队列进行重新排列
                    Collections.sort(dispatcher.readyQueue);
                }
            }
        }
        dispatcher.runningCount.decrementAndGet();
    }

    /** 快照任务类，用于创建任务的静态快照 */
    public static class TaskSnapshot extends BaseTask {
        public final int taskId; // 任务ID
        public final String url; // 下载地址
        public final File targetDir; // 目标目录
        public final File finalFile; // 最终文件路径
        public final String filename; // 文件名

        /**
         * 创建任务快照
         *
         * @param taskId 任务ID
         * @param task 下载任务对象
         */
        public TaskSnapshot(int taskId, DownloadTask task) {
            // The id comes from the caller, not from task.taskId; the other values are read from
            // the task once, here.
            this.taskId = taskId;
            this.url = task.url;
            this.targetDir = task.getTargetDir();
            this.finalFile = task.getFinalFile();
            this.filename = task.getFilename();
        }

        /**
         * 获取文件名
         *
         * @return 文件名字符串
         */
        @Override
        public String getFilename() {
            return filename;
        }

        /**
         * 获取目标目录
         *
         * @return 目标目录文件对象
         */
        @Override
        public File getTargetDir() {
            return targetDir;
        }

        /**
         * 获取任务ID
         *
         * @return 任务ID值
         */
        @Override
        public int getTaskId() {
            return taskId;
        }

        /**
         * 获取最终文件路径
         *
         * @return 最终文件对象
         */
        @Override
        public File getFinalFile() {
            return finalFile;
        }

        /**
         * 获取下载地址字符串
         *
         * @return URL字符串
         */
        @Override
        public String getUrlString() {
            return url;
        }
    }


    /**
     * 下载任务构造器
     * 用于构建DownloadTask实例，支持链式调用
     */
    public static class Builder {
        public final String url;              // 下载地址
        public int priority;                  // 任务优先级
        /**
         * Default sizes are 4 KiB for the buffer, 16 KiB for flushing and 64 KiB for chunks; their
         * setters reject negatives but accept 0.
         */
        public int bufferSize = 4 * 1024;     // 缓冲区大小（默认4KB）
        public int flushSize = 16 * 1024;     // 刷新间隔（默认16KB）
        public int chunkSize = 64 * 1024;     // 分块大小（默认64KB）
        /**
         * Timeouts are in milliseconds: 2000 for connect and 3000 for read.
         */
        public int connectTimeout = 2 * 1000;  // 连接超时（默认2秒）
        public boolean resumable = true;      // 是否支持断点续传（默认true）
        public int readTimeout = 3000;        // 读取超时（默认3秒）
        public boolean autoRename = true;     // 文件重名时自动重命名（默认true）
        /**
         * Stays null unless the three-argument constructor sets it; a null value lets the
         * DownloadTask constructor decide from the path whether it is a directory.
         */
        public Boolean filenameFixed;         // 为 TRUE 时文件名取自响应
        public volatile Map<String, List<String>> headers; // 自定义请求头
        public Map<Class, Object> extras;     // 额外存储数据
        /**
         * Null means no count was set; it is passed to the task as is.
         */
        public Integer retryCount;            // 重试次数
        public final Uri uri;                 // 文件URI
        public String filename;               // 文件名
        /**
         * 构造函数：使用URI构建任务
         *
         * @param url 下载地址
         * @param uri 文件URI
         */
        public Builder(String url, Uri uri) {
            this.url = url;
            this.uri = uri;
            // Only content URIs get a name here; for other URIs filename stays null unless the
            // three-argument constructor supplies one.
            if (FileUtil.isContentUri(uri)) {
                this.filename = FileUtil.getFilenameFromUri(uri);
            }
        }

        /**
         * @param url 下载地址
         * @param parentPath 父目录路径
         * @param filename 文件名
         */
        public Builder(String url, String parentPath, String filename) {
            this(url, Uri.fromFile(new File(parentPath)));
            // An empty filename sets filenameFixed to TRUE, so the name will come from the
            // response and parentPath must not be an existing file. A non-empty name leaves
            // filenameFixed null, and the constructor's path checks decide.
            if (FileUtil.isEmpty(filename)) {
                this.filenameFixed = true;
            } else {
                this.filename = filename;
            }
        }

        /**
         * 设置缓冲区大小
         *
         * @param bufferSize 缓冲区大小（字节）
         * @return Builder实例
         */
        public Builder setBufferSize(int bufferSize) {
            // Only negative values throw; 0 passes this check.
            if (bufferSize < 0) {
                throw new IllegalArgumentException("Value must be positive!");
            }
            this.bufferSize = bufferSize;
            return this;
        }

        /**
         * 设置连接超时时间
         *
         * @param connectTimeout 连接超时时间（毫秒）
         * @return Builder实例
         */
        public Builder setConnectTimeout(int connectTimeout) {
            if (connectTimeout < 0) {
                throw new IllegalArgumentException("Value must be positive!");
            }
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * 设置重试次数
         *
         * @param retryCount 重试次数
         * @return Builder实例
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * 设置是否支持断点续传
         *
         * @param resumable true支持断点续传，false重新下载
         * @return Builder实例
         */
        public Builder setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }



        /**
         * 设置分块大小
         *
         * @param chunkSize 分块大小（字节）
         * @return Builder实例
         */
        public Builder setChunkSize(int chunkSize) {
            if (chunkSize < 0) {
                throw new IllegalArgumentException("Value must be positive!");
            }
            this.chunkSize = chunkSize;
            return this;
        }

        /**
         * 设置读取超时时间
         *
         * @param readTimeout 读取超时时间（毫秒）
         * @return Builder实例
         */
        public Builder setReadTimeout(int readTimeout) {
            // Unlike the size and connect-timeout setters, this one has no range check.
            this.readTimeout = readTimeout;
            return this;

        }
        /**
         * 设置刷新间隔
         *
         * @param flushSize 刷新间隔（字节）
         * @return Builder实例
         */
        public Builder setFlushSize(int flushSize) {
            if (flushSize < 0) {
                throw new IllegalArgumentException("Value must be positive!");
            }
            this.flushSize = flushSize;
            return this;
        }

        /**
         * 设置是否自动为重复文件重命名
         *
         * @param autoRename 是否自动重命名
         * @return Builder实例
         */
        public Builder setAutoRename(boolean autoRename) {
            this.autoRename = autoRename;
            return this;
        }


        /**
         * 设置任务优先级
         * 优先级越高越早执行
         *
         * @param priority 优先级（数值越大优先级越高）
         * @return Builder实例
         */
        public Builder setPriority(int priority) {
            // No range check is made; compareTo orders tasks with larger values first.
            this.priority = priority;
            return this;
        }

        /**
         * 存储额外数据
         *
         * @param clazz 数据类型
         * @param data 数据对象
         * @param <T> 数据类型泛型
         */
        public <T> void putExtra(Class clazz, T data) {
            if (extras == null) {
                extras = new HashMap<>();
            }
            // One value is kept per class, so a second put with the same class replaces the first.
            extras.put(clazz, data);
        }

        /**
         * 添加HTTP请求头（同步方法）
         * 支持多个值，相同key会累加
         *
         * @param key 请求头名称
         * @param value 请求头值
         */
        public synchronized void addHeader(String key, String value) {
            // Synchronized so concurrent calls don't each create a map or list and lose one;
            // repeated keys accumulate, so A=1 then A=2 gives A=[1, 2].
            if (headers == null) {
                headers = new HashMap<>();
            }
            List<String> values = headers.get(key);
            if (values == null) {
                values = new ArrayList<>();
                headers.put(key, values);
            }
            values.add(value);
        }

        /**
         * 构建下载任务
         *
         * @return DownloadTask实例
         */
        public DownloadTask build() {
            // Passes paused=false and resolved=null. headers and extras are the Builder's own map
            // objects, so adding to them after build also changes the built task.
            return new DownloadTask(url, uri, priority, bufferSize, flushSize, chunkSize,
                    connectTimeout, resumable, readTimeout, headers, filename,
                    autoRename, false, filenameFixed, retryCount, null, extras);
        }
    }

    @Override
    public String toString() {
        // filenameSpec.filename prints as null while the name is still unknown.
        return super.toString() + "@" + taskId + "@" + url + "@" + targetDir.toString() + "/" + filenameSpec.filename;
    }

    public DownloadTask(String url, Uri uri, int priority, int bufferSize, int flushSize, int chunkSize,
                 int connectTimeout, boolean resumable, int readTimeout,
                 Map<String, List<String>> headers, String filename, boolean autoRename, boolean paused, Boolean filenameFixed, Integer retryCount,
                 Boolean resolved, Map<Class, Object> extras) {
        this.url = url;
        this.uri = uri;
        this.priority = priority;
        this.bufferSize = bufferSize;
        this.flushSize = flushSize;
        this.chunkSize = chunkSize;
        this.connectTimeout = connectTimeout;
        this.resumable = resumable;
        this.readTimeout = readTimeout;
        this.headers = headers;
        this.progressBytes = new AtomicLong();
        this.autoRename = autoRename;
        this.paused = paused;
        this.retryCount = retryCount;
        // resolvedName ends up null or empty whenever the name must come from the response, and
        // that is what makes filenameSpec empty below.
        String resolvedName = null;
        this.resolvedFlag = null;
        this.extras = extras;

        // 分析目标文件
        if (FileUtil.isFileUri(uri)) {
            File possibleFile = new File(uri.getPath());
            Boolean isTargetDirectory;
            // With filenameFixed set explicitly, TRUE means the path is the directory and any
            // given filename is ignored. FALSE means the last path segment is the file name,
            // unless a filename is given.
            if (filenameFixed != null) {
                if (filenameFixed) {
                    // 文件名取自响应时，路径不能是已存在的文件
                    if (possibleFile.exists() && possibleFile.isFile()) {
                        throw new IllegalArgumentException(
                                "If you want filename from response please make sure you provide path is directory " +
                                        possibleFile.getPath());
                    }
                    if (!FileUtil.isEmpty(filename)) {
                        isTargetDirectory = filenameFixed;
                    } else {
                        resolvedName = filename;
                        isTargetDirectory = filenameFixed;
                    }
                } else {
                    // With FALSE, an existing directory and no filename leave nothing to name the
                    // file, so this case is rejected.
                    if (possibleFile.exists() && possibleFile.isDirectory() && FileUtil.isEmpty(filename)) {
                        throw new IllegalArgumentException(
                                "If you don't want filename from response please make sure you have already provided valid filename or not directory path " +
                                        possibleFile.getPath());
                    }
                    if (FileUtil.isEmpty(filename)) {
                        // 未提供文件名时，路径的最后一段作为文件名
                        isTargetDirectory = filenameFixed;
                        // For example, /d/app.apk with no filename gives resolvedName = app.apk
                        // and targetDir = /d.
                        resolvedName = possibleFile.getName();
                        possibleFile = FileUtil.getParentFile(possibleFile);
                    } else {
                        resolvedName = filename;
                        isTargetDirectory = filenameFixed;
                    }
                }
                targetDir = possibleFile;
            } else if (possibleFile.exists() && possibleFile.isDirectory()) {
                isTargetDirectory = Boolean.TRUE;
                targetDir = possibleFile;
                resolvedName = filename;
            } else {
                isTargetDirectory = Boolean.FALSE;
                // An existing file fixes the name, so a different explicit filename is rejected:
                // path /d/a.apk with filename b.apk throws.
                if (possibleFile.exists()) {
                    if (!FileUtil.isEmpty(filename) && !possibleFile.getName().equals(filename)) {
                        throw new IllegalArgumentException("Uri already provided filename!");
                    }
                    resolvedName = possibleFile.getName();
                    possibleFile = FileUtil.getParentFile(possibleFile);
                } else {
                    // If the path doesn't exist yet, an explicit filename wins and the whole path
                    // becomes the directory; without one, the last segment is split off as the
                    // name.
                    resolvedName = filename;
                    if (FileUtil.isEmpty(filename)) {
                        resolvedName = possibleFile.getName();
                        possibleFile = FileUtil.getParentFile(possibleFile);
                    }
                }
                targetDir = possibleFile;
            }
            isDirectoryTarget = isTargetDirectory;
        } else {
            // Non-file URIs keep their path as targetDir and never count as a directory target.
            isDirectoryTarget = false;
            targetDir = new File(uri.getPath());
            resolvedName = filename;
        }

        File finalTarget;
        // With no name yet, finalFile is temporarily the directory itself and resolvedFile is left
        // unset.
        if (FileUtil.isEmpty(resolvedName)) {
            filenameSpec = new FilenameSpec.Spec();
            finalTarget = targetDir;
        } else {
            filenameSpec = new FilenameSpec.Spec(resolvedName);
            finalTarget = new File(targetDir, resolvedName);
            resolvedFile = finalTarget;
        }
        finalFile = finalTarget;

        // 生成任务ID
        this.taskId = DownloadCenter.getInstance().getIdGenerator().generateId(this);
    }


    public static String getUrl(DownloadTask task) {
        return task.url;
    }

    @Override
    public File getTargetDir() {
        return targetDir;
    }

    public static File getFinalFileOf(DownloadTask task) {
        return task.finalFile;
    }

    @Override
    public File getFinalFile() {
        return finalFile;
    }

    @Override
    public String getUrlString() {
        return url;
    }

    @Override
    public String getFilename() {
        return filenameSpec.filename;
    }

    @Override
    public int getTaskId() {
        return taskId;
    }

    public CacheInfo getCachedInfo() {
        // The info is looked up by taskId on first use and cached; a null result is not cached, so
        // the store is asked again on the next call.
        if (cachedInfo == null) {
            cachedInfo = DownloadCenter.getInstance().cacheStore.getInfo(taskId);
        }
        return cachedInfo;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getFlushSize() {
        return flushSize;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    @Override
    public boolean equals(Object o) {
        // Tasks are equal when BaseTask already finds them equal, when their ids match, or when
        // isSameTask reports a match.
        if (super.equals(o)) return true;
        if (o instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) o;
            if (task.taskId == taskId) return true;
            if (isSameTask(task)) return true;
        }
        return false;
    }

    public int hashCode() {
        // Built from url, finalFile and filename; a null filename contributes the text "null" to
        // the hashed string.
        return (url + finalFile.toString() + filenameSpec.filename).hashCode();
    }
}
