/*
 * Draws a filled pink wave that rises with a percentage and scrolls sideways, cut to a curved
 * outline taken from a 144 by 126 reference grid. Each onDraw clips the canvas to the scaled
 * outline, derives the water base from upDownSpace, builds a two-period wave path shifted by
 * mOffset, fills it, then makes sure the loop animator runs. The animator moves mOffset across one
 * period per second and requests redraws. setProgress changes mWaveHeight. Detaching stops the
 * animator so a later draw restarts it.
 */
package com.mobile.common.view.intimate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

// 思路 【在draw方法中画一个贝塞尔曲线来模拟波浪】
public class WaterRippleStarView extends View {

    private Paint mPaint;
    /**
     * Pixels the wave's control points sit above or below the water level.
     */
    private int mRippleAmplitude;
    /**
     * Horizontal shift of the wave, animated from 0 to mWidth.
     */
    private int mOffset;
    /**
     * Water level in pixels above the base line, set by setProgress.
     */
    private int mWaveHeight;
    //波浪路径
    private Path mPath;
    //星星剪切路径
    private Path mClipPath;
    private int mWidth;
    private int mHeight;
    /**
     * onDraw calls startAnim on every frame, so this flag keeps a single animator running.
     */
    private boolean mMIsAnimatorPlaying;
    private ValueAnimator mValueAnimator;
    /**
     * Scaled margin of 24 reference units; it stays 0 until the first clip runs.
     */
    private int upDownSpace = 0;


    public WaterRippleStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private float wScale; // width 缩放比
    private float hScale; // height 缩放比

    private void clipCanvasToStar(Canvas canvas) {
        // Example: a 288 by 252 view gives wScale 2 and hScale 2, so the start point (72, 30) maps
        // to (144, 60).
        wScale = getWidth() / 144f;// 使用的标准图是scale=1 宽是 144像素 高是 126像素
        hScale = getHeight() / 126f;
        mClipPath.reset();
        mClipPath.moveTo(72f * wScale, 30f * hScale);
        mClipPath.cubicTo(72f * wScale, 30f * hScale, 61f * wScale, 25f * hScale, 51f * wScale, 24f * hScale);
        mClipPath.cubicTo(28f * wScale, 25f * hScale, 28f * wScale, 45f * hScale, 28f * wScale, 42f * hScale);
        mClipPath.cubicTo(23f * wScale, 55f * hScale, 28f * wScale, 93f * hScale, 72f * wScale, 102f * hScale);
        mClipPath.cubicTo(112.5f * wScale, 93f * hScale, 122f * wScale, 55f * hScale, 116f * wScale, 42f * hScale);
        mClipPath.cubicTo(116f * wScale, 44f * hScale, 112f * wScale, 25f * hScale, 93f * wScale, 24f * hScale);
        mClipPath.cubicTo(92f * wScale, 23f * hScale, 77f * wScale, 27f * hScale, 72f * wScale, 30f * hScale);
        mClipPath.close();
        // Clipping before drawPath discards any fill outside the outline. It is rebuilt each draw
        // so a size change is followed.
        canvas.clipPath(mClipPath);
        upDownSpace = (int) (hScale * 24f);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#FF5892"));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mRippleAmplitude = 10;
        mOffset = 0;
        mWaveHeight = 0;

        mPath = new Path();
        mClipPath = new Path();
    }

    private void startAnim() {
        if (mMIsAnimatorPlaying) {
            return;
        }
        mMIsAnimatorPlaying = true;
        // Each wave period is mWidth wide, so a shift of exactly one period looks identical and
        // the repeat has no visible jump. This depends on mWidth already being set by onDraw.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, mWidth);
        mValueAnimator = valueAnimator;
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 loops forever; the animator is cancelled when the view is detached.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        clipCanvasToStar(canvas);

        // Stored here because startAnim reads it for the animator's range.
        mWidth = getWidth();
        // Base line of the water. Example: height 252 with upDownSpace 48 puts it at y 204.
        mHeight = getHeight() - upDownSpace;

        mPath.reset();

        // Outline order: top right, down to the base, left along the base, up to the top left,
        // then back rightwards along the wave.
        mPath.moveTo(mWidth + mOffset, mHeight - mWaveHeight);
        mPath.lineTo(mWidth + mOffset, mHeight);
        mPath.lineTo(-mWidth + mOffset, mHeight);
        mPath.lineTo(-mWidth + mOffset, mHeight - mWaveHeight);

        // 先画半个周期的贝塞尔曲线
        mPath.quadTo(-3 * mWidth / 4 + mOffset, mHeight - mWaveHeight + mRippleAmplitude,
                -mWidth / 2 + mOffset, mHeight - mWaveHeight);
        // The previous curve bows down by the amplitude; this one bows up, finishing one full
        // period at x = mOffset.
        mPath.quadTo(-mWidth / 4 + mOffset, mHeight - mWaveHeight - mRippleAmplitude,
                0 + mOffset, mHeight - mWaveHeight);

        // 然后在接下来半个周期
        mPath.quadTo(mWidth / 4 + mOffset, mHeight - mWaveHeight + mRippleAmplitude,
                mWidth / 2 + mOffset, mHeight - mWaveHeight);
        // The wave spans from -mWidth to mWidth before shifting. With mOffset anywhere in 0 to
        // mWidth, x from 0 to mWidth stays covered.
        mPath.quadTo(3 * mWidth / 4 + mOffset, mHeight - mWaveHeight - mRippleAmplitude,
                mWidth + mOffset, mHeight - mWaveHeight);
        mPath.close();

        // The animation is started only after the first draw, once the width is known.
        canvas.drawPath(mPath, mPaint);

        // 开启动画
        startAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        // Clearing the flag lets the next onDraw after reattaching start a fresh animator.
        mMIsAnimatorPlaying = false;
    }

    /**
     * @description: 更改进度
     * @param: progress
     **/
    public void setProgress(final int progress) {
        // Runs later on the UI thread's queue, so getHeight and upDownSpace reflect the view at
        // that time.
        post(new Runnable() {
            @Override
            public void run() {
                // 按百分比计算水位高度，上下各扣除 upDownSpace
                int maxHeight = getHeight() + mRippleAmplitude - upDownSpace * 2;
                // Example: height 252, amplitude 10, upDownSpace 48 gives maxHeight 166. A
                // progress of 50 gives a level of 83 pixels above the base.
                mWaveHeight = (int) (progress / 100.0 * (maxHeight));
                postInvalidate();
            }
        });

    }
}
