/*
 * Shows each column title string in a cell of the user_item_data_title layout, using the same text
 * view id as the row cells.
 */
package com.mobile.home.family.familyData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R

class UserFamilyDataTitleAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_item_data_title, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.family_tv_data_title, item)
    }
}
