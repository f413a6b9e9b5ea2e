/*
 * Callbacks through which a download reports progress, pause, completion and cancellation.
 */
package com.mobile.common.utils.down;

public interface  DownloadListner {
    void onProgress(float progress);
    void onPause();
    void onFinished();
    void onCancel();
}
