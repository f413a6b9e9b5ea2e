/*
 * Fills one row of the user_item_silver_prop layout for each PropList item. Each row shows the
 * item's picture, name and gold price. It also has a family label and a day-count label, whose
 * visibility depends on the item's fields.
 */
package com.mobile.user.wallet.silver

import android.widget.ImageView
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.PropList
import com.mobile.user.R

//钱包-银币界面
class UserSilverAdapter(data: List<PropList>) :
    BaseQuickAdapter<PropList, BaseViewHolder>(R.layout.user_item_silver_prop, data) {
    override fun convert(helper: BaseViewHolder, item: PropList) {
        val imgView = helper.getView<ImageView>(R.id.img)
        val nameView = helper.getView<TextView>(R.id.name)
        val moneyView = helper.getView<TextView>(R.id.money)
        // The tvFamilyName visibility is tied to belongFamily > 0, and the tvDay visibility to
        // dayNum > 0. For example, dayNum 7 gives the text "7" followed by the day string.
        helper.setText(
            R.id.tvFamilyName,
            if (item.familyNos.isNullOrEmpty() || item.familyNos == "0") {
                ResUtils.getText(R.string.common_family_exclusive)
            } else {
                item.familyName
            }
        ).setGone(
            R.id.tvFamilyName,
            item.belongFamily > 0
        ).setText(
            R.id.tvDay,
            "${item.dayNum}${ResUtils.getText(R.string.day)}"
        )
            .setGone(
                R.id.tvDay,
                item.dayNum > 0
            )
        ImageLoader.loadImage(mContext, item.picUrl, imgView)
        nameView.text = item.propName
        // goldPrice is the unit price, shown as plain digits.
        moneyView.text = item.goldPrice.toString()

    }
}
