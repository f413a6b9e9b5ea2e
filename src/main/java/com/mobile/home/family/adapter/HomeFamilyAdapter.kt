/*
 * Binds each FamilyData to one row of the home_item_family layout. The family logo loads as an
 * avatar, the region flag loads from countryImage, and the name and member count fill text views.
 * BaseQuickAdapter calls convert for every bound holder, including recycled ones, so each row is
 * filled entirely from its own item.
 */
package com.mobile.home.family.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.FamilyData

class HomeFamilyAdapter(data: MutableList<FamilyData>) :
    BaseQuickAdapter<FamilyData, BaseViewHolder>(R.layout.home_item_family, data) {

    /**
     * Every view is fetched from the holder on each bind, because a recycled holder may have shown
     * another family before.
     */
    override fun convert(helper: BaseViewHolder, item: FamilyData) {
        val iv_family_avatar = helper.getView<ImageView>(R.id.home_iv_family_avatar)
        val tv_family_nick = helper.getView<TextView>(R.id.home_tv_family_nick)
        val tv_family_count = helper.getView<TextView>(R.id.home_tv_family_count)
        val tv_family_more = helper.getView<TextView>(R.id.home_tv_family_more)
        val iv_family_region = helper.getView<ImageView>(R.id.home_iv_family_region)


        ImageLoader.loadAvatar(iv_family_avatar.context,item.familyLogo,iv_family_avatar)
        tv_family_nick.text=item.familyName
        // The text property needs a CharSequence, so the Int count becomes its decimal string; for
        // example, 12 shows as "12".
        tv_family_count.text=item.userNum.toString()
        ImageLoader.loadImage(iv_family_region.context,item.countryImage,iv_family_region)
    }
}
