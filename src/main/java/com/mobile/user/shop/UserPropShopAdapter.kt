/*
 * Binds one PropList to each row of the prop shop list, showing name, gold price, day count and
 * image, toggling the family badge by whether belongFamily equals 1, and routing buy-button taps
 * to the list's item-child click listener.
 */
package com.mobile.user.shop

import android.widget.ImageView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.PropList
import com.mobile.user.R

class UserPropShopAdapter : BaseQuickAdapter<PropList, BaseViewHolder>(R.layout.user_item_prop_shop) {

    override fun convert(helper: BaseViewHolder, item: PropList) {
        helper.setText(R.id.name, item.propName)
            .setText(R.id.tvGold, item.goldPrice.toString())
            .setText(R.id.tvTime,item.dayNum.toString()+ResUtils.getText(R.string.day))
            .setGone(R.id.belongFamily,item.belongFamily==1)
            .addOnClickListener(R.id.userBuy)

        ImageLoader.loadAvatar(mContext, item.picUrl, helper.getView<ImageView>(R.id.frame))

    }
}
