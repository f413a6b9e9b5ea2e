/*
 * Binds each FamilyPhoto to a home_item_edit_photo row and loads photoUrl into the row's image
 * view with the avatar loader.
 */
package com.mobile.home.family.edit

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.FamilyPhoto

class EditPhotoAdapter(data: MutableList<FamilyPhoto>) :
    BaseQuickAdapter<FamilyPhoto, BaseViewHolder>(R.layout.home_item_edit_photo, data) {
    override fun convert(helper: BaseViewHolder, item: FamilyPhoto) {
        val ivAvatar = helper.getView<ImageView>(R.id.homeIvEditPhoto)
        ImageLoader.loadAvatar(ivAvatar.context,item.photoUrl,ivAvatar)
        // The state view is hidden when photoStatus is 0 and shown for any other value.
        helper.setGone(R.id.state,item.photoStatus == 0)
    }
}
