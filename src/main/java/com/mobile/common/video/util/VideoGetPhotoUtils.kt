/*
 * Extracts one frame per second from a video, writes each as a JPEG into a cache subfolder and
 * returns the file paths in time order. setVideoPhoto drives a MediaMetadataRetriever and hands
 * each frame to saveImageToCache. onDestory later wipes that same folder, whose location both
 * sides get from getSaveVideoPhotoDir. All members live in the companion object, so nothing is
 * held between calls except the files on disk.
 */
package com.mobile.common.video.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoGetPhotoUtils {

    companion object {

        /**
         * Both saveImageToCache and onDestory resolve the folder here, so the files that are
         * written and the files that are deleted always share one location.
         */
        private fun getSaveVideoPhotoDir(context: Context): String {
            return File("${context.cacheDir.absolutePath}/EditVideo/").absolutePath
        }

        /**
         * Deletes depth-first, children before their directory, because File.delete fails on a
         * non-empty directory; failed deletions are ignored.
         */
        private fun deleteVideoPhoto(f: File) {
            if (f.isDirectory) {
                val files = f.listFiles()
                if (files != null && files.size > 0) {
                    for (ff in files) {
                        deleteVideoPhoto(ff)
                    }
                }
            }
            f.delete()
        }

        fun onDestory(context: Context) {
            deleteVideoPhoto(File(getSaveVideoPhotoDir(context)))
        }

        /**
         * A null bitmap yields an empty string. An IOException is only printed, so the returned
         * path may name a missing or partial file.
         */
        private fun saveImageToCache(context: Context, bmp: Bitmap?, fileName: String): String {
            if (bmp == null) {
                return ""
            }
            val file = File(getSaveVideoPhotoDir(context))
            // mkdir creates only the last level, so the app cache directory itself must already
            // exist.
            if (!file.exists()) file.mkdir()
            val desFile = File(file, fileName)
            try {
                val fos = FileOutputStream(desFile)
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return desFile.absolutePath
        }

        /**
         * Scales uniformly so the width becomes 300 pixels: a 1200x800 frame gives a ratio of 0.25
         * and a 300x200 result. The source bitmap is recycled, so the caller must not use it
         * afterwards.
         */
        private fun scaleImage(bm: Bitmap): Bitmap {
            val width = bm.width
            val height = bm.height
            val scaleRatio = 300f / width
            val matrix = Matrix()
            matrix.postScale(scaleRatio, scaleRatio)
            val bitmap = Bitmap.createBitmap(
                bm,
                0,
                0,
                width,
                height, matrix, true
            )
            if (!bm.isRecycled) {
                bm.recycle()
            }
            return bitmap
        }

        /**
         * suspendCoroutine runs its block on the calling thread, so that thread is blocked until
         * every frame is written. A retriever exception propagates to the caller.
         */
        suspend fun setVideoPhoto(
            path: String, context: Context
        ): ArrayList<String> {
            return suspendCoroutine { continuation ->
                val fileList = arrayListOf<String>()
                val mmr = MediaMetadataRetriever()
                try {
                mmr.setDataSource(context, Uri.parse(path))
                val s = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // The duration is in milliseconds and is assumed present; a source without
                // duration metadata throws here, and the retriever is still released.
                val time = s!!.toLong()
                mmr.getFrameAtTime(1L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)

                // One frame per second of video, each cached as a JPEG
                val interval = time / 1000
                // For a 3500 ms video the interval is 3, and the inclusive range requests frames
                // at 0, 1, 2 and 3 seconds, four attempts in all.
                for (it in 0..interval) {
                    // getFrameAtTime takes microseconds, hence the two factors of 1000. A frame
                    // that cannot be decoded is skipped, so the list can be shorter than the
                    // range.
                    val bitmap = mmr.getFrameAtTime(it * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    // The timestamp prefix keeps names from separate calls apart, and the index
                    // keeps them unique within one call.
                    val fileName = "${System.currentTimeMillis()}_${it}.jpeg"
                    val filePath = saveImageToCache(context, bitmap, fileName)
                    fileList.add(filePath)
                }
                } finally {
                    mmr.release()
                }
                continuation.resume(fileList)
            }
        }
    }
}
