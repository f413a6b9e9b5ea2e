package com.mobile.chat.notice

import android.content.Context
import android.util.AttributeSet
import com.mobile.chat.R

/**
 * Entry row for the system notices: the same row as the official notices, for notice type 1.
 */
class SystemNoticeHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OfficialNoticeHeadView(context, attrs) {

    override fun noticeType(): Int = 1

    override fun noticeName(): Int = R.string.system_notice
}
