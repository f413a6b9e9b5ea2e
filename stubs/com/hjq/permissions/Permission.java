// Stand-in for XXPermissions' Permission constants (com.hjq.permissions): the Android permission names.
package com.hjq.permissions;

/**
 * Holds only five of XXPermissions' permission names.
 */
public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";

    private Permission() {
    }
}
