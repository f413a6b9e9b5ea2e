/*
 * Shows a notice summary row whose type and label come from noticeType and noticeName, which
 * subclasses override. getNewMessage calls getPushNewMessage on the view model. The observer on
 * mGetPushNewMessageState shows the first entry of this row's type: its text, its time and an
 * unread badge. A tap passes the type as the "type" extra and hides the badge in this row.
 */
package com.mobile.chat.notice

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatViewOfficialNoticeBinding
import com.mobile.common.utils.DateTimeUtil
import java.util.Date

/**
 * Entry row for the official notices at the top of the conversation list: the newest notice of
 * its type with the unread count, opening OfficialNoticeActivity for that type.
 */
open class OfficialNoticeHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MVVMBaseRelativeLayout<ChatVM>(context, attrs) {

    /**
     * lateinit and set in initContentView; reading it before that, as the observer and the
     * listener do, throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: ChatViewOfficialNoticeBinding

    /**
     * The notice type this row shows, as OfficialNoticeActivity reads it: 0 official, 1 system.
     */
    protected open fun noticeType(): Int = 0

    protected open fun noticeName(): Int = R.string.official_notice

    fun getNewMessage() {
        mViewModel.getPushNewMessage()
    }

    override fun initContentView() {
        mViewBinding = ChatViewOfficialNoticeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewBinding.nick.setText(noticeName())
        // A null list, or a list with no entry of this type, returns early and leaves the last
        // shown values in place.
        mViewModel.mGetPushNewMessageState.observe(getActivity()) { list ->
            val notice = list?.firstOrNull { it.type == noticeType() } ?: return@observe
            // The body is preferred, then the title, then an empty string when both are null.
            mViewBinding.content.text = notice.body ?: notice.title ?: ""
            mViewBinding.time.text = DateTimeUtil.getTimeFormatTextMessage(Date(notice.createTime))
            // An unreadNum of 0 hides the badge, yet its text is still set to 0.
            mViewBinding.count.visibility = if (notice.unreadNum > 0) View.VISIBLE else View.GONE
            mViewBinding.count.text = notice.unreadNum.toString()
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.item.setOnClickListener {
            getActivity().startActivity(
                Intent(getActivity(), OfficialNoticeActivity::class.java).putExtra("type", noticeType())
            )
            // Only the badge view is hidden; the next emission with a positive count shows it
            // again.
            mViewBinding.count.visibility = View.GONE
        }
    }
}
