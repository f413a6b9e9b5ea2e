/*
 * Shows feedback photos in a list where an entry with an empty url is the "add" slot, and every
 * other entry shows its image with a delete button. Tapping delete removes that entry and makes
 * sure one empty add slot exists. It then redraws the whole list and tells the callback.
 */
package com.mobile.user.setting.feedback

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.ImageLoader
import com.mobile.user.R

class UserFeedbackAdapter(data: MutableList<PhotoData>) :
    BaseQuickAdapter<PhotoData, BaseViewHolder>(R.layout.user_item_feedback_photo,data) {
    var callback:CallBack? = null
    /**
     * Appends an empty-url entry only when none exists, so repeated deletes never stack up more
     * than one add slot.
     */
    private fun addPhotoItem(){
        var havaAdd = false
        for (item in data) {
            if (""==item.url) {
                havaAdd = true
                break
            }
        }
        if (!havaAdd) {
            data.add(PhotoData(""))
        }
    }

    override fun convert(helper: BaseViewHolder, item: PhotoData) {
        val add = helper.getView<ImageView>(R.id.user_iv_feedback_add)
        val photo = helper.getView<ImageView>(R.id.user_iv_feedback_photo)
        val delete = helper.getView<ImageView>(R.id.user_iv_feedback_delete)
        // TextUtils.isEmpty also treats a null url as the add slot, while addPhotoItem only looks
        // for "".
        if (TextUtils.isEmpty(item.url)) {
            add.visibility = View.VISIBLE
            photo.visibility = View.GONE
            delete.visibility = View.GONE
        } else {
            add.visibility = View.GONE
            photo.visibility = View.VISIBLE
            delete.visibility = View.VISIBLE
            ImageLoader.loadImage(photo.context, item.url, photo)
            // The callback fires after the list has been redrawn, so a listener that reads the
            // data sees it without the removed photo.
            delete.setOnClickListener {
                data.remove(item)
                addPhotoItem()
                notifyDataSetChanged()
                callback?.remove()
            }
        }
    }
    interface CallBack{
        fun remove()
    }
}
