/*
 * Binds each thumbnail path in a horizontal strip to an image and sets the image width so the
 * strip is sized to the display width.
 */
package com.mobile.common.video

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.dalvenix.core.util.DensityUtil

class VideoEditPhotoAdapter: BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_video_edit_photo
) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val images = helper.getView<ImageView>(R.id.img)
        // The item "0" clears the image instead of loading one; other items load with the default
        // icon as both placeholder and error image.
        if (item == "0") {
            images.setImageResource(0)
        } else {
            ImageLoader.loadImage(mContext, item, images, R.drawable.common_icon_image_default, R.drawable.common_icon_image_default)
        }
        // With 30 or more items, each cell is the display width divided by 32 (1080 px gives 33 px
        // by integer division). With fewer items, the width is split evenly, e.g. 10 items at 1080
        // px get 108 px each.
        if (data.size >= 30) {
            val params: ViewGroup.LayoutParams = images.layoutParams
            params.width =  DensityUtil.getDisplayWidth(mContext)  / (10 + 22)
            images.layoutParams = params
        } else {
            val params: ViewGroup.LayoutParams = images.layoutParams
            params.width =  DensityUtil.getDisplayWidth(mContext) / (data.size )
            images.layoutParams = params
        }
    }
}
