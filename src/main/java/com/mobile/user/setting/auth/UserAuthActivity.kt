/*
 * Drives an identity verification screen: it asks the view model for the user's verification
 * record and switches the two picture slots, tip text and submit button among waiting, success and
 * two failure layouts according to the record's status. Pictures come from the camera screen's
 * callback, from gallery picks returned through onActivityResult, or from Uris posted on the
 * USER_UPLOAD_FILE bus. Gallery and bus pictures are cropped square by UCrop into a timestamped
 * file and then uploaded. mType and mUriPhotoFile are shared between the step that starts a flow
 * and the handlers that finish it, and any new flow overwrites both. The upload result observer
 * then uses mType to store the returned path, save it as the avatar, or forward it on a bus key.
 */
package com.mobile.user.setting.auth

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseCallback
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageUtil
import com.mobile.common.view.camera.CommonCameraActivity
import com.mobile.service.api.user.UserAuthData
import com.mobile.service.api.user.UserRegisterData
import com.mobile.user.R
import com.mobile.user.UserAction
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityAuthBinding
import com.dalvenix.core.log.L
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import java.io.File

class UserAuthActivity : MVVMBaseActivity<UserVM>() {

    /**
     * Created on the first showLoading call and reused after that.
     */
    private var mProgressDialog : BaseProgressDialog? = null
    companion object {
        /**
         * Passed to startActivityForResult in takeCamera and matched in onActivityResult.
         */
        private const val REQUEST_CAMERA_CODE = 113
    }
    private lateinit var mViewBinding: UserActivityAuthBinding
    /**
     * Selects how an upload result is handled: 1 is a camera shot, 2 is a bus Uri saved as the
     * avatar, 3 and 4 are gallery picks. The initial 0, or any value other than 1 to 3, falls into
     * the same else branch as 4.
     */
    private var mType : Int = 0
    /**
     * The crop destination. It is set before UCrop starts and read again when REQUEST_CROP
     * returns.
     */
    private var mUriPhotoFile: Uri? = null
    /**
     * Set from a mType 2 upload result, or from the record's avatar in the camera-failed layout.
     */
    private var mPhotoPath : String = ""
    /**
     * Set from a mType 1 upload result, or from the record's idCardFront in the avatar-failed
     * layout.
     */
    private var mCameraPath : String = ""
    /**
     * Stays -1 until the first record arrives, then holds the last status received.
     */
    private var mAuthState : Int = -1
    /**
     * A single instance is reused for every tap on the submit button.
     */
    private var dialogFragment = UserAuthenticationDialog()

    override fun getContentView(): View {
        // Must run before any mViewBinding access, because the listeners and layout methods all
        // read the binding.
        mViewBinding = UserActivityAuthBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.queryAuthInfo()
        mViewModel.mAuthState.observe(this, Observer {
            // A null record is ignored. A status outside 0 to 3 updates mAuthState but leaves the
            // views unchanged.
            if (it != null){
                mAuthState = it.status
                when(it.status){
                    0 -> {
                        updateVerifyWaitView(it)
                    }
                    1 -> {
                        showAuthSuccessView(it)
                    }
                    2 -> {
                        showCameraFailedView(it)
                    }
                    3 -> {
                        showAvatarFailedView(it)
                    }
                }
            }
        })
        mViewModel.mPhotoStateLiveData.observe(this, Observer {
            // Dismissed first, so the loading dialog closes on success and on failure alike.
            onDismissLoading()
            if (it.isSuccess){
                if (mType == 1){//上传正面照
                    mCameraPath = it.data
                }else if (mType == 2){//保存头像
                    mPhotoPath = it.data
                    var data = UserRegisterData()
                    data.avatar =it.data
                    // A mType 2 upload is saved straight away as the user's avatar.
                    mViewModel.saveInfo(data, false)
                }else if (mType == 3){//上传头像
                    // An empty returned path counts as a failed upload for gallery picks, so
                    // nothing is posted.
                    if (it.data.isEmpty()){
                        BaseToast.show(R.string.common_upload_failed)
                        return@Observer
                    }
                    LiveDataBus.with("USER_PHOTO_FLFACE").postValue(it.data)
                }else {
                    if (it.data.isEmpty()){
                        BaseToast.show(R.string.common_upload_failed)
                        return@Observer
                    }
                    LiveDataBus.with("USER_PHOTO_FLOPPOSITE").postValue(it.data)
                }
            }else{
                BaseToast.show(it.message)
            }
        })
        // Each Uri posted here starts the avatar crop flow in handlerPhoto.
        LiveDataBus.with("USER_UPLOAD_FILE",Uri::class.java).observe(this, Observer {
            handlerPhoto(it)
        })
        // Any emission, whatever its value, shows a success toast and re-queries the record, so
        // the layout follows the new status.
        mViewModel.mPhotoState.observe(this, Observer {
            BaseToast.show(ResUtils.getText(R.string.common_do_success))
            mViewModel.queryAuthInfo()
            println("查询认证状态")
        })
        // The submit dialog posts FINISH_AUTHEN when it closes; the status is queried again.
        LiveDataBus.with("FINISH_AUTHEN", Boolean::class.java).observe(this) {
            mViewModel.queryAuthInfo()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early when the result Intent is null, so a crop error that comes without data is
        // not logged either.
        if (data == null) {
            return
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                UserAction.USER_PHOTO_FLFACE_KEY -> {//相册多图选择
                    // Only the first selected Uri is cropped. The target sits in the external
                    // files directory, or in cacheDir when that is null, and is named with the
                    // current millis. The crop is 1:1 and scaled to at most 400x400 pixels.
                    val urIs = Matisse.obtainResult(data)
                    if (urIs != null && urIs.size > 0) {

                        var dir = getExternalFilesDir(null)
                        if (dir == null) {
                            dir = cacheDir
                        }
                        if (dir != null) {
                            mUriPhotoFile =
                                Uri.parse("file:///" + dir.path + "/" + System.currentTimeMillis() + ".jpg")
                            if (mUriPhotoFile != null) {
                                UCrop.of(urIs[0], mUriPhotoFile!!)
                                    .withAspectRatio(1f, 1f)
                                    .withMaxResultSize(400, 400)
                                    .start(this)
                                // The crop returns later through onActivityResult, so setting
                                // mType after start still comes before the upload.
                                mType = 3
                            }
                        }
                    }
                }

                UserAction.USER_PHOTO_FLOPPOSITE_KEY -> {//相册多图选择
                    // Same crop flow as the face key, except that mType 4 routes the result to
                    // USER_PHOTO_FLOPPOSITE.
                    val urIs = Matisse.obtainResult(data)
                    if (urIs != null && urIs.size > 0) {

                        var dir = getExternalFilesDir(null)
                        if (dir == null) {
                            dir = cacheDir
                        }
                        if (dir != null) {
                            mUriPhotoFile =
                                Uri.parse("file:///" + dir.path + "/" + System.currentTimeMillis() + ".jpg")
                            if (mUriPhotoFile != null) {
                                UCrop.of(urIs[0], mUriPhotoFile!!)
                                    .withAspectRatio(1f, 1f)
                                    .withMaxResultSize(400, 400)
                                    .start(this)
                                mType = 4
                            }
                        }
                    }
                }

                REQUEST_CAMERA_CODE -> {
                    if (data.hasExtra("data")) {
                        val cameraPath = FileUtil.getPathFromUri(data.data)

                    }
                }
                UCrop.REQUEST_CROP -> {
                    // Resolves the crop file to an absolute path and uploads it. The result
                    // arrives on mPhotoStateLiveData, which closes the loading dialog and
                    // dispatches on mType.
                    if (mUriPhotoFile != null){
                        val photoFile = FileUtil.getFileAbsolutePath(BaseApp.gContext, mUriPhotoFile!!)
                        if (!TextUtils.isEmpty(photoFile)){
                            mViewModel.uploadFile(File(photoFile!!))
                        }
                        showLoading()
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {//裁剪异常
            // A crop error is only logged; no loading dialog was opened, so none has to be closed.
            val cropError = UCrop.getError(data)
            L.error("HomeFamilyEditActivity", "crop exception: ", cropError)
        }
    }

    override fun setListener() {

        mViewBinding.userBarAuth.setOnLeftImgBtnClickListener {
            finish()
        }

        mViewBinding.userTvAuthSubmit.setOnClickListener {
            // Showing a fragment that is already added would throw, so a second tap while the
            // dialog is open does nothing.
            if (!dialogFragment.isAdded) {
                dialogFragment.showNow(supportFragmentManager, "UserAuthenticationDialog")
            }
        }
    }

    private fun showVerifyWaitView() {
        mViewBinding.userLlAuthSubmit.visibility = View.GONE
        mViewBinding.userTvAuthTip.visibility = View.VISIBLE
        mViewBinding.userTvAuthTip.text = ResUtils.getText(R.string.common_auth_wait)
        mViewBinding.userFlAuthCameraChoose.isEnabled = false
        mViewBinding.userFlAuthPhotoChoose.isEnabled = false
    }

    /**
     * For status 1, both slots show the success icon and are disabled, the success tip is shown
     * and the submit area is hidden.
     */
    private fun showAuthSuccessView(userAuth: UserAuthData) {
        mViewBinding.userIvAuthCameraChoose.setImageResource(R.drawable.user_icon_auth_success)
        mViewBinding.userIvAuthPhotoChoose.setImageResource(R.drawable.user_icon_auth_success)
        mViewBinding.userFlAuthCameraChoose.isEnabled = false
        mViewBinding.userFlAuthPhotoChoose.isEnabled = false
        mViewBinding.userLlAuthSuccessTip.visibility = View.VISIBLE
        mViewBinding.userLlAuthSubmit.visibility = View.GONE
    }

    private fun showCameraFailedView(userAuth: UserAuthData) {
        // For status 2, the avatar is kept from the record. The camera slot is marked failed, the
        // photo slot is locked, and the submit button gets the reset text so the user can retry.
        mPhotoPath = userAuth.avatar
        mViewBinding.userIvAuthCameraChoose.setImageResource(R.drawable.user_icon_auth_failed)
        mViewBinding.userIvAuthPhotoChoose.setImageResource(R.drawable.user_icon_auth_choose)
        mViewBinding.userTvAuthTip.visibility = View.VISIBLE
        mViewBinding.userTvAuthTip.text = ResUtils.getText(R.string.common_auth_failed_gesture)
        mViewBinding.userFlAuthPhotoChoose.isEnabled = false
        mViewBinding.userTvAuthSubmitTip.visibility = View.GONE
        mViewBinding.userTvAuthSubmit.text = ResUtils.getText(R.string.common_exchange_reset)
    }

    private fun showAvatarFailedView(userAuth: UserAuthData) {
        // The mirror of the camera-failed layout for status 3: the record's idCardFront is kept
        // and the photo slot is marked failed.
        mCameraPath = userAuth.idCardFront
        mViewBinding.userIvAuthCameraChoose.setImageResource(R.drawable.user_icon_auth_success)
        mViewBinding.userIvAuthPhotoChoose.setImageResource(R.drawable.user_icon_auth_failed)
        mViewBinding.userTvAuthTip.visibility = View.VISIBLE
        mViewBinding.userTvAuthTip.text = ResUtils.getText(R.string.common_auth_failed)
        mViewBinding.userFlAuthCameraChoose.isEnabled = false
        mViewBinding.userTvAuthSubmitTip.visibility = View.GONE
        mViewBinding.userTvAuthSubmit.text = ResUtils.getText(R.string.common_exchange_reset)
    }

    private fun showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = BaseProgressDialog(this)
        }
        mProgressDialog?.show()
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        mProgressDialog?.dismiss()
    }

    /**
     * Only apiCode 111 opens the dialog here; other codes get only the base class handling.
     */
    override fun onLoading(apiCode: Int) {
        super.onLoading(apiCode)
        when (apiCode) {
            111 -> {
                showLoading()
            }
        }
    }

    private fun takeCamera() {
        // mType is set before launch, so the upload result observer stores the returned path in
        // mCameraPath.
        mType = 1
        val intent = Intent(this@UserAuthActivity, CommonCameraActivity::class.java)
        intent.putExtra("camera_type", 257) // 相机拍摄
        // The callback is a shared field on CommonCameraActivity, so a later takeCamera call
        // replaces it.
        CommonCameraActivity.mCallBack = object : BaseCallback<Any> {
            override fun onSuccess(data: Any) {
                val contentUri = Uri.fromFile(File(data.toString()))
                // The upload uses the path of the rotated image, not the raw capture.
                val path = ImageUtil.getImagePathAfterRotate(contentUri)
                L.info("dev", "path = $path")
                val file = File(path)
                // If the rotated file is missing, nothing is uploaded and no message is shown.
                if (file.exists()) {
                    mViewModel.uploadFile(file)
                }
            }
            override fun onError(module: String?, errCode: Int, errMsg: String) {
                BaseToast.show(errMsg)
            }
        }
        startActivityForResult(intent, REQUEST_CAMERA_CODE)
    }

    private fun handlerPhoto(uri: Uri) {
        mType = 2
        // Uses the application context's directories, with the same cacheDir fallback as the
        // gallery flows.
        var dir = BaseApp.gContext.getExternalFilesDir(null)
        if (dir == null) {
            dir = BaseApp.gContext.cacheDir
        }
        if (dir != null) {
            mUriPhotoFile =
                Uri.parse("file:///" + dir.path + "/" + System.currentTimeMillis() + ".jpg")
            if (mUriPhotoFile != null) {
                UCrop.of(uri, mUriPhotoFile!!)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(400, 400)
                    .start(this)
            }
        }
    }

    private fun updateVerifyWaitView(userAuth: UserAuthData) {
        // For status 0, both slots are reset to the choose icon and disabled, and the submit area
        // is hidden while the record waits for review.
        mViewBinding.userLlAuthSubmit.visibility = View.GONE
        mViewBinding.userTvAuthTip.visibility = View.VISIBLE
        mViewBinding.userTvAuthTip.text = ResUtils.getText(R.string.common_auth_wait)
        mViewBinding.userFlAuthCameraChoose.isEnabled = false
        mViewBinding.userFlAuthPhotoChoose.isEnabled = false
        mViewBinding.userIvAuthPhotoChoose.setImageResource(R.drawable.user_icon_auth_choose)
        mViewBinding.userIvAuthCameraChoose.setImageResource(R.drawable.user_icon_auth_choose)
    }

}
