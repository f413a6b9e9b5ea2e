/*
 * Binds ranking rows for a `BaseQuickAdapter` list of `HomeRankData`. Each `convert` call sets
 * every badge, avatar, region, age, rank number and score view from one item. It also resets views
 * that rows leave unused, because item views are recycled. The `mIsPk` flag, set through
 * `setIsPk`, changes the score text and shows an account-number label. `onViewAttachedToWindow`
 * reloads the avatar from the item stored in the avatar's tag during `convert`.
 */
package com.mobile.common.rank

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.core.utils.ResUtils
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
import java.util.Locale

class HomeRankDateAdapter(data: List<HomeRankData>) :
    BaseQuickAdapter<HomeRankData, BaseViewHolder>(
        R.layout.common_item_rank_date,
        data
    ) {
    /**
     * Read only inside `convert`, so changing it affects rows bound afterwards; rows already on
     * screen are not rebound.
     */
    var mIsPk = false

    override fun convert(helper: BaseViewHolder, item: HomeRankData) {
        val rankNo = helper.getView<TextView>(R.id.home_tv_rank_no)
        val avatar = helper.getView<AvatarView>(R.id.home_iv_rank_avatar)
        val nick = helper.getView<TextView>(R.id.home_tv_rank_nick)
        val gender = helper.getView<ImageView>(R.id.home_iv_rank_gender)
        val age = helper.getView<TextView>(R.id.home_tv_rank_age)
        val region = helper.getView<ImageView>(R.id.home_iv_rank_region)
        val crown = helper.getView<ImageView>(R.id.iv_crown)
        val rankValue = helper.getView<TextView>(R.id.home_tv_rank_value)
        val familyRegion = helper.getView<TextView>(R.id.home_tv_family_region)
        val auth = helper.getView<ImageView>(R.id.userAuth)
        val vip = helper.getView<ImageView>(R.id.userVip)
        val admin = helper.getView<TextView>(R.id.userAdmin)
        val online = helper.getView<ImageView>(R.id.userOnline)
        val level = helper.getView<LevelView>(R.id.level)
        val noble = helper.getView<NobleView>(R.id.noble)
        val fromPrevious = helper.getView<TextView>(R.id.home_tv_rank_from_previous_position)

        // Rows with no userLv hide the level view, so a recycled row shows no stale level.
        level.visibility = if (item.userLv == null) View.GONE else View.VISIBLE
        item.userLv?.let { level.showIconLevel(it.goldLv, it.diamondLv) }

        noble.showNoble(item.nobleLevel)

        auth.visibility = if (item.realPerson != 0) View.VISIBLE else View.GONE
        val isVip = item.userProp?.vipInfo?.vip == 1
        vip.visibility = if (isVip) View.VISIBLE else View.GONE
        TextGradientUtil.showVipNick(nick, isVip)
        admin.visibility = if (item.defUser == 2) View.VISIBLE else View.GONE
        online.visibility = if (item.online) View.VISIBLE else View.GONE
        // The avatar is preferred over the logo. The tag is set only when one of them is
        // non-empty, for `onViewAttachedToWindow` to use. The from-previous-position text changes
        // only in the logo branch: position 0 gets an empty string, later rows get the resource
        // text.
        if (!TextUtils.isEmpty(item.avatar)) {
            avatar.setFrameImage(item.avatar, item.userProp)
            avatar.tag = item
        } else if (!TextUtils.isEmpty(item.logo)) {
            avatar.setFrameImage(item.logo, item.userProp)
            avatar.tag = item
            if (helper.layoutPosition > 0) {
                fromPrevious.text = ResUtils.getText(R.string.rank_from_previous_position)
            } else {
                fromPrevious.text = ""
            }
        }
        ImageLoader.loadAvatar(region.context, item.countryImage, region)
        val city = item.city
        familyRegion.text = if (city.isNullOrEmpty()) item.region else city
        // The age block is hidden only when gender, birth and age are all zero. Otherwise birth
        // takes priority: for example, birth 0 and age 25 shows "25", and both zero hides just the
        // age text. Gender selection is set only for gender > 0, where 1 means selected.
        if (item.gender == 0 && item.birth.toInt() == 0 && item.age.toInt() == 0) {
            helper.getView<LinearLayout>(R.id.home_ll_age).visibility = View.GONE
        } else {
            age.visibility = View.VISIBLE
            if (item.birth > 0) {
                age.text = InfoUtil.getAge(item.birth).toString()
            } else if (item.age > 0) {
                age.text = item.age.toString()
            } else {
                age.visibility = View.GONE
            }
            if (item.gender > 0) gender.isSelected = item.gender == 1
            helper.getView<LinearLayout>(R.id.home_ll_age).visibility = View.VISIBLE
        }

        // The first three positions get white text on their own background drawables. Every other
        // position gets grey text and no background.
        when (helper.adapterPosition) {
            0 -> {
                rankNo.setTextColor(
                    rankNo.context.resources.getColor(
                        R.color.white
                    )
                )
                rankNo.setBackgroundResource(R.drawable.common_bg_rank_1)
            }

            1 -> {
                rankNo.setTextColor(
                    rankNo.context.resources.getColor(
                        R.color.white
                    )
                )
                rankNo.setBackgroundResource(R.drawable.common_bg_rank_2)
            }

            2 -> {
                rankNo.setTextColor(
                    rankNo.context.resources.getColor(
                        R.color.white
                    )
                )
                rankNo.setBackgroundResource(R.drawable.common_bg_rank_3)
            }

            else -> {
                rankNo.setTextColor(
                    rankNo.context.resources.getColor(
                        R.color.color_C4C4CC
                    )
                )
                rankNo.setBackgroundResource(0)
            }
        }
        // The displayed rank is one-based; adapter position 4 shows "5".
        rankNo.text = (helper.adapterPosition + 1).toString()
        if (!TextUtils.isEmpty(item.nickname)) {
            nick.text = item.nickname
        } else if (!TextUtils.isEmpty(item.name)) {
            nick.text = item.name
        }
        // The first row shows a crown instead of the score. Its score text is still filled in,
        // although the view is hidden.
        if (helper.layoutPosition > 0) {
            rankValue.visibility = View.VISIBLE
            crown.visibility = View.GONE
            if (mIsPk) {
                // "%.0f" rounds the score to a whole number with no grouping, so 1234.6 becomes
                // "1235". `Locale.ENGLISH` keeps the digits ASCII whatever the device locale is.
                var s = String.format(Locale.ENGLISH, "%.0f", item.num)
                s += ResUtils.getText(R.string.pk_rank_text)
                rankValue.text = s
            } else {
                val s = String.format(Locale.ENGLISH, "%.0f", item.num)
                rankValue.text = s
            }
        } else {
            rankValue.visibility = View.GONE
            crown.visibility = View.VISIBLE
            val s = String.format(Locale.ENGLISH, "%.0f", item.num)
            rankValue.text = s
        }

        if (mIsPk) {
            // In PK mode the row also shows the item's account number, prefixed with "ID:".
            helper.setText(R.id.tvRoomNo, "ID:" + item.accountNo).setGone(R.id.tvRoomNo, true)
        }
    }

    fun setIsPk(isPk: Boolean) {
        this.mIsPk = isPk
    }

    /**
     * Reapplies the avatar frame when a row comes back on screen, using the item stored in the
     * tag. If the tag is null because the row had neither an avatar nor a logo, the cast throws
     * and the catch skips the reload.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            val avatar = holder.getView<AvatarView>(R.id.home_iv_rank_avatar)
            val data = avatar.tag as HomeRankData
            if (!TextUtils.isEmpty(data.avatar)) {
                avatar.setFrameImage(data.avatar, data.userProp)
            } else if (!TextUtils.isEmpty(data.logo)) {
                avatar.setFrameImage(data.logo, data.userProp)
            }
        } catch (e: Exception) {
        }
    }
}
