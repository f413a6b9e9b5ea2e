/*
 * Shows a bottom sheet that lets the user pick one image from the Matisse gallery and passes its
 * Uri on through LiveDataBus. The submit button calls takePhoto, which launches the picker from
 * this fragment with REQUEST_CODE. The result comes back to onActivityResult, which posts the
 * first Uri on USER_UPLOAD_FILE and then dismisses the sheet. The close button dismisses without
 * picking.
 */
package com.mobile.user.login.info.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentPhotoBinding
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

class UserPhotoDialogFragment : BaseDialogFragment() {

    private lateinit var mViewBinding: UserDialogFragmentPhotoBinding

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_412).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentPhotoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    @SuppressLint("CheckResult")
    fun takePhoto() {
        // Launching from the fragment sends the result back to this fragment's onActivityResult.
        // ofImage together with showSingleMediaType shows only images, and maxSelectable(1) limits
        // the pick to one.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .showSingleMediaType(true)
            .maxSelectable(1)
            .theme(R.style.Matisse_Dracula)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.qb_px_120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.65f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with another request code, a cancelled pick or missing data is ignored, and the
        // sheet stays open so the user can try again.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val result = Matisse.obtainResult(data)
            if (result != null && result.size > 0) {
                // Only the first Uri is used, which with maxSelectable(1) is the single picked
                // image.
                LiveDataBus.with("USER_UPLOAD_FILE", Uri::class.java).postValue(result[0])
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userIvInfoHeadClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.userTvInfoHeadSubmit.setOnClickListener {
            // The picker starts here on the main thread, while the sheet is still attached.
            takePhoto()
        }
    }

    companion object {
        /**
         * Ties the picker launch in takePhoto to its result in onActivityResult.
         */
        private const val REQUEST_CODE = 118
    }
}
