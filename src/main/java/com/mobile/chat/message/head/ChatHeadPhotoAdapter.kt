/*
 * Binds each UserPhoto to a chat_item_msg_head_photo row by loading its photoUrl into that row's
 * image view as an avatar.
 */
package com.mobile.chat.message.head

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.chat.R
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.UserPhoto

class ChatHeadPhotoAdapter(data: List<UserPhoto>) :
    BaseQuickAdapter<UserPhoto, BaseViewHolder>(R.layout.chat_item_msg_head_photo, data) {

    /**
     * BaseQuickAdapter calls this for each bound row. It loads with the image view's own context.
     */
    override fun convert(helper: BaseViewHolder, item: UserPhoto) {
        val ivAvatar = helper.getView<ImageView>(R.id.chat_iv_msg_photo)
        ImageLoader.loadAvatar(ivAvatar.context, item.photoUrl, ivAvatar)
    }
}
