/*
 * Renders one chat-list row in a room that shows an animated SVGA sticker sent by a user, together
 * with the sender's avatar, nickname, level, VIP badge, noble and guard marks. The row has a "me"
 * layout and an "other" layout, and every method makes the same choice between them: "me" only
 * when the message is the user's own and the room is not a party. updateView binds the data and
 * stores the message as the tag of the time view. onViewAttachedToWindow and onViewRecycled read
 * that tag back to restart or stop the animations, so they depend on updateView having run for
 * that row first.
 */
package com.mobile.room.talk

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.core.base.LiveDataBus
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.GuardView
import com.mobile.common.view.noble.NobleView
import com.mobile.room.R
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.user.UserProp
import com.module.room.api.talk.RoomTalkHolder
import com.opensource.svgaplayer.SVGAImageView

/**
 * 房间表情包
 */
class RoomFaceHolder : RoomTalkHolder {

    /**
     * Holds the isParty flag from the most recent updateView call on this instance. The attach and
     * recycle callbacks reuse it to pick the same side that was bound.
     */
    private var mIsParty: Boolean = false

    override fun getResId(): Int {
        return R.layout.room_item_talk_face
    }

    /**
     * Example: an own message in a party room has isSelf true and mIsParty true, so the "other"
     * layout is shown and its views are bound.
     */
    override fun updateView(holder: BaseViewHolder, item: RoomMessage, last2Item: RoomMessage?, isParty: Boolean) {
        mIsParty = isParty
        val time = holder.getView<View>(R.id.time) as TextView

        RoomTimeUtils.setTimeView(holder, item, last2Item, time)
        // The message is kept as the tag here because the attach and recycle callbacks only get
        // the holder and must recover the message from this view.
        holder.setTag(R.id.time, item)

        if (item.isSelf && !mIsParty) {
            holder.setGone(R.id.meItem, true)
            holder.setGone(R.id.otherItem, false)
        } else {
            holder.setGone(R.id.meItem, false)
            holder.setGone(R.id.otherItem, true)
        }

        val avatar = if (item.isSelf && !mIsParty) R.id.meAvatar else R.id.otherAvatar
        val name = if (item.isSelf && !mIsParty) R.id.meNick else R.id.otherNick

        val svga = if (item.isSelf && !mIsParty) R.id.meSvga else R.id.otherSvga
        val level = if (item.isSelf && !mIsParty) R.id.meLevel else R.id.otherLevel
        val vip = if (item.isSelf && !mIsParty) R.id.meVip else R.id.otherVip

        val userAvatar: AvatarView = holder.getView(avatar)
        val nickTv: TextView = holder.getView(name)

        val svgaImageView: SVGAImageView = holder.getView(svga)

        var avatarStr = item.talkBean.avatar
        var userProp: UserProp? = null
        // When userInfo exists, an avatarStatus of 0 selects lastAvatar and any other value
        // selects avatar. Without userInfo the avatar from talkBean is kept and userProp stays
        // null.
        item.cloudCustomData?.userInfo?.let { info ->
            avatarStr = if (info.avatarStatus == 0) info.lastAvatar else info.avatar
            userProp = info.userProp
        }
        userAvatar.setFrameImage(avatarStr, userProp)
        userAvatar.setOnClickListener {
            // Tapping the avatar posts the sender's uid on the "ROOM_SHOW_USER_INFO" bus channel.
            LiveDataBus.with("ROOM_SHOW_USER_INFO").postValue(item.talkBean.uid)
        }
        nickTv.text = item.talkBean.nick

        SvgaUtil.startSvgaUrlNoIsAnimating(svgaImageView, item.talkBean.path)

        val levelLayout: LevelView = holder.getView(level)

        // The level view is shown when either level is above zero. For example, goldLv 0 and
        // diamondLv 3 shows it. When userLv or userInfo is missing, the view is hidden and reset
        // with -1, -1. When both levels are zero, it is only hidden.
        if (item.cloudCustomData != null && item.cloudCustomData!!.userInfo != null) {
            val userInfo = item.cloudCustomData!!.userInfo!!
            if (userInfo.userLv != null) {
                val userLv = userInfo.userLv!!
                if (userLv.goldLv > 0 || userLv.diamondLv > 0) {
                    levelLayout.visibility = View.VISIBLE
                    levelLayout.showChatLevel(userLv.goldLv, userLv.diamondLv)
                } else {
                    levelLayout.visibility = View.GONE
                }
            } else {
                levelLayout.visibility = View.GONE
                levelLayout.showChatLevel(-1, -1)
            }
        } else {
            levelLayout.visibility = View.GONE
            levelLayout.showChatLevel(-1, -1)
        }

        val vipImageView: ImageView = holder.getView(vip)
        // A vip value of exactly 1 shows the badge and gives the nickname a gold gradient. Any
        // other value, or no userInfo, hides the badge and uses a translucent white gradient.
        if (item.cloudCustomData?.userInfo != null) {
            val isVip = item.cloudCustomData?.userInfo?.userProp?.vipInfo?.vip == 1
            vipImageView.visibility = if (isVip) View.VISIBLE else View.GONE
            if (isVip) {
                TextGradientUtil.show(nickTv, "#F1C88F", "#E69756")
            } else {
                TextGradientUtil.show(nickTv, "#99ffffff", "#99ffffff")
            }
        } else {
            vipImageView.visibility = View.GONE
            TextGradientUtil.show(nickTv, "#99ffffff", "#99ffffff")
        }

        // 贵族
        val nobleViewId = if (item.isSelf && !mIsParty) R.id.meNoble else R.id.otherNoble
        val nobleView: NobleView = holder.getView(nobleViewId)
        nobleView.showNoble(item.talkBean.nobleLevel)
    }

    /**
     * Rebinds the avatar frame and sticker animation whenever the row reappears, and sets the
     * guard mark, which updateView does not set. Any exception, such as a tag that is not a
     * RoomMessage, ends the method silently.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        try {
            // Returns early when the row has no time view, so there is no tag to read.
            val view = if (holder.getView<View>(R.id.time) != null) holder.getView<View>(R.id.time) else null
            if (view == null) {

                return
            }
            val time = view as TextView?

            // 获取tag
            val msg = time!!.tag as RoomMessage

            val avatar = if (msg.isSelf && !mIsParty) R.id.meAvatar else R.id.otherAvatar
            val svga = if (msg.isSelf && !mIsParty) R.id.meSvga else R.id.otherSvga
            val guard = if (msg.isSelf && !mIsParty) R.id.meGuard else R.id.otherGuard

            val userAvatar: AvatarView = holder.getView(avatar)

            var avatarStr = msg.talkBean.avatar
            var userProp: UserProp? = null
            msg.cloudCustomData?.userInfo?.let { info ->
                avatarStr = if (info.avatarStatus == 0) info.lastAvatar else info.avatar
                userProp = info.userProp
            }
            userAvatar.setFrameImage(avatarStr, userProp)


            val svgaImageView: SVGAImageView = holder.getView(svga)
            SvgaUtil.startSvgaUrlNoIsAnimating(svgaImageView, msg.talkBean.path)

            val guardIv: GuardView = holder.getView(guard)
            guardIv.showNoble(msg.talkBean.guardLv)

        } catch (e: Exception) {
        }
    }

    /**
     * Stops the avatar's inner SVGA animation and the sticker animation when the row is recycled.
     * Exceptions are swallowed.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            val view = if (holder.getView<View>(R.id.time) != null) holder.getView<View>(R.id.time) else null
            if (view == null) {

                return
            }
            val time = view as TextView?

            // 获取tag
            val msg = time!!.tag as RoomMessage

            val avatar = if (msg.isSelf && !mIsParty) R.id.meAvatar else R.id.otherAvatar
            // This expects the avatar view to be a RelativeLayout with a child whose id is
            // R.id.svga. If it is not, the cast throws and the catch ends the method.
            val avatarLayout = holder.getView<View>(avatar) as RelativeLayout
            val svgaAvatar = avatarLayout.findViewById<View>(R.id.svga) as SVGAImageView
            svgaAvatar.clearAnimation()
            SvgaUtil.stopSvga(svgaAvatar)

            val svga = if (msg.isSelf && !mIsParty) R.id.meSvga else R.id.otherSvga
            val svgaImageView = holder.getView<View>(svga) as SVGAImageView
            SvgaUtil.stopSvga(svgaImageView)

        } catch (e: Exception) {

        }
    }

    /**
     * This override and the two below only delegate to RoomTalkHolder.
     */
    override fun getRecyclerView(view: RecyclerView) {
        super.getRecyclerView(view)
    }

    override fun enterRoom() {
        super.enterRoom()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
