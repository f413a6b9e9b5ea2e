/*
 * Binds each GiftInfo to a gift_item row: selection frame, icon, name, price with currency icon,
 * and optional badges and tag image. BaseQuickAdapter calls convert for every bound position, and
 * rows are recycled. Because of that, each optional view is explicitly set to VISIBLE or GONE, so
 * a previous item's state never carries over.
 */
package com.mobile.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.gift.GiftInfo

class GiftAdapter : BaseQuickAdapter<GiftInfo, BaseViewHolder>(R.layout.gift_item) {

    override fun convert(helper: BaseViewHolder, item: GiftInfo) {
        with(helper) {
            val giftFlSelect = getView<View>(R.id.gift_fl_select)
            val giftIvIcon = getView<ImageView>(R.id.gift_iv_icon)
            val giftTvName = getView<TextView>(R.id.gift_tv_name)
            val giftTvGold = getView<TextView>(R.id.gift_tv_gold)
            val giftTvEffect = getView<TextView>(R.id.gift_tv_effect)
            val giftTvDouble = getView<TextView>(R.id.gift_tv_double)
            val giftTvTag = getView<ImageView>(R.id.gift_tv_custom)

            // Drives the frame's selected state, so state-based drawables show the highlight.
            giftFlSelect.isSelected = item.isSelected
            ImageLoader.loadImage(giftIvIcon.context, item.picUrl, giftIvIcon)
            giftTvName.text = item.giftName
            giftTvGold.text = item.goldPrice.toString()
            // luckEffect only chooses the badge background; whether that badge shows at all
            // depends on clickEffect below.
            if (item.luckEffect) {
                giftTvDouble.setBackgroundResource(R.drawable.gift_icon_effect_luck)
            } else {
                giftTvDouble.setBackgroundResource(R.drawable.gift_icon_effect_double)
            }
            if (item.clickEffect) {
                giftTvDouble.visibility = View.VISIBLE
            } else {
                giftTvDouble.visibility = View.GONE
            }

            if (item.vggEffect) {
                giftTvEffect.visibility = View.VISIBLE
            } else {
                giftTvEffect.visibility = View.GONE
            }

            // A null or empty tagUrl hides the tag view, and no image load is started for it.
            if (!item.tagUrl.isNullOrEmpty()) {
                giftTvTag.visibility = View.VISIBLE
                ImageLoader.loadImage(mContext, item.tagUrl, giftTvTag)
            } else {
                giftTvTag.visibility = View.GONE
            }

            // priceType 0 puts the gold icon left of the price; any other value, such as 1, gets
            // the silver icon.
            if (item.priceType == 0){
                giftTvGold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gift_gold_small, 0, 0, 0)
            }else{
                giftTvGold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gift_silver_small, 0, 0, 0)
            }
        }
    }
}
