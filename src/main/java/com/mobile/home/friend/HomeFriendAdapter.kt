/*
 * Binds each FriendData into a home_item_friend row with avatar, flag, nickname, badges, age,
 * location, a love button, and either a signature or a three-item photo strip. Badge visibility
 * follows item fields: userLv, online, realPerson, the VIP flag and defUser. Taps on either love
 * view go to mListener with the item and its current adapter position, and the host that sets the
 * listener decides what the tap does. Rows are recycled, so each branch sets both the shown and
 * the hidden state.
 */
package com.mobile.home.friend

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
 * 首页好友
 */
class HomeFriendAdapter(data: List<FriendData>) : BaseQuickAdapter<FriendData, BaseViewHolder>
    (R.layout.home_item_friend, data) {

    /**
     * Optional: when it is null, love taps are dropped because the call goes through ?.
     */
    var mListener:OnLoveClickedListener?=null

    interface OnLoveClickedListener{
        fun onLoveClicked(item:FriendData, index:Int)
    }

    override fun convert(helper: BaseViewHolder, item: FriendData) {
        val homeIvFriendAvatar = helper.getView<ImageView>(R.id.home_iv_friend_avatar)
        val homeIvFriendRegion = helper.getView<ImageView>(R.id.home_iv_friend_region)
        val homeTvFriendNick = helper.getView<TextView>(R.id.home_tv_friend_nick)
        val homeIvFriendGender = helper.getView<ImageView>(R.id.home_iv_friend_gender)
        val homeIvFriendLove = helper.getView<ImageView>(R.id.home_iv_friend_love)
        val homeIvFriendAuth = helper.getView<ImageView>(R.id.homeIvFriendAuth)
        val homeIvFriendVip = helper.getView<ImageView>(R.id.homeIvFriendVip)
        val homeTvUserAdmin = helper.getView<TextView>(R.id.userAdmin)
        val homeIvFriendOnLine = helper.getView<ImageView>(R.id.homeIvFriendOnline)
        val homeTvFriendAge = helper.getView<TextView>(R.id.home_tv_friend_age)
        val homeTvFriendRegion = helper.getView<TextView>(R.id.home_tv_friend_region)
        val homeTvFriendSign = helper.getView<TextView>(R.id.home_tv_friend_sign)
        val homeSvgaFriendHeart = helper.getView<SVGAImageView>(R.id.home_svga_friend_heart)
        val photoAlbum = helper.getView<LinearLayout>(R.id.photoAlbum)
        val photo1 = helper.getView<ImageView>(R.id.photo1)
        val video = helper.getView<ImageView>(R.id.video)
        val photo2 = helper.getView<ImageView>(R.id.photo2)
        val photo3 = helper.getView<ImageView>(R.id.photo3)
        val homeSvgaLove = helper.getView<SVGAImageView>(R.id.homeSvgaLove)
        val level = helper.getView<LevelView>(R.id.level)
        val noble = helper.getView<NobleView>(R.id.noble)

        // 用户等级
        level.visibility = if (item.userLv == null) View.GONE else View.VISIBLE
        // showIconLevel receives goldLv and diamondLv only when userLv is non-null; otherwise the
        // level view is just hidden.
        item.userLv?.run { level.showIconLevel(goldLv,diamondLv) }
        noble.showNoble(item.nobleLevel)
        // 在线
        homeIvFriendOnLine.visibility = if(item.online) View.VISIBLE else View.GONE
        // 实名
        homeIvFriendAuth.visibility = if(item.realPerson == 1) View.VISIBLE else View.GONE
        // VIP等级
        val vip = item.userProp?.vipInfo?.vip == 1
        if(vip){
            homeIvFriendVip.visibility = View.VISIBLE
            // showVipNick is called in both branches, so the nickname styling is set on every bind
            // instead of being carried over from a recycled row.
            TextGradientUtil.showVipNick(homeTvFriendNick,true)
        }else{
            homeIvFriendVip.visibility = View.GONE
            TextGradientUtil.showVipNick(homeTvFriendNick,false)
        }
        // 家族管理员
       homeTvUserAdmin.visibility = if(item.defUser == 2) View.VISIBLE else View.GONE
        ImageLoader.loadAvatar(mContext,item.avatar,homeIvFriendAvatar)
        ImageLoader.loadAvatar(mContext,item.countryImage,homeIvFriendRegion)

        homeTvFriendNick.text = item.nickname
        homeIvFriendGender.isSelected = item.gender == 1
        val age = "${InfoUtil.getAge(item.birth)}${ResUtils.getString(R.string.common_year_age)}"
        homeTvFriendAge.text = age
        // A non-empty city wins, and a null or empty city falls back to region. For example, city
        // "" with region "X" shows "X".
        homeTvFriendRegion.text = if(!item.city.isNullOrEmpty()) item.city else item.region
        homeTvFriendSign.text = item.signature
        if (item.haveTalked){
            homeIvFriendLove.setImageResource(R.drawable.home_btn_love_pre)
        }else{
            homeIvFriendLove.setImageResource(R.drawable.home_btn_love_nor)
        }

        homeIvFriendLove.setOnClickListener {
            // adapterPosition is read at tap time rather than bind time, so the index stays
            // current after rows move. It can be RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            mListener?.onLoveClicked(item,helper.adapterPosition)
        }
        // The SVGA love view sends the same callback, so both views act as one button.
        homeSvgaLove.setOnClickListener {
            mListener?.onLoveClicked(item,helper.adapterPosition)
        }

        // 相册不足三张时显示签名，否则显示相册
        if (item.userPhoto.size<3){
            // The cast requires the nickname's layout params to be ConstraintLayout.LayoutParams.
            // The 7dp top margin set here is reset to 0 in the other branch, so recycled rows do
            // not keep it.
            val params = homeTvFriendNick.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ScreenUtil.dip2px(7f)
            homeTvFriendNick.layoutParams = params
            photoAlbum.visibility = View.GONE
            homeTvFriendSign.visibility = View.VISIBLE
        }else{
            val params = homeTvFriendNick.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
            homeTvFriendNick.layoutParams = params
            photoAlbum.visibility = View.VISIBLE
            homeTvFriendSign.visibility = View.GONE
            // A first item of type 1 shows its coverImg with the video overlay visible. Any other
            // type shows photoUrl and hides the overlay.
            if (item.userPhoto[0].type == 1){
                ImageLoader.loadAvatar(mContext,item.userPhoto[0].coverImg,photo1)
                video.visibility = View.VISIBLE
            }else{
                ImageLoader.loadAvatar(mContext,item.userPhoto[0].photoUrl,photo1)
                video.visibility = View.GONE
            }
            // Only the first item can show a video cover: items 1 and 2 always use photoUrl, and
            // photos beyond the third are not shown.
            ImageLoader.loadAvatar(mContext,item.userPhoto[1].photoUrl,photo2)
            ImageLoader.loadAvatar(mContext,item.userPhoto[2].photoUrl,photo3)


        }
    }



}
