/*
 * Measures and empties the app's internal cache directory and, when one is available, its external
 * cache directory, walking each tree recursively. The size comes back as text in K, M or G with
 * two decimals.
 */
package com.mobile.common.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * 缓存大小与清理(内部和外部 cache 目录)
 */
object DataCleanManager {

    fun getCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        context.externalCacheDir?.let { size += getFolderSize(it) }
        return getFormatSize(size)
    }

    fun cleanApplicationData(context: Context) {
        deleteFilesByDirectory(context.cacheDir)
        context.externalCacheDir?.let { deleteFilesByDirectory(it) }
    }

    private fun getFolderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // A directory that cannot be listed counts as 0 bytes.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    private fun deleteFilesByDirectory(directory: File) {
        directory.listFiles()?.forEach {
            // Children are emptied before they are deleted because deleting a non-empty directory
            // fails. The top cache directories themselves are kept.
            if (it.isDirectory) deleteFilesByDirectory(it)
            it.delete()
        }
    }

    private fun getFormatSize(size: Long): String {
        val kb = size / 1024.0
        // Anything under 1024 bytes shows as 0K. For example, 3,145,728 bytes is 3072K, which is
        // not under 1024K, so it shows as 3.00M.
        if (kb < 1) return "0K"
        val mb = kb / 1024
        if (mb < 1) return String.format(Locale.ENGLISH, "%.2fK", kb)
        val gb = mb / 1024
        if (gb < 1) return String.format(Locale.ENGLISH, "%.2fM", mb)
        return String.format(Locale.ENGLISH, "%.2fG", gb)
    }
}
