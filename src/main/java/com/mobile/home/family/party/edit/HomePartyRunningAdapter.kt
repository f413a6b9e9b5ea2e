/*
 * Binds rows of family running statistics. The first row is the current week, with its start and
 * end dates, and hides the detail button. Each later row shows one day, shows the detail button
 * and reports taps on it as child clicks. detailType selects four values: 0 uses the layout's
 * labels for gold, reward, entry and new-user counts, and 3 relabels them for consumption and
 * recharge figures.
 */
package com.mobile.home.family.party.edit

import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.home.R
import com.mobile.service.api.room.WeekData

class HomePartyRunningAdapter : BaseQuickAdapter<WeekData, BaseViewHolder> {
    /**
     * Set once by the constructor. It stays 0 unless a different type is passed.
     */
    private var detailType = 0

    constructor(data: List<WeekData>, detailType: Int) : super(
        R.layout.home_item_party_record, data,
    ) {
        this.detailType = detailType
    }

    override fun convert(helper: BaseViewHolder, item: WeekData) {
        if (helper.layoutPosition == 0) {
            helper.setText(
                R.id.home_tv_title_time,
                ResUtils.getString(R.string.user_this_week) + "(" +
                    DateTimeUtil.getTimeDayString(item.startDate) + ")" + ResUtils.getString(R.string.user_to) + "(" +
                    DateTimeUtil.getTimeDayString(item.endDate) + ")"
            )
            helper.setGone(R.id.home_tv_detail, false)
        } else {
            // Only daily rows get a visible detail button with a click listener.
            helper.setGone(R.id.home_tv_detail, true)
            helper.setText(R.id.home_tv_title_time, DateTimeUtil.getTimeDayString(item.countDay))
            helper.addOnClickListener(R.id.home_tv_detail)
        }
        // Only types 0 and 3 fill the data fields; any other value leaves them unset.
        if (detailType == 0) {
            helper.setText(R.id.tv_data_1, item.goldNum) //金币
            helper.setText(R.id.tv_data_2, item.consumeNum) //打赏 分红
            helper.setText(R.id.tv_data_3, item.enterUserNum) //进场
            helper.setText(R.id.tv_data_4, item.initUserNum) //新增
        } else if (detailType == 3) {
            helper.setText(R.id.tv_tip1, R.string.user_family_anchor_glod_earnings)
            helper.setText(R.id.tv_tip2, R.string.noble_help_text1)
            helper.setText(R.id.tv_tip3, R.string.home_number_of_consumers)
            helper.setText(R.id.tv_tip4, R.string.user_num_recharge)
            helper.setText(R.id.tv_data_1, item.consumeGoldNum)
            helper.setText(R.id.tv_data_2, item.chargeGoldNum)
            helper.setText(R.id.tv_data_3, item.consumeUserNum)
            helper.setText(R.id.tv_data_4, item.chargeUserNum)
        }
    }
}
