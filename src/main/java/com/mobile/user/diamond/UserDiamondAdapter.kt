/*
 * Binds each diamond tier to a grid cell that shows the tier's diamond count and its gold or cash
 * value. A cell is enabled only when the balance carried in the item covers the tier.
 */
package com.mobile.user.diamond

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.user.DiamondData
import com.mobile.user.R

/**
 * 我的钻石列表适配器
 */
class UserDiamondAdapter(data: List<DiamondData>) : BaseQuickAdapter<DiamondData, BaseViewHolder>(R.layout.user_item_diamond_income,data) {
   /**
    * Switches the value label between a "$ "-prefixed cash amount without the gold icon and a
    * plain number with the icon.
    */
   var mIsCash  = false
    override fun convert(helper: BaseViewHolder, item: DiamondData) {
        val tvDiaMond = helper.getView<TextView>(R.id.userTvDiamond)
        val tvMoneyToGold = helper.getView<TextView>(R.id.userTvWalletGold)
        val tvMoneyToGoldIcon = helper.getView<ImageView>(R.id.userIvGold)
        val llDiamond = helper.getView<LinearLayout>(R.id.userLlDiamond)
        // Greater or equal, so a tier equal to the whole balance is enabled here, matching the
        // activity's click check.
        llDiamond.isEnabled=item.diamondNum>=item.diamond
        if (mIsCash) {
            tvMoneyToGoldIcon.visibility = View.GONE
            tvMoneyToGold.text = "$ ${item.money}"
        } else {
            tvMoneyToGold.text = item.money.toString()
            tvMoneyToGoldIcon.visibility = View.VISIBLE
        }
        // The diamond count is written in both modes; only the value label depends on mIsCash.
        tvDiaMond.text = item.diamond.toString()
    }
}
