/*
 * Binds a flat list of drawable resource ids into a grid of image items: each item is cast to a
 * Number, converted to Int and set on the img view.
 */
package com.mobile.chat.message.bottom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.chat.R

class ChatBottomBtnAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.view_item_img) {

    public override fun convert(helper: BaseViewHolder, item: Any?) {
        bindImage(helper, (item as Number).toInt())
    }

    protected fun bindImage(helper: BaseViewHolder, imgId: Int) {
        helper.setImageResource(R.id.img, imgId)
    }
}
