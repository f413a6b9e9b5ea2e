package com.mobile.service.api

import android.content.Context
import android.os.Build

/**
 * Tells an emulator from a device by the build properties the stock emulator images set.
 */
object EmutorUtils {

    fun isEmulator(context: Context): Boolean {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
    }
}
