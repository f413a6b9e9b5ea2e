package com.mobile.common.utils

import android.annotation.SuppressLint
import android.text.Spannable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listener for a TextView with clickable spans: a tap on a span runs the span, a tap
 * elsewhere on the text runs onClick.
 */
class CustomTextViewTouchListener(private val onClick: () -> Unit) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val textView = v as? TextView ?: return false
        val text = textView.text
        val span = if (text is Spannable) {
            TextViewSpanClickableMovementMethod.findSpan(textView, text, event)
        } else null
        if (event.action == MotionEvent.ACTION_UP) {
            if (span != null) span.onClick(textView) else onClick()
        }
        return true
    }
}
