/*
 * Glide bitmap transformation that blurs a picture cheaply. It draws the picture into a bitmap
 * smaller by the sampling factor, then runs a horizontal and then a vertical box blur over that
 * bitmap's pixels. The result keeps the reduced size; outWidth and outHeight are not used. equals,
 * hashCode and updateDiskCacheKey all depend on radius and sampling, so Glide's caches keep blurs
 * with different settings apart.
 */
package com.mobile.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide blur: scales the picture down by sampling, then box-blurs it with the given radius.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Identifier mixed into the hash code and into the disk cache key.
     */
    private static final String ID = "com.mobile.common.utils.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Sizes are floored at 1, so a tiny picture or a large sampling still yields a valid
        // bitmap. For example, 1000x600 with sampling 4 gives 250x150.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size draw at 0,0 fill the smaller
        // bitmap, and the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is given in full-size pixels, so it is divided by sampling and kept at least
        // 1; radius 25 with sampling 4 becomes 6.
        int r = Math.max(1, radius / sampling);
        // Two one-dimensional passes, the second reading the result of the first, give a
        // rectangular blur.
        boxBlur(pixels, width, height, r, true);
        boxBlur(pixels, width, height, r, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each channel over the window i-r..i+r along a row (horizontal) or a column. The
     * window is clipped at the ends, so edge pixels average fewer neighbours, and n counts only
     * the pixels actually read. Results go to a separate array so that later pixels in the same
     * pass still read unblurred input.
     */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int[] out = new int[pixels.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = pixels[horizontal ? line * width + k : k * width + line];
                    // Alpha uses an unsigned shift so the top byte is not sign-extended.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        System.arraycopy(out, 0, pixels, 0, pixels.length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Combines ID with radius and sampling, the same two fields that equals compares.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text embeds both parameters, so cached blurs with other settings are not reused.
        messageDigest.update((ID + "(radius=" + radius + ", sampling=" + sampling + ")").getBytes(StandardCharsets.UTF_8));
    }
}
