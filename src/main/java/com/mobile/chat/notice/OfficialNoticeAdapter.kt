/*
 * Binds each ChatOfficialNoticeBean into a chat_item_official_notice row, filling in time, title,
 * body, image and skip tip, with empty text for null fields.
 */
package com.mobile.chat.notice

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.chat.R
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.chat.ChatOfficialNoticeBean

import java.util.Date

class OfficialNoticeAdapter :
  BaseQuickAdapter<ChatOfficialNoticeBean, BaseViewHolder>(R.layout.chat_item_official_notice) {
  override fun convert(helper: BaseViewHolder, item: ChatOfficialNoticeBean) {
    // The title shows when it is present or when msgType is 2; the image shows only for msgType 2.
    helper.setGone(
      R.id.title,
      !item.title.isNullOrEmpty() || item.msgType == 2
    )
    helper.setGone(R.id.image, item.msgType == 2)
    // The divider and look label show for any skipType except 3, null included.
    helper.setGone(R.id.line, item.skipType == null || item.skipType != 3)
    helper.setGone(R.id.look, item.skipType == null || item.skipType != 3)
    helper.setText(R.id.time, DateTimeUtil.getTimeFormatTextMessage(Date(item.createTime)))
    helper.setText(R.id.title, item.title?.toString() ?: "")
    helper.setText(R.id.content, item.body ?: "")
    ImageLoader.loadImage(mContext, item.image ?: "", helper.getView<ImageView>(R.id.image))
    helper.setText(R.id.look, item.skipTip ?: "")
  }
}
