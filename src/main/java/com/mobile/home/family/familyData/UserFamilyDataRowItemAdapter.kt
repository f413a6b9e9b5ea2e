/*
 * Shows each stat string of a row's horizontal strip in its own cell, using the
 * user_item_data_row_item layout.
 */
package com.mobile.home.family.familyData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R

class UserFamilyDataRowItemAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_item_data_row_item, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.family_tv_data_title, item)
    }
}
