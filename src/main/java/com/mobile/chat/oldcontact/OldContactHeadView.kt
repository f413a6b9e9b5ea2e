package com.mobile.chat.oldcontact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatViewOldContactBinding
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.user.IUserSvr
import com.pelridor.xchat_framework.util.util.SpUtils

/**
 * Entry row for old contacts, showing an unread badge count and a summary line from the pushed
 * history numbers.
 */
class OldContactHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    MVVMBaseRelativeLayout<ChatVM>(context, attrs) {

    private lateinit var mViewBinding: ChatViewOldContactBinding

    private var mHistoryNum = 0

    /**
     * Current user's id as a string; it scopes the stored badge count to each account.
     */
    val uid: String
        get() {
            val userSvr = SC.get(IUserSvr::class.java)
            return userSvr.getUserSession().getUserInfo().uid.toString()
        }

    /**
     * Reads the stored per-user count; a value above 0 shows the badge, and 0 or a missing value
     * hides it.
     */
    private fun updataView(){
        val get24HourDelete_count: Int =
            SpUtils.get(BaseApp.getContext(), "ChatMgr_get24HourDelete_count" + uid, 0) as Int
        mViewBinding.count.visibility = if (get24HourDelete_count > 0) View.VISIBLE else View.GONE
        mViewBinding.count.text = get24HourDelete_count.toString()
    }

    fun getNewMessage() {
        mViewModel.getPushNewMessage()
    }

    override fun initContentView() {
        mViewBinding = ChatViewOldContactBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.getPushNewMessage()
        mViewModel.mGetPushNewMessageState.observe(getActivity()) {
            if (it != null) {
                mHistoryNum = it[0]!!.historyNum
                // True when the first entry's history count is 0, which hides the summary line.
                val historyNum = it[0]?.historyNum == 0
                if (historyNum) {
                    mViewBinding.content.visibility = View.GONE
                }
                // A positive online count takes priority; otherwise the total history count is
                // shown.
                if (it[0]!!.historyOnlineNum > 0) {
                    mViewBinding.content.text =
                        String.format(ResUtils.getText(R.string.chat_old_contact_count3), it[0]?.historyOnlineNum)
                } else {
                    mViewBinding.content.text =
                        String.format(ResUtils.getText(R.string.chat_old_contact_count), it[0]?.historyNum)
                }
            }
        }
    }

    /**
     * Refreshes the badge each time the view resumes, because the stored count may have changed.
     */
    override fun onResume() {
        super.onResume()
        updataView()
    }

    override fun setListener() {
        super.setListener()
        // Opening the list resets the stored count to 0, re-queries unread totals and refreshes
        // both the badge and the pushed numbers.
        mViewBinding.item.setOnClickListener {
            OldContactActivity.start(getActivity(), mHistoryNum)
            SpUtils.put(BaseApp.gContext, "ChatMgr_get24HourDelete_count" + uid, 0)
            SC.get(IChatSvr::class.java).charMgr.queryUnreadMsgCount()
            updataView()
            mViewModel.getPushNewMessage()
        }
    }

}
