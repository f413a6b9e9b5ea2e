/*
 * Shows a family avatar full screen and offers a menu to change it or save it to the device.
 * setView reads the avatar URL, the FamilyInfo and an isSelf flag from the launching Intent, then
 * loads the URL into the image view. The title bar's right button opens a BaseItemDialog, and the
 * chosen item type either opens HomeFamilyEditActivity with the same FamilyInfo or runs savePhoto.
 * savePhoto loads the URL as a bitmap with Glide and hands it to FileUtil. The binding is inflated
 * in getContentView, so that must run before setListener or setView touch mViewBinding.
 */
package com.mobile.home.family.info.avatar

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
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityAvatarBinding
import com.mobile.home.family.edit.HomeFamilyEditActivity
import com.mobile.service.api.home.FamilyInfo

/**
 * 家族头像
 */
class FamilyAvatarActivity : BaseActivity() {

    // 家族
    private var mFamilyInfo: FamilyInfo? = null

    /**
     * Assigned in getContentView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: HomeActivityAvatarBinding

    // 头像
    private var avatar = ""
    override fun getContentView(): View {
        mViewBinding = HomeActivityAvatarBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarAvatar.setOnLeftImgBtnClickListener {
            finish()
        }
        mViewBinding.userBarAvatar.setOnRightImgBtnClickListener {
            showMoreDialog()
        }
    }

    override fun setView() {
        super.setView()
        // The avatar and familyInfo extras are required, because the !! throws during setup if
        // either is missing.
        avatar = intent.getStringExtra("avatar")!!
        mFamilyInfo = (intent.getSerializableExtra("familyInfo") as FamilyInfo?)!!
        val isSelf = intent.getBooleanExtra("isSelf", false)
        // For someone else's family the right button is hidden, so the more menu and its save
        // option can only be reached when isSelf is true.
        if (!isSelf) {
            val nick = intent.getStringExtra("nick")
            mViewBinding.userBarAvatar.setTitle(nick)
            // 不是我的家族，不可编辑和保存
            mViewBinding.userBarAvatar.setRightImageBtnVisibility(View.GONE)
        }
        ImageLoader.loadAvatar(this, avatar, mViewBinding.userIvAvatar)
    }

    /**
     * 显示更多的弹窗
     */
    private fun showMoreDialog() {
        val items = mutableListOf<BaseItem>()
        // 我的家族，可编辑
        if (intent.getBooleanExtra("isSelf", false)) {
            items.add(BaseItem(1, ResUtils.getText(R.string.common_exchange_family_avatar)))
        }
        items.add(BaseItem(2, ResUtils.getText(R.string.common_save_photo)))
        val baseItemDialog = BaseItemDialog(items)
        baseItemDialog.arguments = Bundle()
        baseItemDialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                when (type) {
                    // Type 1 opens the edit screen. Every other type, which here can only be 2,
                    // saves the photo.
                    1 -> {
                        val intent = Intent(this@FamilyAvatarActivity, HomeFamilyEditActivity::class.java)
                        intent.putExtra("familyInfo", mFamilyInfo)
                        startActivity(intent)
                    }
                    else -> {
                        savePhoto()
                    }
                }
            }
        }
        baseItemDialog.show(supportFragmentManager, "More")
    }

    private fun savePhoto() {
        // Loads the same URL again as a center-cropped Bitmap and caches the decoded resource on
        // disk. The result arrives later in the CustomTarget callback.
        Glide.with(this).asBitmap().load(avatar)
            .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    BaseToast.show(ResUtils.getText(R.string.common_do_success))
                    // The file name carries the current millisecond time, so each save gets a new
                    // name.
                    FileUtil.saveBitmapToScan(resource, "Sukie_${System.currentTimeMillis()}.jpg", this@FamilyAvatarActivity)
                }

                // The bitmap is not kept after onResourceReady, so there is nothing to release
                // when the load is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

}
