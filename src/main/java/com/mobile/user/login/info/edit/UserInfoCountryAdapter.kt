/*
 * Shows countries as text rows and marks the row whose country name equals mCurrentItem as
 * selected, on both its frame and its text.
 */
package com.mobile.user.login.info.edit

import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.user.R

/**
 * 国家列表
 */
class UserInfoCountryAdapter(data: MutableList<CountryBean>) :
        BaseQuickAdapter<CountryBean, BaseViewHolder>(R.layout.user_item_edit_info, data) {

    /**
     * Changing this does not redraw rows by itself; they update only when the adapter rebinds
     * them.
     */
    var mCurrentItem: String = ""

    override fun convert(helper: BaseViewHolder, item: CountryBean) {
        val fl = helper.getView<FrameLayout>(R.id.user_fl_edit_info)
        val tv = helper.getView<TextView>(R.id.user_tv_edit_info)
        fl.isSelected = mCurrentItem == item.country
        tv.text = item.country
        tv.isSelected = mCurrentItem == item.country
    }
}
