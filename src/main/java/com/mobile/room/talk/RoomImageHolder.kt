/*
 * Binds a chat-room photo message into a row that has two mirrored layouts, one for the user's own
 * messages and one for other people's. updateView runs first: it saves the party flag, stores the
 * message as the tag of the time view, picks one side and fills in the avatar, nickname, photo,
 * level, VIP badge and noble badge. onViewAttachedToWindow and onViewRecycled later read that tag
 * back to find the same avatar, so they rely on updateView having already bound the row. Tapping
 * the avatar posts the sender's uid on the event bus, and tapping the photo opens a full-screen
 * viewer.
 */
package com.mobile.room.talk

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.base.LiveDataBus
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.room.R
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.user.UserProp
import com.module.room.api.talk.RoomTalkHolder
import com.opensource.svgaplayer.SVGAImageView

class RoomImageHolder : RoomTalkHolder {
    /**
     * Set by each updateView call and reused by the attach and recycle callbacks, so those
     * callbacks follow the party value from this instance's most recent bind.
     */
    private var mIsParty = false
    override fun getResId(): Int {
        return R.layout.room_item_talk_photo
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        try {
            val tvTime = holder.getView<TextView>(R.id.time)
            // The message comes from the tag that updateView stored; if the row was never bound,
            // the cast throws and the empty catch skips the refresh.
            val message = tvTime.tag as RoomMessage
            var myAvatar: AvatarView
            // In party mode even the user's own messages use the "other" side, so this test must
            // match the one in updateView or the wrong avatar gets refreshed.
            myAvatar = if (message.isSelf && !mIsParty) {
                holder.getView(R.id.meAvatar)
            } else {
                holder.getView(R.id.otherAvatar)
            }
            var avatar: String? = ""
            val userProp: UserProp?
            val cloudCustomData = message.cloudCustomData
            if (cloudCustomData != null && cloudCustomData.userInfo != null) {
                val userInfo = cloudCustomData.userInfo!!
                // An avatarStatus of 0 selects lastAvatar and any other value selects avatar; with
                // status 1 the current avatar is shown.
                avatar =
                    if (userInfo.avatarStatus == 0) userInfo.lastAvatar else userInfo.avatar
                userProp = userInfo.userProp
            } else {
                userProp = null
                avatar = message.talkBean.avatar
            }

            // Reapplies the frame each time the row comes back on screen, using the same data that
            // updateView used.
            myAvatar.setFrameImage(avatar, userProp)
        } catch (e: Exception) {
        }
    }

    /**
     * 在RecyclerView中itemView完全不可见时才会被调用回收
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        // Reads the tag from the last bind and stops the SVGA animation inside the avatar, so the
        // animation does not keep playing after the row leaves the screen.
        try {
            val tvTime = holder.getView<TextView>(R.id.time)
            val message = tvTime.tag as RoomMessage
            var myAvatar: AvatarView
            myAvatar = if (message.isSelf && !mIsParty) {
                holder.getView(R.id.meAvatar)
            } else {
                holder.getView(R.id.otherAvatar)
            }
            val svga = myAvatar.findViewById<SVGAImageView>(R.id.svga)
            svga.clearAnimation()
            SvgaUtil.stopSvga(svga)
        } catch (e: Exception) {
        }
    }

    override fun updateView(
        holder: BaseViewHolder,
        item: RoomMessage,
        last2Item: RoomMessage?,
        isParty: Boolean
    ) {
        // This must be stored before any side is chosen, because the attach and recycle callbacks
        // read this field later.
        mIsParty = isParty
        val tvTime = holder.getView<TextView>(R.id.time)
        RoomTimeUtils.setTimeView(holder, item, last2Item, tvTime)
        // This tag is the only link from a bound row back to its message for the attach and
        // recycle callbacks.
        holder.setTag(R.id.time, item)
        // Only one of the two mirrored layouts is visible at a time, and every later view lookup
        // chooses the same side with the same test.
        if (item.isSelf && !mIsParty) {
            holder.setGone(R.id.meItem, true)
            holder.setGone(R.id.otherItem, false)
        } else {
            holder.setGone(R.id.meItem, false)
            holder.setGone(R.id.otherItem, true)
        }
        var myAvatarView: AvatarView
        myAvatarView = if (item.isSelf && !mIsParty) {
            holder.getView(R.id.meAvatar)
        } else {
            holder.getView(R.id.otherAvatar)
        }
        var tvNick: TextView
        tvNick = if (item.isSelf && !mIsParty) {
            holder.getView(R.id.meNick)
        } else {
            holder.getView(R.id.otherNick)
        }
        var tvImg: ImageView
        tvImg = if (item.isSelf && !mIsParty) {
            holder.getView<RoundedImageView>(R.id.meImg)
        } else {
            holder.getView<RoundedImageView>(R.id.otherImg)
        }

        var avatar: String?
        val userProp: UserProp?
        val cloudCustomData = item.cloudCustomData
        if (cloudCustomData != null && cloudCustomData.userInfo != null) {
            val userInfo = cloudCustomData.userInfo!!
            avatar =
                if (userInfo.avatarStatus == 0) userInfo.lastAvatar else userInfo.avatar
            userProp = userInfo.userProp
        } else {
            userProp = null
            avatar = item.talkBean.avatar
        }

        myAvatarView.setFrameImage(avatar, userProp)
        // Listeners are set again on every bind, so a recycled view always reports the uid of the
        // message it now shows.
        myAvatarView.setOnClickListener { v: View? ->
            LiveDataBus.with(
                "ROOM_SHOW_USER_INFO"
            ).postValue(item.talkBean.uid)
        }
        tvNick.text = item.talkBean.nick
        ImageLoader.loadImage(
            myAvatarView.context,
            item.talkBean.path,
            tvImg,
            R.drawable.common_icon_image_default,
            R.drawable.common_icon_image_default
        )
        // The lambda captures this item's path, so a reused row opens the photo it currently
        // displays.
        tvImg.setOnClickListener { v: View? ->
            showBigPhoto(
                myAvatarView.context,
                item.talkBean.path
            )
        }
        var levelView: LevelView
        levelView = if (item.isSelf && !mIsParty) {
            holder.getView(R.id.meLevel)
        } else {
            holder.getView(R.id.otherLevel)
        }
        val cloudCustomData0 = item.cloudCustomData
        if (cloudCustomData0 != null && cloudCustomData0.userInfo != null) {
            val userLv = cloudCustomData0.userInfo!!.userLv
            if (userLv != null) {
                // The level is shown when either value is positive; for example, goldLv 0 and
                // diamondLv 3 shows it, while 0 and 0 hides it without calling showChatLevel.
                if (userLv.goldLv > 0 || userLv.diamondLv > 0) {
                    levelView.setVisibility(View.VISIBLE)
                    levelView.showChatLevel(userLv.goldLv, userLv.diamondLv)
                } else {
                    levelView.setVisibility(View.GONE)
                }
            } else {
                // When there is no level data the view is hidden and also reset with -1, -1, so a
                // reused row keeps no stale values.
                levelView.setVisibility(View.GONE)
                levelView.showChatLevel(-1, -1)
            }
        } else {
            levelView.setVisibility(View.GONE)
            levelView.showChatLevel(-1, -1)
        }
        val vipView: ImageView
        vipView = if (item.isSelf && !mIsParty) {
            holder.getView(R.id.meVip)
        } else {
            holder.getView(R.id.otherVip)
        }
        val cloudCustomData1 = item.cloudCustomData
        //显示vip
        if (cloudCustomData1 != null && cloudCustomData1.userInfo != null) {
            val prop = cloudCustomData1.userInfo!!.userProp
            // The user counts as VIP only when the prop, the vipInfo and vip == 1 are all present.
            val vip = prop != null && prop.vipInfo != null && prop.vipInfo!!.vip == 1
            vipView.setVisibility(if (vip) View.VISIBLE else View.GONE)
            if (vip) {
                // VIP nicknames get a two-colour gradient, while every other case passes the same
                // colour twice.
                TextGradientUtil.show(tvNick, "#F1C88F", "#E69756")
            } else {
                TextGradientUtil.show(tvNick, "#99ffffff", "#99ffffff")
            }
        } else {
            vipView.setVisibility(View.GONE)
            TextGradientUtil.show(tvNick, "#99ffffff", "#99ffffff")
        }

        val nobleView: NobleView
        nobleView = if (item.isSelf && !mIsParty) {
            holder.getView(R.id.meNoble)
        } else {
            holder.getView(R.id.otherNoble)
        }
        // This view is filled from talkBean, not from cloudCustomData, so it is updated even when
        // userInfo is absent.
        nobleView.showNoble(item.talkBean.nobleLevel)
    }

    /**
     * Opens the shared photo viewer with a list that holds only this one image, starting at
     * position 0.
     */
    private fun showBigPhoto(context: Context, path: String) {
        val photoList = ArrayList<PhotoData>()
        photoList.add(PhotoData(path))
        var currentPos = 0
        if (photoList.size > 0) {
            val intent = Intent(context, CommonShowPhotoActivity::class.java)
            intent.putExtra("position", currentPos)
            intent.putExtra("photoList", photoList)
            intent.putExtra("nick", "")
            context.startActivity(intent)
        }
    }
}
