/*
 * Turns each OpenList record into one row showing its start and end times joined by the user_to
 * string, plus a duration formatted from seconds.
 */
package com.mobile.home.family.party.edit.dialog

import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.home.R
import com.mobile.service.api.room.OpenList

class HomeDetailOpeningAdapter(data: MutableList<OpenList>) : BaseQuickAdapter<OpenList, BaseViewHolder>(R.layout.home_item_dialog_opening, data) {
    override fun convert(helper: BaseViewHolder, item: OpenList) {
        var string = ResUtils.getString(R.string.user_to)
        helper.setText(R.id.tv_data, DateTimeUtil.getTimeSecondsString(item.startTime) + string + DateTimeUtil.getTimeSecondsString(item.endTime))
        // openSeconds is used when it is non-null; otherwise activeSeconds is used, and the chosen
        // value is widened to Long before formatting.
        helper.setText(R.id.tv_time, DateTimeUtil.formatSeconds(((item.openSeconds ?: item.activeSeconds)).toLong()))
    }
}
