/*
 * Binds each FamilyData into a home_item_family row for a BaseQuickAdapter list. The adapter calls
 * convert for each bound row, which loads the family logo and country flag through ImageLoader and
 * fills in the family name and member count.
 */
package com.mobile.home.family

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.FamilyData

/**
 * 家族列表
 */
class HomeFamilyAdapter(data: List<FamilyData>) : BaseQuickAdapter<FamilyData, BaseViewHolder>
    (R.layout.home_item_family, data) {

    override fun convert(helper: BaseViewHolder, item: FamilyData) {
        val homeIvFamilyAvatar = helper.getView<ImageView>(R.id.home_iv_family_avatar)
        val homeTvFamilyNick = helper.getView<TextView>(R.id.home_tv_family_nick)
        val homeTvFamilyCount = helper.getView<TextView>(R.id.home_tv_family_count)
        val homeTvFamilyMore = helper.getView<TextView>(R.id.home_tv_family_more)
        val homeIvFamilyRegion = helper.getView<ImageView>(R.id.home_iv_family_region)
        ImageLoader.loadAvatar(homeIvFamilyAvatar.context, item.familyLogo, homeIvFamilyAvatar)
        homeTvFamilyNick.text = item.familyName
        // The count is turned into a string so the row shows the number as text instead of
        // assigning an Int to the TextView.
        homeTvFamilyCount.text = item.userNum.toString()
        ImageLoader.loadImage(homeIvFamilyRegion.context, item.countryImage, homeIvFamilyRegion)
    }

}
