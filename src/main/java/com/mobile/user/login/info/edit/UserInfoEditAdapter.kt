/*
 * Shows plain strings as rows and highlights the row equal to mCurrentItem through the selected
 * state of both its frame and its text.
 */
package com.mobile.user.login.info.edit

import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.user.R

class UserInfoEditAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_item_edit_info, data) {


    /**
     * Matched by exact string equality, so duplicate entries all appear selected at once.
     */
    var mCurrentItem: String = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        val fl = helper.getView<FrameLayout>(R.id.user_fl_edit_info)
        val tv = helper.getView<TextView>(R.id.user_tv_edit_info)
        fl.isSelected = mCurrentItem == item
        tv.text = item
        tv.isSelected = mCurrentItem == item
    }
}
