/*
 * Renders the chat row shown when a user enters the room: an avatar, the user's name followed by
 * an entry message, and a welcome button. The avatar comes from the message's custom user info
 * when present, or from the talk bean otherwise. Tapping the name posts the user's uid on the
 * "ROOM_SHOW_USER_INFO" LiveDataBus channel. Tapping welcome sends an "@nick" greeting through the
 * room service's talk controller. The welcome button is hidden when the entering user is the
 * logged-in user.
 */
package com.mobile.room.talk

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.view.avatar.AvatarView
import com.mobile.room.R
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.module.room.api.talk.RoomTalkHolder

class RoomEnterHolder : RoomTalkHolder {
    private var mIsParty = false
    override fun getResId(): Int {
        return R.layout.room_item_talk_enter
    }

    override fun updateView(holder: BaseViewHolder, item: RoomMessage, last2Item: RoomMessage?, isParty: Boolean) {
        mIsParty = isParty

        val timeView = holder.getView<TextView>(R.id.time)
        RoomTimeUtils.setTimeView(holder, item, last2Item, timeView)

        val avatar = holder.getView<AvatarView>(R.id.avatar)
        val nameView = holder.getView<TextView>(R.id.name)
        val welcomeView = holder.getView<TextView>(R.id.welcome)
        // Default avatar, used when the message has no custom user info.
        var avatarUrl: String? = item.talkBean.avatar
        // Prefer the avatar carried in the message's custom data
        if (item.cloudCustomData != null && item.cloudCustomData!!.userInfo != null) {
            val info: UserInfo = item.cloudCustomData!!.userInfo!!
            // An avatarStatus of 0 selects lastAvatar, and any other value such as 1 selects
            // avatar.
            avatarUrl = if (info.avatarStatus == 0) info.lastAvatar else info.avatar
            info.userProp
        }

        avatar.setFrameImage(avatarUrl,false)

        val text = SpannableStringBuilder("")
        // Produces the nick in yellow, then a space, then the entry text in white, all in the name
        // view.
        TextViewUtils.setTextColor(text, item.talkBean.nick, "#FFE16B")
        text.append(" ")
        TextViewUtils.setTextColor(text, ResUtils.getText(R.string.common_enter_content), "#ffffff")
        nameView.text = text


        // Compares with the uid in the current session, so a user never sees a welcome button for
        // their own entry.
        if (item.talkBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
            welcomeView.visibility = View.GONE
        } else {
            welcomeView.visibility = View.VISIBLE
        }

        // Listeners are set again on every bind and replace the previous ones, so a recycled row
        // acts on its current item.
        nameView.setOnClickListener {
            LiveDataBus.with("ROOM_SHOW_USER_INFO").postValue(item.talkBean.uid)
        }

        // The sent text is "@" + nick + " " + the localized welcome string.
        welcomeView.setOnClickListener {
            SC.get(IRoomSvr::class.java).mgr.talkCtrl.sendText(
                "@" + item.talkBean.nick + " " + ResUtils.getText(
                    R.string.common_welcome_you
                )
            )
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {}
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
