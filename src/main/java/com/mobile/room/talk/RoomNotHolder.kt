/*
 * Renders a chat row whose text is always the fixed string resource chat_can_not_what_msg, not the
 * message body. The row also shows the sender's avatar, nickname, level, VIP badge and noble
 * badge. updateView picks either the "me" views or the "other" views, fills them, and stores the
 * message as the tag of the time view. onViewAttachedToWindow and onViewRecycled read that tag
 * back, to reload the avatar frame or to stop its SVGA animation. mIsParty is shared between these
 * calls, so the callbacks use the party flag that the most recent updateView set.
 */
package com.mobile.room.talk

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.room.R
import com.mobile.service.api.room.RoomMessage
import com.module.room.api.talk.RoomTalkHolder
import com.opensource.svgaplayer.SVGAImageView

class RoomNotHolder : RoomTalkHolder {

    override fun getResId(): Int = R.layout.room_item_talk_text

    /**
     * RoomTalkManager keeps one holder instance per type, and every row of that type reuses it.
     * This flag therefore holds the value from the latest updateView call, not a value per row.
     */
    private var mIsParty = false

    override fun updateView(holder: BaseViewHolder, item: RoomMessage, last2Item: RoomMessage?, isParty: Boolean) {
        mIsParty = isParty
        RoomTimeUtils.setTimeView(holder, item, last2Item, holder.getView<View>(R.id.time) as TextView)
        // The attach and recycle callbacks read this tag back; without it they do nothing.
        holder.setTag(R.id.time, item)

        // Own messages use the "me" views only outside party mode. In party mode every message,
        // own ones included, uses the "other" views.
        if (item.isSelf && !mIsParty) {
            holder.setGone(R.id.meItem, true)
            holder.setGone(R.id.otherItem, false)
        } else {
            holder.setGone(R.id.meItem, false)
            holder.setGone(R.id.otherItem, true)
        }

        val avatarView = if (item.isSelf && !mIsParty) holder.getView<AvatarView>(R.id.meAvatar) else holder.getView<View>(R.id.otherAvatar) as AvatarView
        val nickTxt = if (item.isSelf && !mIsParty) holder.getView<TextView>(R.id.meNick) else holder.getView<View>(R.id.otherNick) as TextView
        val contentTxt = if (item.isSelf && !mIsParty) holder.getView<TextView>(R.id.meContent) else holder.getView<View>(R.id.otherContent) as TextView

        // The avatar defaults to the talk bean's URL. When userInfo exists, avatarStatus 0 picks
        // lastAvatar and any other status picks avatar. The let also yields userProp, which stays
        // null when there is no userInfo.
        var avatarUrl = item.talkBean.avatar
        val userProp = item.cloudCustomData?.userInfo?.let { userInfo ->
            avatarUrl = if (userInfo.avatarStatus == 0) {
                userInfo.lastAvatar
            } else {
                userInfo.avatar
            }
            userInfo.userProp
        }

        avatarView.setFrameImage(avatarUrl, userProp)

        // A click posts the sender's uid on the ROOM_SHOW_USER_INFO bus channel.
        avatarView.setOnClickListener {
            LiveDataBus.with("ROOM_SHOW_USER_INFO")
                .postValue(item.talkBean.uid)
        }
        nickTxt.text = item.talkBean.nick
        // The content ignores the message text and always shows this string resource.
        contentTxt.text = ResUtils.getText(R.string.chat_can_not_what_msg)

        val levelView = if (item.isSelf && !mIsParty) holder.getView<LevelView>(R.id.meLevel) else holder.getView<View>(R.id.otherLevel) as LevelView
        // The level shows when either value is positive: goldLv 0 with diamondLv 3 shows it. Both
        // values at 0 or below hide it. Without level data the view is hidden and reset with -1,
        // -1.
        item.cloudCustomData?.userInfo?.userLv?.let { userLv ->
            if (userLv.goldLv <= 0 && userLv.diamondLv <= 0) {
                levelView.visibility = View.GONE
            } else {
                levelView.visibility = View.VISIBLE
                levelView.showChatLevel(userLv.goldLv, userLv.diamondLv)
            }
        } ?: run {
            levelView.visibility = View.GONE
            levelView.showChatLevel(-1, -1)
        }

        val vipView = if (item.isSelf && !mIsParty) holder.getView<ImageView>(R.id.meVip) else holder.getView<View>(R.id.otherVip) as ImageView
        // The VIP badge needs userProp.vipInfo.vip == 1. In that case the badge shows and the
        // nickname gets the two-color VIP gradient. Otherwise the badge hides and the nickname
        // uses the same color at both gradient ends.
        item.cloudCustomData?.userInfo?.let {
            val vip = it.userProp?.vipInfo
            var showVip = false
            if (it.userProp != null && vip != null && vip.vip == 1) {
                showVip = true
            }
            vipView.visibility = if (showVip) View.VISIBLE else View.GONE
            if (showVip) {
                TextGradientUtil.show(nickTxt, "#F1C88F", "#E69756")
            } else {
                TextGradientUtil.show(nickTxt, "#99ffffff", "#99ffffff")
            }
        } ?: run {
            vipView.visibility = View.GONE
            TextGradientUtil.show(nickTxt, "#99ffffff", "#99ffffff")
        }
        // The noble badge comes from the talk bean's nobleLevel, unlike the level and VIP data,
        // which come from cloudCustomData.
        val nobleView = if (item.isSelf && !mIsParty) holder.getView<NobleView>(R.id.meNoble) else holder.getView<View>(R.id.otherNoble) as NobleView
        nobleView.showNoble(item.talkBean.nobleLevel)
    }

    /**
     * Reapplies the avatar frame when the row reattaches, using the same avatar-selection rule as
     * updateView. Exceptions, such as a tag that is not a RoomMessage, are swallowed.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        try {
            holder.getView<TextView>(R.id.time).tag?.let { item ->
                item as RoomMessage
                val avatarView = if (item.isSelf && !mIsParty) holder.getView<AvatarView>(R.id.meAvatar) else holder.getView<View>(R.id.otherAvatar) as AvatarView
                var avatarUrl = item.talkBean.avatar
                val userProp = item.cloudCustomData?.userInfo?.let { userInfo ->
                    avatarUrl = if (userInfo.avatarStatus == 0) {
                        userInfo.lastAvatar
                    } else {
                        userInfo.avatar
                    }
                    userInfo.userProp
                }
                avatarView.setFrameImage(avatarUrl, userProp)
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            holder.getView<TextView>(R.id.time).tag?.let { item ->
                item as RoomMessage
                // Uses the current mIsParty to choose which avatar to clear, and that flag may
                // differ from its value when this row was bound.
                val avatarView = if (item.isSelf && !mIsParty) holder.getView<AvatarView>(R.id.meAvatar) else holder.getView<View>(R.id.otherAvatar) as AvatarView
                val svga = avatarView.findViewById<SVGAImageView>(R.id.svga)
                svga.clearAnimation()
                SvgaUtil.stopSvga(svga)
            }
        } catch (e: Exception) {
        }
    }
}
