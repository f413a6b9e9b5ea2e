/*
 * Renders one friend row on the home page from a FriendData: level and noble badges, online,
 * real-person, VIP and admin markers, profile text, and an optional three-photo album. Visibility
 * is set in both branches of each check because rows are recycled, so a bound row does not keep
 * another user's state. Taps on either like view go to the single mListener callback, which must
 * be assigned for those taps to do anything.
 */
package com.mobile.home.friend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.home.R
import com.mobile.service.api.home.FriendData
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_framework.util.ScreenUtil

/**
 * 首页 -> 好友
 */
class HomeFriendAdapter(data: List<FriendData>) :
    BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.home_item_friend, data) {

    /**
     * Callback for the like buttons; index is the holder's adapter position at the moment of the
     * tap.
     */
    interface OnLoveClickedListener {
        /**
         * 点击了喜欢
         */
        fun onLoveClicked(item: FriendData, index: Int)
    }

    /**
     * One listener serves all rows; while it is null, like taps are ignored.
     */
    var mListener: OnLoveClickedListener? = null

    override fun convert(helper: BaseViewHolder, item: FriendData) {
        helper.apply {
            val ivFriendAvatar = getView<ImageView>(R.id.home_iv_friend_avatar)
            val tvFriendNick = getView<TextView>(R.id.home_tv_friend_nick)
            val ivFriendGender = getView<ImageView>(R.id.home_iv_friend_gender)
            val ivFriendLove = getView<ImageView>(R.id.home_iv_friend_love)
            val ivFriendAuth = getView<ImageView>(R.id.homeIvFriendAuth)
            val ivFriendVip = getView<ImageView>(R.id.homeIvFriendVip)
            val tvUserAdmin = getView<TextView>(R.id.userAdmin)
            val ivFriendOnLine = getView<ImageView>(R.id.homeIvFriendOnline)
            val tvFriendAge = getView<TextView>(R.id.home_tv_friend_age)
            val tvFriendSign = getView<TextView>(R.id.home_tv_friend_sign)
            val svgaFriendLove = getView<SVGAImageView>(R.id.home_svga_friend_heart)
            val ll_photoAlbum = getView<LinearLayout>(R.id.photoAlbum)

            var iv_photo1 = getView<ImageView>(R.id.photo1)
            var iv_video = getView<ImageView>(R.id.video)
            var iv_photo2 = getView<ImageView>(R.id.photo2)
            var iv_photo3 = getView<ImageView>(R.id.photo3)
            var iv_photo_love: ImageView = getView<SVGAImageView>(R.id.homeSvgaLove)
            val level = getView<LevelView>(R.id.level)
            val noble = getView<NobleView>(R.id.noble)

            // Without userLv the level view is hidden, so a recycled row shows no stale levels.
            val userLv = item.userLv
            if (userLv != null) {
                level.visibility = View.VISIBLE
                level.showIconLevel(userLv.goldLv, userLv.diamondLv)
            } else {
                level.visibility = View.GONE
            }
            noble.showNoble(item.nobleLevel)

            if (item.online) {
                ivFriendOnLine.visibility = View.VISIBLE
            } else {
                ivFriendOnLine.visibility = View.GONE
            }
            // Only realPerson == 1 shows the authentication badge; any other value hides it.
            if (item.realPerson == 1) {
                ivFriendAuth.visibility = View.VISIBLE
            } else {
                ivFriendAuth.visibility = View.GONE
            }

            // notVip is true when the user is not a VIP, so the branch below shows the VIP badge
            // when it is false.
            val notVip = item.userProp?.vipInfo?.vip != 1
            //显示VIP昵称
            if (!notVip) {
                ivFriendVip.visibility = View.VISIBLE
                TextGradientUtil.showVipNick(tvFriendNick, true)
            } else {
                ivFriendVip.visibility = View.GONE
                TextGradientUtil.showVipNick(tvFriendNick, false)
            }


            // A defUser value of 2 shows the admin label; all other values hide it.
            if (item.defUser == 2) {
                tvUserAdmin.visibility = View.VISIBLE
            } else {
                tvUserAdmin.visibility = View.GONE
            }

            ImageLoader.loadAvatar(mContext, item.avatar, ivFriendAvatar)
            tvFriendNick.text = item.nickname
            // Gender 1 marks the gender icon as selected; any other value clears that state.
            ivFriendGender.isSelected = item.gender == 1

            // Shows the age from InfoUtil.getAge followed by the localized year-age suffix, so an
            // age of 25 becomes "25" plus that suffix.
            tvFriendAge.text =
                "${InfoUtil.getAge(item.birth).toString()}${ResUtils.getString(R.string.common_year_age)}"
            tvFriendSign.text = item.signature

            // When haveTalked is true the pressed-style heart drawable is used; otherwise the
            // normal one is used.
            if (item.haveTalked) {
                ivFriendLove.setImageResource(R.drawable.home_btn_love_pre)
            } else {
                ivFriendLove.setImageResource(R.drawable.home_btn_love_nor)
            }
            // adapterPosition is read when the tap happens, not at bind time, so the reported
            // index accounts for later inserts or removals.
            ivFriendLove.setOnClickListener {
                mListener?.onLoveClicked(
                    item, adapterPosition
                )
            }
            // The SVGA heart view reports through the same callback as the heart button.
            iv_photo_love.setOnClickListener {
                mListener?.onLoveClicked(
                    item, adapterPosition
                )
            }

            // setGone shows each badge only when its flag is true and removes it from the layout
            // otherwise.
            setGone(R.id.ivRich, item.bestUpstart)
                .setGone(R.id.ivPotential, item.potential)

            // A null or empty photo list hides the album, shows the signature and sets the
            // nickname margin to 0. One or two photos hide the album and give the nickname a 7dp
            // top margin. Three or more show the album with the first three and hide the
            // signature.
            if (item.userPhoto != null && item.userPhoto.size > 0) {
                if (item.userPhoto.size < 3) {
                    // The cast requires the nickname's parent to be a ConstraintLayout.
                    val params = tvFriendNick.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = ScreenUtil.dip2px(7f)
                    tvFriendNick.layoutParams = params
                    ll_photoAlbum.visibility = View.GONE
                    tvFriendSign.visibility = View.VISIBLE
                } else {
                    val params = tvFriendNick.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 0
                    tvFriendNick.layoutParams = params
                    ll_photoAlbum.visibility = View.VISIBLE
                    tvFriendSign.visibility = View.GONE
                    // Type 1 marks the first entry as a video, so its cover image is loaded and
                    // the play marker is shown; other types load photoUrl and hide the marker.
                    if ((item.userPhoto)[0].type == 1) {
                        ImageLoader.loadAvatar(
                            mContext, (item.userPhoto)[0].coverImg, iv_photo1
                        )
                        iv_video.visibility = View.VISIBLE
                    } else {
                        ImageLoader.loadAvatar(
                            mContext, (item.userPhoto)[0].photoUrl, iv_photo1
                        )
                        iv_video.visibility = View.GONE
                    }
                    // Indices 1 and 2 exist here because this branch needs at least three entries;
                    // any entries past the third are ignored.
                    ImageLoader.loadAvatar(mContext, (item.userPhoto)[1].photoUrl, iv_photo2)
                    ImageLoader.loadAvatar(mContext, (item.userPhoto)[2].photoUrl, iv_photo3)
                }
            } else {
                val params = tvFriendNick.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0
                tvFriendNick.layoutParams = params
                ll_photoAlbum.visibility = View.GONE
                tvFriendSign.visibility = View.VISIBLE
            }
        }
    }
}
