/*
 * Shows one user's avatar full screen and offers a menu to change it or save it to the device.
 * setView reads the intent extras "avatar", "isSelf" and "nick". It keeps the avatar URL in a
 * field that both the on-screen load and the later save use. When the avatar is not the viewer's
 * own, the nickname becomes the title and the right menu button is hidden. Tapping that button
 * builds an item dialog whose numeric ids decide the action: open UserInfoEditActivity, or fetch
 * the image again as a bitmap and hand it to FileUtil.
 */
package com.mobile.user.info.avatar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.baseview.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityAvatarBinding
import com.mobile.user.info.edit.UserInfoEditActivity

/*
 * description : 头像Activity
 */
class UserAvatarActivity : BaseActivity() {

    /**
     * Set in getContentView, and every other method reads it, so they all depend on that method
     * having run first.
     */
    private lateinit var mViewBinding: UserActivityAvatarBinding
    /**
     * Filled in setView and read later by savePhoto. It stays empty when the "avatar" extra is
     * absent.
     */
    private var avatar: String = ""

    override fun getContentView(): View {
        mViewBinding = UserActivityAvatarBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarAvatar.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userBarAvatar.setOnRightImgBtnClickListener { showMoreDialog() }
    }

    override fun setView() {
        super.setView()

        avatar = intent.getStringExtra("avatar") ?: ""

        val isSelf = intent.getBooleanExtra("isSelf", false)
        // Viewing someone else's avatar: showing the nickname as the title and hiding the right
        // button means showMoreDialog cannot be reached.
        if (!isSelf) {
            mViewBinding.userBarAvatar.setTitle(intent.getStringExtra("nick"))
            mViewBinding.userBarAvatar.setRightImageBtnVisibility(View.GONE)
        }

        ImageLoader.loadAvatar(this, avatar, mViewBinding.userIvAvatar)
    }

    /**
     * 展示更多
     */
    private fun showMoreDialog() {
        val items = mutableListOf<BaseItem>()

        // Reads the extra again instead of caching it. A missing extra counts as false, so only
        // the save item (id 2) is listed.
        if (intent.getBooleanExtra("isSelf", false)) {
            items.add(BaseItem(1, ResUtils.getText(R.string.common_exchange_avatar)))
        }

        items.add(BaseItem(2, ResUtils.getText(R.string.common_save_photo)))

        val dialog = BaseItemDialog(ArrayList(items))
        dialog.arguments= Bundle()
        dialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                // The ids match the items added above. Id 1 opens the profile editor, and any
                // other id, here 2, saves the picture.
                if (type == 1) {
                    startActivity(
                        Intent(
                            this@UserAvatarActivity,
                            UserInfoEditActivity::class.java
                        )
                    )
                } else {
                    savePhoto()
                }
            }
        }
        dialog.show(supportFragmentManager, "More")
    }

    private fun savePhoto() {
        // Loads the avatar again as a center-cropped Bitmap. DiskCacheStrategy.RESOURCE keeps the
        // transformed result on disk, so a repeated save can reuse it.
        Glide.with(this)
            .asBitmap()
            .load(avatar)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?,
                ) {
                    BaseToast.show(ResUtils.getText(R.string.common_do_success))
                    // The millisecond timestamp gives each save its own ".jpg" file name.
                    FileUtil.saveBitmapToScan(
                        resource,
                        "Nova" + "_" + System.currentTimeMillis() + ".jpg",
                        this@UserAvatarActivity,
                    )
                }

                // The bitmap is used only inside onResourceReady, so no reference needs releasing
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
