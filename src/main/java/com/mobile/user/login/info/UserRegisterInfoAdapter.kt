/*
 * Binds each registration option to a row by loading its icon from the resource id through
 * ImageLoader and showing its name as the row text.
 */
package com.mobile.user.login.info

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.user.R

class UserRegisterInfoAdapter(data: MutableList<UserRegisterInfo>)
    : BaseQuickAdapter<UserRegisterInfo, BaseViewHolder>(R.layout.user_item_register_info, data) {
    override fun convert(helper: BaseViewHolder, item: UserRegisterInfo) {
        val img = helper.getView<ImageView>(R.id.user_iv_register_icon)
        val text = helper.getView<TextView>(R.id.user_tv_register_name)
        ImageLoader.loadImage(img.context, item.resId, img)
        text.text = item.name
    }
}
