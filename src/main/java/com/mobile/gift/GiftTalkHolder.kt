package com.mobile.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.GuardView
import com.mobile.common.view.noble.NobleView
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.user.UserProp
import com.module.room.api.talk.RoomTalkHolder
import com.opensource.svgaplayer.SVGAImageView

class GiftTalkHolder : RoomTalkHolder {

    override fun getResId(): Int = R.layout.gift_item_room_talk

    /**
     * Holder-wide flag kept so onViewAttachedToWindow and onViewRecycled, which get no isParty
     * argument, pick the same me/other views as updateView did; its value is whatever the latest
     * updateView call passed.
     */
    private var mIsParty = false
    override fun updateView(
        holder: BaseViewHolder,
        item: RoomMessage,
        last2Item: RoomMessage?,
        isParty: Boolean
    ) {
        mIsParty = isParty
        val timeView = holder.getView<View>(R.id.time)
        RoomTimeUtils.setTimeView(holder, item, last2Item, timeView as TextView)
        // Stores the message on the time view so the attach and recycle callbacks can read it back
        // from the holder; the cast there fails if no message was tagged.
        holder.setTag(R.id.time, item)
        // The me layout is used only for the user's own messages outside party mode; in party mode
        // every message, including one's own, goes through the other layout, and every later view
        // lookup repeats this same test.
        if (item.isSelf && !mIsParty) {//自己
            holder.setGone(R.id.meItem, true)
            holder.setGone(R.id.otherItem, false)
        } else {
            holder.setGone(R.id.meItem, false)
            holder.setGone(R.id.otherItem, true)
        }
        val avatarView = if (item.isSelf && !mIsParty) {//自己
            holder.getView<AvatarView>(R.id.meAvatar)
        } else {
            holder.getView<AvatarView>(R.id.otherAvatar)
        }
        val nickView = if (item.isSelf && !mIsParty) {//自己
            holder.getView<TextView>(R.id.meNick)
        } else {
            holder.getView<TextView>(R.id.otherNick)
        }
        val sendNameView = if (item.isSelf && !mIsParty) {//自己
            holder.getView<TextView>(R.id.meSendName)
        } else {
            holder.getView<TextView>(R.id.otherSendName)
        }
        val fudaiGiftNameView = if (item.isSelf && !mIsParty) {//自己
            holder.getView<TextView>(R.id.meFudaiGiftName)
        } else {
            holder.getView<TextView>(R.id.otherFudaiGiftName)
        }
        val giftNameView = if (item.isSelf && !mIsParty) {//自己
            holder.getView<TextView>(R.id.meGiftName)
        } else {
            holder.getView<TextView>(R.id.otherGiftName)
        }
        val giftImgView = if (item.isSelf && !mIsParty) {//自己
            holder.getView<ImageView>(R.id.meGiftImg)
        } else {
            holder.getView<ImageView>(R.id.otherGiftImg)
        }

        // Starts from the talkBean avatar; when cloud user info is present, avatarStatus 0 selects
        // lastAvatar instead of avatar, and its userProp is passed along for the frame.
        var avatar = item.talkBean.avatar
        var userProp: UserProp? = null
        item.cloudCustomData?.userInfo?.let {
            avatar = if (it.avatarStatus == 0) it.lastAvatar else it.avatar
            userProp = it.userProp
        }
        avatarView.setFrameImage(avatar, userProp)
        // Clicking the avatar posts the sender uid on the "ROOM_SHOW_USER_INFO" bus channel, so a
        // listener elsewhere receives it.
        avatarView.setOnClickListener {
            LiveDataBus.with("ROOM_SHOW_USER_INFO").postValue(item.giftMessage.sendUid)
        }

        nickView.text = item.giftMessage.sendNick
        // The second name line shows the receiver, not the sender.
        sendNameView.text = item.giftMessage.receiveNick

        // For giftType 2 the extra line shows name, "X" and count, e.g. giftName "Box" with
        // giftNum 3 gives "BoxX3", while the main line and image come from the first giftList
        // entry prefixed with the rotatepan_get string; any other type hides the extra line and
        // shows the gift's own name, count and picture.
        if (item.giftMessage.giftType == 2) {
            fudaiGiftNameView.text = item.giftMessage.giftName + "X" + item.giftMessage.giftNum
            fudaiGiftNameView.visibility = View.VISIBLE
            item.giftMessage.giftList?.let {
                giftNameView.text = ResUtils.getString(R.string.rotatepan_get) + it[0].msg
                ImageLoader.loadImage(avatarView.context, it[0].picUrl, giftImgView)
            }
        } else {
            fudaiGiftNameView.visibility = View.GONE
            giftNameView.text = item.giftMessage.giftName + "X" + item.giftMessage.giftNum
            ImageLoader.loadImage(avatarView.context, item.giftMessage.picUrl, giftImgView)
        }


        val levelView =   if (item.isSelf && !mIsParty) {//自己
            holder.getView<LevelView>(R.id.meLevel)
        } else {
            holder.getView<LevelView>(R.id.otherLevel)
        }
        // The level badge is shown only when cloud user info exists, using its gold and diamond
        // levels; otherwise it is hidden.
        item.cloudCustomData?.userInfo?.let { userInfo ->
            levelView.visibility = View.VISIBLE
            levelView.showChatLevel(userInfo.userLv!!.goldLv, userInfo.userLv!!.diamondLv)
        } ?: run {
            levelView.visibility = View.GONE
        }

        val vipView = if (item.isSelf && !mIsParty) {//自己
            holder.getView<ImageView>(R.id.meVip)
        } else {
            holder.getView<ImageView>(R.id.otherVip)
        }
        // vip equal to 1 shows the vip icon and paints the nickname with a gold gradient; any
        // other value, or no cloud user info at all, hides the icon and uses the same translucent
        // white at both ends so no gradient is visible.
        item.cloudCustomData?.userInfo?.let { userInfo ->
            (userInfo.userProp?.vipInfo?.vip == 1).let {
                vipView.visibility = if (it) View.VISIBLE else View.GONE
            }
            (userInfo.userProp?.vipInfo?.vip == 1).let {
                if (it) TextGradientUtil.show(
                    nickView, "#F1C88F",
                    "#E69756"
                ) else TextGradientUtil.show(nickView, "#99ffffff", "#99ffffff")
            }
        } ?: run {
            vipView.visibility = View.GONE
            TextGradientUtil.show(nickView, "#99ffffff","#99ffffff")
        }
        val nobleView =   if (item.isSelf && !mIsParty) {//自己
            holder.getView<NobleView>(R.id.meNoble)
        } else {
            holder.getView<NobleView>(R.id.otherNoble)
        }
        // Noble and guard badges always come from talkBean, whether or not cloud user info is
        // present.
        nobleView.showNoble(item.talkBean.nobleLevel)
        val guardView =   if (item.isSelf && !mIsParty) {//自己
            holder.getView<GuardView>(R.id.meGuard)
        } else {
            holder.getView<GuardView>(R.id.otherGuard)
        }
        guardView.showNoble(item.talkBean.guardLv)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        try {
            // Repeats the avatar choice from updateView so the avatar and frame are set again each
            // time the row is attached; any exception, such as a missing tag, is ignored and
            // leaves the row as it is.
            var item = holder.getView<TextView>(R.id.time).tag as RoomMessage
            val avatarView = if (item.isSelf && !mIsParty) {//自己
                holder.getView<AvatarView>(R.id.meAvatar)
            } else {
                holder.getView<AvatarView>(R.id.otherAvatar)
            }
            var avatar = item.talkBean.avatar
            var userProp: UserProp? = null
            item.cloudCustomData?.userInfo?.let {
                avatar = if (it.avatarStatus == 0) it.lastAvatar else it.avatar
                userProp = it.userProp
            }
            avatarView.setFrameImage(avatar, userProp)
        } catch (e: Exception) {

        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            // On recycle, finds the SVGA view inside the avatar chosen by the current mIsParty
            // value and clears and stops its animation; errors here are ignored as well.
            var item = holder.getView<TextView>(R.id.time).tag as RoomMessage
            val avatarView = if (item.isSelf && !mIsParty) {//自己
                holder.getView<AvatarView>(R.id.meAvatar)
            } else {
                holder.getView<AvatarView>(R.id.otherAvatar)
            }
            val svgaView = avatarView.findViewById<SVGAImageView>(R.id.svga)
            svgaView.clearAnimation()
            SvgaUtil.stopSvga(svgaView)
        } catch (e: Exception) {

        }
    }
}
