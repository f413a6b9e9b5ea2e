/*
 * Binds each PicSelectData to one grid cell. A picture cell loads its image and shows the remove
 * button, while the add cell shows the add-photo image and hides the remove button. Clicks on both
 * child views go to the adapter's child-click listener, which tells them apart by view id and by
 * the item's hasPic.
 */
package com.mobile.common.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.photo.PicSelectData
import com.mobile.common.utils.ImageLoader

/**
 * Picture grid of the post editor: picked or uploaded pictures with a remove button, and the
 * add-photo cell (hasPic false) at the end.
 */
class PicSelectAdapter(data: MutableList<PicSelectData>) :
    BaseItemDraggableAdapter<PicSelectData, BaseViewHolder>(R.layout.common_item_pic_select, data) {

    override fun convert(helper: BaseViewHolder, item: PicSelectData) {
        val ivPic = helper.getView<ImageView>(R.id.ivPic)
        if (item.hasPic) {
            // A non-empty url takes priority, so an item that has both a url and a fileUri shows
            // the url.
            if (item.url.isNotEmpty()) {
                ImageLoader.loadImage(mContext, item.url, ivPic, R.drawable.common_icon_image_default)
            } else if (item.fileUri != null) {
                ImageLoader.loadImage(mContext, item.fileUri, ivPic)
            }
            helper.getView<View>(R.id.ivCancel).visibility = View.VISIBLE
        } else {
            // Cells are recycled, so the add cell must overwrite the image and hide the remove
            // button left by an earlier picture item.
            ivPic.setImageResource(R.drawable.common_btn_photo_add)
            helper.getView<View>(R.id.ivCancel).visibility = View.GONE
        }
        helper.addOnClickListener(R.id.ivCancel, R.id.ivPic)
    }
}
