package com.mobile.common.ui.user

import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.home.ExpensiveGiftVo

/**
 * Adapter for ExpensiveGiftVo rows that loads the gift picture and the avatar, and shows the gold
 * price followed by the gold label.
 */
class GiftCardAdapter : BaseQuickAdapter<ExpensiveGiftVo, BaseViewHolder>(R.layout.user_item_gift_card) {

    override fun convert(helper: BaseViewHolder, item: ExpensiveGiftVo) {
        ImageLoader.loadAvatar(mContext, item.picUrl, helper.getView(R.id.ivImage))
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView(R.id.ivHead))
        // A goldPrice of 100 shows as "100" joined directly to the label text.
        helper.setText(R.id.tvGold, item.goldPrice.toString() + ResUtils.getText(R.string.common_gold_text))
    }
}
