/*
 * Binds saved quick-reply entries into list rows, choosing the icon, background and visible
 * widgets from each entry's type (0 text, 1 audio, 2 photo). The delete icon removes a row and
 * writes the whole remaining list as JSON under the same per-user preference key that
 * ChatQuickReplyView reads, so the stored copy follows the adapter's data.
 */
package com.mobile.common.view.quickReply

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.core.BaseApp
import com.base.core.service.SC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.user.IUserSvr
import com.pelridor.xchat_framework.util.util.SpUtils

class ChatQuickReplyAdapter(val showDel: Boolean) :
    BaseQuickAdapter<ChatQuickReplyBean, BaseViewHolder>(R.layout.chat_item_quick_reply) {
    /**
     * Read once when the adapter is built, so the preference key keeps this uid for the adapter's
     * lifetime.
     */
    private var uid = SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()

    override fun convert(helper: BaseViewHolder, item: ChatQuickReplyBean) {
        // setGone takes a visible flag, so the delete icon shows only when showDel is true.
        helper.setGone(R.id.del, showDel)
        val typeView = helper.getView<TextView>(R.id.type)
        val text = helper.getView<TextView>(R.id.text)
        val sound = helper.getView<LinearLayout>(R.id.sound)
        val soundTime = helper.getView<TextView>(R.id.soundTime)
        val photo = helper.getView<ImageView>(R.id.photo)

        // Types other than 0, 1 and 2 set no icon or background here.
        if (item.type == 0) {
            typeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_quickreply_text, 0, 0, 0)
            helper.setBackgroundRes(R.id.left, R.drawable.common_shape_fff7fb_25dp)
        } else if (item.type == 1) {
            typeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_quickreply_audio, 0, 0, 0)
            helper.setBackgroundRes(R.id.left, R.drawable.common_shape_f7f8ff_25dp)
        } else if (item.type == 2) {
            typeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_quickreply_photo, 0, 0, 0)
            helper.setBackgroundRes(R.id.left, R.drawable.common_shape_f6fbff_25dp)
        }
        typeView.text = if (item.type == 0) {
            item.content
        } else {
            item.title
        }
        sound.visibility =
            if (item.type == 1) View.VISIBLE else View.GONE
        // Set for every type, even though only audio rows show it; 4500 shows as 4 when length is
        // integral.
        soundTime.text = (item.length / 1000).toString()
        photo.visibility = if (item.type == 2) View.VISIBLE else View.GONE
        ImageLoader.loadAvatar(mContext, item.url, photo)
        helper.getView<ImageView>(R.id.del).setOnClickListener {
            val position = helper.adapterPosition
            // A holder not bound to a row reports a negative position, which cannot index data.
            if (position < 0) return@setOnClickListener
            remove(position)
            // data already lacks the removed row; an empty list is stored as an empty JSON array,
            // not a cleared key.
            SpUtils.put(BaseApp.getContext(), uid + "QuickReply_Key", Gson().toJson(data))
        }
    }
}
