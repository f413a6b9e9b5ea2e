/*
 * Shows each EmojiSvgaBean's png preview with ImageLoader. EmojiFragment attaches it for types 1
 * to 5 and fills it from the view model's emoji list.
 */
package com.mobile.common.view.emoji

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.chat.EmojiSvgaBean

class EmojiSvgaAdapter : BaseQuickAdapter<EmojiSvgaBean, BaseViewHolder>(R.layout.item_emoji_svga) {
    override fun convert(helper: BaseViewHolder, item: EmojiSvgaBean) {
        ImageLoader.loadImage(mContext, item.png, helper.getView(R.id.img))
    }
}
