/*
 * Reads this app's version name from the package manager; flag 0 asks for no extra package
 * details, since only versionName is used.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {
    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getLocalName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
