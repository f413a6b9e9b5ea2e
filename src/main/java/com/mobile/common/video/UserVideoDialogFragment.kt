/*
 * Shows a full-width bottom dialog that asks for the image and video media read permissions. When
 * the confirm view is tapped and both permissions are granted, it notifies the caller through
 * Callback.deter() and closes. The binding is created in getContentView and read by setListener,
 * so getContentView has to run first. A permanent denial opens the app's system permission
 * settings instead.
 */
package com.mobile.common.video

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.R
import com.mobile.common.databinding.UserDialogFragmentVideoBinding

/**
 * 用户视频弹窗
 */
class UserVideoDialogFragment : BaseDialogFragment() {

    private lateinit var mViewBinding: UserDialogFragmentVideoBinding

    var callback: Callback? = null

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        // The dialog's height is the qb_px_412 dimension in pixels, read through the application
        // context rather than the fragment's own context.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_412).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun isBottomAnim(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentVideoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.deter.setOnClickListener {
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // 是否所有权限申请成功
                        if (all) {
                            // Because callback is nullable, the dialog still dismisses when no
                            // callback has been registered.
                            callback?.deter()
                            dismissAllowingStateLoss()
                        }
                    }

                    // A denial that is not permanent does nothing, so the dialog stays open for
                    // another tap.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(requireContext(), permissions)
                        }
                    }
                })
        }
    }

    companion object {
        private const val REQUEST_CODE = 118
    }

    interface Callback {

        fun deter()

    }
}
