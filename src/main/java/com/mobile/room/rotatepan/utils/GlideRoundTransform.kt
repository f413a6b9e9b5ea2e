/*
 * A Glide bitmap transformation: it centre-crops the input to the requested size, paints it
 * through a bitmap shader as a rounded rectangle onto a pooled bitmap of the same size, and
 * strokes a border on the same shape when borderWidth is above 0. equals, hashCode and the disk
 * cache key are all built from the same three parameters, so transforms with equal parameters
 * share cache entries and different ones do not.
 */
package com.mobile.room.rotatepan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transform for the wheel avatars: centre-crops the bitmap, rounds its corners by radius px
 * and draws a border of borderWidth px in borderColor (e.g. "#ffffff").
 */
class GlideRoundTransform(
    context: Context,
    private val radius: Int,
    private val borderColor: String,
    private val borderWidth: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // Glide's pool get returns a bitmap with only transparent pixels, so the area outside the
        // rounded corners stays transparent.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The shape is inset by half the border width because a stroke is centred on its outline:
        // with borderWidth 4 on a 100 by 100 bitmap the rect is 2 to 98, and the stroke covers 0
        // to 4 and 96 to 100, fully inside the bitmap.
        val half = borderWidth / 2f
        val rect = RectF(half, half, source.width - half, source.height - half)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLAMP shading draws each source pixel at its own position, so the rounded shape shows
        // the cropped image clipped at the corners.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.strokeWidth = borderWidth.toFloat()
            // parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for an unknown colour.
            border.color = Color.parseColor(borderColor)
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // For radius 10, "#ffffff" and width 2 the key is ID followed by "10#ffffff2"; hashCode
        // uses the same string.
        messageDigest.update("$ID$radius$borderColor$borderWidth".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is GlideRoundTransform && other.radius == radius && other.borderColor == borderColor && other.borderWidth == borderWidth

    override fun hashCode(): Int = "$ID$radius$borderColor$borderWidth".hashCode()

    private companion object {
        const val ID = "com.mobile.room.rotatepan.utils.GlideRoundTransform"
    }
}
