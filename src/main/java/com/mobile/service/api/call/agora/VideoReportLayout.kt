package com.mobile.service.api.call.agora

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of one call video surface; remembers whose stream (RTC uid) it shows.
 */
class VideoReportLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var reportUid: Int = 0

    fun setReportUid(uid: Int) {
        reportUid = uid
    }
}
