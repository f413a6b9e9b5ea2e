/*
 * Image view that loads a message thumbnail through Glide, either from a drawable resource or from
 * a path. When a mask drawable is set, it clips the image to the mask's shape. The mask is drawn
 * into an offscreen layer, and the image is drawn into a second layer that is combined with
 * SRC_IN, so image pixels survive only where the mask is opaque. Each load call sets or clears the
 * mask before loading.
 */
package com.mobile.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.mobile.common.R;
import com.pelridor.xchat_framework.glide.GlideApp;

public class MsgThumbImageView extends AppCompatImageView {

    /**
     * When null, onDraw draws the image with no clipping.
     */
    private Drawable mask;

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shared by all instances. When its layer is restored, SRC_IN keeps the image only where the
     * layer below already has alpha.
     */
    private static final Paint paintMask = createMaskPaint();

    private static Paint createMaskPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint;
    }

    private void setBlendDrawable(int maskResId) {
        // A zero id clears the mask, so a reused view does not keep the shape from an earlier
        // load.
        if (maskResId != 0) {
            mask = getResources().getDrawable(maskResId);
        } else {
            mask = null;
        }
    }

    public void loadAsResource(int drawableRes, int channelBgRes) {
        setBlendDrawable(channelBgRes);
        // The application context ties the Glide request to the application's lifetime instead of
        // a screen's.
        Glide.with(getContext().getApplicationContext())
                .load(drawableRes)
                .into(this);
    }

    public void loadAsPath(String path, int width, int height, int channelBgRes) {
        // A null or empty path falls back to the default icon resource, still with the given mask.
        if (TextUtils.isEmpty(path)) {
            loadAsResource(R.drawable.common_icon_image_default, channelBgRes);
        } else {
            setBlendDrawable(channelBgRes);
            GlideApp.with(getContext().getApplicationContext())
                    .load(path)
                    .fitCenter()
                    .placeholder(R.drawable.common_icon_image_default)
                    .override(width, height)
                    .into(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask != null) {
            final int width = getWidth();
            final int height = getHeight();

            // The outer layer keeps the mask and image blending off whatever was drawn under this
            // view.
            canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

            // Copied to a local before use, so the draw calls work with one fixed reference.
            final Drawable mask = this.mask;
            if (mask != null) {
                mask.setBounds(0, 0, width, height);
                mask.draw(canvas);
            }

            // The image goes into its own layer, which is blended onto the mask through paintMask
            // when it is restored.
            canvas.saveLayer(0, 0, width, height, paintMask, Canvas.ALL_SAVE_FLAG);
            super.onDraw(canvas);
            // Restoring the inner layer first applies SRC_IN against the mask. The outer restore
            // then draws the result onto the canvas, so these two restores must stay in this
            // order.
            canvas.restore();

            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean isOpaque() {
        // Reports non-opaque because areas outside the mask's shape are left transparent.
        return false;
    }
}
