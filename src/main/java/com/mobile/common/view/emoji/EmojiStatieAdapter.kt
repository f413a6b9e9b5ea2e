/*
 * Shows each static EmojiBean in a grid cell by setting its Value as the image resource.
 * EmojiFragment fills it from SpannableEmojiUtil's static map for type 0.
 */
package com.mobile.common.view.emoji

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.service.api.chat.EmojiBean

class EmojiStatieAdapter : BaseQuickAdapter<EmojiBean, BaseViewHolder>(R.layout.item_emoji_statie) {
    override fun convert(helper: BaseViewHolder, item: EmojiBean) {
        // item.Value must be a drawable resource id, or setImageResource fails.
        helper.getView<ImageView>(R.id.img).setImageResource(item.Value)
    }
}
