/*
 * Runs the seat grid of a party room: it gathers every chair view from the table rows, binds
 * player data to them by position, and turns taps into actions. setView fills mViewList, and
 * setListener then gives each chair a click handler that knows its index. That index links a chair
 * to both mInfoList and mViewList, so setSeatData and the per-chair animation and timer calls all
 * assume the two lists line up by position. Seat actions go either to RoomVM directly or out
 * through LiveDataBus keys that other screens listen to.
 */
package com.mobile.room.party.chair

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TableRow
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyViewChairRecyclerviewBinding
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.IUserSvr

class PartyChairRecyclerView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseLinearLayout<RoomVM>(context, attributeSet) {

    /**
     * The latest seat data, in chair order; it stays null until setSeatData runs, and click
     * handling and sound updates do nothing while it is null or empty.
     */
    private var mInfoList: ArrayList<PlayerInfo>? = null
    private lateinit var mViewBinding: PartyViewChairRecyclerviewBinding
    /**
     * Every chair view in layout order, row by row and left to right; it is lateinit, so any
     * member that reads it before setView has run throws.
     */
    private lateinit var mViewList: ArrayList<PartyRoomChairItemView>

    /**
     * Only direct children of TableRow rows are scanned, so a chair view placed outside a row, or
     * nested deeper, is never added and gets no index.
     */
    private fun initViewList() {
        mViewList = arrayListOf<PartyRoomChairItemView>()
        val childCount = mViewBinding.mTableLayout.childCount
        for (index in 0 until childCount) {
            val child = mViewBinding.mTableLayout.getChildAt(index)
            if (child is TableRow) {
                val childTCount = child.childCount
                for (t in 0 until childTCount) {
                    val mView = child.getChildAt(t)
                    if (mView is PartyRoomChairItemView) {
                        mViewList.add(mView)
                    }
                }
            }
        }
    }

    /**
     * Builds the menu from item ids: 1 invites a user to the seat and is left out for seat "1", 2
     * locks or unlocks depending on the current state, and 3 takes the seat when showMic is true.
     */
    private fun showAdminMenu(userInfo: PlayerInfo, showMic: Boolean) {
        val menuList = arrayListOf<BaseItem>()
        if (userInfo.seatNo != "1") {
            val menuInvite = ResUtils.getText(R.string.party_admin_upmic_menu_invite)
            menuList.add(BaseItem(1, menuInvite))
        }
        // A seatStatus of 2 is the case where the menu offers unlock instead of lock.
        if (userInfo.seatStatus == 2) {
            val menuLock = ResUtils.getText(R.string.party_admin_upmic_menu_unlock)
            menuList.add(BaseItem(2, menuLock))
        } else {
            val menuLock = ResUtils.getText(R.string.party_admin_upmic_menu_lock)
            menuList.add(BaseItem(2, menuLock))
        }
        if (showMic) {
            val menuUpMic = ResUtils.getText(R.string.party_admin_upmic_menu_upmic)
            menuList.add(BaseItem(3, menuUpMic))
        }
        val item = BaseItemDialog(menuList)
        item.arguments = Bundle()
        item.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                when (type) {
                    1 -> {
                        if (userInfo.seatStatus != 2) {
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java)
                                .postValue(userInfo)
                        } else {
                            BaseToast.show(context.getString(R.string.party_mic_islock))
                        }
                    }
                    2 -> {
                        // Toggles the lock: for example, seatStatus 2 sends 0, and any other
                        // status sends 1.
                        mViewModel.setRoomSeatLock(if (userInfo.seatStatus == 2) 0 else 1, userInfo.seatNo)
                    }
                    3 -> {
                        if (userInfo.seatStatus != 2) {
                            upMic(userInfo.seatNo)
                        } else {
                            BaseToast.show(context.getString(R.string.party_mic_islock))
                        }
                    }
                }
            }
        }
        item.show(activity.supportFragmentManager, "showAdminMenu")
    }

    /**
     * RecordAudio must be granted before sitChair is called; if the user has permanently denied
     * it, the app's permission settings page is opened instead.
     */
    fun upMic(seatNo: String) {
        XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // When only some of the requested permissions are granted, all is false and the
                // seat is not taken.
                if (all) {
                    mViewModel.sitChair(seatNo)
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    XXPermissions.startPermissionActivity(activity, permissions)
                }
            }
        })
    }

    /**
     * Holds the chair's fixed position, which is used both as an index into mInfoList and to pick
     * the branch for the first and third chairs.
     */
    inner class OnItemClickListener(var index: Int) : OnClickListener {
        override fun onClick(v: View) {
            // The list read here is the one from the most recent setSeatData, so index must be
            // within its size.
            val list = mInfoList ?: return
            if (list.isNullOrEmpty()) return
            val userInfo = list[index]
            // An occupied seat, shown by a positive uid, always opens that user's profile,
            // whatever the caller's role.
            if (userInfo.uid > 0) {
                LiveDataBus.with("ROOM_SHOW_USER_INFO", Long::class.java).postValue(userInfo.uid)
            } else {
                when (index) {
                    // When the first chair is empty, the room owner gets the admin menu with the
                    // sit option, and anyone else sees the owner's profile.
                    0 -> {
                        if (SC.get(IUserSvr::class.java).userSession.userInfo.uid == mViewModel.roomOwner.uid) {
                            showAdminMenu(userInfo, true)
                        } else {
                            LiveDataBus.with("ROOM_SHOW_USER_INFO", Long::class.java)
                                .postValue(mViewModel.roomOwner.uid)
                        }
                    }
                    else -> {
                        // A family admin gets the admin menu, but the owner's menu leaves out the
                        // sit option for seats other than the first.
                        if (mViewModel.isFamilyAdmin()) {
                            if (SC.get(IUserSvr::class.java).userSession.userInfo.uid == mViewModel.roomOwner.uid) {
                                showAdminMenu(userInfo, false)
                            } else {
                                showAdminMenu(userInfo, true)
                            }
                        } else {
                            // If freedom is positive, ordinary users take an unlocked seat
                            // directly, except the third chair, which shows a hosting permission
                            // notice.
                            if (mViewModel.roomConfig.freedom > 0) {
                                if (index == 2) {
                                    BaseToast.show(ResUtils.getText(R.string.common_apply_hosting_permissions))
                                    return
                                }
                                if (userInfo.seatStatus != 2) {
                                    upMic(userInfo.seatNo)
                                } else {
                                    BaseToast.show(context.getString(R.string.party_mic_islock))
                                }
                            } else {
                                // If freedom is not positive, ordinary users post an apply request
                                // for an unlocked seat instead of sitting.
                                if (userInfo.seatStatus != 2) {
                                    LiveDataBus.with("Party_User_Apply_Mic", PlayerInfo::class.java)
                                        .postValue(userInfo)
                                } else {
                                    BaseToast.show(context.getString(R.string.party_mic_islock))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns each chair's avatar view in chair order, so position i matches chair i.
     */
    fun getMViewList(): ArrayList<View> {
        val list = arrayListOf<View>()
        list.clear()
        for (i in 0 until mViewList.size) {
            list.add(mViewList[i].findViewById<View>(R.ViewIds.partyRoomImgAvatar))
        }
        return list
    }

    override fun initContentView() {
        mViewBinding = PartyViewChairRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDestroy() {
        mViewList.clear()
    }

    override fun setListener() {
        for (i in mViewList.indices) {
            mViewList[i].setOnClickListener(OnItemClickListener(i))
        }
    }

    /**
     * The list is stored even when views are missing, but each chair reads infos[index], so infos
     * must have at least as many entries as there are chair views.
     */
    fun setSeatData(infos: ArrayList<PlayerInfo>) {
        mInfoList = infos
        if (!mViewList.isNullOrEmpty() && !infos.isNullOrEmpty()) {
            mViewList.forEachIndexed { index, partyRoomChairItemView ->
                partyRoomChairItemView.updateView(infos[index], index)
            }
        }
    }

    override fun setView() {
        initViewList()
    }

    /**
     * Position is used directly as an index into mViewList, and uid is not read here.
     */
    fun updateChairDiceSvga(position:Int, content:String, uid:Long){
        // Work stops while the host activity is finishing; a null activity does not stop it.
        if(activity?.isFinishing == true){
            return
        }
        if (mViewList.isNullOrEmpty()){
            return
        }
        mViewList[position].startDiceSvga(content)
    }

    fun updateChairEmojiSvga(position:Int, path:String){
        if(activity?.isFinishing == true){
            return
        }
        if (mViewList.isNullOrEmpty()){
            return
        }
        mViewList[position].startEmojiSvga(path)
    }

    fun updateChairSound(position: Int, hasSound: Boolean) {
        if(activity?.isFinishing == true){
            return
        }

        if (mViewList.isNullOrEmpty()){
            return
        }
        if(mInfoList==null || mInfoList.isNullOrEmpty()){
            return
        }
        if (hasSound) {
            // The voice animation plays only when micMute and micState are both 0, and any other
            // value stops it even while sound is reported.
            if (mInfoList!![position].micMute == 0 && mInfoList!![position].micState == 0) {
                mViewList[position].startVoiceSvga()
            }else{
                mViewList[position].stopVoiceSvga()
            }
        } else {
            mViewList[position].stopVoiceSvga()
        }
    }

    // Update countdown timers on the chairs; seats in seatList are 1-based
    fun updateChairTimer(time: Long, seatList: List<Int>, countDown: List<Long>) {
        if(activity?.isFinishing == true){
            return
        }
        if (mViewList.isNullOrEmpty()){
            return
        }

        // Every chair is set either to start or to stop its timer. For example, with seatList [2,
        // 5] and countDown [30, 60], index 1 gets 30, index 4 gets 60, and all other chairs end
        // their timers.
        mViewList.forEachIndexed { index, partyRoomChairItemView ->
            if (seatList.contains(index+1)) {
                // countDown is matched to seatList by position, so it needs at least as many
                // entries, and a repeated seat uses its first entry.
                val pos = seatList.indexOf(index+1)
                mViewList[index].startTimer(time, countDown[pos])
            } else {
                mViewList[index].endTimer()
            }
        }
    }
}
