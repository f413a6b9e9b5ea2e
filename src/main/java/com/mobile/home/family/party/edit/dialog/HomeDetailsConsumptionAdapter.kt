/*
 * Shows one row per RecordDetail with the user's avatar and nickname, their summed recharge gold
 * and their summed consumed gold, each after a localized label.
 */
package com.mobile.home.family.party.edit.dialog

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.room.RecordDetail

class HomeDetailsConsumptionAdapter(data: MutableList<RecordDetail>) : BaseQuickAdapter<RecordDetail, BaseViewHolder>(R.layout.home_item_dialog_consumption, data) {

    override fun convert(helper: BaseViewHolder, item: RecordDetail) {

        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.rv_avatar))
        helper.setText(R.id.iv_nickName, item.nickname)
        // Each amount follows its label and a colon, so a sumRechargeGold of 500 reads as the
        // label, a colon, then 500.
        helper.setText(R.id.tv_context,mContext.getString(R.string.noble_help_text1)+":"+item.sumRechargeGold)
        helper.setText(R.id.tv_content2,mContext.getString(R.string.common_consume_gold)+":"+item.sumConsumeGold)

    }
}
