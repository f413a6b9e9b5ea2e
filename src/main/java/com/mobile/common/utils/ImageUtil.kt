/*
 * Image helpers built on FileUtil's Uri-to-path lookup. They rotate a photo upright from its EXIF
 * orientation into a cache copy, read an image's pixel size without decoding it, and build IM
 * download paths under TUIConfig's image directory.
 */
package com.mobile.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import com.base.core.BaseApp
import com.mobile.common.audio.TUIConfig
import java.io.File
import java.io.FileOutputStream

object ImageUtil {

    /**
     * 按 EXIF 方向旋转图片，返回旋转后的文件路径(无需旋转时返回原路径)
     */
    fun getImagePathAfterRotate(uri: Uri): String {
        val path = FileUtil.getFileAbsolutePath(BaseApp.gContext, uri) ?: return ""
        val degree = try {
            // Only the three plain rotations are handled. Mirrored or other orientations count as
            // 0, and so does unreadable EXIF.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
        if (degree == 0) return path
        val bitmap = BitmapFactory.decodeFile(path) ?: return path
        // Rotation uses a matrix with filtering. The copy is written to cacheDir at full JPEG
        // quality with a rotate_ prefix, replacing any earlier copy of the same name.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
            Matrix().apply { postRotate(degree.toFloat()) }, true)
        val file = File(BaseApp.gContext.cacheDir, "rotate_" + File(path).name)
        FileOutputStream(file).use { rotated.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }

    /**
     * 图片宽高 [width, height]
     */
    fun getImageSize(path: String): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // BitmapFactory leaves both values at -1 when the file cannot be decoded.
        return intArrayOf(options.outWidth, options.outHeight)
    }

    /**
     * IM 图片的本地下载路径
     */
    fun generateImagePath(uuid: String, imageType: Int): String {
        // The directory string is concatenated as is, so it must end with a separator; uuid abc
        // with type 1 gives the directory followed by abc_1.
        return TUIConfig.getImageDownloadDir() + uuid + "_" + imageType
    }
}
