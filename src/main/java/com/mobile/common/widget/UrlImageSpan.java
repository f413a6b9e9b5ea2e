/*
 * Puts a remote image into a TextView's text as a span. Each layout pass calls getSize and then
 * draw, and both call getDrawable. On its first call, getDrawable starts one Glide request and
 * returns the placeholder. Once the request delivers, the kept drawable is returned instead.
 * imgWidth and imgHeight are shared by both drawables, so they should be set before the span is
 * first laid out.
 */
package com.mobile.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * ImageSpan showing a network picture: the placeholder until Glide has loaded the url, then the
 * picture (the TextView's text is set again to redraw).
 */
public class UrlImageSpan extends ImageSpan {

    private final String url;
    private final TextView textView;
    private Drawable urlDrawable;
    /**
     * Set before the request starts and never reset, so there is at most one request per span,
     * however often layout asks for the drawable.
     */
    private boolean loading;
    /**
     * A value of 0 or less means that side keeps the drawable's own size.
     */
    private int imgWidth;
    private int imgHeight;

    public UrlImageSpan(Context context, String url, TextView textView, int placeholderRes) {
        super(context, placeholderRes);
        this.url = url;
        this.textView = textView;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    @Override
    public Drawable getDrawable() {
        if (urlDrawable != null) {
            return urlDrawable;
        }
        if (!loading) {
            loading = true;
            Glide.with(textView.getContext().getApplicationContext()).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Each side uses the set size when it is positive and the intrinsic size
                    // otherwise. For example, imgWidth 40 and imgHeight 0 on a 120x80 picture
                    // gives bounds of 40x80.
                    resource.setBounds(0, 0, imgWidth > 0 ? imgWidth : resource.getIntrinsicWidth(),
                            imgHeight > 0 ? imgHeight : resource.getIntrinsicHeight());
                    urlDrawable = resource;
                    // Setting the same text again makes the TextView measure and draw its spans
                    // again, and that pass picks up urlDrawable.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        // Until the load has delivered, the placeholder from the ImageSpan resource is used. It is
        // resized only when both sizes are positive.
        Drawable drawable = super.getDrawable();
        if (imgWidth > 0 && imgHeight > 0) {
            drawable.setBounds(0, 0, imgWidth, imgHeight);
        }
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // The span rises above the baseline by the full drawable height and takes nothing
            // below it. For example, a 48-pixel-high drawable gives ascent and top of -48 and
            // descent and bottom of 0.
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        // Bounds start at 0, so the right edge is the drawable's width, and that is the room the
        // span takes in the line.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // The drawable's bottom is aligned with the line's bottom. With ALIGN_BASELINE it is
        // lifted by the font descent so it sits on the baseline. For example, bottom 100, height
        // 40 and descent 8 gives 52.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
