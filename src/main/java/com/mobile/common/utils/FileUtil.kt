/*
 * Turns Uris into readable local paths, copies shared content into app storage, saves bitmaps and
 * recompresses photos. For a content Uri, getFileAbsolutePath first uses the media _data column
 * when it names an existing file; otherwise it copies the stream into a cache subfolder under the
 * name from getFileNameByUri. Failures are mostly swallowed and reported as null, an empty string
 * or the untouched input file. getPathFromUri goes through the same lookup with the application
 * context.
 */
package com.mobile.common.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.base.core.BaseApp
import java.io.File
import java.io.FileOutputStream

/**
 * 文件工具: Uri 转路径、保存图片到相册、压缩图片
 */
object FileUtil {

    /**
     * Uri 对应的本地文件路径; content Uri 没有 _data 列时复制到缓存目录
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        // A file Uri, or one with no scheme, is taken as a plain path.
        if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) {
            return uri.path
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    ?.use { cursor ->
                        val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (index >= 0 && cursor.moveToFirst()) {
                            val path = cursor.getString(index)
                            // The column may be missing, empty or point to a file the app cannot
                            // see, so the path is used only when that file exists.
                            if (!path.isNullOrEmpty() && File(path).exists()) return path
                        }
                    }
            } catch (e: Exception) {
            }
            return try {
                val dir = File(context.cacheDir, "uri")
                dir.mkdirs()
                // Only the last name component is kept, so a display name containing slashes still
                // lands directly in the folder. An existing file of the same name is overwritten.
                val file = File(dir, File(getFileNameByUri(uri, context)).name)
                // A null stream makes the whole function return null.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(file).use { input.copyTo(it) }
                } ?: return null
                file.absolutePath
            } catch (e: Exception) {
                null
            }
        }
        // Any other scheme has no local path.
        return null
    }

    /**
     * 保存图片到相册并通知媒体库
     */
    fun saveBitmapToScan(bitmap: Bitmap, fileName: String, context: Context) {
        // Writes the bitmap at full JPEG quality to app-specific pictures storage, or to internal
        // files when external storage is unavailable. Its bytes are then copied into a new
        // MediaStore image entry so it shows in the gallery.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        val file = File(dir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        try {
            // Errors while inserting or copying into MediaStore are ignored, which leaves only the
            // app-specific copy.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Uri 的显示文件名
     */
    fun getFileNameByUri(uri: Uri, context: Context): String {
        var name: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor ->
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0 && cursor.moveToFirst()) name = cursor.getString(index)
                    }
            } catch (e: Exception) {
            }
        }
        // Falls back to the last path segment and then to the current time in milliseconds, so the
        // result is never empty.
        if (name.isNullOrEmpty()) name = uri.lastPathSegment?.substringAfterLast('/')
        if (name.isNullOrEmpty()) name = System.currentTimeMillis().toString()
        return name!!
    }

    /**
     * 复制 Uri 内容到应用外部文件目录，返回新文件路径
     */
    fun copyUriToExternalFilesDir(context: Context, uri: Uri, fileName: String): String {
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        // Only the name part of fileName is used. An unreadable Uri returns an empty string.
        val file = File(dir, File(fileName).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        } ?: return ""
        return file.absolutePath
    }

    /**
     * 压缩图片: 长边缩到 1280 以内, JPEG 质量 80; 不是图片时返回原文件
     */
    fun compressPhoto(file: File, context: Context): File {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        // A bounds-only decode reads the size without loading pixels; a zero or negative size
        // means the file is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) return file
        var sample = 1
        // The sample is a power of two, raised until the long side fits in 1280. A 4000x3000 photo
        // needs 4, which gives 1000x750.
        while (maxOf(options.outWidth, options.outHeight) / sample > 1280) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return file
        val dir = File(context.cacheDir, "compress")
        dir.mkdirs()
        // Output goes to the cache "compress" folder and overwrites any earlier result for a file
        // with the same base name.
        val out = File(dir, "compress_" + file.nameWithoutExtension + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out
    }

    /**
     * Uri 转文件路径
     */
    fun getPathFromUri(uri: Uri?): String? {
        uri ?: return null
        return FileUtil.getFileAbsolutePath(BaseApp.gContext, uri)
    }
}
