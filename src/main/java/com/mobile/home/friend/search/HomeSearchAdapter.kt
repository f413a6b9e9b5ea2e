/*
 * Binds search results to rows of one shared layout and switches the row's parts by result type:
 * family, party room or user. convert fills the avatar, level, badges, nickname and region, then
 * sets the ID label, the action button and the online area for that type. It also wires click
 * handlers that first call onHideIMEListener and then open a family page, join a room, open a
 * profile, or pass the id to mOnLikeListener. Both listeners are optional and are set from outside
 * after construction.
 */
package com.mobile.home.friend.search

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.UserIdView
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.home.HomeConstant
import com.mobile.home.R
import com.mobile.service.api.home.HomeSearchData
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr

/**
 * Every row, whatever its type, inflates R.layout.home_item_family, so convert alone decides which
 * parts are visible.
 */
class HomeSearchAdapter(data: List<HomeSearchData>) : BaseQuickAdapter<HomeSearchData, BaseViewHolder>(R.layout.home_item_family, data) {

    /**
     * Gets the user id when the follow button of a not-yet-liked user row is tapped. The adapter
     * never sets haveLiked itself, so the row keeps showing follow until the item changes and is
     * bound again.
     */
    var mOnLikeListener: OnLikeListener? = null
    /**
     * Called at the start of both click handlers, before any navigation or like callback.
     */
    var onHideIMEListener: OnHideIMEListener? = null

    /**
     * Runs for each bind of a recycled holder, so values set here replace those left by the
     * holder's previous item.
     */
    override fun convert(helper: BaseViewHolder, item: HomeSearchData) {
        val avatarView = helper.getView<AvatarView>(R.id.home_iv_family_avatar)
        val nickView = helper.getView<TextView>(R.id.home_tv_family_nick)
        val genderView = helper.getView<ImageView>(R.id.home_iv_family_gender)
        val ageView = helper.getView<TextView>(R.id.home_tv_family_age)
        val countView = helper.getView<TextView>(R.id.home_tv_family_count)
        val moreView = helper.getView<TextView>(R.id.home_tv_family_more)
        val userIdView = helper.getView<UserIdView>(R.id.userId)
        val familyState = helper.getView<TextView>(R.id.home_tv_family_state)
        val regionLogo = helper.getView<ImageView>(R.id.home_iv_family_region)
        val regionName = helper.getView<TextView>(R.id.home_tv_family_region)
        val countLayout = helper.getView<View>(R.id.home_ll_family_count)
        val infoLayout = helper.getView<View>(R.id.home_ll_family_info)
        val onlineLayout = helper.getView<View>(R.id.home_ll_family_online)
        val noAuthV = helper.getView<ImageView>(R.id.userAuth)
        val vipV = helper.getView<ImageView>(R.id.userVip)
        val roomNameV = helper.getView<TextView>(R.id.userAdmin)
        val soundWaveIv = helper.getView<ImageView>(R.id.userOnline)
        val levelV = helper.getView<LevelView>(R.id.level)


        // Level
        levelV.visibility = if (item.userLv == null) { View.GONE } else { View.VISIBLE }
        // Runs only when userLv is present, matching the visibility set above.
        item.userLv?.let {
            levelV.showIconLevel(it.goldLv, it.diamondLv)
        }

        // Only the exact string "0" hides the badge; null or any other value shows it.
        noAuthV.visibility = if (item.realPerson == "0") { View.GONE } else { View.VISIBLE }

        // A missing userProp, vipInfo or vip gives false, so only vip == 1 counts as VIP.
        val isVip = item.userProp?.vipInfo?.vip == 1
        vipV.visibility = if (isVip) { View.VISIBLE } else { View.GONE }
        TextGradientUtil.showVipNick(nickView, isVip)
        soundWaveIv.visibility = if (item.online) { View.VISIBLE } else { View.GONE }


        avatarView.setFrameImage(item.image, false)
        ImageLoader.loadAvatar(regionLogo.context, item.countryImage, regionLogo)
        nickView.text = item.nickname


        // type 1 = family, type 0 = party room, anything else = user
        if (item.type != HomeConstant.HOME_SEARCH_FAMILY) {
            // City wins unless it is null or empty; for example city "" with region "North" shows
            // "North".
            regionName.text = if (item.city.isNullOrEmpty()) item.region else item.city
        }

        if (item.type == HomeConstant.HOME_SEARCH_FAMILY) {
            // Mode 2 shows the text with the localized family label before "ID:".
            userIdView.showUserId(2, "${ResUtils.getText(R.string.common_family_text)}ID: ${item.accountNo}")
            countLayout.visibility = View.GONE
            infoLayout.visibility = View.GONE
            countView.text = item.userNum
            moreView.visibility = View.VISIBLE
            moreView.setBackgroundResource(R.drawable.common_shape_see_15dp)
            moreView.text = ResUtils.getText(R.string.common_enter_family)
            moreView.setTextColor(Color.parseColor("#C490FF"))
        } else if (item.type == HomeConstant.HOME_SEARCH_ROOM) {
            userIdView.showUserId(2, "${ResUtils.getText(R.string.common_party_room)}ID: ${item.accountNo}")
            countLayout.visibility = View.GONE
            infoLayout.visibility = View.GONE
            moreView.visibility = View.GONE
            onlineLayout.visibility = View.VISIBLE
        } else {
            // chatNoLevel == 1 shows the bare account number in mode 1; any other value gets the
            // labelled "ID:" text.
            if (item.chatNoLevel == 1) {
                userIdView.showUserId(1, item.accountNo.toString())
            } else {
                userIdView.showUserId(2, "${ResUtils.getText(R.string.common_user_text)}ID: ${item.accountNo}")
            }
            countLayout.visibility = View.GONE
            infoLayout.visibility = View.VISIBLE
            onlineLayout.visibility = View.GONE
            moreView.visibility = View.VISIBLE
            // Only gender 1 sets the selected state, which picks the gender image through the
            // view's state.
            genderView.isSelected = item.gender == 1
            // The shown age is computed from birth by InfoUtil, not stored on the item.
            ageView.text = InfoUtil.getAge(item.birth).toString()
            // A liked user gets a view button that opens the profile; otherwise the button offers
            // follow.
            if (item.haveLiked) {
                moreView.setBackgroundResource(R.drawable.common_shape_see_15dp)
                moreView.text = ResUtils.getText(R.string.common_look_text)
                moreView.setTextColor(Color.parseColor("#C490FF"))
            } else {
                moreView.setBackgroundResource(R.drawable.common_shape_ff8386_ffa3a6_15dp)
                moreView.text = "+" + ResUtils.getText(R.string.common_follow_text)
                moreView.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_white))
            }
        }

        // Set again on each bind, so the lambda captures the item currently in this row.
        moreView.setOnClickListener {
            onHideIMEListener?.click()
            when (item.type) {
                HomeConstant.HOME_SEARCH_FAMILY -> {
                    // roomId > 0 with familyType 1 joins the room, and roomId <= 0 with any
                    // familyType but 1 opens family info; for example roomId 5 with familyType 2
                    // does nothing.
                    if (item.roomId > 0 ) {
                        if (item.familyType == 1) {
                            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(it.context, item.roomId)
                        }
                    } else {
                        if (item.familyType != 1) {
                            SC.get(IHomeModuleSvr::class.java).startFamilyInfo(it.context, item.id)
                        }
                    }
                }
                else -> {
                    // Room rows hide this button, so in practice only user rows reach this branch.
                    if (item.haveLiked) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.id)
                    } else {
                        mOnLikeListener?.onLikeClicked(item.id)
                    }
                }
            }

        }

        onlineLayout.setOnClickListener {
            onHideIMEListener?.click()
            // Does nothing when roomId is 0 or less; otherwise it joins the room for any
            // familyType.
            if (item.roomId > 0 ) {
                if (item.familyType == 1) {
                    SC.get(IRoomModuleSvr::class.java).joinPartyRoom(it.context, item.roomId)
                } else {
                    SC.get(IRoomModuleSvr::class.java).joinPartyRoom(it.context, item.roomId)
                }
            }
        }

    }

    /**
     * Implemented by the host screen to follow the user with the given uid.
     */
    interface OnLikeListener {
        fun onLikeClicked(uid: Long)
    }

    /**
     * Implemented by the host screen to hide the keyboard when a row's button or online area is
     * tapped.
     */
    interface OnHideIMEListener {
        fun click()
    }

}
