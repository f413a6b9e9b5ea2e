/*
 * Binds each ChargeItem to a recharge row showing the price, the gold amount, an optional
 * first-purchase bonus badge, and a tip line that names either the first-purchase reward or a VIP
 * bonus percentage.
 */
package com.mobile.user.wallet

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.user.ChargeItem
import com.mobile.user.R

class UserWalletAdapter(data: List<ChargeItem>) :
    BaseQuickAdapter<ChargeItem, BaseViewHolder>(R.layout.user_item_wallet_charge, data) {
    override fun convert(helper: BaseViewHolder, item: ChargeItem) {

        val textView = helper.getView<TextView>(R.id.user_tv_wallet_charge_gold)
        val tvAmount = helper.getView<TextView>(R.id.user_tv_wallet_money)
        val tvGift = helper.getView<TextView>(R.id.userTvRechargeDiscount)
        val tvTips = helper.getView<TextView>(R.id.userImgRechargeDiscount)

        tvAmount.text = item.amount

        textView.text = item.goldAmount.toString()
        // 复用礼物赠送布局，显式充值赠送，和vip充值赠送
        tvGift.text = "+${item.firstGiftGoldNum}"
        // INVISIBLE, rather than GONE, keeps the row's layout steady when there is no bonus.
        tvGift.visibility = if (item.firstGiftGoldNum > 0) View.VISIBLE else View.INVISIBLE
        tvTips.visibility = if (item.firstGiftGoldNum > 0 || item.vipRewardPercent > 0) View.VISIBLE else View.INVISIBLE
        // The first-purchase reward wins when both bonuses apply. For example, vipRewardPercent 10
        // with no first gift fills the tip format with "10%". When both values are zero, the text
        // is still set but the view stays hidden.
        if (item.firstGiftGoldNum > 0) {
            tvTips.text = mContext.getString(R.string.first_pay_reward)
        }else {
            val temp = mContext.getString(R.string.vip_wallet_item_tips)
            tvTips.text = String.format(temp, "${item.vipRewardPercent}%")
        }
    }
}
