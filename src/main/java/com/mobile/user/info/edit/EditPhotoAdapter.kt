package com.mobile.user.info.edit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.UserPhoto
import com.mobile.user.R
import com.mobile.user.databinding.UserItemEditPhotoBinding

/**
 * The user's photo wall on the edit page (layout user_item_edit_photo): the photo, or a video's
 * cover with the play mark, and the review-state marker.
 */
class EditPhotoAdapter(data: MutableList<UserPhoto>) :
    BaseQuickAdapter<UserPhoto, BaseViewHolder>(R.layout.user_item_edit_photo, data) {
    override fun convert(helper: BaseViewHolder, item: UserPhoto) {
        val binding = UserItemEditPhotoBinding.bind(helper.itemView)
        // A photo url holding ".mp4" is a video, as the photo viewer decides.
        val isVideo = item.photoUrl.contains(".mp4")
        ImageLoader.loadAvatar(binding.root.context, if (isVideo) item.coverImg else item.photoUrl, binding.userIvEditPhoto)
        binding.videoPlay.visibility = if (isVideo) View.VISIBLE else View.GONE
        // The state view is hidden only when photoStatus is 0.
        binding.state.visibility = if (item.photoStatus == 0) View.GONE else View.VISIBLE
    }
}
