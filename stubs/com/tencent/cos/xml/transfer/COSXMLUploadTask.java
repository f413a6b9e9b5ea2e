// Stand-in for Tencent COS's COSXMLUploadTask: an upload that copies the source file to
// <files>/cos/<bucket>/<key> on a worker thread and answers that file's path as the object's address.
// Listeners are told on the main thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    void start() {
        // Each upload runs on its own daemon thread and cannot be paused or cancelled, unlike the
        // SDK's task.
        Thread worker = new Thread(this::run, "cos-upload");
        worker.setDaemon(true);
        worker.start();
    }

    private void state(TransferState state) {
        MAIN.post(() -> {
            if (stateListener != null) stateListener.onStateChanged(state);
        });
    }

    private void run() {
        state(TransferState.IN_PROGRESS);
        try {
            // The credentials are fetched but not used, while the SDK signs its requests with
            // them.
            service.getCredentialProvider().getCredentials();
            File src = new File(srcPath);
            if (!src.isFile()) throw new IllegalArgumentException("source file not found: " + srcPath);
            File target = new File(service.bucketDir(request.getBucket()), request.getCosPath());
            File parent = target.getParentFile();
            if (parent != null) parent.mkdirs();
            long total = src.length();
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                }
            }
            final long complete = done;
            // Progress is reported once, after the whole copy; the SDK reports it repeatedly as
            // bytes are sent.
            MAIN.post(() -> {
                if (progressListener != null) progressListener.onProgress(complete, total);
            });
            final COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            // The address is the copy's local absolute path, where the SDK gives the object's URL.
            result.accessUrl = target.getAbsolutePath();
            state(TransferState.COMPLETED);
            MAIN.post(() -> {
                if (resultListener != null) resultListener.onSuccess(request, result);
            });
        } catch (Exception e) {
            final CosXmlClientException error = new CosXmlClientException(e.getMessage(), e);
            state(TransferState.FAILED);
            MAIN.post(() -> {
                if (resultListener != null) resultListener.onFail(request, error, null);
            });
        }
    }
}
