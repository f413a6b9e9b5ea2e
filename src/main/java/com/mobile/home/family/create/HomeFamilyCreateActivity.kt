/*
 * Lets the user create either a family (type 0) or a party chat room (type 1), each with a square
 * logo. The logo flow runs checkPermission, then takePhoto, then onActivityResult (pick, then
 * crop), then uploadFile; the upload result in mFamilyAvatarState fills mPhotoUrl. Submitting
 * calls createPartyFamily, and mChamberCreateState stores the returned FamilyInfo and asks the
 * chat service for a meeting group. The "HOME_FAMILY_IM_GROUP_CREATE_SUCCESS" bus event then
 * either enters the room and finishes, or disbands the new family. The submit button is enabled
 * only when mPhotoUrl and the name for the current type are both non-empty.
 */
package com.mobile.home.family.create

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.NameLengthFilter
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityFamilyCreateBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.user.IUserSvr
import com.module.room.api.IRoomModuleSvr
import com.dalvenix.core.log.L
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 创建家族页面
 */
class HomeFamilyCreateActivity : MVVMBaseActivity<HomeFamilyVM>() {

    // 意图类型 0 创建家族 1 创建聊天室
    private var mType = 0
    /**
     * Set by the mChamberCreateState observer before the IM group is requested. While it is null,
     * the bus observer ignores success or failure events.
     */
    private var mfamilyInfo: FamilyInfo? = null

    /**
     * Crop destination, chosen when picking finishes and read back when the crop result arrives.
     * If it is null at that point, nothing is previewed or uploaded.
     */
    private var mUriTempFile: Uri? = null
    /**
     * Stays empty until an upload succeeds, and the submit click does nothing while it is empty.
     */
    private var mPhotoUrl: String = ""// 家族logo
    private var mProgressDialog: BaseProgressDialog? = null
    /**
     * Kept by initLabel as index + 1. It stays 1 if no label is tapped, and it is sent in family
     * mode too.
     */
    private var roomTag = 1// 聊天室标签 1派对 2娱乐 3交友
    private lateinit var mViewBinding: HomeActivityFamilyCreateBinding
    /**
     * Filled in setView in the order party, entertainment, making friends. initLabel's indices 0
     * to 2 depend on this order.
     */
    private lateinit var mTextViewList: ArrayList<TextView>

    override fun findView() {
        // A missing extra gives 0. Every branch below treats any value other than 1 as family
        // mode.
        mType = intent.getIntExtra("type", 0)
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyCreateBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        LiveDataBus.with("HOME_FAMILY_IM_GROUP_CREATE_SUCCESS", Boolean::class.java)
            .observe(this) { b ->
                // 如果IM聊天室创建失败这里要调删除家族接口 家族创建但IM聊天室创建失败需要去删除家族
                if (mfamilyInfo != null) {
                    // A false flag means the family exists on the server without its IM group.
                    if (b) {
                        // 聊天室类型直接进入房间
                        if (mType == 1) {
                            // A chat room is entered by roomId and a family by familyId. Only the
                            // family branch rewrites the cached session.
                            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(this, mfamilyInfo!!.roomId)
                            //发送家族变更的通知
                            LiveDataBus.with("HOME_FAMILY_CHANGE").postValue(mfamilyInfo)
                        } else {
                            // 进入家族房间
                            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(this, mfamilyInfo!!.familyId)
                            // Marks the current user as patriarch of the new family in the
                            // in-memory session, so other screens see it without a reload.
                            SC.get(IUserSvr::class.java).userSession.userInfo.familyId = mfamilyInfo!!.familyId
                            SC.get(IUserSvr::class.java).userSession.userInfo.familyRole = FamilyConstant.FAMILY_MEMBER_PATRIARCH
                            //发送家族变更的通知
                            LiveDataBus.with("HOME_FAMILY_CHANGE").postValue(mfamilyInfo)
                        }
                        // The screen finishes only on success. On failure it stays open while the
                        // family is disbanded.
                        finish()
                    } else {
                        // Rolls back the half-created family.
                        getViewModel()!!.disbandFamily(mfamilyInfo!!.familyId)
                    }
                }
            }
        getViewModel()!!.mChamberCreateState.observe(this) { familyInfo ->
            mfamilyInfo = familyInfo
            // roomId is passed as a string and serves as the group id.
            SC.get(IChatSvr::class.java).charMgr
                .createMeetingGroup(familyInfo.logo, familyInfo.roomName, familyInfo.roomId.toString())
        }
        getViewModel()!!.mFamilyAvatarState.observe(this) { responseState ->
            if (responseState.isSuccess) {
                // Null data becomes an empty string, which keeps submit disabled.
                mPhotoUrl = responseState.data ?: ""
                updateSubmitState()
            } else {
                BaseToast.show(responseState.message)
            }
        }
    }

    private fun checkPermission() {
        val permissionCallback: OnPermissionCallback = object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // Nothing happens unless every requested permission was granted.
                if (!all) return
                GlobalScope.launch {
                    takePhoto()
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                // Only a permanent denial opens the permission settings page. A plain denial is
                // silently dropped.
                if (!never) return
                XXPermissions.startPermissionActivity(this@HomeFamilyCreateActivity, permissions)
            }

        }
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES").request(permissionCallback)


    }

    private fun getFamilyName(): String {
        // Trimmed, so whitespace-only input counts as empty in updateSubmitState.
        return mViewBinding.homeEtFamilyName.text.toString().trim()
    }

    private fun getPartyFamilyName(): String {
        return mViewBinding.etPartyTitle.text.toString().trim()
    }

    private fun getPartyFamilyNotice(): String {
        return mViewBinding.etPartyNotice.text.toString().trim()
    }

    /**
     * 初始化内容
     */
    override fun setView() {
        // Type 1 hides the family name field and shows the title, notice and label views. Family
        // mode keeps the layout defaults.
        if (mType == 1) {
            mViewBinding.homeBarFamilyCreate.setTitle(getString(R.string.create_party))
            mViewBinding.partyLin.visibility = View.VISIBLE
            mViewBinding.homeEtFamilyName.visibility = View.GONE
            mViewBinding.tvLabels.visibility = View.VISIBLE
            mViewBinding.llLabels.visibility = View.VISIBLE
        }
        // Caps the title at 20, the notice at 400 and the family name at 20, counted as
        // NameLengthFilter counts them.
        mViewBinding.etPartyTitle.filters = arrayOf<InputFilter>(NameLengthFilter(20))
        mViewBinding.etPartyNotice.filters = arrayOf<InputFilter>(NameLengthFilter(400))
        mViewBinding.homeEtFamilyName.filters = arrayOf<InputFilter>(NameLengthFilter(20))
        mTextViewList = ArrayList()
        mTextViewList.add(mViewBinding.btnParty)
        mTextViewList.add(mViewBinding.btnEntertainment)
        mTextViewList.add(mViewBinding.btnMakingFriends)
    }

    /**
     * 初始化监听
     */
    override fun setListener() {
        mViewBinding.homeBarFamilyCreate.setOnLeftImgBtnClickListener {
            finish()
        }
        mViewBinding.homeIvFamilyLogo.setOnClickListener { v -> checkPermission() }
        mViewBinding.userTvFamilyCreate.setOnClickListener { v ->
            if (mPhotoUrl.isNotEmpty()) {
                // The name comes from the field that matches mType. The notice and roomTag are
                // sent in both modes.
                getViewModel()!!.createPartyFamily(
                    mPhotoUrl,
                    if (mType == 1) getPartyFamilyName() else getFamilyName(),
                    roomTag,
                    getPartyFamilyNotice()
                )
            }
        }
        //派对
        mViewBinding.btnParty.setOnClickListener {
            initLabel(0)
        }
        //娱乐
        mViewBinding.btnEntertainment.setOnClickListener {
            initLabel(1)
        }
        //交友
        mViewBinding.btnMakingFriends.setOnClickListener {
            initLabel(2)
        }
        // Only the two name fields trigger updateSubmitState, so editing the notice never changes
        // the button state.
        mViewBinding.homeEtFamilyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
        mViewBinding.etPartyTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
    }


    private fun initLabel(index: Int) {
        // The fixed bound of 3 matches the three views added in setView.
        for (i in 0 until 3) {
            val textView = mTextViewList[i]
            if (index == i) {
                textView.setBackgroundResource(R.drawable.common_btn_15dp)
                // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white for the selected label.
                textView.setTextColor(-0x1)
            } else {
                textView.setBackgroundResource(R.drawable.common_btn_f2eff7_15dp)
                textView.setTextColor(Color.parseColor("#635E66"))
            }
        }
        // For example, tapping entertainment (index 1) sets roomTag to 2.
        roomTag = index + 1
    }

    //选择一张图片
    fun takePhoto() {
        // Opens a single-image picker whose result returns under REQUEST_CODE.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .theme(R.style.Matisse_Dracula)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.qb_px_120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.75f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(REQUEST_CODE)
    }

    /**
     * 处理选择照片的返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent ends handling early. This also drops crop results and crop errors that
        // carry no data.
        if (data == null) return
        when (resultCode) {

            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_CODE -> {
                    val selected = Matisse.obtainResult(data as Intent)
                    if (selected != null && selected.size > 0) {
                        // Falls back to cacheDir when the external files directory is unavailable.
                        val sdCardPath = this.getExternalFilesDir(null) ?: this.cacheDir
                        if (sdCardPath != null) {
                            // The millisecond-timestamp name gives each crop its own file.
                            mUriTempFile =
                                Uri.parse("file:///${sdCardPath.path}/${System.currentTimeMillis()}.jpg")
                            // Crops to a 1:1 ratio capped at 400x400 pixels. The result comes back
                            // under UCrop.REQUEST_CROP.
                            UCrop.of(selected[0], mUriTempFile!!)
                                .withAspectRatio(1F, 1F)
                                .withMaxResultSize(400, 400)
                                .start(this)
                        }

                    }
                }
                // Reached only with RESULT_OK, so the crop is written to mUriTempFile.
                UCrop.REQUEST_CROP -> {
                    if (mUriTempFile != null) {
                        val path: String? =
                            FileUtil.getFileAbsolutePath(BaseApp.gContext, mUriTempFile!!)
                        // The preview loads before the empty-path check, and only a non-empty path
                        // is uploaded.
                        ImageLoader.loadAvatar(this, path, mViewBinding.homeIvFamilyLogo!!)
                        if (!TextUtils.isEmpty(path)) {
                            getViewModel()!!.uploadFile(File(path!!))
                        }
                    }
                }
            }
            // A crop error is logged and nothing else happens. mPhotoUrl keeps its previous value.
            UCrop.RESULT_ERROR -> {
                val cropError = UCrop.getError(data)
                L.error("HomeFamilyEditActivity", "crop exception: ", cropError)
            }
        }
    }

    /**
     * For example, in type 1 with the title "Fun" and an uploaded logo, the button is enabled even
     * if the family name field is empty.
     */
    private fun updateSubmitState() {
        val nameReady = if (mType == 1) {
            !TextUtils.isEmpty(getPartyFamilyName())
        } else {
            !TextUtils.isEmpty(getFamilyName())
        }
        mViewBinding.userTvFamilyCreate!!.isEnabled = !TextUtils.isEmpty(mPhotoUrl) && nameReady
    }

    override fun onLoading(apiCode: Int) {
        super.onLoading(apiCode)
        // The dialog is created lazily once and reused for every later loading call.
        if (mProgressDialog == null) {
            mProgressDialog = BaseProgressDialog(this)
        }
        mProgressDialog!!.show()
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Skips dismissal if loading was never shown.
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        // Shows tip messages from the view model as a toast.
        BaseToast.show(msg)
    }

    companion object {
        /**
         * Request code for the picker, checked in onActivityResult next to UCrop.REQUEST_CROP.
         */
        private const val REQUEST_CODE = 112
    }
}
