/*
 * Downloads files over OkHttp, on a new thread for each task, keyed by url. add registers a task
 * with its target file and listener. download creates the call and starts the thread once. cancel
 * drops the task, cancels the call and notifies the listener. The thread streams into a .tmp file
 * next to the target, reports progress, renames the file into place and removes the task. The task
 * map of the shared instance is changed only inside synchronized methods.
 */
package com.mobile.common.utils.down;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载管理: add 登记任务(url, 保存目录, 文件名, 回调)，download 开始，cancel 取消
 */
public class DownloadManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile DownloadManager sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Tasks by url; adding the same url again replaces the earlier entry.
     */
    private final Map<String, Task> mTasks = new HashMap<>();

    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void add(String url, String dir, String fileName, DownloadListner listener) {
        mTasks.put(url, new Task(url, new File(dir, fileName), listener));
    }

    public synchronized void download(String url) {
        Task task = mTasks.get(url);
        // Unknown urls and tasks that already have a call are ignored, so a repeated download call
        // does not start a second thread.
        if (task == null || task.call != null) {
            return;
        }
        task.call = mClient.newCall(new Request.Builder().url(url).build());
        new Thread(task, "download").start();
    }

    public synchronized void cancel(String url) {
        // onCancel is called right away, even while the thread is still running. The cancelled
        // flag then keeps the thread's failure handling from calling onCancel a second time.
        Task task = mTasks.remove(url);
        if (task != null) {
            task.cancelled = true;
            if (task.call != null) {
                task.call.cancel();
            }
            task.listener.onCancel();
        }
    }

    private synchronized void finish(Task task) {
        mTasks.remove(task.url);
    }

    private class Task implements Runnable {
        final String url;
        final File file;
        final DownloadListner listener;
        Call call;
        volatile boolean cancelled;

        Task(String url, File file, DownloadListner listener) {
            this.url = url;
            this.file = file;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Data is written to file.tmp first, so the target name appears only once the full
            // body has been written.
            File temp = new File(file.getPath() + ".tmp");
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IllegalStateException("http " + response.code());
                }
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // An unknown length (-1) or an empty body produces no progress calls.
                        // Otherwise progress is a fraction from 0 to 1; for example, 4096 of 16384
                        // bytes is 0.25.
                        if (total > 0) {
                            listener.onProgress(done * 1f / total);
                        }
                    }
                }
                // A failed rename goes through the same failure path as a network error.
                if (!temp.renameTo(file)) {
                    throw new IllegalStateException("rename failed");
                }
                // The task leaves the map before onFinished, so the listener can add and download
                // the same url again.
                finish(this);
                listener.onFinished();
            } catch (Exception e) {
                // Any failure, including an HTTP error and the exception a cancelled call throws,
                // deletes the partial file. Unless cancel already reported it, the task is then
                // removed and the listener gets onCancel.
                temp.delete();
                if (!cancelled) {
                    finish(this);
                    listener.onCancel();
                }
            }
        }
    }
}
