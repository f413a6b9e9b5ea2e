/*
 * Lets a user edit a family's avatar, name, introduction, photo album and two room switches, and
 * keeps the screen in step with server results. Clicks start a picker, a crop and an upload, or
 * open the name and introduction screens. The results come back through observers on the `e()`
 * calls and through LiveDataBus events. The observers redraw the views, and some of them broadcast
 * the new family info. The fields mRequestCode and mUriTempFile carry the state of one image flow
 * across the picker, crop and upload steps, so each step must run in that order.
 */
package com.mobile.home.family.edit

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.base.BaseDialog
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityFamilyEditBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.info.photo.FamilyPhotoActivity
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.FamilyPhoto
import com.mobile.service.api.room.IRoomSvr
import com.dalvenix.core.log.L
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeFamilyEditActivity : MVVMBaseActivity<HomeFamilyVM>() {
    companion object {
        private const val REQUEST_AVATAR_CODE = 112
        private const val REQUEST_PHOTO_CODE = 113
    }

    /**
     * Assigned in getContentView, which must run before any view is touched.
     */
    private lateinit var mViewBinding: HomeActivityFamilyEditBinding

    /**
     * The crop output location. It is set when a picked image is sent to UCrop and read back in
     * the REQUEST_CROP branch to find the file to upload.
     */
    private var mUriTempFile: Uri? = null
    private var mFamilyInfo: FamilyInfo? = null
    private var mPhotoAdapter: EditPhotoAdapter? = null
    /**
     * Set only after a photo add succeeds, so that only the next adapter refresh scrolls to the
     * newest photo. It is cleared again after that refresh.
     */
    private var mCanScroll = false
    private var mPhotoList: MutableList<FamilyPhoto>? = null
    /**
     * Which image flow is running: REQUEST_AVATAR_CODE or REQUEST_PHOTO_CODE. It is the picker's
     * request code, and the upload observer reads it again to choose between updateFamilyLogo and
     * addPhoto.
     */
    private var mRequestCode = 0

    //选择相册图片得类型：0-我的头像 1-我的相册
    private var mSelPhotoType = 0
    /**
     * Stays empty until an avatar upload succeeds. The logo-update observer only applies a
     * non-empty value.
     */
    private var mPhotoAvatar: String = ""

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyEditBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        // After a room switch is saved, the config is queried again. The switches then redraw from
        // the reply through the QUERY_ROOM_CONFIG_SUCCESS event.
        e().mSetRoomConfigState.observe(this) { state: Boolean? ->
            if (mFamilyInfo == null) {
                return@observe
            }
            SC.get(IRoomSvr::class.java).getMgr().queryRoomConfig(mFamilyInfo!!.roomId.toString())
        }
        e().mFamilyInfoUpdateState.observe(this) { state: Boolean? ->
            if (mFamilyInfo == null) {
                return@observe
            }
            // The local logo and the avatar view change only when an avatar URL came back from
            // this screen's upload.
            if (!TextUtils.isEmpty(mPhotoAvatar)) {
                mFamilyInfo!!.logo = mPhotoAvatar
                ImageLoader.loadAvatar(this, mPhotoAvatar, mViewBinding.homeIvFamilyEditAvatar)
                LiveDataBus.with("HOME_FAMILY_INFO_UPDATE").postValue(mFamilyInfo)
            }
        }
        // Each fresh family result replaces the cached info and pushes logo, name and roomId to
        // the chat group. It then redraws the screen and broadcasts the info to other listeners.
        e().mFamilyInfoState.observe(this) { state: FamilyInfo? ->
            if (state == null) {
                return@observe
            }
            mFamilyInfo = state
            SC.get(IChatSvr::class.java).charMgr.setGroupInfo(
                mFamilyInfo!!.logo, mFamilyInfo!!.familyName, mFamilyInfo!!.roomId.toString()
            )
            updateInfoView(state)
            LiveDataBus.with("HOME_FAMILY_INFO_UPDATE").postValue(state)
        }
        // One observer serves both image flows. Avatar uploads store the URL and call
        // updateFamilyLogo, and any other upload is added as an album photo. On failure, the
        // server message is shown as a toast.
        e().mFamilyAvatarState.observe(this) { state: ResponseState<String> ->
            if (state.isSuccess) {
                if (mRequestCode == REQUEST_AVATAR_CODE) {
                    mPhotoAvatar = state.data
                    e().updateFamilyLogo(state.data)
                } else {
                    e().addPhoto(state.data)
                }
            } else {
                BaseToast.show(state.message)
            }
        }
        // The name and introduction screens report edits through these bus events, so the views
        // update without waiting for a refetch.
        LiveDataBus.with("HOME_FAMILY_NAME_CHANGE", String::class.java)
            .observe(this) { name: String ->
                mViewBinding.homeTvFamilyEditNick.text = name
            }
        LiveDataBus.with("HOME_FAMILY_DESC_CHANGE", String::class.java)
            .observe(this) { desc: String ->
                setDescView(desc)
            }
        // After a photo is added, the next refresh is allowed to scroll to the end. The family is
        // refetched, and HOME_FAMILY_PHOTO_CHANGE tells other listeners about the change.
        e().mAddPhotoState.observe(this) { state: Boolean? ->
            mCanScroll = true
            e().queryMyFamily()
            LiveDataBus.with("HOME_FAMILY_PHOTO_CHANGE").postValue(0)
        }
        // This observer also reacts to the event posted just above, so one add leads to two
        // queryMyFamily calls.
        LiveDataBus.with("HOME_FAMILY_PHOTO_CHANGE")
            .observe(this) { integer: Any -> e().queryMyFamily() }
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyEdit.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.homeRlFamilyEditNick.setOnClickListener { v: View? ->
            val intent = Intent(this, HomeFamilyNameActivity::class.java)
            intent.putExtra("familyName", mFamilyInfo?.familyName)
            // The name screen is started for a result, and its returned "familyName" is shown in
            // the FAMILY_EDIT_NAME_CODE branch. The introduction screen gets no result and reports
            // back through HOME_FAMILY_DESC_CHANGE instead.
            startActivityForResult(intent, FamilyConstant.FAMILY_EDIT_NAME_CODE)
        }
        mViewBinding.homeRlFamilyEditIntroduce.setOnClickListener { v: View? ->
            val intent = Intent(this, HomeFamilyIntroduceActivity::class.java)
            intent.putExtra("familyDesc", mFamilyInfo?.notice)
            startActivity(intent)
        }
        mViewBinding.homeFlFamilyCover.setOnClickListener { v: View? -> checkPermission() }
        // The album flow sets type 1 and REQUEST_PHOTO_CODE, so the crop branch uses the wide
        // ratio and the upload becomes addPhoto.
        mViewBinding.userFLEditPhoto.setOnClickListener { v: View? ->
            mSelPhotoType = 1
            XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            GlobalScope.launch {
                                // mRequestCode must be set before takePhoto, because takePhoto
                                // passes it to the picker as the request code.
                                mRequestCode = REQUEST_PHOTO_CODE
                                takePhoto()
                            }
                        }
                    }

                    // When the permission is permanently denied, the app's permission settings
                    // page is opened. A plain denial does nothing.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            XXPermissions.startPermissionActivity(
                                this@HomeFamilyEditActivity,
                                permissions
                            )
                        }
                    }
                })
        }
        mViewBinding.freeUpMicRel.setOnClickListener { v: View? ->
            if (e().getRoomConfig().freedom == 0) {
                BaseDialog(
                    this,
                    getString(com.mobile.common.R.string.family_edit_open_upmic_tips),
                    true,
                    object : BaseDialog.OnDialogClickListener {
                        override fun onOk() {
                            e().setRoomConfig(
                                if (e().getRoomConfig().freedom > 0) 0 else 1,
                                "Freedom",
                                mFamilyInfo!!.roomId
                            )
                        }

                        override fun onCancel() {
                        }
                    }).apply {
                    setContentGravity(Gravity.START)
                    setConfigText(getString(com.mobile.common.R.string.common_open_text))
                }.show()
            } else {
                e().setRoomConfig(
                    if (e().getRoomConfig().freedom > 0) 0 else 1,
                    "Freedom",
                    mFamilyInfo!!.roomId
                )
            }
        }
        mViewBinding.noTourRel.setOnClickListener { v: View? ->
            if (e().getRoomConfig().lock == 0) {
                BaseDialog(
                    this,
                    getString(com.mobile.common.R.string.family_edit_open_notour_tips),
                    true,
                    object : BaseDialog.OnDialogClickListener {
                        override fun onOk() {
                            e().setRoomConfig(
                                if (e().getRoomConfig().lock > 0) 0 else 1,
                                "Lock",
                                mFamilyInfo!!.roomId
                            )
                        }

                        override fun onCancel() {
                        }
                    }).apply {
                    setContentGravity(Gravity.START)
                    setConfigText(getString(com.mobile.common.R.string.common_open_text))
                }.show()
            } else {
                e().setRoomConfig(
                    if (e().getRoomConfig().lock > 0) 0 else 1,
                    "Lock",
                    mFamilyInfo!!.roomId
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes to the front, so edits made in child screens reach the
        // view through mFamilyInfoState.
        e().queryMyFamily()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled, plus a crop that came back with UCrop's error code,
        // and only when data is present.
        if ((resultCode == RESULT_OK || (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR)) && data != null) {
            // A crop error is routed to the RESULT_ERROR branch by switching on the result code.
            // Every other result is routed by the request code. For example, a failed crop arrives
            // as REQUEST_CROP with RESULT_ERROR and so reaches the logging branch.
            when (if (resultCode == UCrop.RESULT_ERROR) resultCode else requestCode) {
                FamilyConstant.FAMILY_EDIT_NAME_CODE -> {
                    // The name is read from the returned data, so it shows the name just
                    // returned.
                    val familyName = data.getStringExtra("familyName") as String
                    mViewBinding.homeTvFamilyEditNick.text = familyName
                }

                REQUEST_AVATAR_CODE -> {
                    //处理头像
                    val photos = Matisse.obtainResult(data)
                    if (photos != null && photos.size > 0) {
                        // The app's external files folder is used when it exists, with the cache
                        // folder as a fallback. The crop output goes there under a name made from
                        // the current time in milliseconds.
                        var dir = getExternalFilesDir(null)
                        if (dir == null) {
                            dir = cacheDir
                        }

                        if (dir != null) {
                            mUriTempFile =
                                Uri.parse("file:///" + dir.path + "/" + System.currentTimeMillis() + ".jpg")
                            if (mUriTempFile != null) {
                                ImageLoader.loadImage(
                                    this, mUriTempFile,
                                    mViewBinding.homeIvFamilyEditAvatar
                                )
                                // Avatars are cropped square and capped at 400 by 400 pixels, and
                                // only the first picked image is used.
                                UCrop.of(photos[0], mUriTempFile!!)
                                    .withAspectRatio(1f, 1f)
                                    .withMaxResultSize(400, 400)
                                    .start(this@HomeFamilyEditActivity)
                            }
                        }
                    }
                }

                REQUEST_PHOTO_CODE -> {
                    val photos = Matisse.obtainResult(data)
                    if (photos != null && photos.size > 0) {
                        var dir = getExternalFilesDir(null)
                        if (dir == null) {
                            dir = cacheDir
                        }

                        if (dir != null) {
                            mUriTempFile =
                                Uri.parse("file:///" + dir.path + "/" + System.currentTimeMillis() + ".jpg")
                            if (mUriTempFile != null) {
                                // mSelPhotoType chooses the shape. Type 0 crops square up to 1080
                                // pixels. Type 1 crops at 1 to 0.78 with a 1080 by 849 cap, so a
                                // wide source comes out at most 1080 pixels wide and about 78
                                // percent as tall.
                                if (mSelPhotoType == 0) {
                                    UCrop.of(photos[0], mUriTempFile!!)
                                        .withAspectRatio(1f, 1f)
                                        .withMaxResultSize(1080, 1080)
                                        .start(this@HomeFamilyEditActivity)
                                } else if (mSelPhotoType == 1) {
                                    UCrop.of(photos[0], mUriTempFile!!)
                                        .withAspectRatio(1f, 0.78f)
                                        .withMaxResultSize(1080, 849)
                                        .start(this@HomeFamilyEditActivity)
                                }
                            }
                        }
                    }
                }

                UCrop.REQUEST_CROP -> {
                    // The cropped file is resolved to an absolute path and uploaded. Nothing
                    // happens when the path is empty. Which action follows the upload is decided
                    // later in mFamilyAvatarState by mRequestCode.
                    if (mUriTempFile != null) {
                        val path =
                            FileUtil.getFileAbsolutePath(BaseApp.gContext, mUriTempFile!!)
                        if (!TextUtils.isEmpty(path)) {
                            if (mRequestCode == REQUEST_PHOTO_CODE) {
                                val familyPhoto = FamilyPhoto()
                                familyPhoto.filePath = path!!
                                familyPhoto.id = 111111
                            }
                            e().uploadFile(File(path!!))
                        }
                    }
                }

                UCrop.RESULT_ERROR -> {
                    // Crop failures are only logged and nothing is shown to the user.
                    val throwable = UCrop.getError(data)
                    L.error(
                        "HomeFamilyEditActivity",
                        "crop exception: ",
                        throwable
                    )
                }
            }
        }
    }

    override fun setView() {
        // Shows the family passed in the "familyInfo" extra and requests the room config at once.
        mFamilyInfo = intent.getSerializableExtra("familyInfo") as FamilyInfo
        if (mFamilyInfo == null) {
            return
        }
        updateInfoView(mFamilyInfo!!)
        val mgr = SC.get(IRoomSvr::class.java).getMgr()
        mgr.queryRoomConfig(mFamilyInfo!!.roomId.toString())

        // Each config query answer sets the two switches from the stored config: on when the value
        // is above 0, off at 0.
        LiveDataBus.with("QUERY_ROOM_CONFIG_SUCCESS", Int::class.java)
            .observe(this) { data: Int ->
                mViewBinding.freeUpMicSwitch.setSelected(
                    e().getRoomConfig().freedom > 0
                )
                mViewBinding.noTourSwitch.setSelected(e().getRoomConfig().lock > 0)
            }
    }

    private fun checkPermission() {
        // The avatar flow sets type 0 and REQUEST_AVATAR_CODE and asks for external storage write
        // permission. The album flow asks for image read permission instead.
        mSelPhotoType = 0
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        XXPermissions.startPermissionActivity(
                            this@HomeFamilyEditActivity,
                            permissions
                        )
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        GlobalScope.launch {
                            mRequestCode = REQUEST_AVATAR_CODE
                            takePhoto()
                        }
                    }
                }
            })
    }

    /**
     * An empty description shows the placeholder in the empty-hint view. Otherwise desc is shown.
     */
    private fun setDescView(desc: String?) {
        if (TextUtils.isEmpty(desc)) {
            mViewBinding.homeTvFamilyEditIntroduce.text = ""
            mViewBinding.homeTvFamilyEditEmpty.text =
                ResUtils.getText(R.string.common_to_be_filled)
            // The introduction view's colour is changed even when its text is cleared, so the else
            // branch must set it back whenever text returns.
            mViewBinding.homeTvFamilyEditIntroduce.setTextColor(
                resources.getColor(
                    R.color.color_FF4B3F
                )
            )
        } else {
            mViewBinding.homeTvFamilyEditEmpty.text = ""
            mViewBinding.homeTvFamilyEditIntroduce.text = desc
            mViewBinding.homeTvFamilyEditIntroduce.setTextColor(
                resources.getColor(
                    R.color.color_1B1C33
                )
            )
        }
    }

    private fun updateInfoView(info: FamilyInfo) {
        ImageLoader.loadAvatar(this, info.logo, mViewBinding.homeIvFamilyEditAvatar)
        // The avatarState view is shown only when avatarStatus is exactly 0.
        mViewBinding.avatarState.isVisible = info.avatarStatus == 0
        mViewBinding.homeTvFamilyEditNick.text = info.familyName
        setDescView(info.notice)
        // The same list object is kept across calls and cleared rather than replaced, so the
        // adapter that got it first keeps a valid reference.
        if (mPhotoList == null) {
            mPhotoList = ArrayList<FamilyPhoto>()
        } else {
            mPhotoList!!.clear()
        }
        mPhotoList!!.addAll(ArrayList<FamilyPhoto>())
        setPhotoAdapter(mPhotoList!!)
    }

    private fun setPhotoAdapter(data: MutableList<FamilyPhoto>) {
        // The add-photo button shows while there are fewer than 9 photos. With 8 it is visible,
        // and with 9 or more it is hidden.
        mViewBinding.userFLEditPhoto.setVisibility(if (data.size < 9) View.VISIBLE else View.GONE)
        // The adapter and its horizontal layout manager are built on the first call only. Later
        // calls just swap in the new data.
        if (mPhotoAdapter == null) {
            mPhotoAdapter = EditPhotoAdapter(data)
            mViewBinding.homeRvFamilyEditPhoto.setLayoutManager(
                WrapContentLLManager(
                    this,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            mViewBinding.homeRvFamilyEditPhoto.setAdapter(mPhotoAdapter)
            mPhotoAdapter!!.setOnItemClickListener { adapter, view, position ->
                val photo =
                    adapter.data[position] as FamilyPhoto
                // Only items with a positive id open the photo viewer, and taps on any other item
                // are ignored.
                if (photo.id > 0) {
                    showMyPhoto(position)
                }
            }
        } else {
            mPhotoAdapter!!.setNewData(data)
            if (mCanScroll) {
                // Scrolling happens only when the last index is above 2, so with 5 photos it
                // scrolls to index 4, and with 3 photos it stays put.
                if (data.size - 1 > 2) {
                    mViewBinding.homeRvFamilyEditPhoto.scrollToPosition(data.size - 1)
                }
                mCanScroll = false
            }
        }
    }

    private fun showMyPhoto(position: Int) {
        // The viewer gets only the tapped position and an edit flag, not the photo itself.
        val intent = Intent(this, FamilyPhotoActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("isEdit", true)
        startActivity(intent)
    }

    fun takePhoto() {
        // Opens the picker for a single image with no preview. Its result comes back to
        // onActivityResult under the current mRequestCode, which selects the avatar or album
        // branch there.
        Matisse.from(this)
            .choose(MimeType.ofImage()) // 需要展示的媒体内容
            .countable(true) // 是否展示已选个数
            .showSingleMediaType(true)
            .maxSelectable(1) // 最大可选数
            .theme(R.style.Matisse_Dracula)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.qb_px_120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
            .thumbnailScale(0.65f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(mRequestCode)
    }
}
