// Stand-in for Tencent IM V2TIMSoundElem: a voice message's local path (sender side), id, size and
// length, and downloadSound, which copies the sound from its address into a local file.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.SoundElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class V2TIMSoundElem extends V2TIMElem {
    private final SoundElement element;

    V2TIMSoundElem(SoundElement element) {
        this.element = element;
    }

    public String getPath() {
        String path = element.getSoundPath();
        return path == null ? "" : path;
    }

    public String getUUID() {
        return element.getSoundUUID();
    }

    public int getDataSize() {
        return (int) element.getSoundFileSize();
    }

    public int getDuration() {
        return element.getSoundDuration();
    }

    public void downloadSound(final String path, final V2TIMDownloadCallback callback) {
        final String source = element.getSoundDownloadUrl();
        IMServer.worker().execute(() -> {
            if (source == null || source.isEmpty()) {
                IMServer.post(() -> { if (callback != null) callback.onError(6017, "no sound address"); });
                return;
            }
            try {
                File target = new File(path);
                File parent = target.getParentFile();
                if (parent != null) parent.mkdirs();
                long total = element.getSoundFileSize();
                long copied = 0;
                // A source with no scheme is read as a local file path; the SDK downloads the
                // sound from its server instead.
                try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        copied += n;
                    }
                }
                // Progress comes once, after the copy ends and just before onSuccess; the SDK
                // reports it as the download goes.
                final V2ProgressInfo progress = new V2ProgressInfo(copied, Math.max(total, copied));
                IMServer.post(() -> {
                    if (callback == null) return;
                    callback.onProgress(progress);
                    callback.onSuccess();
                });
            } catch (Exception e) {
                IMServer.post(() -> { if (callback != null) callback.onError(6008, String.valueOf(e.getMessage())); });
            }
        });
    }
}
