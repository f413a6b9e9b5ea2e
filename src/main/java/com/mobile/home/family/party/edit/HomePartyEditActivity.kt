/*
 * Screen for editing a party room: its logo, name, notice, up-mic and PK switches, and its admin
 * list. setView reads the FamilyInfo extra and builds the admin grid. initDataObserver hides
 * controls by role and subscribes to view-model LiveData and LiveDataBus events. setListener wires
 * the clicks. A logo change runs checkPermission, then takePhoto, then onActivityResult with a
 * UCrop crop into a temp file, then uploadFile, mFamilyAvatarState, updateFamilyInfo and finally
 * mFamilyInfoUpdateState, which shows and broadcasts the new logo. The role checks and several
 * observers dereference mFamilyInfo with !!, so it must already be set from the intent.
 */
package com.mobile.home.family.party.edit

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mobile.common.utils.FileUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.EmptyView
import com.mobile.home.HomeConstant
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityPartyEditBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.dialog.UserBottomAppointmentDialogFragment
import com.mobile.home.family.edit.HomeFamilyNameActivity
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.IRoomMgr
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.base.IUserListCtrl
import com.mobile.service.api.user.IUserSvr
import com.module.home.api.IHomeModuleSvr
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.Serializable

/**
 * Activity on MVVMBaseActivity with HomeFamilyVM; mViewModel is a nullable base-class property
 * dereferenced with !! everywhere here.
 */
class HomePartyEditActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private lateinit var mViewBinding: HomeActivityPartyEditBinding
    private lateinit var mAdapter: HomePartyEditAdminAdapter
    /**
     * Destination URI of the crop step, set when an image is picked and read back when the
     * UCrop.REQUEST_CROP result arrives.
     */
    private var mUriTempFile: Uri? = null
    /**
     * Uploaded logo value from mFamilyAvatarState; while empty, mFamilyInfoUpdateState emissions
     * leave the shown logo untouched.
     */
    private var mPhotoAvatar = ""
    private var mFamilyInfo: FamilyInfo? = null
    private var mSelPhotoType = 0
    /**
     * Holds the admin list exactly as received, without the placeholder entry that dataList may
     * get.
     */
    var mdata = ArrayList<PlayerInfo>()
    /**
     * Asks for storage and READ_MEDIA_IMAGES together and opens the picker only when every
     * requested permission is granted; a permanent denial sends the user to the system permission
     * page instead.
     */
    private fun checkPermission() {
        mSelPhotoType = 0
        XXPermissions.with(this)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .permission(Manifest.permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        GlobalScope.launch {
                            // mRequestCode is set before takePhoto because the picker result comes
                            // back under it and the avatar observer checks it.
                            mRequestCode =
                                REQUEST_AVATAR_CODE
                            takePhoto()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        XXPermissions.startPermissionActivity(this@HomePartyEditActivity, permissions)
                    }
                }
            })
    }
    /**
     * The same list instance is given to the adapter in setView and again in setNewData, so the
     * admin observer clears and refills it in place.
     */
    var dataList: MutableList<PlayerInfo> = mutableListOf()
    /**
     * The compere sits in chair index 2, or in index 1 when roomType is 2. For example, with
     * roomType 1, chair 2 holding uid 500 and a current user of 500, the result is true. Any
     * exception, such as a chair list that is too short, yields false.
     */
    private fun isCompere(): Boolean {
        try {
            val compereId =
                if (mViewModel!!.getRoomConfig().roomType != 2) {
                    SC.get(IRoomSvr::class.java).session.roomChairInfo.mChairPlayers[2].uid
                } else {
                    SC.get(IRoomSvr::class.java).session.roomChairInfo.mChairPlayers[1].uid
                }
            if (compereId == mViewModel!!.getUid()) {
                return true
            }
        } catch (e: java.lang.Exception) {
        }
        return false
    }

    /**
     * Admin status comes from the room's user list controller for the current uid, not from
     * mFamilyInfo.
     */
    private fun isFamilyAdmin(): Boolean {
        val userListCtrl: IUserListCtrl = SC.get(IRoomSvr::class.java).mgr.userListCtrl
        return userListCtrl.isFamilyAdmin(mViewModel!!.getUid())
    }

    /**
     * Owner means mFamilyInfo is loaded and its uid equals the current user's uid; with no info it
     * is false.
     */
    private fun isOmer(): Boolean {
        return if (mFamilyInfo == null) {
            false
        } else mFamilyInfo!!.uid == mViewModel!!.getUid()
    }

    /**
     * Fire-and-forget request; the list arrives later through the "PARTY_ADMIN_USER_LIST" bus
     * event observed below.
     */
    private fun queryPartyAdminList() {
        val userListCtrl: IUserListCtrl = SC.get(IRoomSvr::class.java).mgr.userListCtrl
        userListCtrl.queryPartyAdminList(mFamilyInfo?.roomId.toString())
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityPartyEditBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Role-based visibility is applied first, then all observers are registered. Owners and admins
     * lose the up-mic rows only in roomType 2 and see the party center entry only when familyId is
     * above 0. Everyone else loses the edit indicators and the up-mic rows.
     */
    override fun initDataObserver() {
        if (isOmer() || isFamilyAdmin()) {
            if (mViewModel!!.getRoomConfig().roomType == 2) {
                mViewBinding.vUpmic.setVisibility(View.GONE)
                mViewBinding.roomOwnerUpmic.setVisibility(View.GONE)
            }
            mViewBinding.userTvRoomCenter.setVisibility(if (mFamilyInfo!!.familyId > 0) View.VISIBLE else View.GONE)
        } else {
            mViewBinding.avatarState.setVisibility(View.GONE)
            mViewBinding.notAdmin1.setVisibility(View.GONE)
            mViewBinding.notAdmin2.setVisibility(View.GONE)
            mViewBinding.notAdmin3.setVisibility(View.GONE)
            mViewBinding.notAdmin4.setVisibility(View.GONE)
            mViewBinding.notAdmin5.setVisibility(View.GONE)
            mViewBinding.notAdmin6.setVisibility(View.GONE)
            mViewBinding.vUpmic.setVisibility(View.GONE)
            mViewBinding.roomOwnerUpmic.setVisibility(View.GONE)
            // Inside this branch isOmer is already false, so the PK row is hidden exactly when the
            // user is not the compere.
            if (!isOmer() && !isCompere()) {
                mViewBinding.roomOwnerUpmic.setVisibility(View.GONE)
                mViewBinding.vPK.setVisibility(View.GONE)
            }
        }
        // A successful config change triggers a fresh config query, and its result returns through
        // QUERY_ROOM_CONFIG_SUCCESS.
        mViewModel!!.mSetRoomConfigState.observe(this) { state ->
            if (mFamilyInfo != null) {
                val mgr: IRoomMgr = SC.get(IRoomSvr::class.java).mgr
                mgr.queryRoomConfig(mFamilyInfo!!.roomId.toString())
            }
        }
        LiveDataBus.with(
            "QUERY_ROOM_CONFIG_SUCCESS",
            Int::class.java
        ).observe(
            this
        ) { n ->
            val freedom = mViewModel!!.getRoomConfig().freedom
            val roomPk = mViewModel!!.getRoomConfig().roomPk
            // Selected state stands for "on": a freedom or roomPk value above 0 turns the switch
            // on.
            mViewBinding.swUpMic.setSelected(freedom > 0)
            mViewBinding.swUpPK.setSelected(roomPk > 0)
        }
        mViewModel!!.mFamilyInfoUpdateState.observe(
            this
        ) { state ->
            if (mFamilyInfo != null && !TextUtils.isEmpty(mPhotoAvatar)) {
                mFamilyInfo!!.logo = mPhotoAvatar
                ImageLoader.loadAvatar(this@HomePartyEditActivity, mPhotoAvatar, mViewBinding.avatar)
                LiveDataBus.with(
                    "HOME_FAMILY_INFO_UPDATE"
                ).postValue(mFamilyInfo)
            }
        }
        // Refreshed party info replaces mFamilyInfo. Its logo and name are pushed to the chat
        // group keyed by roomId, with null fields sent as empty strings, and the views are
        // redrawn.
        mViewModel!!.mPartyInfoState.observe(this) { familyInfo ->
            if (familyInfo == null) return@observe
            mFamilyInfo = familyInfo
            SC.get(IChatSvr::class.java)
                .charMgr
                .setGroupInfo(
                    mFamilyInfo!!.logo ?: "",
                    mFamilyInfo!!.familyName ?: "",
                    mFamilyInfo!!.roomId.toString()
                )
            updateInfoView(familyInfo)
            LiveDataBus.with("HOME_FAMILY_INFO_UPDATE").postValue(familyInfo)
        }
        mViewModel!!.mFamilyAvatarState.observe(
            this
        ) { state ->
            if (state.isSuccess) {
                // Only a picker-started upload updates the family info, sending the uploaded logo
                // with the current notice, roomId and roomName so those fields keep their values.
                if (mRequestCode == REQUEST_AVATAR_CODE) {
                    mPhotoAvatar = state.data
                    mViewModel!!.updateFamilyInfo(
                        state.data,
                        mFamilyInfo!!.notice ?: "",
                        mFamilyInfo!!.roomId,
                        mFamilyInfo!!.roomName ?: ""
                    )
                }
            } else {
                BaseToast.show(state.message)
            }
        }
        // Name and notice edits made on other screens arrive on these bus keys and update the
        // views directly.
        LiveDataBus.with(
            "HOME_FAMILY_NAME_CHANGE",
            String::class.java
        ).observe(
            this
        ) { s -> mViewBinding.title.text = s }
        LiveDataBus.with(
            "HOME_FAMILY_DESC_CHANGE",
            String::class.java
        ).observe(
            this
        ) { s -> setDescView(s) }
        // The first admin-list request is issued here, before the observer that receives its
        // result is registered.
        queryPartyAdminList()
        // The raw list is copied into dataList. If the current user is in it with role 1, delete
        // icons are enabled and the loop stops at that match. For example, 3 admins with a maximum
        // above 3 show 4 cells: the 3 admins plus the add cell.
        LiveDataBus.with("PARTY_ADMIN_USER_LIST", java.util.ArrayList::class.java).observe(this) { adminList ->
            val list = adminList as ArrayList<PlayerInfo>
            dataList.clear()
            dataList.addAll(list)
            mdata=list
            for (info:PlayerInfo in list) {
                if (SC.get(IUserSvr::class.java).getUserSession().userInfo.uid==info.uid) {
                    if(info.role==1){
                        mAdapter.setDelete(true)
                        if (dataList.size < HomeConstant.maxAdminNum) {
                            // Placeholder entry (avatar "0") that opens the appointment dialog
                            dataList.add(PlayerInfo("0",0,0,0,mFamilyInfo!!.roomId.toInt(),0,0))
                        }
                        break
                    }
                }
            }
            mAdapter.setNewData(dataList)
            mAdapter.notifyDataSetChanged()
        }
        // Every sign-status emission reloads the admin list.
        mViewModel!!.mSignStatus.observe(this) {
            queryPartyAdminList()
        }
    }

    /**
     * Request code for the image picker; stays 0 until checkPermission's grant path sets it.
     */
    private var mRequestCode = 0
    /**
     * Opens a single-image picker with no preview. The chosen image comes back to onActivityResult
     * under mRequestCode.
     */
    private fun takePhoto() {
        Matisse.from(this@HomePartyEditActivity)
            .choose(MimeType.ofImage())
            .countable(true)
            .showSingleMediaType(true)
            .maxSelectable(1)
            .theme(R.style.Matisse_Dracula)
            .gridExpectedSize(this@HomePartyEditActivity.resources.getDimensionPixelSize(R.dimen.qb_px_120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.65f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(mRequestCode)
    }

    /**
     * Only RESULT_OK with data is handled. A picker result starts a crop, and a crop result starts
     * the upload. Crop failures are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                // The temp URI is turned into a file path, and uploading is skipped when no path
                // can be resolved.
                UCrop.REQUEST_CROP -> if (mUriTempFile != null) {
                    val path = FileUtil.getFileAbsolutePath(
                        BaseApp.gContext, mUriTempFile!!
                    )
                    if (!TextUtils.isEmpty(path)) {
                        mViewModel!!.uploadFile(File(path!!))
                    }
                }
                REQUEST_AVATAR_CODE -> {
                    val resultes = Matisse.obtainResult(data)
                    if (resultes != null && resultes.size > 0) {
                        // The crop target goes in the app's external files dir, or in cacheDir
                        // when that is null, and is named with the current millisecond time and
                        // ".jpg".
                        var photoPath = getExternalFilesDir(null)
                        if (null == photoPath) {
                            photoPath = cacheDir
                        }
                        if (null != photoPath) {
                            mUriTempFile =
                                Uri.parse("file:///" + photoPath!!.getPath() + "/" + System.currentTimeMillis() + ".jpg")
                            if (null != mUriTempFile) {
                                ImageLoader.loadImage(this, mUriTempFile, mViewBinding.avatar)
                                // Square crop with output capped at 400 by 400 pixels. Its result
                                // returns under UCrop.REQUEST_CROP.
                                UCrop.of(resultes[0], mUriTempFile!!)
                                    .withAspectRatio(1f, 1f)
                                    .withMaxResultSize(400, 400)
                                    .start(this)
                            }
                        }
                    }
                }
                FamilyConstant.FAMILY_EDIT_NAME_CODE -> {
                    // The name editor's result updates the title only; mFamilyInfo is refreshed
                    // later by the onResume query.
                    val familyName = data.getStringExtra("familyName")
                    mViewBinding.title.text = familyName
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            L.error(
                "HomePartyEditActivity",
                "crop exception: ", UCrop.getError(data)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground re-queries the party info, so edits made on the name or
        // notice screens reach the views through mPartyInfoState.
        if (mFamilyInfo != null) {
            mViewModel!!.queryFamilyInfo(mFamilyInfo!!.roomId)
        }
    }
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    /**
     * Name, notice and logo edits open only for the owner or a family admin; other taps do nothing
     * for other users.
     */
    override fun setListener() {
        mViewBinding.homeBarFamilyEdit.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.titleRel.setOnClickListener(View.OnClickListener {
            if (isOmer() || isFamilyAdmin()) {
                val intent = Intent(this, HomeFamilyNameActivity::class.java)
                intent.putExtra("familyName", mFamilyInfo?.familyName)
                intent.putExtra("type", 1)
                intent.putExtra("familyName", mFamilyInfo?.roomName ?: "")
                intent.putExtra("familyLogo", mFamilyInfo?.logo ?: "")
                intent.putExtra("familyDesc", mFamilyInfo?.notice ?: "")
                intent.putExtra("familyId", mFamilyInfo?.roomId)
                startActivityForResult(intent, FamilyConstant.FAMILY_EDIT_NAME_CODE)
            }
        })
        mViewBinding.noticeRel.setOnClickListener(View.OnClickListener {
            if (isOmer() || isFamilyAdmin()) {
                val intent = Intent(this, HomePartyNoticeActivity::class.java)
                intent.putExtra("familyDesc", mFamilyInfo?.notice ?: "")
                intent.putExtra("familyName", mFamilyInfo?.roomName ?: "")
                intent.putExtra("familyId", (mFamilyInfo?.roomId ?: "") as Serializable)
                intent.putExtra("familyLogo", mFamilyInfo?.logo ?: "")
                startActivity(intent)
            }
        })
        mViewBinding.avatarFrame.setOnClickListener(View.OnClickListener {
            if (isOmer() || isFamilyAdmin()) {
                checkPermission()
            }
        })
        mViewBinding.roomAdminRel.setOnClickListener {
        }
        mViewBinding.roomOwnerAvatar.setOnClickListener(View.OnClickListener {
            if (mFamilyInfo != null) {
                SC.get(IUserModuleSvr::class.java).startInfo(this, mFamilyInfo!!.uid)
            }
        })
        mViewBinding.swUpMic.setOnClickListener(View.OnClickListener {
            // Sends the inverse of the current flag (0 becomes 1, and any value above 0 becomes 0)
            // under the "Freedom" or "RoomPk" key. The switch itself redraws only after the config
            // query round-trip.
            mViewModel!!.setRoomConfig(if (mViewModel!!.getRoomConfig().freedom > 0) 0 else 1, "Freedom", mFamilyInfo!!.roomId)
        })
        mViewBinding.swUpPK.setOnClickListener(View.OnClickListener {
            mViewModel!!.setRoomConfig(if (mViewModel!!.getRoomConfig().roomPk > 0) 0 else 1, "RoomPk", mFamilyInfo!!.roomId)
        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete) {
                mViewModel!!.appointRoomRole(0, mFamilyInfo!!.roomId.toString(), mAdapter.data[position].uid.toString() + "")
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].avatar == "0") {
                val bottomTip: String = ResUtils.getText(com.mobile.home.R.string.room_admin)
                val userBottomFragment = UserBottomAppointmentDialogFragment(2, bottomTip)
                val bundle = Bundle()
                bundle.putBoolean("isParty", true)
                bundle.putString("roomId", mFamilyInfo!!.roomId.toString())
                userBottomFragment.setArguments(bundle)
                userBottomFragment.setCallBack(object : UserBottomAppointmentDialogFragment.CallBack {
                    override fun dismiss() {
                        queryPartyAdminList()
                    }
                })
                userBottomFragment.show(this.supportFragmentManager, "UserBottomAppointmentDialogFragment1")
            } else {
                SC.get(IUserModuleSvr::class.java).startInfo(this, mAdapter.data[position].uid)
            }
        }
        // Opens the party center for this room; it is visible only when familyId is above 0 for
        // owners and admins.
        mViewBinding.userTvRoomCenter.setOnClickListener(View.OnClickListener { SC.get(IHomeModuleSvr::class.java).startPartCenter(this@HomePartyEditActivity, true, mFamilyInfo!!.roomId) })
    }

    override fun setView() {
        // The "familyInfo" extra is cast without a null check, so starting this screen without it
        // throws.
        mFamilyInfo = intent.getSerializableExtra("familyInfo") as FamilyInfo
        // Five admin avatars per row; the empty view shows when the adapter has no items.
        val layoutManager =  GridLayoutManager(this, 5)
        mViewBinding.roomAdminRecyclerview.layoutManager = layoutManager
        val emptyView = EmptyView(this)
        emptyView.setEmptyContent(getString(R.string.no_room_admin))
        emptyView.setEmptyImg(R.drawable.common_icon_default_empty_black_white)
        mAdapter = HomePartyEditAdminAdapter(dataList)
        mAdapter.setEmptyView(emptyView)
        mViewBinding.roomAdminRecyclerview.adapter = mAdapter
    }

    /**
     * The switch states are read from the room session's config here, while later updates use the
     * view model's config.
     */
    private fun updateInfoView(familyInfo: FamilyInfo) {
        ImageLoader.loadAvatar(this, familyInfo.logo, mViewBinding.avatar)
        mViewBinding.avatarState.setVisibility(View.GONE)
        mViewBinding.title.text = familyInfo.roomName
        mViewBinding.partyId.text = familyInfo.roomNo.toString()
        mViewBinding.roomOwnerAvatar.setFrameImage(familyInfo.avatar, false)
        mViewBinding.swUpMic.setSelected(SC.get(IRoomSvr::class.java).session.roomConfig.freedom > 0)
        mViewBinding.swUpPK.setSelected(SC.get(IRoomSvr::class.java).session.roomConfig.roomPk > 0)
        setDescView(familyInfo.notice)
    }

    private fun setDescView(desc: String?) {
        // An empty or null notice shows a "to be filled" hint in the highlight color. Otherwise
        // the given text is shown.
        if (TextUtils.isEmpty(desc)) {
            mViewBinding.notice.text = ResUtils.getText(R.string.common_to_be_filled)
            mViewBinding.notice.setTextColor(resources.getColor(R.color.color_FF4B3F))
        } else {
            mViewBinding.notice.text = desc
            mViewBinding.notice.setTextColor(resources.getColor(R.color.color_1B1C33))
        }
    }

    companion object {
        /**
         * Picker request code, matched in onActivityResult and checked by the avatar-upload
         * observer.
         */
        private const val REQUEST_AVATAR_CODE = 112
    }
}
