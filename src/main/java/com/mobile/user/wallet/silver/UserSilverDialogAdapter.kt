/*
 * Fills each `user_dialog_item_silver` row from one `CostDiamondData`, writing its `silverNum` and
 * `goldNum` as text into the `silver` and `gold` views.
 */
package com.mobile.user.wallet.silver

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.user.CostDiamondData
import com.mobile.user.R

/**
 *description 金币兑换银币金额列表
 */
class UserSilverDialogAdapter :
    BaseQuickAdapter<CostDiamondData, BaseViewHolder>(R.layout.user_dialog_item_silver) {
    override fun convert(helper: BaseViewHolder, item: CostDiamondData) {
        val tvSilver = helper.getView<TextView>(R.id.silver)
        val tvGold = helper.getView<TextView>(R.id.gold)
        tvSilver.text = "${item.silverNum}"
        tvGold.text = "${item.goldNum}"
    }

}
