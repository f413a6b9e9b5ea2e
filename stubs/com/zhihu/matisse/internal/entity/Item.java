// Stand-in for Matisse's Item: one picked media item (content Uri, MIME type, size, duration in ms).
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public class Item {
    public final Uri uri;
    public final String mimeType;
    public final long size;
    public final long duration;

    public Item(Uri uri, String mimeType, long size, long duration) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }
}
