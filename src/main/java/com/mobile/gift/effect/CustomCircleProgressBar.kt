package com.mobile.gift.effect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Countdown ring around the combo (double) gift button: draws progress / max as a clockwise arc
 * from the top.
 */
class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val ringWidth = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val rect = RectF()

    init {
        // GiftView sets 0..100 (remaining ms / 30); an indeterminate bar would ignore it.
        isIndeterminate = false
        max = 100
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val half = ringWidth / 2
        rect.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        if (max > 0) {
            canvas.drawArc(rect, -90f, 360f * progress / max, false, paint)
        }
    }
}
