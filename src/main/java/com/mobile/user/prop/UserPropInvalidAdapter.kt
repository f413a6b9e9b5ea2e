/*
 * Binds each invalid prop to a row showing its image, name, a button and a price. Items with
 * belongActivity 1 show an event-exclusive label, a selected button and no price, while items with
 * belongActivity 0 show a buy-again label and a visible price.
 */
package com.mobile.user.prop

import android.widget.ImageView
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.PropList
import com.mobile.user.R

class UserPropInvalidAdapter :
    BaseQuickAdapter<PropList, BaseViewHolder>(R.layout.user_item_prop_invalid) {

    var type = -1
    override fun convert(helper: BaseViewHolder, item: PropList) {
        val frame = helper.getView<ImageView?>(R.id.frame)
        val use = helper.getView<TextView>(R.id.use)
        val name = helper.getView<TextView>(R.id.name)
        // The nested propDO picture wins when present; otherwise the item's own picUrl is used.
        ImageLoader.loadImage(
            mContext,
            if (item.propDO != null) item.propDO!!.picUrl else item.picUrl,
            frame
        )
        name.text = item.propName

        use.text =
            ResUtils.getText(
                if (item.belongActivity == 1) R.string.exclusive_event
                else R.string.buy_again
            )
        use.isSelected = item.belongActivity == 1
        // setGone shows the price only when belongActivity is 0; the format is price_day for
        // currencyType 0 and price_silver_day for any other, both filled with goldPrice then
        // dayNum, for example 10 and 7.
        helper.addOnClickListener(R.id.use)
            .setGone(R.id.price, item.belongActivity == 0)
            .setText(
                R.id.price,
                if (item.currencyType == 0) String.format(
                    ResUtils.getText(R.string.price_day),
                    item.goldPrice,
                    item.dayNum
                )
                else String.format(
                    ResUtils.getText(R.string.price_silver_day),
                    item.goldPrice,
                    item.dayNum
                )
            )
        // type starts at -1, so these rows hide isUser and use and show name only after a caller
        // sets type to 4.
        if (type == 4) {
            helper.setGone(R.id.isUser, false)
            helper.setGone(R.id.use, false)
            helper.setGone(R.id.name, true)
        }
    }
}
