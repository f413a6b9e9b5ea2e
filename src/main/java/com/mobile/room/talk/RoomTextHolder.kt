/*
 * Binds one text chat message into a row that has a right-side layout for the current user and a
 * left-side layout for everyone else. The left side is used for all messages in party mode.
 * updateView fills the row, sets the bubble background, avatar frame, level, VIP styling, noble
 * and guard badges. It also stores the message as the tag of the time view and the party flag in
 * mIsParty. onViewAttachedToWindow and onViewRecycled read both back later, so they only work on a
 * row that updateView has already bound.
 */
package com.mobile.room.talk

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.emoji.SpannableEmojiUtil
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.GuardView
import com.mobile.common.view.noble.NobleView
import com.mobile.room.R
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.user.UserProp
import com.module.room.api.talk.RoomTalkHolder
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_framework.util.ScreenUtil

class RoomTextHolder : RoomTalkHolder {

    /**
     * Holds the party flag from the most recent updateView call; the attach and recycle callbacks
     * use it to pick the same side that updateView chose.
     */
    private var mIsParty = false

    override fun enterRoom() {
        super.enterRoom()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        try {
            // The message comes from the tag that updateView put on the time view. If the row was
            // never bound, the cast throws and the empty catch skips the frame refresh.
            val item = holder.getView<TextView>(R.id.time).tag as RoomMessage
            val avatarView =
                if (item.isSelf && !mIsParty) holder.getView<AvatarView>(R.id.meAvatar) else holder.getView<AvatarView>(
                    R.id.otherAvatar
                )
            // Without user info, the frame uses the plain avatar. Otherwise avatarStatus 0 picks
            // lastAvatar and any other value picks avatar, the same rule that updateView applies.
            if (item.cloudCustomData == null || item.cloudCustomData!!.userInfo == null) {
                avatarView.setFrameImage(item.talkBean.avatar, null)
            } else {
                val userInfo = item.cloudCustomData!!.userInfo
                avatarView.setFrameImage(if (userInfo!!.avatarStatus == 0) userInfo.lastAvatar else userInfo.avatar,
                    userInfo.userProp)
            }
        } catch (e: Exception) {

        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            val item = holder.getView<TextView>(R.id.time).tag as RoomMessage
            val avatarView = if (item.isSelf && !mIsParty) holder.getView<AvatarView>(R.id.meAvatar) else holder.getView<AvatarView>(
                R.id.otherAvatar)
            // Looks up the SVGA view inside the chosen avatar and stops its animation as the row
            // leaves use; if the lookup or the tag cast fails, the exception is swallowed.
            val mAvatarAnim = avatarView.findViewById<SVGAImageView>(R.id.svga)
            mAvatarAnim.clearAnimation()
            SvgaUtil.stopSvga(mAvatarAnim)
        } catch (e: Exception) {

        }
    }

    override fun getResId(): Int {
        return R.layout.room_item_talk_text
    }

    override fun getRecyclerView(view: RecyclerView) {
        super.getRecyclerView(view)
    }

    override fun updateView(holder: BaseViewHolder, item: RoomMessage, last2Item: RoomMessage?, isParty: Boolean) {
        // Stored before any side is chosen, because every isSelf && !mIsParty test below and in
        // the later callbacks reads this field.
        mIsParty = isParty
        val timeView = holder.getView<TextView>(R.id.time)
        RoomTimeUtils.setTimeView(holder, item, last2Item, timeView)
        // Keeps the message on the time view so onViewAttachedToWindow and onViewRecycled can
        // recover it without the adapter.
        holder.setTag(R.id.time, item)
        // The two branches switch meItem and otherItem to opposite states, so only one side's
        // views show. A self message in party mode takes the else branch like anyone else's.
        if (item.isSelf && !mIsParty) {
            holder.setGone(R.id.meItem, true)
            holder.setGone(R.id.otherItem, false)
        } else {
            holder.setGone(R.id.meItem, false)
            holder.setGone(R.id.otherItem, true)
        }

        val avatarView =
            if (item.isSelf && !mIsParty) holder.getView<AvatarView>(R.id.meAvatar) else holder.getView<AvatarView>(
                R.id.otherAvatar)
        val nickTv =
            if (item.isSelf && !mIsParty) holder.getView<TextView>(R.id.meNick) else holder.getView<TextView>(
                R.id.otherNick)
        val contentPic =
            if (item.isSelf && !mIsParty) holder.getView<TextView>(R.id.meContent) else holder.getView<TextView>(
                R.id.otherContent)
        // The right bubble goes with the self layout and the left bubble with the other layout,
        // following the same side test.
        val bubbleUrl =
            if (item.isSelf && !mIsParty) item.talkBean.bubbleRightUrl else item.talkBean.bubbleLeftUrl
        val padding15 = ScreenUtil.dip2px(15f)
        val padding17 = ScreenUtil.dip2px(17f)
        val padding12 = ScreenUtil.dip2px(12f)
        val padding5 = ScreenUtil.dip2px(5f)
        //设置气泡背景图
        if (bubbleUrl.isNotEmpty()) {
            // The current message's text is set first, so the length tested here is its own.
            contentPic.text = SpannableEmojiUtil.getText(item.talkBean.content)
            // The length counts the converted emoji text, so "hi" (2 chars) is fully centred,
            // while "hey!" (4) is only vertically centred.
            if (contentPic.text.length >= 3) {
                contentPic.gravity = Gravity.CENTER_VERTICAL
            } else {
                contentPic.gravity = Gravity.CENTER
            }
            contentPic.setPadding(padding15, padding17, padding15, padding17)
            // Drops any query string before loading, so "x/b.png?w=1" becomes "x/b.png"; a URL
            // with no "?" passes through unchanged.
            val backgroundUrl = bubbleUrl.split("?")[0]
            contentPic.tag = backgroundUrl
            ImageLoader.loadNinePathImage(contentPic.context,
                backgroundUrl,
                contentPic,
                R.drawable.common_shape_1a000000)

        } else {
            // Without a bubble, the fixed shape background and smaller padding are applied, and
            // the tag is cleared. This way a reused view keeps neither the previous bubble URL nor
            // its padding.
            contentPic.gravity = Gravity.CENTER_VERTICAL
            contentPic.tag = null
            contentPic.setBackgroundResource(R.drawable.common_shape_1a000000)
            contentPic.setPadding(padding12, padding5, padding12, padding5)
        }
        // 设置头像和头像框
        var avatarUrl: String? = item.talkBean.avatar
        var userProp: UserProp? = null

        // Server user info overrides the message's own avatar when it is present; avatarStatus 0
        // picks lastAvatar, otherwise avatar.
        if (item.cloudCustomData != null && item.cloudCustomData!!.userInfo != null) {
            val userInfo = item.cloudCustomData!!.userInfo
            avatarUrl =
                if (userInfo!!.avatarStatus == 0) userInfo.lastAvatar else userInfo.avatar
            userProp = userInfo.userProp
        }

        avatarView.setFrameImage(avatarUrl, userProp)
        // Set on every bind, so the listener posts the uid of the message currently shown, not one
        // from an earlier bind.
        avatarView.setOnClickListener {
            LiveDataBus.with("ROOM_SHOW_USER_INFO").postValue(item.talkBean.uid)
        }
        nickTv.text = item.talkBean.nick
        // Covers both bubble branches; with a bubble this repeats the earlier assignment with the
        // same content.
        contentPic.text = SpannableEmojiUtil.getText(item.talkBean.content)
        // 设置用户等级
        val levelView =
            if (item.isSelf && !mIsParty) holder.getView<LevelView>(R.id.meLevel) else holder.getView<LevelView>(
                R.id.otherLevel)
        if (item.cloudCustomData != null && item.cloudCustomData!!.userInfo != null) {
            val userInfo = item.cloudCustomData!!.userInfo
            if (userInfo!!.userLv != null) {
                val userLv = userInfo.userLv
                // Either level above zero shows the view; for example goldLv 0 and diamondLv 3
                // still shows it. When both are zero, the view is only hidden and showChatLevel is
                // not called.
                if (userLv!!.goldLv > 0 || userLv.diamondLv > 0) {
                    levelView.visibility = View.VISIBLE
                    levelView.showChatLevel(userLv.goldLv, userLv.diamondLv)
                } else {
                    levelView.visibility = View.GONE
                }
            } else {
                levelView.visibility = View.GONE
                levelView.showChatLevel(-1, -1)
            }
        } else {
            levelView.visibility = View.GONE
            levelView.showChatLevel(-1, -1)
        }
        // 设置VIP
        val vipIcon =
            if (item.isSelf && !mIsParty) holder.getView<ImageView>(R.id.meVip) else holder.getView<ImageView>(
                R.id.otherVip)
        var isVip = false
        if (item.cloudCustomData != null && item.cloudCustomData!!.userInfo != null) {
            // VIP means vipInfo.vip equals 1; a missing userProp or vipInfo counts as non-VIP.
            if (item.cloudCustomData!!.userInfo!!.userProp != null &&
                item.cloudCustomData!!.userInfo!!.userProp!!.vipInfo != null &&
                item.cloudCustomData!!.userInfo!!.userProp!!.vipInfo!!.vip == 1
            ) {
                isVip = true
            }
            vipIcon.visibility = if (isVip) View.VISIBLE else View.GONE
            if (item.cloudCustomData!!.userInfo!!.userProp != null &&
                item.cloudCustomData!!.userInfo!!.userProp!!.vipInfo != null &&
                item.cloudCustomData!!.userInfo!!.userProp!!.vipInfo!!.vip == 1
            ) {
                // VIP nicks get a two-colour gradient. Everyone else gets the same colour at both
                // ends, which gives plain flat text.
                TextGradientUtil.show(nickTv, "#F1C88F", "#E69756")
            } else {
                TextGradientUtil.show(nickTv, "#99ffffff", "#99ffffff")
            }

        } else {
            vipIcon.visibility = View.GONE
            TextGradientUtil.show(nickTv, "#99ffffff", "#99ffffff")
        }

        // 设置贵族
        val nobleView =
            if (item.isSelf && !mIsParty) holder.getView<NobleView>(R.id.meNoble) else holder.getView<NobleView>(
                R.id.otherNoble)
        // Noble and guard badges read their levels straight from talkBean, not from
        // cloudCustomData, so they are set even when user info is missing.
        nobleView.showNoble(item.talkBean.nobleLevel)
        val guardView =
            if (item.isSelf && !mIsParty) holder.getView<GuardView>(R.id.meGuard) else holder.getView<GuardView>(
                R.id.otherGuard)
        guardView.showNoble(item.talkBean.guardLv)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
