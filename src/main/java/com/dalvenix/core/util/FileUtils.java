/*
 * Resolves the path of the app's files folder and checks a file before it is read.
 */
package com.dalvenix.core.util;

import android.content.Context;

import java.io.File;

public class FileUtils {
    public static String getFilesPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // folder is used then.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /**
     * True for an existing, readable, non-empty file.
     */
    public static boolean checkFile(File file) {
        return file != null && file.isFile() && file.canRead() && file.length() > 0;
    }
}
