/*
 * Collects a real name, an ID card number and two photos, then submits them through the view
 * model. Tapping either photo area records which side is being picked in mSelPhotoType and
 * requests READ_MEDIA_IMAGES. If the permission is granted, it opens a single-image Matisse picker
 * with that value as the request code. Strings arriving on two LiveDataBus channels are stored in
 * facePhoto and oppositePhoto and shown in the matching image view. Submit checks the four inputs
 * in order and calls submitAuthPhoto. Any emission of mPhotoState closes the dialog, and every
 * dismissal posts true on "FINISH_AUTHEN".
 */
package com.mobile.user.setting.auth

import android.Manifest
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup

import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.utils.ImageLoader
import com.mobile.user.R
import com.mobile.user.UserAction
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserDialogAuthBinding
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

/**
 * user authentication
 */
class UserAuthenticationDialog : MVVMBaseDialogFragment<UserVM>() {
    private lateinit var mViewBinding: UserDialogAuthBinding
    /**
     * Starts at the face key so a request code exists before any tap; each photo tap overwrites it
     * before the picker opens.
     */
    private var mSelPhotoType = UserAction.USER_PHOTO_FLFACE_KEY
    /**
     * An empty string means no photo has arrived yet; submit stops while either photo string is
     * empty.
     */
    private var facePhoto = ""
    private var oppositePhoto = ""

    override fun getContentView(): View {
        mViewBinding = UserDialogAuthBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        LiveDataBus.with("USER_PHOTO_FLFACE", String::class.java).observe(this) {
            facePhoto = it
            ImageLoader.loadImage(context, facePhoto, mViewBinding.userIvFace)
        }

        LiveDataBus.with("USER_PHOTO_FLOPPOSITE", String::class.java).observe(this) {
            oppositePhoto = it
            ImageLoader.loadImage(context, oppositePhoto, mViewBinding.userIvOpposite)
        }

        // The emitted value is ignored; any change closes the dialog, which then runs onDismiss.
        mViewModel.mPhotoState.observe(this) {
            dismiss()
        }
    }

    override fun shouldApplyWindowOnStart(): Boolean = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whether or not a submission took place.
        LiveDataBus.with("FINISH_AUTHEN").postValue(true)
    }

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setListener() {
        super.setListener()

        mViewBinding.userFLFace.setOnClickListener {
            mSelPhotoType = UserAction.USER_PHOTO_FLFACE_KEY
            takePhoto()
        }

        mViewBinding.userFLOpposite.setOnClickListener {
            mSelPhotoType = UserAction.USER_PHOTO_FLOPPOSITE_KEY
            takePhoto()
        }

        mViewBinding.userTvSubmit.setOnClickListener {
            val realName = mViewBinding.userEtRealName.text.toString()
            val idCard = mViewBinding.userEtIdCard.text.toString()

            // Checks run top to bottom and stop at the first empty value, so each tap shows at
            // most one toast. For example, with the name and ID filled but no face photo, only the
            // face-photo message appears.
            when {
                realName.isEmpty() -> {
                    BaseToast.show(R.string.user_auth_real_name_input)
                    return@setOnClickListener
                }

                idCard.isEmpty() -> {
                    BaseToast.show(R.string.user_auth_id_card_input)
                    return@setOnClickListener
                }

                facePhoto.isEmpty() -> {
                    BaseToast.show(R.string.user_auth_face)
                    return@setOnClickListener
                }

                oppositePhoto.isEmpty() -> {
                    BaseToast.show(R.string.user_auth_back)
                    return@setOnClickListener
                }

                else -> {
                    // Reached only when all four values are non-empty; the dialog stays open until
                    // mPhotoState emits.
                    mViewModel.submitAuthPhoto(realName, idCard, facePhoto, oppositePhoto)
                }
            }
        }
    }

    /**
     * take photo for auth
     */
    private fun takePhoto() {
        XXPermissions.with(this).permission(Manifest.permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // When doNotAskAgain is set, the user is sent to the app's permission settings
                    // page. A plain denial does nothing, and the next tap asks again.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(activity!!, permissions)
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The picker opens only when every requested permission was granted.
                    if (all) {
                        // maxSelectable(1) limits each pick to one image, and
                        // forResult(mSelPhotoType) tags the result with the side chosen by the
                        // last tap.
                        Matisse.from(activity).choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(1)
                            .theme(R.style.Matisse_Dracula)
                            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.qb_px_120))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.65f)
                            .imageEngine(GlideEngine())
                            .showPreview(false)
                            .forResult(mSelPhotoType)
                    }
                }
            })

    }
}
