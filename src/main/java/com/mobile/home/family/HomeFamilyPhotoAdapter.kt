/*
 * Fills the same home_item_family layout as HomeFamilyAdapter from FamilyData. Each bound row gets
 * the logo through ImageLoader.loadAvatar, the family name and the member count, but the country
 * is written as text rather than loaded as a flag image.
 */
package com.mobile.home.family

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.FamilyData

class HomeFamilyPhotoAdapter(data: List<FamilyData>) : BaseQuickAdapter<FamilyData, BaseViewHolder>
    (R.layout.home_item_family, data) {

    /**
     * Views are looked up by ID in home_item_family on every bind, so each ID used here must exist
     * in that layout.
     */
    override fun convert(helper: BaseViewHolder, item: FamilyData) {
        val homeIvFamilyAvatar = helper.getView<ImageView>(R.id.home_iv_family_avatar)
        val homeTvFamilyNick = helper.getView<TextView>(R.id.home_tv_family_nick)
        val homeIvFamilyGender = helper.getView<ImageView>(R.id.home_iv_family_gender)
        val homeTvFamilyAge = helper.getView<TextView>(R.id.home_tv_family_age)
        val homeTvFamilyCount = helper.getView<TextView>(R.id.home_tv_family_count)
        val homeTvFamilyRegion = helper.getView<TextView>(R.id.home_tv_family_region)
        val homeTvFamilyMore = helper.getView<TextView>(R.id.home_tv_family_more)
        ImageLoader.loadAvatar(homeIvFamilyAvatar.context, item.familyLogo, homeIvFamilyAvatar)
        homeTvFamilyNick.text = item.familyName
        homeTvFamilyCount.text = item.userNum.toString()
        // The region text comes straight from country, with no fallback when it is null or empty.
        homeTvFamilyRegion.text = item.country
    }

}
