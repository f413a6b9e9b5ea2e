/*
 * A WebView subclass that, on API 21–22, is built from a context carrying a fresh Configuration,
 * and that shares touch handling with a scrolling parent. While canScroll is true, each touch asks
 * the parent not to intercept. Once a scroll is clamped at an edge, that request is released so
 * the parent can take over. The full content size is exposed through the scroll ranges.
 */
package com.mobile.common.web

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class LollipopFixedWebView : WebView {

    constructor(context: Context) : super(getFixedContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(getFixedContext(context), attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(getFixedContext(context), attrs, defStyleAttr, defStyleRes)

    /**
     * Only read in onTouchEvent; with the default false the parent keeps its normal interception.
     */
    var canScroll: Boolean = false

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // A clamped axis means the content hit its edge, so the parent may intercept again until
        // the next touch.
        if (clampedX || clampedY) parent.requestDisallowInterceptTouchEvent(false)
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canScroll) parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

    /**
     * The vertical scroll range spans the whole content, not just the visible viewport.
     */
    fun getMeasureContentHeight() = computeVerticalScrollRange()

    fun getMeasureContentWidth() = computeHorizontalScrollRange()

    companion object {

        // On API 21-22 the WebView needs a context with a fresh configuration
        fun getFixedContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration())
            else context
        }
    }
}
