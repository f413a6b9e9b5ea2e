/*
 * Drives the profile form shown after sign-up, collecting nickname, avatar, gender, birthday and
 * region into one UserRegisterData that UserVM.saveInfo sends. Values reach that shared object
 * from several places: the defaults set by show3DefInfo, social profile data passed to
 * setFacebookInfo, setGoogleInfo and setLineInfo, the user's input in the views, and the
 * LiveDataBus and view-model observers. An avatar passes from the photo dialog to the
 * USER_UPLOAD_FILE bus, then to UCrop, then to onActivityResult, then to uploadFile and finally to
 * the upload result observer. The updatePic flag keeps the submit button disabled while that
 * upload runs. Submit checks the fields in a fixed order, then posts a progress event and saves.
 */
package com.mobile.user.login.info

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.utils.AppEventsUtils
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.NameLengthFilter
import com.mobile.common.utils.PhoneInfoUtils
import com.mobile.common.view.pick.builder.TimePickerBuilder
import com.mobile.common.view.pick.view.TimePickerView
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.user.UserRegisterData
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentRegisterInfoBinding
import com.mobile.user.login.UserLoginActivity
import com.mobile.user.login.info.edit.CountryBean
import com.mobile.user.login.info.edit.UserCountryDialogFragment
import com.mobile.user.login.info.edit.UserPhotoDialogFragment
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Utils
import com.module.user.api.LoginType
import com.pelridor.xchat_framework.util.util.SpUtils
import com.pelridor.xchat_framework.util.util.json.JsonParser
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 编辑个人信息
 */
class UserRegisterInfoFragment : MVVMBaseFragment<UserVM>() {
    /**
     * Single payload filled field by field from defaults, social profiles, observers and the
     * views, then passed to mViewModel.saveInfo; nick is read again from the text box at submit
     * time.
     */
    private val mUserData = UserRegisterData()
    private lateinit var mViewBinding: UserFragmentRegisterInfoBinding
    /**
     * Mirrors the gender argument of the last updateGenderView call, while mUserData.gender holds
     * the mapped 1 or 2.
     */
    private var mCurrentGender = 0
    /**
     * Birthday as epoch milliseconds, mirroring mUserData.birth; 0 means unset and makes submit
     * stop at the birthday check.
     */
    private var mBirthTime: Long = 0
    /**
     * Last chosen or detected location; its country decides which country the region dialog and
     * the default-region lookup start from.
     */
    private var mCurrentCountry: CountryBean = CountryBean()
    /**
     * Built once by initTimePicker and reused by showAgeDialog.
     */
    private var mDateTimeView: TimePickerView? = null
    /**
     * Destination of the current crop, read back in onActivityResult to find the file to upload.
     */
    private var mUriTempFile: Uri? = null
    /**
     * Name and photo pairs from social sign-in; showDefInfo uses a pair only when both of its
     * values are non-empty.
     */
    private var mFaceBookName:String? = null
    private var mFaceBookPhoto:String? = null
    private var mGoogleName:String? = null
    private var mGooglePhoto:String? = null
    private var mLineName:String? = null
    private var mLinePhoto:String? = null
    /**
     * 头像是否正在上传
     */
    var updatePic = false

    /**
     * Stores the binding in mViewBinding, which the other methods read, and returns its root as
     * the fragment's view.
     */
    override fun getContentView(): View {
        mViewBinding = UserFragmentRegisterInfoBinding.inflate(layoutInflater)
        return  mViewBinding.root
    }

    /**
     * Order matters: cleanInfo blanks the form, the picker is built, then showDefInfo puts social
     * data and the defaults on top of the blank state.
     */
    override fun setView() {
        cleanInfo()
        mViewBinding.userEtLoginInfoNick.setFilters(arrayOf(NameLengthFilter(20)))//限制最多输入20个字符
        initTimePicker()
        showDefInfo()
    }

    /**
     * Resets the payload and views to a blank form; gender is zeroed and then set to 1 by the
     * updateGenderView(1) call.
     */
    @SuppressLint("SetTextI18n")
    private fun cleanInfo() {
        mUserData.nick = ""
        mUserData.avatar = ""
        mViewBinding.userIvLoginInfoAvatar.setImageResource(R.drawable.common_icon_default_avatar_user)
        mViewBinding.userEtLoginInfoNick.setText("")
        mCurrentGender = 0
        mUserData.gender = mCurrentGender
        updateGenderView(1)
        mBirthTime = 0
        // mCurrentGender is 0 at this point, so birth becomes 0L, the unset value the submit check
        // rejects until a date is picked or a default is set.
        mUserData.birth = mCurrentGender.toLong()
        val text = time2Date(mUserData.birth) + " " + InfoUtil.getAge(mUserData.birth) + ResUtils.getText(R.string.common_year_age)
        mViewBinding.userTvInfoBirthday.text = text
        // With the country cleared, show3DefInfo and showCountryDialog fall back to the saved or
        // detected country.
        mCurrentCountry.country = ""
        mUserData.region =""
        mUserData.regionId =""
        mUserData.country =""
        mUserData.city =""
        mUserData.cityId =""
    }

    private fun getAssetsFileToList(json: String): List<String>? {
        val content = Utils.readAssets(BaseApp.gContext, json)
        return try {
            JsonParser.parseJsonList(content, String::class.java)
        } catch (e: Exception) {
            CoreUtils.crashIfDebug(e, "readAssetsFileToList json parse to list error")
            null
        }
    }

    private fun initTimePicker() {
        // The guard keeps one picker for the fragment's life even if setView runs again.
        if (null == mDateTimeView) {
            // Calendar.set(year, month, day) with zero-based months: the picker opens on 1 Jan
            // 2003 and allows dates from 1 Jan 1941 through 30 Dec 2005.
            val startDate = Calendar.getInstance()
            startDate[2003, 0] = 1

            val startTime = Calendar.getInstance()
            startTime[1941, 0] = 1

            val endTime = Calendar.getInstance()
            endTime[2005, 11] = 30

            mDateTimeView = TimePickerBuilder(activity) { date, _ ->
                L.info("chen", "date = $date")
                // The picked value is parsed as yyyy-MM-dd; if parsing fails, date2Time returns 0
                // and submit then reports the birthday as unset.
                updateAgeView(date2Time(date, "yyyy-MM-dd"))
            }
                .setLabel("", "", "", null, null, null)
                .isDialog(true)//是否显示为对话框样式
                .isAlphaGradient(true).setDate(startDate).setRangDate(startTime, endTime).build()
            // Only in dialog mode: the picker is stretched to full width, pinned to the bottom
            // with a slide animation and a 0.3 dim behind it.
            val dialog = mDateTimeView?.dialog
            if (dialog != null) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                mDateTimeView?.dialogContainerLayout?.layoutParams = params
                val dialogWindow = dialog.window
                dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow?.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow?.setDimAmount(0.3f)
            }
        }
    }

    private fun time2Date(time: Long): String {
        // Formats in the device's default time zone, the same one date2Time parses in, so the
        // default 2003-01-01 shows as 2003-01-01.
        return SimpleDateFormat("yyyy-MM-dd").format(Date(time))
    }

    private fun date2Time(date: String?, format: String): Long {
        // Any parse failure, including a null date, returns 0 instead of throwing, and callers
        // treat 0 as no birthday.
        return try {
            SimpleDateFormat(format).parse(date).time
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Whatever value is passed, mUserData.gender ends up 1 or 2: 1 selects the gentleman button,
     * and any other value is stored as 2 and selects the lady button.
     */
    @SuppressLint("SetTextI18n")
    private fun updateGenderView(gender: Int) {
        mCurrentGender = gender
        mUserData.gender = mCurrentGender
        if (gender == 1) {
            mUserData.gender = 1
            mViewBinding.userSexGentleman.isSelected = true
            mViewBinding.userSexLady.isSelected = false
        } else {
            mUserData.gender = 2
            mViewBinding.userSexGentleman.isSelected = false
            mViewBinding.userSexLady.isSelected = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAgeView(birth: Long) {
        // Shows the date followed by the age from InfoUtil and the year-age suffix, for example
        // 2003-01-01, a space, then the age text.
        mBirthTime = birth
        mUserData.birth = mBirthTime
        L.info("===============================date =", "" + mUserData.birth + "____" + birth)
        val text = time2Date(birth) + " " + InfoUtil.getAge(birth) + ResUtils.getText(R.string.common_year_age)
        mViewBinding.userTvInfoBirthday.text = text
    }

    override fun initDataObserver() {
        // A bus message with code -1 disables submit and puts its message in the button text;
        // other codes are only logged.
        LiveDataBus.with("COMMON_DEFAULT_MSG", BaseErrorData::class.java).observe(this) {
            Log.i("1111111","失败咯："+it.code)
            if (it.code == -1) {
                mViewBinding.userTvInfoSubmit.isEnabled = false
                mViewBinding.userTvInfoSubmit.text = it.msg
            }
        }

        // Applies a location chosen in showCountryDialog; the label shows the city, two spaces,
        // then the region.
        LiveDataBus.with("USER_LOGIN_EDIT_COUNTRY", CountryBean::class.java).observe(this) { item ->
            mCurrentCountry = item
            mViewBinding.userTvInfoRegion.text = "" + item.city + "  " + item.region
            mUserData.region = item.region
            mUserData.regionId = item.regionId
            mUserData.country = item.country
            mUserData.city = item.city
            mUserData.cityId = item.cityId
        }
        // The progress overlay is dismissed either way; success moves the login flow to the
        // password-setting page, and failure shows the message.
        mViewModel.mSaveInfoLiveData.observe(this) { result ->
            LiveDataBus.with("USER_LOGIN_DISMISS_PROCESS").postValue(0)
            if (result.isSuccess) {
                LiveDataBus.with("USER_LOGIN_PAGE").value = LoginType.USER_LOGIN_PASSWORD_SET
            } else {
                BaseToast.show(result.message)
            }
        }
        // The upload has finished, so updatePic clears and the button is enabled first. On success
        // the uploaded URL becomes the avatar and checkSubmitState recomputes the button. On
        // failure the avatar view resets, the button shows the error text, and mUserData.avatar
        // keeps its earlier value.
        mViewModel.mPhotoStateLiveData.observe(this) { result ->
            updatePic = false
            mViewBinding.userTvInfoSubmit.isEnabled = true
            if (result.isSuccess) {
                ImageLoader.loadImage(context, result.data, mViewBinding.userIvLoginInfoAvatar)
                mViewBinding.userIvAvatarTip.visibility = View.GONE
                mViewBinding.userTvInfoSubmit.text = ResUtils.getText(R.string.common_confirm_text)
                mUserData.avatar = result.data
                checkSubmitState()
            } else {
                ImageLoader.loadImage(context, R.drawable.common_icon_default_avatar_user, mViewBinding.userIvLoginInfoAvatar)
                mViewBinding.userTvInfoSubmit.text = result.message
                BaseToast.show(result.message+ResUtils.getString(R.string.check_internet_please))
            }
        }
        // A picked image arrives here as a Uri and starts the crop.
        LiveDataBus.with("USER_UPLOAD_FILE", Uri::class.java).observe(this) { uri ->
            handlerPhoto(uri)
        }

    }

    private fun handlerPhoto(uri: Uri) {
        // Set updatePic before checkSubmitState so the submit button stays disabled while the
        // upload runs. The mPhotoStateLiveData observer clears the flag again, or onActivityResult
        // when no upload starts.
        updatePic = true
        mViewBinding.userTvInfoSubmit.setText(R.string.uploading)
        checkSubmitState()
        if (activity != null) {
            // 裁剪结果写入外部文件目录，不可用时改用缓存目录
            val dir = BaseApp.gContext.getExternalFilesDir(null) ?: BaseApp.gContext.cacheDir
            if (dir != null) {
                // The name uses the current time in milliseconds, so each crop writes a new jpg in
                // that directory.
                val tempFile = Uri.parse("file:///" + dir.path + "/" + System.currentTimeMillis() + ".jpg")
                mUriTempFile = tempFile
                if (tempFile != null) {
                    // Crops to a square of at most 400 by 400; the result comes back with
                    // UCrop.REQUEST_CROP to onActivityResult.
                    UCrop.of(uri, tempFile).withAspectRatio(1f, 1f).withMaxResultSize(400, 400).start(requireActivity())
                }
            }
        }
    }
    

    private fun getNickText(): String {
        // Trimmed, so a nickname made only of spaces counts as empty for both the button check and
        // submit.
        return mViewBinding.userEtLoginInfoNick.text.toString().trim()
    }
   /**
    * Trimmed text of the invite field, passed on as is; an empty value is allowed.
    */
   private fun getInviteCode(): String {
        return mViewBinding.userTvCode.text.trim().toString()
    }

    private fun checkSubmitState() {
        // For example, nick "abc" with an avatar set and no upload running enables the button; the
        // same state with updatePic true keeps it disabled.
        val enable=!TextUtils.isEmpty(getNickText()) && !TextUtils.isEmpty(mUserData.avatar) && !updatePic
        mViewBinding.userTvInfoSubmit.isEnabled = enable
    }

    override fun findView() {}

    @SuppressLint("SetTextI18n")
    override fun setListener() {
        mViewBinding.userBtnLoginInfoBack.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_PAGE").value = LoginType.USER_LOGIN_HOME
        }
        // Only requests a new nickname; the result lands through the mRandomNickData observer that
        // show3DefInfo registers.
        mViewBinding.ivChangeNick.setOnClickListener {
            mViewModel.getUserRandomNickName()
        }
        mViewBinding.userEtLoginInfoNick.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            // Re-checks the submit button after every edit of the nickname.
            override fun afterTextChanged(editable: Editable?) {
                checkSubmitState()
            }
        })
        mViewBinding.userSexGentleman.setOnClickListener{
            updateGenderView(1)
        }
        mViewBinding.userSexLady.setOnClickListener {
            updateGenderView(2)
        }
        mViewBinding.userTvInfoBirthday.setOnClickListener {
            showAgeDialog()
        }
        mViewBinding.userTvInfoRegion.setOnClickListener{
            showCountryDialog()
        }
        mViewBinding.userIvLoginInfoAvatar.setOnClickListener {
            showSelectPhotoDialog()
        }
        mViewBinding.userTvInfoSubmit.setOnClickListener {
            // Checks run in this order and stop at the first failure, each showing its own toast.
            if (mUserData.gender <= 0) {
                BaseToast.show(ResUtils.getText(R.string.common_set_gender))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mUserData.avatar)) {
                BaseToast.show(ResUtils.getText(R.string.common_set_avatar))
                return@setOnClickListener
            }
            if (mUserData.birth == 0L) {
                BaseToast.show(ResUtils.getText(R.string.common_set_bir))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mUserData.region)) {
                BaseToast.show(ResUtils.getText(R.string.common_set_region))
                return@setOnClickListener
            }
            // The nick is re-read from the box here, so edits made after a default or social
            // nickname was set are what gets saved.
            mUserData.nick= getNickText()
            if (TextUtils.isEmpty(mUserData.nick)) {
                BaseToast.show(ResUtils.getText(R.string.common_set_nick))
                return@setOnClickListener
            }
            mUserData.inviteCode = getInviteCode()
            done()
        }

    }

    private fun done() {
        // The show-progress event posted here is closed by the dismiss event in the
        // mSaveInfoLiveData observer; saveInfo is called with true as its second argument.
        LiveDataBus.with("USER_LOGIN_SHOW_PROCESS").postValue(0)
        mViewModel.saveInfo(mUserData, true)
        AppEventsUtils.register(activity!!)
    }


    private fun showCountryDialog() {
        // The dialog starts from the current country. When none is set, it falls back to the saved
        // phone country and then to what PhoneInfoUtils reports through its callback. The dialog
        // gets whatever sequence holds when it is built, or an empty string for null.
        var sequence: String? = mCurrentCountry.country
        val region = mCurrentCountry.region
        val country= mCurrentCountry.country
        if (country.isNullOrEmpty()){
            val savedCountry = SpUtils.get(BaseApp.getContext(), UserLoginActivity.PHONE_COUNTRY_KEY,"").toString()
            if (savedCountry.isEmpty()) {
                PhoneInfoUtils.init(object : PhoneInfoUtils.CallBack {
                    override fun data(it: String?) {
                        sequence = it!!
                    }
                })
            } else {
                sequence = SpUtils.get(BaseApp.getContext(), UserLoginActivity.PHONE_COUNTRY_KEY,"").toString()
            }
        }
        // The third argument is passed empty; the callback does not touch mUserData itself but
        // posts on the bus, and the initDataObserver observer applies the result.
        val mUserCountryDialogFragment = UserCountryDialogFragment(
           sequence ?: "", region,"",object :
                UserCountryDialogFragment.Callback {
                override fun data(
                    countryName: String,
                    countryImage: String,
                    regionName: String,
                    regionCode: String,
                    cityName: String,
                    cityId: String
                ) {
                    L.info(
                        UserRegisterInfoFragment.TAG,
                        "$countryName====$regionName====$cityName"
                    )
                    LiveDataBus.with("USER_LOGIN_EDIT_COUNTRY").postValue(CountryBean(
                        countryName, countryImage, regionName, regionCode, cityName, cityId,
                    ))
                }
            }
        )
        mUserCountryDialogFragment.show(
            childFragmentManager, "UserCountryDialogFragment"
        )
    }

    private fun showAgeDialog() {
        // Does nothing if initTimePicker has not built the picker.
        mDateTimeView?.show()
    }

    private fun showSelectPhotoDialog() {
        // Opens the photo dialog only on a grant; a denial does nothing here.
        fun onPermissionResult(granted: Boolean) {
            if (granted) {
                val photoDialog = UserPhotoDialogFragment()
                val bundle = Bundle()
                photoDialog.arguments = bundle
                photoDialog.show(childFragmentManager, "UserPhotoDialogFragment")
            }
        }
        val permission: String
        permission = Manifest.permission.READ_MEDIA_IMAGES
        // The dialog opens only when every requested permission is granted.
        XXPermissions.with(this).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) {
                    onPermissionResult(true)
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                // A permanent denial also opens the app's permission settings page.
                if (never) {
                    onPermissionResult(false)
                    XXPermissions.startPermissionActivity(context!!, permissions)
                } else {
                    onPermissionResult(false)
                }
            }
        })
    }

    /**
     * Stores the profile pair and re-runs showDefInfo, which also applies the defaults again.
     */
    fun setFacebookInfo(name:String?,photo:String?){
        mFaceBookName = name
        mFaceBookPhoto =photo
        showDefInfo()
    }

    fun setGoogleInfo(name:String?,photo:String?){
        mGoogleName = name
        mGooglePhoto =photo
        showDefInfo()
    }

    fun setLineInfo(name:String?,photo:String?){
        mLineName = name
        mLinePhoto = photo
        showDefInfo()
    }

    private fun showDefInfo(){
        // Providers are applied in the order Facebook, Google, Line, so a later one with both
        // fields overrides an earlier one. Each sets the submit button enabled directly, without
        // checkSubmitState.
        try {
            if (!mFaceBookName.isNullOrEmpty()){
                if (!mFaceBookPhoto.isNullOrEmpty()){
                    mUserData.nick = mFaceBookName.toString()
                    mUserData.avatar =mFaceBookPhoto.toString()
                    ImageLoader.loadImage(context, mFaceBookPhoto, mViewBinding.userIvLoginInfoAvatar)
                    mViewBinding.userIvAvatarTip.visibility = View.GONE
                    mViewBinding.userEtLoginInfoNick.setText(mFaceBookName)
                    mViewBinding.userTvInfoSubmit.isEnabled =true
                }
            }
            if (!mGoogleName.isNullOrEmpty()){
                if (!mGooglePhoto.isNullOrEmpty()){
                    mUserData.nick = mGoogleName.toString()
                    mUserData.avatar =mGooglePhoto.toString()
                    ImageLoader.loadImage(context, mGooglePhoto, mViewBinding.userIvLoginInfoAvatar)
                    mViewBinding.userIvAvatarTip.visibility = View.GONE
                    mViewBinding.userEtLoginInfoNick.setText(mGoogleName)
                    mViewBinding.userTvInfoSubmit.isEnabled =true
                }
            }
            if (!mLineName.isNullOrEmpty()){
                if (!mLinePhoto.isNullOrEmpty()){
                    mUserData.nick = mLineName.toString()
                    mUserData.avatar =mLinePhoto.toString()
                    ImageLoader.loadImage(context, mLinePhoto, mViewBinding.userIvLoginInfoAvatar)
                    mViewBinding.userIvAvatarTip.visibility = View.GONE
                    mViewBinding.userEtLoginInfoNick.setText(mLineName)
                    mViewBinding.userTvInfoSubmit.isEnabled =true
                }
            }
            // Runs on every call, so each social update is followed by the defaults and a new
            // random-nickname request; an exception anywhere in this block is logged, not
            // rethrown.
            show3DefInfo()
        }catch (e:java.lang.Exception){
            L.info(TAG,e.message)
        }
    }

    private fun show3DefInfo(){
        // Default birthday 2003-01-01 is the same day the picker opens on.
        mCurrentGender = 1
        mUserData.gender = mCurrentGender
        mBirthTime = date2Time("2003-01-01", "yyyy-MM-dd")
        mUserData.birth = mBirthTime
        mViewBinding.userTvInfoBirthday.text= time2Date(mUserData.birth) + " " + InfoUtil.getAge(mUserData.birth) + ResUtils.getText(
            R.string.common_year_age)
        // Resolves the country key the same way as showCountryDialog; the result is compared with
        // each entry of the country-region list.
        var sequence:String = mCurrentCountry.country ?: ""
        val country= mCurrentCountry.country
        if (country.isNullOrEmpty()){
            sequence = SpUtils.get(BaseApp.getContext(), UserLoginActivity.PHONE_COUNTRY_KEY,"").toString()
            if (sequence.isEmpty()) {
                PhoneInfoUtils.init(object : PhoneInfoUtils.CallBack {
                    override fun data(it: String?) {
                        sequence = it!!
                    }
                })
            } else {
                sequence = SpUtils.get(BaseApp.getContext(), UserLoginActivity.PHONE_COUNTRY_KEY,"").toString()
            }
        }
        // Each call registers another observer with this fragment as owner. When a result arrives,
        // it replaces nick and avatar in both mUserData and the views.
        mViewModel.getUserRandomNickName()
        mViewModel.mRandomNickData.observe(this) { result ->
            mUserData.avatar =result.userIconUrl
            mUserData.nick =result.userRandomNickName
            mViewBinding.userEtLoginInfoNick.setText(result.userRandomNickName)
            ImageLoader.loadImage(context, result.userIconUrl, mViewBinding.userIvLoginInfoAvatar,R.drawable.common_icon_default_avatar_user)
        }
        // For the matching country, the first region and that region's first city become the
        // default. Missing lists leave these fields empty, and the submit region check passes only
        // when region is non-empty.
        mViewModel.getgetCountryRegion()
        mViewModel.getCountryRegionData.observe(this){
            it.forEach {
                if (sequence == it.country){
                    var region = ""
                    var regionId = ""
                    var city = ""
                    var cityId = ""
                    if (!it.regionList.isNullOrEmpty()){
                        if (it.regionList!![0]!=null){
                           region = it.regionList!![0].name
                           regionId = it.regionList!![0]?.id.toString()
                            if (!it.regionList!![0].cityList.isNullOrEmpty()){
                                if (it.regionList!![0].cityList!![0]!=null){
                                    city= it.regionList!![0].cityList!![0].name
                                    cityId = it.regionList!![0].cityList!![0].id.toString()
                                }
                            }
                        }
                    }
                    // Arguments are positional: country key, region, region id, city, city id.
                    mCurrentCountry = CountryBean(
                        sequence, region, regionId, city, cityId,
                    )
                    mViewBinding.userTvInfoRegion.text = city + "  " + region
                    mUserData.region = region
                    mUserData.regionId = regionId
                    mUserData.country = sequence
                    mUserData.city =city
                    mUserData.cityId =cityId
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with a non-null Intent starts an upload; a crop error is only logged. A
        // crop that starts no upload clears updatePic and restores the button text.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    if (mUriTempFile != null) {

                        // Resolves the crop file's path. A non-empty path starts the upload and
                        // returns early, so updatePic stays set until mPhotoStateLiveData reports.
                        val imagePath = FileUtil.getFileAbsolutePath(BaseApp.gContext, mUriTempFile!!)
                        if (!TextUtils.isEmpty(imagePath)) {
                            val file = File(imagePath!!)
                            mViewModel.uploadFile(file)
                            return
                        }
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            val throwable = UCrop.getError(data)
            L.error(
                "HomeFamilyEditActivity",
                "crop exception: ",
                throwable
            )
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            resetUploadState()
        }
    }

    /**
     * Undoes the uploading state set by handlerPhoto; checkSubmitState then decides from nick and
     * avatar whether the button is enabled.
     */
    private fun resetUploadState() {
        updatePic = false
        mViewBinding.userTvInfoSubmit.text = ResUtils.getText(R.string.common_confirm_text)
        checkSubmitState()
    }
    companion object {
        /**
         * Log tag used by the country callback and by the error log in showDefInfo.
         */
        const val TAG = "UserLoginInfoFragment"
    }
}
