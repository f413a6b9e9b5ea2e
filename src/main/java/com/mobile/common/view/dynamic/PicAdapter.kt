/*
 * Shows image URLs as a grid of thumbnails, and a tap opens CommonShowPhotoActivity on the full
 * originalArray list at the tapped position. The one-argument showBigPhoto wraps every URL in a
 * PhotoData and hands off to the three-argument overload, which logs the list and starts the
 * activity.
 */
package com.mobile.common.view.dynamic

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.mobile.common.R
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.ImageLoader
import com.dalvenix.core.log.L

class PicAdapter(val originalArray: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_pic) {

    private fun showBigPhoto(position: Int) {
        val list = ArrayList<PhotoData>()
        originalArray.forEach { it -> list.add(PhotoData(it,0,""))  }
        showBigPhoto(position,list , "")
    }

    override fun convert(holder: BaseViewHolder, bean: String) {
        ImageLoader.loadImage(mContext, bean, holder.getView(R.id.ivPic), R.drawable.common_icon_default_avatar)
        holder.setOnClickListener(R.id.ivPic) {
            // adapterPosition is read when the tap happens, and it is used as an index into the
            // originalArray list, so the adapter data is expected to be in the same order.
            showBigPhoto(holder.adapterPosition)
        }
    }

    private fun showBigPhoto(position: Int, data: ArrayList<PhotoData>, nick: String) {
        L.info("查看图片 ${Gson().toJson(data)}")
        val intent = Intent(mContext, CommonShowPhotoActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("photoList", data)
        intent.putExtra("nick", nick)
        mContext.startActivity(intent)
    }

}
