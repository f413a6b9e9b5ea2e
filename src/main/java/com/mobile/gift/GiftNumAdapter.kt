/*
 * Binds a list of strings into gift_item_num rows, showing each string as text, and declares
 * Parcelable with a contents flag of 0.
 */
package com.mobile.gift

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 描述 ：Application -> Adapter
 */
class GiftNumAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.gift_item_num, data), Parcelable {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_text, item)
        // The divider is kept on every row except the last one, so with three items rows 0 and 1
        // show it and row 2 hides it.
        helper.setGone(R.id.line,helper.layoutPosition != data.size - 1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
