/*
 * Runs the screen where the signed-in user edits their own profile: avatar, photo album, nickname,
 * birth date, height, weight, education, job, income, relationship status, signature, place and
 * gender. Views are first drawn from the cached session in setView, then redrawn when
 * queryUserInfo and queryUserDetailInfo, which onResume calls each time, report back through
 * LiveData and bus keys. Each edit writes the changed fields into mUserData, in most cases just
 * after resetData empties it, and modifyUserInfo sends it with a loading dialog that the save
 * observer, onTip or onError dismisses. A successful save re-queries the detail info. Images go
 * from a picker through UCrop to uploadFile, and mRequestCode decides whether the uploaded URL
 * becomes the avatar or a new album photo.
 */
package com.mobile.user.info.edit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.CommonConstant
import com.mobile.common.base.BaseDialog
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.video.MatisseVideoFilter
import com.mobile.common.video.VideoEditActivity
import com.mobile.common.view.pick.builder.TimePickerBuilder
import com.mobile.common.view.pick.view.TimePickerView
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserPhoto
import com.mobile.service.api.user.UserRegisterData
import com.mobile.user.R
import com.mobile.user.UserAction
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityInfoEditBinding
import com.mobile.user.info.photo.UserPhotoActivity
import com.mobile.user.login.info.UserEditOtherInfo
import com.mobile.user.login.info.edit.UserCountryDialogFragment
import com.mobile.user.login.info.edit.UserGenderDialogFragment
import com.mobile.user.login.info.edit.UserOtherInfoDialogFragment
import com.mobile.user.login.info.edit.UserPhotoDialogFragment
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Utils
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.TimeUtils
import com.pelridor.xchat_framework.util.util.json.JsonParser
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the edit state in its own fields rather than in UserVM, so the order of calls matters:
 * resetData before filling mUserData, mRequestCode before an upload result arrives, and
 * mUriTempFile before UCrop returns.
 */
class UserInfoEditActivity : MVVMBaseActivity<UserVM>() {

    private lateinit var mViewBinding: UserActivityInfoEditBinding
    /**
     * Holds only the changes of the current edit. resetData swaps in a fresh instance so a save
     * does not resend earlier fields. The country, gender and job paths do not reset it, so
     * anything left from an earlier edit goes out again with them.
     */
    private var mUserData = UserRegisterData()
    private var mPhotoUrl = ""
    /**
     * Built once by initTimePicker from setView. It stays null until then, so showAgeDialog does
     * nothing before setView has run.
     */
    private var mDateTimeView: TimePickerView? = null
    /**
     * Set to true only after a photo has been added to the album. setPhotoAdapter then scrolls to
     * the new last item once and clears it, so later refreshes do not jump.
     */
    private var mCanScroll = false
    /**
     * Job category and job picked last in showJobDialog. They are kept only for this activity's
     * lifetime and used to preselect the picker when both are non-empty.
     */
    var mJob = ""
    var mJob2 = ""
    /**
     * 0 when the image flow starts from the avatar row, 1 when it starts from the add-photo tile.
     * onActivityResult only starts a crop for these two values.
     */
    private var mSelPhotoType = 0
    /**
     * Decides where an uploaded image goes: REQUEST_AVATAR_CODE makes it the avatar, any other
     * value adds it to the album. It is not cleared after use, so it keeps its last value until
     * the next flow sets it.
     */
    private var mRequestCode = 0
    /**
     * Reused across refreshes: updateInfoView clears and refills this same list, then hands it to
     * the adapter.
     */
    private var mPhotoList: MutableList<UserPhoto>? = null
    private var mPhotoAdapter: EditPhotoAdapter? = null
    /**
     * Crop output target. It is set just before each UCrop start and read back under
     * UCrop.REQUEST_CROP, so only the latest crop's file is uploaded.
     */
    private var mUriTempFile: Uri? = null
    /**
     * Last detail info drawn by updateDetailView. The height, weight, education, income and
     * emotion dialogs read it to preselect the current value.
     */
    var mUserOtherData: UserDetailInfo? = null
    /**
     * Last basic info drawn by updateInfoView. The photo-limit colouring, the country dialog
     * prefill and the gender dialog read it, and the gender dialog opens only when it is set.
     */
    var mInfo: UserInfo? = null
    private var mProgressDialog: BaseProgressDialog? = null

    override fun getContentView(): View {
        mViewBinding = UserActivityInfoEditBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Wires every result path of the screen. Bus keys carry values back from the child dialogs and
     * pages, and the ViewModel LiveData carries network results. All observers are bound to this
     * activity's lifecycle.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        // A chosen gender comes back as an Int: 1 shows the man label in the prompt, any other
        // value the woman label. The value is saved only after the user confirms. Cancel leaves
        // mUserData and the view unchanged.
        LiveDataBus.with("USER_LOGIN_GENDER", Int::class.java).observe(this) {
            BaseDialog(this, String.format(getString(R.string.toast_tips_sex), if (it == 1) getString(R.string.common_gender_man) else getString(R.string.common_gender_women)),object : BaseDialog.OnDialogClickListener{
                override fun onOk() {
                    mUserData.gender = it
                    modifyUserInfo()
                }

                override fun onCancel() {
                }

            }).show()

        }
        // The payload is ignored. The view is redrawn from the session's current user info, so
        // this works whatever value is posted.
        LiveDataBus.with("USER_INFO_KEY").observe(this) {
            updateInfoView(SC.get(IUserSvr::class.java).userSession.userInfo)
        }
        // Album changes made elsewhere trigger a fresh basic-info query instead of a local list
        // edit.
        LiveDataBus.with("USER_PHOTO_CHANGE").observe(this) {
            getViewModel().queryUserInfo(SC.get(IUserSvr::class.java).userSession.profile.uid)
        }
        getViewModel().mUserDetailInfoLiveData.observe(this) {
            if (it.isSuccess) {
                updateDetailView(it.data)
            }
        }
        // Nickname and signature are edited on separate pages. Only the label is updated here,
        // because those pages save on their own and send back just the new text.
        LiveDataBus.with("USER_MODIFY_NICK", String::class.java).observe(this) {
            mViewBinding.userTvEditNick.text = it
        }
        LiveDataBus.with("USER_MODIFY_SIGN", String::class.java).observe(this) {
            mViewBinding.userTvEditSign.text = it
            mViewBinding.userTvEditSign.setTextColor(resources.getColor(R.color.color_1B1C33))
        }
        // An image URI posted here goes through handlerPhoto, which uses the smaller 400 px avatar
        // crop. mRequestCode was set to REQUEST_AVATAR_CODE when the avatar dialog opened.
        LiveDataBus.with("USER_UPLOAD_FILE", Uri::class.java).observe(this) {
            handlerPhoto(it)
        }
        // Ends every modifyUserInfo call. The loading dialog is closed in both cases. On success
        // the detail info is re-queried so the labels show the server's stored values, and on
        // failure only the message is shown.
        getViewModel().mSaveInfoLiveData.observe(this) {
            onDismissLoading()
            if (it.isSuccess) {
                getViewModel().queryUserDetailInfo(SC.get(IUserSvr::class.java).userSession.profile.uid)
            } else {
                BaseToast.show(it.message)
            }
        }

        // Result of uploadFile: data is the uploaded image's URL. The avatar case saves the URL as
        // the avatar. The other case only asks the ViewModel to add it as an album photo.
        getViewModel().mPhotoStateLiveData.observe(this) {
            if (it.isSuccess) {

                if (mRequestCode == REQUEST_AVATAR_CODE) {
                    mUserData.avatar = it.data
                    // Shows the new avatar straight from the URL as a centre-cropped bitmap before
                    // the profile save finishes. onLoadCleared does nothing because the bitmap
                    // stays on the ImageView.
                    Glide.with(this).asBitmap().load(it.data).centerCrop().diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            mViewBinding.userIvEditAvatar.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
                    modifyUserInfo()
                } else {
                    getViewModel().addPhoto(it.data)
                }
            } else {
                BaseToast.show(it.message)
            }
        }
        // An album photo was added. The list is reloaded with mCanScroll set, so setPhotoAdapter
        // scrolls to the new entry once.
        getViewModel().mPhotoState.observe(this) {
                mCanScroll = true
                getViewModel().queryUserInfo(SC.get(IUserSvr::class.java).userSession.profile.uid)
        }

        // Result of UserOtherInfoDialogFragment, routed by type. Height, weight, education and
        // occupation store the picked text. Income stores the picked position as a string and
        // emotion stores it as an Int, while the labels show the text.
        LiveDataBus.with("USER_LOGIN_EDIT_OTHER_INFO", UserEditOtherInfo::class.java)
            .observe(this) {
                when (it.type) {
                    UserAction.USER_INFO_EDIT_HEIGHT -> {
                        mUserData.height = it.item
                        mViewBinding.userTvEditHeight.text = it.item
                        mViewBinding.userTvEditHeight.setTextColor(resources.getColor(R.color.color_1B1C33))
                    }
                    UserAction.USER_INFO_EDIT_WEIGHT -> {
                        mUserData.weight = it.item
                        mViewBinding.userTvEditWeight.text = it.item
                        mViewBinding.userTvEditWeight.setTextColor(resources.getColor(R.color.color_1B1C33))
                    }
                    UserAction.USER_INFO_EDIT_EDUCATION -> {
                        mUserData.education = it.item
                        mViewBinding.userTvEditEducation.text = it.item
                        mViewBinding.userTvEditEducation.setTextColor(resources.getColor(R.color.color_1B1C33))
                    }
                    UserAction.USER_INFO_EDIT_OCCUPATION -> {
                        mUserData.profession = it.item
                        mViewBinding.userTvEditOccupation.text = it.item
                        mViewBinding.userTvEditOccupation.setTextColor(resources.getColor(R.color.color_1B1C33))
                    }
                    UserAction.USER_INFO_EDIT_MONEY -> {
                        mUserData.income = it.pos.toString()
                        mViewBinding.userTvEditIncome.text = it.item
                        mViewBinding.userTvEditIncome.setTextColor(resources.getColor(R.color.color_1B1C33))
                    }
                    UserAction.USER_INFO_EDIT_EMOTION -> {
                        mViewBinding.userTvEditEmotion.text = it.item
                        mViewBinding.userTvEditEmotion.setTextColor(resources.getColor(R.color.color_1B1C33))
                        mUserData.emotion = it.pos
                    }
                }
                // Runs after the when, so a save is sent even for a type none of the branches
                // handles.
                modifyUserInfo()
            }
    }

    /**
     * Every profile save goes through here. The matching dismiss comes from the mSaveInfoLiveData
     * observer, onTip or onError.
     */
    private fun modifyUserInfo() {
        showLoading()
        getViewModel().saveInfo(mUserData, false)
    }

    /**
     * Called before most single-field edits, so the next save carries only that field.
     */
    private fun resetData() {
        mUserData = UserRegisterData()
    }

    /**
     * Handles the picker, crop and video results. A null Intent returns early, even for a crop
     * error, and results whose code is neither RESULT_OK nor UCrop.RESULT_ERROR are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_PHOTO_CODE -> {
                    // Album picks from the gallery mark the next upload as a photo, not an avatar.
                    mRequestCode = REQUEST_PHOTO_CODE
                    val result = Matisse.obtainResult(data)
                    if (result == null || result.size <= 0) {
                        return
                    }
                    // The crop output goes to the app's external files dir, or to the internal
                    // cache dir when external storage is not available. The file name is the
                    // current millisecond time with .jpg, so each crop gets a new file.
                    var cacheFile = getExternalFilesDir(null)
                    if (cacheFile == null) {
                        cacheFile = cacheDir
                    }
                    cacheFile?.let {
                        mUriTempFile = Uri.parse("file:///${it.path}/${System.currentTimeMillis()}.jpg")
                        // Both values of mSelPhotoType crop to a square of at most 1080 x 1080.
                        // For any other value no crop starts and nothing is uploaded.
                        if (mSelPhotoType == 0) {
                            UCrop.of(result[0], mUriTempFile!!)
                                .withAspectRatio(1F, 1F)
                                .withMaxResultSize(1080, 1080)
                                .start(this)
                        } else if (mSelPhotoType == 1) {
                            UCrop.of(result[0], mUriTempFile!!)
                                .withAspectRatio(1F, 1F)
                                .withMaxResultSize(1080, 1080)
                                .start(this)
                        }
                    }
                }

                UCrop.REQUEST_CROP -> {

                    // Resolves the cropped temp Uri to a file path and uploads that file. When the
                    // path cannot be resolved, the crop result is dropped without a message. The
                    // upload result arrives in mPhotoStateLiveData.
                    mUriTempFile?.let {
                        val fileAbsolutePath = FileUtil.getFileAbsolutePath(BaseApp.gContext, it)
                        if (!TextUtils.isEmpty(fileAbsolutePath)) {
                            val photo = UserPhoto()
                            photo.filePath = fileAbsolutePath!!
                            photo.uid = 1
                            getViewModel().uploadFile(File(fileAbsolutePath))
                        }
                    }
                }

                // Passes the first selected video's absolute path to the video editor. An empty
                // selection or an unresolvable path ends here silently.
                REQUEST_VIDEO_CODE -> {
                    val selectResult = Matisse.obtainResult(data)
                    if (null == selectResult || selectResult.size < 1) return
                    val filePath = FileUtil.getFileAbsolutePath(BaseApp.gContext, selectResult[0])
                    if (null == filePath) return
                    VideoEditActivity.statr(this, filePath)
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            L.error("HomeFamilyEditActivity", "crop exception: ", UCrop.getError(data))
        }
    }

    private fun showAgeDialog() {
        mDateTimeView?.show()
    }

    /**
     * Builds a one-item action sheet whose item label turns grey when the album looks full. The
     * limit is 10 entries when the first entry has type 1, and 9 when it has type 0. Example: 9
     * entries with first type 0 gives grey, 9 with first type 1 does not. The colour does not
     * block the tap: item 1 always opens the image picker.
     */
    private fun showChoiceDialog() {
        val data: MutableList<BaseItem> = ArrayList()
        var nameColor = 0
        if (mInfo != null && mInfo!!.userPhoto.size>0 && mInfo!!.userPhoto[0].type == 1) {
            if(mInfo!!.userPhoto.size>=10){
                nameColor = Color.parseColor("#C4C4CC")
            }
        }
        if (mInfo != null && mInfo!!.userPhoto.size>0 && mInfo!!.userPhoto[0].type == 0) {
            if(mInfo!!.userPhoto.size>=9){
                nameColor = Color.parseColor("#C4C4CC")
            }
        }
        if (mInfo != null && mInfo!!.userPhoto.size>0 && mInfo!!.userPhoto[0].type == 1) {
            Color.parseColor("#C4C4CC")
        }
        val string = ResUtils.getText(R.string.common_add_photo_item)
        data.add(BaseItem(1, string, nameColor))
        val dialog = BaseItemDialog(data)
        dialog.arguments = Bundle()
        dialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                // The click is handed to the main dispatcher before takePhoto starts the picker
                // activity.
                GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        if (type == 1) {
                            takePhoto(false)
                        }
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, "showChoiceDialog")
    }

    private fun showBigPhoto(position: Int) {
        mPhotoAdapter?.let {
            val photoList = ArrayList<PhotoData>()
            for (photo in it.data) {
                if (!TextUtils.isEmpty(photo.photoUrl)) {
                    photoList.add(PhotoData(photo.photoUrl, 0,photo.coverImg))
                }
            }
            showBigPhoto(position, photoList)
        }

    }

    private fun showBigPhoto(position: Int, data: ArrayList<PhotoData>) {
        var intent = Intent(this, CommonShowPhotoActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("photoList", data)
        startActivity(intent)
    }

    /**
     * Draws the detail fields. Each one shows its value in the dark text colour, or the
     * to-be-filled text in pink when the value is 0, empty or out of range.
     */
    private fun updateDetailView(data: UserDetailInfo) {
        mUserOtherData = data
        if (data.height > 0) {
            mViewBinding.userTvEditHeight.text = "${data.height} cm"
            mViewBinding.userTvEditHeight.setTextColor(resources.getColor(R.color.color_1B1C33))
        } else {
            mViewBinding.userTvEditHeight.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.userTvEditHeight.setTextColor(Color.parseColor("#FF7499"))
        }
        if (data.weight > 0) {
            mViewBinding.userTvEditWeight.text = "${data.weight} kg"
            mViewBinding.userTvEditWeight.setTextColor(resources.getColor(R.color.color_1B1C33))
        } else {
            mViewBinding.userTvEditWeight.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.userTvEditWeight.setTextColor(Color.parseColor("#FF7499"))
        }
        // maritalStatus 1 to 5 map, in order, to the same five labels the emotion dialog lists. 0
        // or any other value counts as unfilled.
        when (data.maritalStatus) {
            1 -> {
                mViewBinding.userTvEditEmotion.text = ResUtils.getText(R.string.common_single_text)
                mViewBinding.userTvEditEmotion.setTextColor(resources.getColor(R.color.color_1B1C33))
            }
            2 -> {
                mViewBinding.userTvEditEmotion.text = ResUtils.getText(R.string.common_in_love)
                mViewBinding.userTvEditEmotion.setTextColor(resources.getColor(R.color.color_1B1C33))
            }
            3 -> {
                mViewBinding.userTvEditEmotion.text = ResUtils.getText(R.string.common_married_text1)
                mViewBinding.userTvEditEmotion.setTextColor(resources.getColor(R.color.color_1B1C33))
            }
            4 -> {
                mViewBinding.userTvEditEmotion.text = ResUtils.getText(R.string.common_married_text2)
                mViewBinding.userTvEditEmotion.setTextColor(resources.getColor(R.color.color_1B1C33))
            }
            5 -> {
                mViewBinding.userTvEditEmotion.text = ResUtils.getText(R.string.common_married_text3)
                mViewBinding.userTvEditEmotion.setTextColor(resources.getColor(R.color.color_1B1C33))
            }
            else -> {
                mViewBinding.userTvEditEmotion.text = ResUtils.getText(R.string.common_to_be_filled)
                mViewBinding.userTvEditEmotion.setTextColor(Color.parseColor("#FF7499"))
            }
        }
        if (TextUtils.isEmpty(data.education)) {
            mViewBinding.userTvEditEducation.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.userTvEditEducation.setTextColor(Color.parseColor("#FF7499"))
        } else {
            mViewBinding.userTvEditEducation.text = data.education
            mViewBinding.userTvEditEducation.setTextColor(resources.getColor(R.color.color_1B1C33))
        }
        if (TextUtils.isEmpty(data.colleges)) {
            mViewBinding.userTvEditSchool.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.userTvEditSchool.setTextColor(Color.parseColor("#FF7499"))
        } else {
            mViewBinding.userTvEditSchool.text = data.colleges
            mViewBinding.userTvEditSchool.setTextColor(resources.getColor(R.color.color_1B1C33))
        }
        if (TextUtils.isEmpty(data.profession)) {
            mViewBinding.userTvEditOccupation.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.userTvEditOccupation.setTextColor(Color.parseColor("#FF7499"))
        } else {
            mViewBinding.userTvEditOccupation.text = data.profession
            mViewBinding.userTvEditOccupation.setTextColor(resources.getColor(R.color.color_1B1C33))
        }

        // Only incomeLeft decides whether income is filled. incomeLeft of 100 or more shows
        // common_money_100. Otherwise incomeRight picks the band: 5 or less gives common_money_10,
        // exactly 10, 20, 30 or 50 pick the matching band, and anything else gives
        // common_money_50_100. Example: incomeLeft 20 and incomeRight 30 show common_money_20_30.
        if (data.incomeLeft > 0) {
            mViewBinding.userTvEditIncome.setTextColor(resources.getColor(R.color.color_1B1C33))
            if (data.incomeLeft >= 100) {
                mViewBinding.userTvEditIncome.text = ResUtils.getText(R.string.common_money_100)
            } else {
                if (data.incomeRight <= 5) {
                    mViewBinding.userTvEditIncome.text = ResUtils.getText(R.string.common_money_10)
                } else if (data.incomeRight == 10) {
                    mViewBinding.userTvEditIncome.text = ResUtils.getText(R.string.common_money_5_10)
                } else if (data.incomeRight == 20) {
                    mViewBinding.userTvEditIncome.text = ResUtils.getText(R.string.common_money_10_20)
                } else if (data.incomeRight == 30) {
                    mViewBinding.userTvEditIncome.text = ResUtils.getText(R.string.common_money_20_30)
                } else if (data.incomeRight == 50) {
                    mViewBinding.userTvEditIncome.text = ResUtils.getText(R.string.common_money_30_50)
                } else {
                    mViewBinding.userTvEditIncome.text = ResUtils.getText(R.string.common_money_50_100)
                }
            }
        } else {
            mViewBinding.userTvEditIncome.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.userTvEditIncome.setTextColor(Color.parseColor("#FF7499"))
        }

    }

    /**
     * Draws the basic profile and caches it in mInfo for later dialogs. Place reads as
     * country·city, or country·region when city is null or empty.
     */
    private fun updateInfoView(info: UserInfo) {
        mInfo = info
        val city = info.city
        mViewBinding.userTvEditCountry.text = "${info.country}·${if (city.isNullOrEmpty()) info.region else info.city}"
        mViewBinding.userTvEditCountry.setTextColor(resources.getColor(R.color.color_1B1C33))
        ImageLoader.loadAvatar(this, info.avatar, mViewBinding.userIvEditAvatar)
        // The avatarState marker is shown only while avatarStatus is 0.
        mViewBinding.avatarState.visibility = if (info.avatarStatus == 0) View.VISIBLE else View.GONE
        if (mPhotoList == null) {
            mPhotoList = ArrayList()
        } else {
            mPhotoList!!.clear()
        }
        mPhotoList!!.addAll(info.userPhoto)
        setPhotoAdapter(mPhotoList!!)

        mViewBinding.userTvEditNick.text = info.nickname
        // A realPerson value above 0 hides the verification row, and 0 or below shows it.
        if (info.realPerson > 0) {
            mViewBinding.userRlEditAuth.visibility = View.GONE
        } else {
            mViewBinding.userRlEditAuth.visibility = View.VISIBLE
        }
        if (info.gender == 1) {
            mViewBinding.userTvEditGender.text = ResUtils.getText(R.string.common_gender_man)
        } else {
            mViewBinding.userTvEditGender.text = ResUtils.getText(R.string.common_gender_women)
        }

        // A genderFlag of 0 leaves gender editable. Any other value locks the row: not clickable,
        // greyed text and no arrow.
        if (info.genderFlag == 0) {
            mViewBinding.userFlEditGender.isClickable = true
            mViewBinding.userTvEditGender.setTextColor(resources.getColor(R.color.color_1B1C33))
            mViewBinding.userGenderRight.visibility = View.VISIBLE
        } else {
            mViewBinding.userFlEditGender.isClickable = false
            mViewBinding.userTvEditGender.setTextColor(resources.getColor(R.color.color_C4C4CC))
            mViewBinding.userGenderRight.visibility = View.GONE
        }
        // A birth value of 0 counts as unset. Any other value is formatted as a yyyy-MM-dd date.
        if (info.birth != 0L) {
            mViewBinding.userTvEditBirth.text = TimeUtils.getDateTimeString(info.birth, "yyyy-MM-dd")
            mViewBinding.userTvEditBirth.setTextColor(resources.getColor(R.color.color_1B1C33))
        } else {
            mViewBinding.userTvEditBirth.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.userTvEditBirth.setTextColor(Color.parseColor("#FF7499"))
        }

        if (TextUtils.isEmpty(info.signature)) {
            mViewBinding.userTvEditSign.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.userTvEditSign.setTextColor(Color.parseColor("#FF7499"))
        } else {
            mViewBinding.userTvEditSign.text = info.signature
            mViewBinding.userTvEditSign.setTextColor(resources.getColor(R.color.color_1B1C33))
        }

    }

    /**
     * The add tile shows only while the list holds fewer than 10 entries. The adapter and layout
     * manager are created on the first call. Later calls only swap the data and return early.
     */
    private fun setPhotoAdapter(data: MutableList<UserPhoto>) {
        mViewBinding.userFLEditPhoto.visibility = if (data.size < 10) View.VISIBLE else View.GONE
        mPhotoAdapter?.let {
            it.setNewData(data)
            if (mCanScroll) {
                // Scrolls only when the last index is above 2, that is with at least 4 entries.
                // Example: 5 entries scroll to index 4, while 3 entries stay put. mCanScroll is
                // cleared either way.
                if (data.size - 1 > 2) {
                    mViewBinding.userRvEditPhotos.scrollToPosition(data.size - 1)
                }
                mCanScroll = false
            }
            return
        }
        val adapter = EditPhotoAdapter(data)
        mPhotoAdapter = adapter
        mViewBinding.userRvEditPhotos.run {
            layoutManager = WrapContentLLManager(this@UserInfoEditActivity, RecyclerView.HORIZONTAL, false)
            setAdapter(adapter)
        }
        // Only entries with a uid above 0 open the album viewer. The position passed on is the
        // adapter position.
        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as UserPhoto
            if (data.uid > 0) {
                showMyPhoto(position)
            }
        }
    }

    private fun showMyPhoto(position: Int) {
        val intent = Intent(this, UserPhotoActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("isEdit", true)
        startActivity(intent)
    }

    private fun showOtherInfoDialog(info: UserEditOtherInfo) {
        UserOtherInfoDialogFragment(info).apply {
            arguments = Bundle()
        }.show(supportFragmentManager, "UserOtherInfoDialogFragment")
    }

    /**
     * Starts the avatar flow. It marks the crop type and upload target for an avatar and clears
     * pending fields. The chooser dialog opens only when every requested permission is granted. A
     * permanent denial opens the system permission page, and a partial grant does nothing.
     */
    private fun showSelectPhotoDialog() {
        mSelPhotoType = 0
        resetData()
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        mRequestCode = REQUEST_AVATAR_CODE
                        UserPhotoDialogFragment().apply {
                            arguments = Bundle()
                        }.show(supportFragmentManager, "UserPhotoDialogFragment")
                    }
                }
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@UserInfoEditActivity, permissions)
                    }
                }
            })

    }

    /**
     * 跳转相册
     *
     */
    @SuppressLint("CheckResult")
    internal fun takePhoto(isVideo: Boolean) {
        // A single video of any length the filter allows goes out under REQUEST_VIDEO_CODE. Images
        // go out under REQUEST_PHOTO_CODE, so onActivityResult can tell them apart.
        if (isVideo) {
            Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .addFilter(MatisseVideoFilter())
                .maxSelectable(1)
                .forResult(REQUEST_VIDEO_CODE)
        } else {
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .theme(R.style.Matisse_Dracula)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.qb_px_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.9f)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_PHOTO_CODE)
        }
    }

    /**
     * Binds every row. Most rows call resetData first, so the save that follows carries only that
     * row's field.
     */
    override fun setListener() {
        mViewBinding.userBarEdit.setOnLeftImgBtnClickListener {
            finish()
        }
        mViewBinding.changeAvatarRel.setOnClickListener {
            showSelectPhotoDialog()
        }
        mViewBinding.userFlEditNick.setOnClickListener {
            resetData()
            CommonConstant.start(this@UserInfoEditActivity,UserInfoEditPageActivity::class.java)
        }
        mViewBinding.userFlEditBirth.setOnClickListener {
            resetData()
            showAgeDialog()
        }
        mViewBinding.userFlEditHeight.setOnClickListener {
            resetData()
            // Options come from a JSON string list in assets. If it cannot be read or parsed,
            // getAssetsFileToList returns null and the click does nothing. The default is replaced
            // by the stored height when it is above 0, and weight below works the same way.
            getAssetsFileToList("user_height.json")?.let {
                val info = UserEditOtherInfo(
                    UserAction.USER_INFO_EDIT_HEIGHT,
                    ResUtils.getString(R.string.common_height_text),
                    it, "170 cm"
                )
                mUserOtherData?.let {
                    if (it.height > 0) {
                        info.item = "${it.height} cm"
                    }
                }
                showOtherInfoDialog(info)
            }
        }
        mViewBinding.userFlEditWeight.setOnClickListener {
            resetData()
            getAssetsFileToList("user_weight.json")?.let {
                val info = UserEditOtherInfo(
                    UserAction.USER_INFO_EDIT_WEIGHT,
                    ResUtils.getString(R.string.common_weight_text),
                    it, "60 kg"
                )
                mUserOtherData?.let {
                    if (it.weight > 0) {
                        info.item = "${it.weight} kg"
                    }
                }
                showOtherInfoDialog(info)
            }
        }
        mViewBinding.userFlEditEducation.setOnClickListener {
            resetData()
            val data = ArrayList<String>()
            data.add(ResUtils.getText(R.string.common_education_middle))
            data.add(ResUtils.getText(R.string.common_education_height))
            data.add(ResUtils.getText(R.string.common_education_bachelor))
            data.add(ResUtils.getText(R.string.common_education_master))
            data.add(ResUtils.getText(R.string.common_education_phd))
            val info = UserEditOtherInfo(
                UserAction.USER_INFO_EDIT_EDUCATION,
                ResUtils.getString(R.string.common_education_text),
                data, ResUtils.getText(R.string.common_education_bachelor)
            )

            // The stored education text is preselected only when it is non-empty. Otherwise the
            // bachelor entry is the default.
            mUserOtherData?.let {
                if (!it.education.isNullOrEmpty()) {
                    info.item = it.education.toString()
                }
            }
            showOtherInfoDialog(info)
        }
        mViewBinding.userFlEditSchool.setOnClickListener {
        }
        mViewBinding.userFlEditOccupation.setOnClickListener {
            resetData()
            showJobDialog()
        }
        mViewBinding.userFlEditIncome.setOnClickListener {
            resetData()
            val data = ArrayList<String>()
            data.add(ResUtils.getText(R.string.common_money_10))
            data.add(ResUtils.getText(R.string.common_money_5_10))
            data.add(ResUtils.getText(R.string.common_money_10_20))
            data.add(ResUtils.getText(R.string.common_money_20_30))
            data.add(ResUtils.getText(R.string.common_money_30_50))
            data.add(ResUtils.getText(R.string.common_money_50_100))
            data.add(ResUtils.getText(R.string.common_money_100))
            val info = UserEditOtherInfo(
                UserAction.USER_INFO_EDIT_MONEY,
                ResUtils.getString(R.string.common_income_money),
                data, ResUtils.getText(R.string.common_money_20_30), 4
            )
            // Preselects from the same band rules as updateDetailView. Unlike that method, it also
            // requires incomeRight above 0, so with incomeRight 0 the default band stays.
            mUserOtherData?.let {
                if (it.incomeLeft > 0 && it.incomeRight > 0) {
                    if (it.incomeLeft >= 100) {
                        info.item = ResUtils.getText(R.string.common_money_100)
                    } else {
                        if (it.incomeRight <= 5) {
                            info.item = ResUtils.getText(R.string.common_money_10)
                        } else if (it.incomeRight == 10) {
                            info.item = ResUtils.getText(R.string.common_money_5_10)
                        } else if (it.incomeRight == 20) {
                            info.item = ResUtils.getText(R.string.common_money_10_20)
                        } else if (it.incomeRight == 30) {
                            info.item = ResUtils.getText(R.string.common_money_20_30)
                        } else if (it.incomeRight == 50) {
                            info.item = ResUtils.getText(R.string.common_money_30_50)
                        } else {
                            info.item = ResUtils.getText(R.string.common_money_50_100)
                        }
                    }
                }
            }
            showOtherInfoDialog(info)
        }
        mViewBinding.userFlEditEmotion.setOnClickListener {
            resetData()
            val data = ArrayList<String>()
            data.add(ResUtils.getText(R.string.common_single_text))
            data.add(ResUtils.getText(R.string.common_in_love))
            data.add(ResUtils.getText(R.string.common_married_text1))
            data.add(ResUtils.getText(R.string.common_married_text2))
            data.add(ResUtils.getText(R.string.common_married_text3))
            val info = UserEditOtherInfo(
                UserAction.USER_INFO_EDIT_EMOTION,
                ResUtils.getString(R.string.common_emotion_text),
                data, ResUtils.getText(R.string.common_single_text), 1
            )
            // Maps the stored status 1 to 5 back to its label for preselection. Any other positive
            // value preselects the to-be-filled text, which the list does not contain.
            mUserOtherData?.let {
                if (it.maritalStatus > 0) {
                    info.item = when (it.maritalStatus) {
                        1 -> {
                            ResUtils.getText(R.string.common_single_text)
                        }
                        2 -> {
                            ResUtils.getText(R.string.common_in_love)
                        }
                        3 -> {
                            ResUtils.getText(R.string.common_married_text1)
                        }
                        4 -> {
                            ResUtils.getText(R.string.common_married_text2)
                        }
                        5 -> {
                            ResUtils.getText(R.string.common_married_text3)
                        }
                        else -> {
                            ResUtils.getText(R.string.common_to_be_filled)
                        }
                    }
                }
            }
            showOtherInfoDialog(info)
        }
        mViewBinding.userFlEditSign.setOnClickListener {
            resetData()
            CommonConstant.start(this@UserInfoEditActivity,UserInfoEditSignActivity::class.java)
        }
        mViewBinding.userRlEditAuth.setOnClickListener {
            SC.get(IUserModuleSvr::class.java).startAuthView(this)
        }
        // Starts the album flow. Only the crop type is marked here, and mRequestCode is set later
        // when the gallery result comes back. Permission handling matches the avatar flow.
        mViewBinding.userFLEditPhoto.setOnClickListener {
            mSelPhotoType = 1
            XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            showChoiceDialog()
                        }
                    }
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        if (never) {
                            XXPermissions.startPermissionActivity(this@UserInfoEditActivity, permissions)
                        }
                    }
                })
        }
        mViewBinding.userFlEditCountry.setOnClickListener {
            showCountryDialog()
        }
        mViewBinding.userFlEditGender.setOnClickListener {
            showGenderDialog()
        }

    }

    /**
     * Prefills the place dialog with the cached place, or with empty strings when mInfo is not
     * loaded yet. The callback writes country, region, region code, city and city id into
     * mUserData. It shows city or, when city is empty, region, then saves.
     */
    private fun showCountryDialog() {
        var country: String = ""
        var region: String = ""
        var city: String = ""
         mInfo?.let {
             country = it.country
             region = it.region
             city = it.city

         }
        UserCountryDialogFragment(country, region, city, object : UserCountryDialogFragment.Callback {
            override fun data(
                countryName: String,
                countryImage: String,
                regionName: String,
                regionCode: String,
                cityName: String,
                cityId: String
            ) {
                L.info("UserInfoEditActivity", countryName + "====" + regionName + "====" + cityName)
                mUserData.country = countryName
                mUserData.region = regionName
                mUserData.regionId = regionCode
                mUserData.city = cityName
                mUserData.cityId = cityId
                mViewBinding.userTvEditCountry.text = "$countryName·${if (cityName.isNotEmpty()) cityName else regionName}"
                mViewBinding.userTvEditCountry.setTextColor(resources.getColor(R.color.color_1B1C33))
                modifyUserInfo()
            }
        }).show(supportFragmentManager, "UserCountryDialogFragment")
    }

    /**
     * Nothing opens until mInfo is loaded. A stored gender of 0 or below preselects 1. The pick
     * comes back through the USER_LOGIN_GENDER observer, which asks for confirmation before
     * saving.
     */
    private fun showGenderDialog() {
        val info = mInfo
        info?.let {
            val gender = if(it.gender>0) it.gender else 1
            UserGenderDialogFragment(gender).apply {
                arguments = Bundle()
            }.show(supportFragmentManager, "UserGenderDialogFragment")
        }

    }

    /**
     * Crops the posted image into a new temp file as a square of at most 400 x 400. The storage
     * choice and naming are the same as for gallery picks, and the result also arrives under
     * UCrop.REQUEST_CROP.
     */
    private fun handlerPhoto(path: Uri) {
        var cacheFile = BaseApp.gContext.getExternalFilesDir(null)
        if (cacheFile == null) {
            cacheFile = BaseApp.gContext.cacheDir
        }
        cacheFile?.let {
            mUriTempFile = Uri.parse("file:///${it.path}/${System.currentTimeMillis()}.jpg")
            UCrop.of(path, mUriTempFile!!)
                .withAspectRatio(1F, 1F)
                .withMaxResultSize(400, 400)
                .start(this)
        }
    }

    /**
     * Uses the two-level picker for job category and job. The asset file follows the configured
     * language, and any language not listed keeps job.json. Only the second level, the job name,
     * is saved as the profession.
     */
    private fun showJobDialog() {
        // 创建地址选择器
        val picker = AddressPicker(this)

        // 设置数据来源
        var job = "job.json"
        when(BasicConfig.INSTANCE.language){
            "zh"->{
                job = "job.json"
            }
            "vi"->{
                job = "job_vi.json"
            }
            "en"->{
                job = "job_en.json"
            }
            "zhhk"->{
                job = "job_zhhk.json"
            }
        }
        picker.setAddressMode(job, 1,
                AddressJsonParser.Builder()
                        .provinceNameField("name")
                        .cityNameField("name")
                        .build())

        // 设置地址回调
        picker.setOnAddressPickedListener { province: ProvinceEntity?, city: CityEntity?, county: CountyEntity? ->
            mJob = province!!.name
            mJob2 = city!!.name
            mUserData.profession = city!!.name
            mViewBinding.userTvEditOccupation.text = city!!.name
            mViewBinding.userTvEditOccupation.setTextColor(resources.getColor(R.color.color_1B1C33))
            modifyUserInfo()
        }

        picker.setTitle(getString(R.string.common_occupation_text))
        // The previous pick is restored only when both levels were chosen earlier in this
        // activity. The third level is passed empty.
        if(mJob.isNotEmpty() && mJob2.isNotEmpty()){
            picker.setDefaultValue(mJob, mJob2, "")
        }
        picker.okView.setTextColor(resources.getColor(R.color.color_FF8386))
        picker.okView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        picker.okView.textSize = 15F
        picker.titleView.setTextColor(resources.getColor(R.color.color_1B1C33))
        picker.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        picker.titleView.textSize = 15F
        picker.cancelView.setTextColor(resources.getColor(R.color.color_1B1C33))

        // 设置取消对话框顶部线颜色
        picker.topLineView.setBackgroundColor(resources.getColor(R.color.color_F2F2F3))

        picker.setBackgroundColor(1, 25, resources.getColor(R.color.white))

        // 显示
        picker.show()
    }

    /**
     * Re-queries both halves of the profile on each resume. This also picks up changes made on the
     * nickname, signature, verification and album pages.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().queryUserInfo(SC.get(IUserSvr::class.java).userSession.profile.uid)
        getViewModel().queryUserDetailInfo(SC.get(IUserSvr::class.java).userSession.profile.uid)
    }

    /**
     * Builds the date picker, then draws the cached session data at once so the screen is filled
     * before the queries in onResume return.
     */
    override fun setView() {
        super.setView()
        initTimePicker()
        updateInfoView(SC.get(IUserSvr::class.java).userSession.userInfo)
        updateDetailView(SC.get(IUserSvr::class.java).userSession.userDetailInfo)
    }

    /**
     * Returns null when the asset text is not a JSON list of strings. CoreUtils.crashIfDebug
     * reports the parse error, and callers then skip their dialog.
     */
    private fun getAssetsFileToList(json: String): MutableList<String>? {
        val json = Utils.readAssets(BaseApp.gContext, json)
        try {
            return JsonParser.parseJsonList(json, String::class.java)
        } catch (e: Exception) {
            CoreUtils.crashIfDebug(e, "readAssetsFileToList json parse to list error")
        }
        return null
    }

    /**
     * Builds the picker only while mDateTimeView is null. Calendar months count from 0, so the
     * default is 1 Jan 2003 and the range is 1 Jan 1941 to 30 Dec 2005. A pick is parsed back to
     * milliseconds and saved through updateAgeView.
     */
    private fun initTimePicker() {
        mDateTimeView ?: TimePickerBuilder(
            this
        ) { date, _ ->
            updateAgeView(date2Time(date, "yyyy-MM-dd"))
        }.setLabel("", "", "", null, null, null).isDialog(true).isAlphaGradient(true)
            .setDate(Calendar.getInstance().apply {
                set(2003, 0, 1)
            }).setRangDate(Calendar.getInstance().apply {
                set(1941, 0, 1)
            }, Calendar.getInstance().apply {
                set(2005, 11, 30)
            }).build().apply {
                // In dialog mode the picker is pinned full width to the bottom, with a slide
                // animation and a 0.3 dim.
                val dialog = dialog
                if (dialog != null) {
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                    )
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                    dialogContainerLayout.layoutParams = layoutParams
                    val dialogWindow = dialog.window
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f)
                    }
                }
                mDateTimeView = this
            }
    }

    /**
     * Shows the new birth date and saves it at once. This path has no resetData, because the birth
     * row's click already reset mUserData.
     */
    private fun updateAgeView(time: Long) {
        mViewBinding.userTvEditBirth.text = TimeUtils.getDateTimeString(time, "yyyy-MM-dd")
        mViewBinding.userTvEditBirth.setTextColor(resources.getColor(R.color.color_1B1C33))
        mUserData.birth = time
        modifyUserInfo()
    }

    /**
     * Parses with the default locale and returns 0 when parsing fails. That 0 is then saved as the
     * birth value, which updateInfoView treats as unset.
     */
    private fun date2Time(date: String, format: String): Long {
        return try {
            val sdf = SimpleDateFormat(format)
            val d: Date = sdf.parse(date)
            d.time
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Server tips and errors both close the loading dialog, so a failed save does not leave it on
     * screen.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
        onDismissLoading()
    }

    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        onDismissLoading()
    }

    /**
     * Also closes the activity's own progress dialog, which showLoading creates lazily and reuses.
     */
    override fun onDismissLoading() {
        super.onDismissLoading()
        mProgressDialog?.dismiss()
    }

    private fun showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = BaseProgressDialog(this)
        }
        mProgressDialog?.show()
    }

    override fun onDestroy() {
        // Posts USER_UPDATE_INFO before the activity is torn down.
        LiveDataBus.with("USER_UPDATE_INFO").postValue(0)
        super.onDestroy()
    }

    /**
     * Request codes that onActivityResult and mRequestCode use to tell the gallery, video and
     * avatar flows apart.
     */
    companion object{
        private const val REQUEST_AVATAR_CODE = 112
        private const val REQUEST_PHOTO_CODE = 113
        private const val REQUEST_VIDEO_CODE = 114
    }

}
