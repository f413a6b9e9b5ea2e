/*
 * Renders one row per InviteRecordDetail: a gift sentence with the sender's nickname highlighted,
 * the diamond amount with a plus sign, and the formatted creation time.
 */
package com.mobile.home.family.party.edit.dialog

import android.text.Html
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.home.R
import com.mobile.service.api.room.InviteRecordDetail

class HomeDetailRevenueAdapter(data: MutableList<InviteRecordDetail>) : BaseQuickAdapter<InviteRecordDetail, BaseViewHolder>(R.layout.home_item_dialog_revenue, data) {
    override fun convert(helper: BaseViewHolder, item: InviteRecordDetail) {
        var string = ResUtils.getString(R.string.common_receive_text1)
        var string2 = ResUtils.getString(R.string.common_receive_text2)
        // The markup is parsed so that only the nickname is coloured through the font tag, and
        // flag 0 selects legacy parsing. The gift name and count are joined with a bare x, so
        // giftName Rose and giftNum 3 become Rosex3.
        helper.setText(R.id.tv_centet, Html.fromHtml(string + " <font color=#FF7499>" + item.nickname + "</font> " + string2 + item.giftName+"x"+item.giftNum, 0))
        helper.setText(R.id.diamond, "+" + item.diamond)
        helper.setText(R.id.tv_time, DateTimeUtil.getTimeString(item.createTime))
    }
}
