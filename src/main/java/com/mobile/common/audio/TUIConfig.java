/*
 * Picks the app's external files directory, or the internal one when that is unavailable, and
 * creates im/record/ and im/image/ under it. The getters only join strings, so init must run
 * first.
 */
package com.mobile.common.audio;

import android.content.Context;

import java.io.File;

/**
 * IM 文件目录配置: 语音和图片下载/录制目录，在 Application 中 init
 */
public class TUIConfig {

    private static String sRootDir;

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        sRootDir = root.getAbsolutePath() + File.separator + "im" + File.separator;
        new File(getRecordDownloadDir()).mkdirs();
        new File(getImageDownloadDir()).mkdirs();
    }

    public static String getRecordDownloadDir() {
        return sRootDir + "record" + File.separator;
    }

    public static String getImageDownloadDir() {
        return sRootDir + "image" + File.separator;
    }
}
