package com.dalvenix.core.util;

import android.os.Environment;

import com.dalvenix.core.CoreLog;

import java.io.File;

/**
 * Root folders for the app's files: external storage or the internal files folder.
 */
public class FileStorage {
    public enum Location {
        SDCard, Internal
    }

    private static final FileStorage sInstance = new FileStorage();

    public static FileStorage getInstance() {
        return sInstance;
    }

    public static boolean isStoreExist(Location location) {
        if (location == Location.SDCard) {
            return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
        }
        return true;
    }

    /**
     * The app's folder in the given storage; the internal one when external storage is missing.
     */
    public File getRootDir(Location location) {
        if (location == Location.SDCard && isStoreExist(location)) {
            File dir = CoreLog.gContext.getExternalFilesDir(null);
            if (dir != null) {
                return dir;
            }
        }
        return CoreLog.gContext.getFilesDir();
    }
}
