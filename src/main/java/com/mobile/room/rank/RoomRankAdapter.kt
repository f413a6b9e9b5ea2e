/*
 * Binds each HomeRankData entry to one row of the common rank layout. Each row gets an avatar
 * frame, level and noble badges, nickname, age, location, score and a rank number taken from its
 * position. convert does all the binding and stores the item in the avatar's tag.
 * onViewAttachedToWindow reads that tag back to reapply the avatar frame whenever a row is
 * attached again.
 */
package com.mobile.room.rank

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.service.api.home.HomeRankData

class RoomRankAdapter(data: List<HomeRankData>)
    : BaseQuickAdapter<HomeRankData, BaseViewHolder>(R.layout.common_item_rank_date, data) {
    var tabId: Int = 0

    /**
     * Every badge's visibility is set both ways, because row views are reused and a flag left from
     * an earlier item would otherwise stay visible.
     */
    override fun convert(helper: BaseViewHolder, item: HomeRankData) {
        val tvRankNo = helper.getView<TextView>(R.id.home_tv_rank_no)
        val ivAvatar = helper.getView<AvatarView>(R.id.home_iv_rank_avatar)
        val tvNick = helper.getView<TextView>(R.id.home_tv_rank_nick)
        val ivGender = helper.getView<ImageView>(R.id.home_iv_rank_gender)
        val tvAge = helper.getView<TextView>(R.id.home_tv_rank_age)
        val ivRegion = helper.getView<ImageView>(R.id.home_iv_rank_region)
        val tvValue = helper.getView<TextView>(R.id.home_tv_rank_value)
        val tvFamilyRegion = helper.getView<TextView>(R.id.home_tv_family_region)
        val viewLevel = helper.getView<LevelView>(R.id.level)
        val userNoble = helper.getView<NobleView>(R.id.noble)

        // With no userLv the level view is hidden, so a recycled row shows no stale level.
        viewLevel.visibility = if (item.userLv == null) View.GONE else View.VISIBLE
        item.userLv?.let {
            viewLevel.showIconLevel(it.goldLv, it.diamondLv)
        }
        // City is used when it is non-null and non-empty; otherwise region is shown as is, even if
        // it is empty too.
        tvFamilyRegion.text = if (!TextUtils.isEmpty(item.city)) item.city else item.region
        var userAuth = helper.getView<ImageView>(R.id.userAuth)
        var userVip = helper.getView<ImageView>(R.id.userVip)
        var userAdmin = helper.getView<TextView>(R.id.userAdmin)
        var userOnline = helper.getView<ImageView>(R.id.userOnline)
        // Any realPerson value other than 0 shows the verification icon.
        userAuth.visibility = if (item.realPerson == 0) View.GONE else View.VISIBLE
        // The safe-call chain yields false when userProp or vipInfo is missing, so only vip
        // exactly 1 marks the row as VIP and switches the nickname styling.
        val isVip = item.userProp?.vipInfo?.vip == 1
        userVip.visibility = if (isVip) View.VISIBLE else View.GONE
        TextGradientUtil.showVipNick(tvNick,isVip)
        userAdmin.visibility = if (item.defUser == 2) View.VISIBLE else View.GONE
        userOnline.visibility = if (item.online) View.VISIBLE else View.GONE

       ivAvatar.setFrameImage(item.avatar,item.userProp)
        // onViewAttachedToWindow reads this tag back, so it must be set on every bind.
        ivAvatar.tag = item
        // TextUtils.isEmpty treats null as empty, so a missing flag URL hides the region icon
        // instead of loading nothing into it.
        if (TextUtils.isEmpty(item.countryImage)) {
            ivRegion.visibility = View.GONE
        } else {
            ivRegion.visibility = View.VISIBLE
            ImageLoader.loadAvatar(ivAvatar.context, item.countryImage, ivRegion)
        }
        tvAge.text = InfoUtil.getAge(item.birth).toString()
        // adapterPosition is zero-based. Positions 0 to 2 get white text on the three medal
        // backgrounds, and every later row gets grey text and background 0, which clears a medal
        // left on a recycled view.
        when (helper.adapterPosition) {
            0 -> {
                tvRankNo.setTextColor(tvRankNo.context.resources.getColor(R.color.white))
                tvRankNo.setBackgroundResource(R.drawable.common_bg_rank_1)
            }
            1 -> {
                tvRankNo.setTextColor(tvRankNo.context.resources.getColor(R.color.white))
                tvRankNo.setBackgroundResource(R.drawable.common_bg_rank_2)
            }
            2 -> {
                tvRankNo.setTextColor(tvRankNo.context.resources.getColor(R.color.white))
                tvRankNo.setBackgroundResource(R.drawable.common_bg_rank_3)
            }
            else -> {
                tvRankNo.setTextColor(tvRankNo.context.resources.getColor(R.color.color_C4C4CC))
                tvRankNo.setBackgroundResource(0)
            }
        }
        // The shown rank is the position plus one, so the first row reads "1".
        tvRankNo.text = (helper.adapterPosition + 1).toString()
        tvNick.text = item.nickname
        // Only gender 1 puts the icon in the selected state; every other value leaves it
        // unselected.
        ivGender.isSelected = (1 == item.gender)
        // "%.0f" rounds away the fraction, so a score of 1234.6 shows as "1235".
        tvValue.text = String.format("%.0f", item.num)
        userNoble.showNoble(item.nobleLevel)
    }


    /**
     * Reapplies the avatar frame from the item stored in the tag each time the row comes back on
     * screen. If the tag is missing or of another type, the exception is caught and the view is
     * left unchanged.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            var ivAvatar =  holder.getView<AvatarView>(R.id.home_iv_rank_avatar)
            var item = ivAvatar.tag as HomeRankData
            ivAvatar.setFrameImage(item.avatar,item.userProp)

        } catch (e: Exception) {

        }
    }

}
