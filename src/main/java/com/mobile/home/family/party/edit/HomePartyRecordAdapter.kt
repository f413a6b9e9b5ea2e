/*
 * Binds weekly statistics rows for a family view. Row 0 is the current week and shows its start
 * and end dates. Every later row shows a single day. Which three values and labels appear depends
 * on detailType: 1 shows durations and active days, and 2 shows anchor earnings, invitations and
 * private messages.
 */
package com.mobile.home.family.party.edit

import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.home.R
import com.mobile.service.api.room.WeekData

class HomePartyRecordAdapter(
    data: List<WeekData>,
    val detailType: Int,
) : BaseQuickAdapter<WeekData, BaseViewHolder>(R.layout.home_item_party_runing, data) {

    override fun convert(helper: BaseViewHolder, item: WeekData) {
        // The flag is false only for the first row. tv_right is registered for child clicks on
        // every row, so the adapter's child-click listener receives taps on it.
        helper.setGone(R.id.tv_right, helper.layoutPosition != 0)
        helper.addOnClickListener(R.id.tv_right)
        if (helper.layoutPosition == 0) {
            helper.setText(
                R.id.home_tv_title_time,
                ResUtils.getString(R.string.user_this_week)
                        + "(" + DateTimeUtil.getTimeDayString(item.startDate) + ")"
                        + ResUtils.getString(R.string.user_to) + "("
                        + DateTimeUtil.getTimeDayString(item.endDate) + ")"
            )
        } else {
            helper.setText(R.id.home_tv_title_time, DateTimeUtil.getTimeDayString(item.countDay))
        }
        // Any detailType other than 1 or 2 sets no labels or data.
        if (detailType == 1) {
            if (item.openSeconds != null) {
                // openSeconds and activeSeconds are formatted as time spans, and a null value
                // shows "0".
                helper.setText(R.id.tv_data_1, DateTimeUtil.formatSeconds(item.openSeconds!!.toLong()))
            } else {
                helper.setText(R.id.tv_data_1, "0")
            }
            if (item.activeSeconds != null) {
                helper.setText(
                    R.id.tv_data_2,
                    DateTimeUtil.formatSeconds(item.activeSeconds!!.toLong())
                )
            } else {
                helper.setText(R.id.tv_data_2, "0")
            }
            if (item.activeDay != null) {
                helper.setText(R.id.tv_data_3, item.activeDay)
            } else {
                helper.setText(R.id.tv_data_3, "0")
            }
        } else if (detailType == 2) {
            // The layout's own labels are kept for type 1. Type 2 replaces all three labels to
            // match the anchor figures below.
            helper.setText(R.id.tv_tip_1, R.string.user_family_anchor_diamond_earnings)
            helper.setText(R.id.tv_tip_2, R.string.user_family_anchor_number_of_invitations)
            helper.setText(
                R.id.tv_tip_3,
                R.string.user_family_anchor_number_of_private_messages
            )
            helper.setText(R.id.tv_data_1, item.diamondNum)
            helper.setText(R.id.tv_data_2, item.inviteUserNum)
            helper.setText(R.id.tv_data_3, item.chatUserNum)
        }
    }
}
