/*
 * Binds VIP price options to list rows. The row at the sel position gets a different outline from
 * the rest, and each row shows months, gold amount, a dollar price and an optional tag.
 */
package com.mobile.user.vip

import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.user.ChargeVipItem
import com.mobile.user.R

/**
 * 白银vip价格列表
 */
class UserVipPriceAdapter :
    BaseQuickAdapter<ChargeVipItem, BaseViewHolder>(R.layout.user_item_vip_price) {

    /**
     * Position of the selected row. convert reads it only when a row is bound, so changing it does
     * not redraw rows already on screen.
     */
    var sel: Int = 0

    private fun getDollar(amountUsd: Double): String {
        // Divides by 100 and prints the Double, e.g. 499 gives "4.99" and 1000 gives "10.0".
        return (amountUsd / 100).toString() + ""
    }

    private fun getMoney(money: String): String {
        val num = money.toFloat()

        if (num > 1000f) {
            if (num % 1000f == 0f) {
                return (num / 1000f).toInt().toString() + "K"
            }

            return (num / 1000.0).toString() + "K"
        }

        return money
    }

    override fun convert(helper: BaseViewHolder, item: ChargeVipItem) {
        helper.setBackgroundRes(
            R.id.bg,
            if (sel == helper.adapterPosition)
                R.drawable.common_stroke_c18eff_20dp
            else
                R.drawable.common_stroke_f2eff7_20dp
        )

        helper.setText(R.id.time, "${item.month}${ResUtils.getString(R.string.vip_charge_item_month)}")
        helper.setText(R.id.money, item.goldNum)
        helper.setText(
            R.id.oldMoney, String.format(
                ResUtils.getString(R.string.common_value_dollar),
                getDollar(item.amountUsd.toDouble())
            )
        )

        helper.setText(R.id.discount, item.tag)
        // The visibility flag is true only when the tag has text, so rows without a tag hide the
        // label.
        helper.setGone(R.id.discount, !item.tag.isNullOrEmpty())
    }

}
