/*
 * Binds FamilyData into the same home_item_family layout as HomeFamilyAdapter, but shows the
 * region as country text in home_tv_family_region instead of loading a flag image. Only the
 * avatar, name, member count and region text receive data here. Everything else in the row keeps
 * what the layout defines.
 */
package com.mobile.home.family.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.FamilyData

class HomeFamilyPhotoAdapter(data: MutableList<FamilyData>) :
    BaseQuickAdapter<FamilyData, BaseViewHolder>(R.layout.home_item_family, data) {

    /**
     * All values come from the single FamilyData item, and nothing is kept between rows, so
     * binding order does not matter.
     */
    override fun convert(helper: BaseViewHolder, item: FamilyData) {
        val iv_family_avatar = helper.getView<ImageView>(R.id.home_iv_family_avatar)
        val tv_family_nick = helper.getView<TextView>(R.id.home_tv_family_nick)
        val iv_family_gender = helper.getView<ImageView>(R.id.home_iv_family_gender)
        val tv_family_age = helper.getView<TextView>(R.id.home_tv_family_age)
        val tv_family_count = helper.getView<TextView>(R.id.home_tv_family_count)
        val tv_family_region = helper.getView<TextView>(R.id.home_tv_family_region)
        val tv_family_more = helper.getView<TextView>(R.id.home_tv_family_more)


        ImageLoader.loadAvatar(iv_family_avatar.context,item.familyLogo,iv_family_avatar)
        tv_family_nick.text=item.familyName
        tv_family_count.text=item.userNum.toString()
        tv_family_region.text=item.country
    }
}
