/*
 * Binds each ChargeItem into a grid cell: gold amount, price text and a badge. The cell whose
 * position equals setSel is drawn with a pink stroke and pink gold text, and every other cell is
 * drawn grey with black text. The dialog sets setSel and calls a full refresh, so all visible
 * cells are redrawn.
 */
package com.mobile.user.wallet

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.user.ChargeItem
import com.mobile.user.R

/*************************
 * @Package: com.mobile.user.wallet
 * @Description: 钱包充值列表
 *************************/
class UserWalletDialogAdapter :
    BaseQuickAdapter<ChargeItem, BaseViewHolder>(R.layout.user_dialog_item_wallet_charge) {

    /**
     * This is an adapter position. The default of 1 matches the dialog's preselection, and a value
     * outside the list highlights no cell.
     */
    var setSel = 1

    override fun convert(helper: BaseViewHolder, item: ChargeItem) {
        val rootView = helper.getView<RelativeLayout>(R.id.item)
        val discount = helper.getView<TextView>(R.id.discount)
        val gold = helper.getView<TextView>(R.id.gold)
        val money = helper.getView<TextView>(R.id.money)

        if (setSel == helper.adapterPosition) {
            rootView.setBackgroundResource(R.drawable.common_stroke_ff8386_15dp)
            gold.setTextColor(Color.parseColor("#FF8386"))
        } else {
            rootView.setBackgroundResource(R.drawable.common_stroke_e6e6e6_15dp)
            gold.setTextColor(Color.parseColor("#000000"))
        }
        gold.text = item.goldAmount.toString()
        money.text = item.amount
        // INVISIBLE keeps the badge's space in the layout when there is no reward.
        val visible = if (item.firstGiftGoldNum > 0 || item.vipRewardPercent > 0) View.VISIBLE else View.INVISIBLE
        discount.visibility = visible
        // The first-gift reward wins over the VIP reward. Gift 50 with VIP 10 shows reward_gold
        // with 50, while gift 0 with VIP 10 shows the VIP tip with "10%".
        if (item.firstGiftGoldNum > 0) {
            discount.text = java.lang.String.format(
                ResUtils.getString(R.string.reward_gold),
                item.firstGiftGoldNum
            )
        } else {
            discount.text = String.format(mContext.getString(R.string.vip_wallet_item_tips), "${item.vipRewardPercent}%")
        }
    }
}
