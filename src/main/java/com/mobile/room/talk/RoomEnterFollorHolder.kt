/*
 * Builds one chat-list row announcing fan follow activity, with a separate layout for each of
 * three cases chosen by the message's route. The "follow_enter" route shows two names, both in the
 * name colour, with white text between and after them, and hides the chat button. The
 * "follow_leave" route and every other route write into a shared builder, show the chat button and
 * register a click on the row background with the adapter. Each segment goes through
 * TextViewUtils.setTextColor in order, so the call order sets the order of the text.
 */
package com.mobile.room.talk

import android.text.SpannableStringBuilder
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.TextViewUtils
import com.mobile.room.R
import com.mobile.service.api.room.RoomMessage
import com.module.room.api.talk.RoomTalkHolder

class RoomEnterFollorHolder : RoomTalkHolder {
    /**
     * Colour string used for every name segment; fixed text segments use opaque white instead.
     */
    private val nameClolor = "#FFDF92FF"
    override fun getResId(): Int {
        return R.layout.room_item_talk_follow_enter
    }

    override fun updateView(holder: BaseViewHolder, item: RoomMessage, last2Item: RoomMessage?, isParty: Boolean) {
        val timeView = holder.getView<TextView>(R.id.time)
        RoomTimeUtils.setTimeView(holder, item, last2Item, timeView)
        // Filled only by the "follow_leave" and fallback branches; "follow_enter" builds its own
        // builder.
        val text = SpannableStringBuilder("")
        if (item.talkBean.route == "follow_enter") {
            val spText = SpannableStringBuilder("")
            // The first name comes from the message itself, and the second name comes from its
            // attached userInfo.
            TextViewUtils.setTextColor(spText, "@" + item.talkBean.nickname, nameClolor)
            TextViewUtils.setTextColor(spText, ResUtils.getText(R.string.common_enter_fans).toString(), "#FFFFFFFF")
            // If userInfo is null, the name falls back to an empty string and the appended text
            // becomes "@".
            TextViewUtils.setTextColor(spText, "@" + (item.talkBean.userInfo?.nickname ?: ""), nameClolor)
            TextViewUtils.setTextColor(spText, ResUtils.getText(R.string.common_enter_content_follow).toString(), "#FFFFFFFF")
            // This case registers no click on ll_bg, so tapping the row reaches the adapter only
            // in the other two cases.
            holder.setText(R.id.follow, spText).setVisible(R.id.tv_chat, false)
        } else if (item.talkBean.route == "follow_leave") {
            TextViewUtils.setTextColor(text, ResUtils.getText(R.string.common_enter_fans).toString(), "#FFFFFFFF")
            TextViewUtils.setTextColor(text, "@" + (item.talkBean.userInfo?.nickname ?: ""), nameClolor)
            TextViewUtils.setTextColor(text, ResUtils.getText(R.string.common_leave_fans).toString(), "#FFFFFFFF")
            holder.setText(R.id.follow, text).setVisible(R.id.tv_chat, true).addOnClickListener(R.id.ll_bg)
        } else {
            TextViewUtils.setTextColor(text, "@" + item.talkBean.nickname, nameClolor)
            TextViewUtils.setTextColor(text, ResUtils.getText(R.string.common_leave_anchor).toString(), "#FFFFFFFF")
            holder.setText(R.id.follow, text).setVisible(R.id.tv_chat, true).addOnClickListener(R.id.ll_bg)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
    }

    override fun enterRoom() {
        super.enterRoom()
    }

    override fun getRecyclerView(view: RecyclerView) {
        super.getRecyclerView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
