/*
 * Reads an application meta-data entry from the manifest as text, with a caller-supplied default
 * when the entry is absent.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ResourceUtils {
    /**
     * A meta-data value of the application from the manifest, or null when absent.
     */
    public static String getMetaValue(Context context, String key) {
        return getMetaValue(context, key, null);
    }

    public static String getMetaValue(Context context, String key, String defValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns any stored type into text, so an integer entry 5 reads as "5";
            // a package that cannot be found also falls through to defValue.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return defValue;
    }
}
