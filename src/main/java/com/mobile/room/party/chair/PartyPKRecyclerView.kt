/*
 * Shows a two-sided PK seat panel: the current room's seats on the red side and the opponent
 * room's seats on the blue side, with a score bar and a countdown label. initViewList builds the
 * chair view lists once, when setView runs. setData and setSeatData then split the incoming
 * RoomPkData by room id and push each seat into its chair view. Taps on chairs go through
 * OnItemClickListener, which opens a profile, an admin menu, a seat request or a mic-permission
 * flow. updateSccore moves the disabled seekbar, and showBoom reads that progress afterwards to
 * decide which side's explosion to play.
 */
package com.mobile.room.party.chair

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.ui.user.UserInfoDialog
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.FastClickUtils
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyViewChairPkRecyclerviewBinding
import com.mobile.service.api.gift.GiftSelectEventBean
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomPkData
import com.mobile.service.api.user.IUserSvr
import com.module.gift.api.IGiftModuleSvr
import com.dalvenix.core.log.L

class PartyPKRecyclerView(context: Context, attributeSet: AttributeSet) : MVVMBaseLinearLayout<RoomVM>(context, attributeSet) {

    /**
     * Set each time a profile dialog is opened for a seat, to the uid that dialog shows.
     */
    private var mShowUserInfoUid: Long = 0//用户资料信息

    /**
     * Held so that starting a new countdown can cancel the previous one first.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * canUp true reads from the red (own room) seat list, false from the blue list; index is the
     * chair's position in mViewList or mViewBlueList, matching positions in the info lists.
     */
    inner class OnItemClickListener(var index: Int, var canUp: Boolean = true) : OnClickListener {
        override fun onClick(v: View) {

            //PK功能
            val mInfoList2 = if (canUp) mInfoList else mInfoBlueList
            if (mInfoList2 == null || mInfoList2.isEmpty()) return
            val userInfo = mInfoList2[index]
            // A uid above zero means the seat is occupied, so any tap on either side opens that
            // user's profile. Taps on empty blue seats fall through to the early return below.
            if (userInfo.uid > 0) {
                showUserInfoDialog(userInfo.uid, canUp)
            } else {
                if (!canUp) return
                if (mViewModel.isFamilyAdmin()) {
                    // The room owner gets the menu without option 3 (take the seat); other family
                    // admins get it with that option.
                    if (SC.get(IUserSvr::class.java).getUserSession().userInfo.uid == mViewModel.roomOwner.uid) {
                        showAdminMenu(userInfo, false)
                    } else {
                        showAdminMenu(userInfo, true)
                    }
                } else if (mViewModel.roomConfig.freedom > 0) {
                    // Index 1 is the chair that initViewList inserts into the first row, so free
                    // seating is refused for that chair.
                    if (index == 1) {
                        BaseToast.show(ResUtils.getText(R.string.common_apply_hosting_permissions))
                        return
                    }
                    // seatStatus 2 is handled as the locked state throughout this class, and
                    // locked seats only show a toast.
                    if (userInfo.seatStatus != 2) {
                        upMic(userInfo.seatNo)
                    } else {
                        BaseToast.show(context.getString(R.string.party_mic_islock))
                    }
                } else {
                    if (userInfo.seatStatus != 2) {
                        // Without free seating, the seat is requested by posting the PlayerInfo on
                        // the bus instead of sitting directly.
                        LiveDataBus.with("Party_User_Apply_Mic", PlayerInfo::class.java).postValue(userInfo)
                    } else {
                        BaseToast.show(context.getString(R.string.party_mic_islock))
                    }
                }
            }
        }
    }

    fun setData(roomPkData: MutableList<RoomPkData>) {
        // The compere and the room owner see the leave button instead of the gift button; only the
        // compere's right button toggles between mute and recovery text.
        if (mViewModel.isCompere() || mViewModel.roomOwner.uid == mViewModel.uid) {
            mViewBinding.tvLeave.visibility = View.VISIBLE
            mViewBinding.ivSupport.visibility = View.GONE
            if (mViewModel.isCompere()) showMuteText() else mViewBinding.tvRight.text = ResUtils.getText(R.string.pk_gather)
        } else {
            mViewBinding.ivSupport.visibility = View.VISIBLE
            mViewBinding.tvLeave.visibility = View.GONE
            mViewBinding.tvRight.text = ResUtils.getText(R.string.pk_gather)
        }
        for (i in roomPkData) { //名称
            // Whichever entry matches the current room id names the red side; every other entry
            // overwrites the blue name, so with more than two entries the last non-matching one
            // wins.
            if (i.roomId == mViewModel.roomInfo.roomId) {
                mViewBinding.tvRedName.text = i.roomFamilyName
            } else {
                mViewBinding.tvBlueRoomName.text = i.roomFamilyName
            }
        }
        setSeatData(roomPkData)
    }

    override fun setListener() {
        // Listener indices follow list order, so they line up with the seat indices that
        // setSeatData uses.
        for (i in 0 until mViewList.size) {
            mViewList[i].setOnClickListener(OnItemClickListener(i))
        }
        for (i in 0 until mViewBlueList.size) {
            mViewBlueList[i].setOnClickListener(OnItemClickListener(i, false))
        }
        mViewBinding.ivSupport.setOnClickListener { // 礼物列表
            SC.get(IGiftModuleSvr::class.java).showGiftDialog(activity.supportFragmentManager, GiftSelectEventBean(0, 0, false))
        }
    }

    var userInfoDialog: UserInfoDialog? = null

    // 打开个人资料
    private fun showUserInfoDialog(uid: Long, isReject: Boolean) {
        // Continues only when FastClickUtils.isFastClick() returns true.
        if (!FastClickUtils.isFastClick()) return
        mShowUserInfoUid = uid

        // Any previous dialog is dismissed and removed from the fragment manager before a new one
        // is created, so at most one instance is held here.
        userInfoDialog?.let {
            it.dismissAllowingStateLoss()
            activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        userInfoDialog = UserInfoDialog()
        userInfoDialog!!.arguments = Bundle().apply {
            putLong("uid", uid)
            // Blue-side profiles (isReject false) are opened with hideCont set to true.
            if (!isReject) putBoolean("hideCont", true)
        }
        userInfoDialog?.show(activity.supportFragmentManager, "UserInfoDialog")
    }


    fun upMic(index: String) {
        // The seat is taken only when every requested permission was granted. A permanent denial
        // opens the app's permission settings; a one-time denial does nothing.
        XXPermissions.with(activity).permission("android.permission.RECORD_AUDIO").request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) mViewModel.sitChair(index)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (never) {
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(activity, permissions)
                }
            }

        })
    }

    private fun showAdminMenu(userInfo: PlayerInfo, isSelfMenu: Boolean) {
        val list = arrayListOf<BaseItem>()
        // Item ids 1, 2 and 3 are the type values dispatched in onItemClicked below.
        list.add(BaseItem(1, ResUtils.getText(R.string.party_admin_upmic_menu_invite)))
        if (userInfo.seatStatus == 2) {
            list.add(BaseItem(2, ResUtils.getText(R.string.party_admin_upmic_menu_unlock)))
        } else {
            list.add(BaseItem(2, ResUtils.getText(R.string.party_admin_upmic_menu_lock)))
        }
        if (isSelfMenu) {
            list.add(BaseItem(3, ResUtils.getText(R.string.party_admin_upmic_menu_upmic)))
        }
        BaseItemDialog(list).apply {
            arguments = Bundle()
            mListener = object : BaseItemDialog.OnItemClickListener {
                override fun onItemClicked(type: Int) {
                    when (type) {
                        1//邀请连麦
                        -> {
                            if (userInfo.seatStatus != 2) {
                                LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java).postValue(userInfo)
                            } else {
                                BaseToast.show(this@PartyPKRecyclerView.context.getString(R.string.party_mic_islock))
                            }
                        }
                        2//麦位禁用
                        -> {
                            // Toggles the lock: a locked seat (status 2) is sent 0, any other
                            // status is sent 1, together with that seat's number.
                            mViewModel.setRoomSeatLock(when (userInfo.seatStatus) {
                                2 -> 0 //解锁
                                else -> 1 //上锁
                            }, userInfo.seatNo)
                        }
                        3//我也上麦位
                        -> {
                            if (userInfo.seatStatus != 2) {
                                upMic(userInfo.seatNo)
                            } else {
                                BaseToast.show(this@PartyPKRecyclerView.context.getString(R.string.party_mic_islock))
                            }
                        }
                    }
                }
            }
            show(this@PartyPKRecyclerView.activity.supportFragmentManager, "showAdminMenu")
        }
    }


    private lateinit var mViewBinding: PartyViewChairPkRecyclerviewBinding
    private lateinit var mViewList: ArrayList<PartyRoomChairItemView>
    private lateinit var mViewBlueList: ArrayList<PartyRoomChairItemView>
    private var mInfoList: ArrayList<PlayerInfo>? = null
    private var mInfoBlueList: ArrayList<PlayerInfo>? = null
    /**
     * Returns the avatar view of each red chair, in the same order as mViewList and the red seat
     * indices.
     */
    fun getMViewList() = mViewList.run {
        val list = arrayListOf<View>()
        list.clear()
        for (i in 0 until size) {
            list.add(mViewList[i].findViewById<View>(R.ViewIds.partyRoomImgAvatar))
        }
        return@run list
    }


    override fun initContentView() {
        mViewBinding = PartyViewChairPkRecyclerviewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    val pKLeave: TextView get() = mViewBinding.tvLeave
    val tvPKDetail: TextView get() = mViewBinding.tvPKDetail

    val rightBtn: TextView get() = mViewBinding.tvRight


    override fun setView() {
        super.setView()
        // The bar is disabled so the user cannot drag it; only updateSccore sets its progress.
        mViewBinding.seekbar.setEnabled(false)
        initViewList()
    }

    /**
     * Assigns the room's own list object, so the removeAt calls below change the lists inside the
     * passed RoomPkData as well.
     */
    fun setSeatData(roomSeatList: MutableList<RoomPkData>) {
        for (i in roomSeatList) {
            if (i.roomId == mViewModel.roomInfo.roomId) {
                this.mInfoList = i.roomSeatList
            } else {
                this.mInfoBlueList = i.roomSeatList
            }
        }
        mInfoList ?: return
        // Only the red list size is checked, yet the first entry is dropped from both lists, so
        // both sides must arrive with the same seat count.
        if (mInfoList!!.size == 10) {
            // 返回10个座位时去掉第一个
            mInfoList!!.removeAt(0)
            mInfoBlueList!!.removeAt(0)
        }
        if (mViewList.isEmpty() || roomSeatList.isEmpty()) return
        var index = 0
        // Each chair view reads the entry at its own position, so each info list must have at
        // least as many entries as there are chair views.
        for (i in mViewList) {
            i.updateView(mInfoList!![index], index, false, true)
            index++
        }
        var index2 = 0
        for (i in mViewBlueList) {
            i.updateView(mInfoBlueList!![index2], index2, false, true)
            index2++
        }
    }


    /**
     * Builds each side's chair list from its table rows in order, keeping only
     * PartyRoomChairItemView children. The standalone chair view is added just before the second
     * child of the first row, so it ends up at index 1 when the first row starts with a chair.
     */
    private fun initViewList() {
        mViewList = ArrayList()
        val childCount = mViewBinding.mTableRedChairs.childCount
        for (rowIndex in 0 until childCount) {
            val row = mViewBinding.mTableRedChairs.getChildAt(rowIndex)
            if (row is TableRow) {
                val childCount1 = row.childCount
                for (i in 0 until childCount1) {
                    if (rowIndex == 0 && i == 1) {
                        mViewList.add(mViewBinding.partyRedRoomChairItemView)
                    }
                    val p = row.getChildAt(i)
                    if (p is PartyRoomChairItemView) {
                        mViewList.add(p)
                    }
                }
            }
        }
        mViewBlueList = ArrayList()
        val childCountBlueList = mViewBinding.mTableBlueChairs.childCount
        for (rowIndex in 0 until childCountBlueList) {
            val row = mViewBinding.mTableBlueChairs.getChildAt(rowIndex)
            if (row is TableRow) {
                val childCount1 = row.childCount
                for (i in 0 until childCount1) {
                    if (rowIndex == 0 && i == 1) {
                        mViewBlueList.add(mViewBinding.partyBlueRoomChairItemView)
                    }
                    val p = row.getChildAt(i)
                    if (p is PartyRoomChairItemView) {
                        mViewBlueList.add(p)
                    }
                }
            }
        }
    }


    /**
     * Reads the bar progress set by updateSccore: at 75 or more the blue-side explosion plays, at
     * 25 or less the red-side one does. Returns whether either animation started.
     */
    fun showBoom(): Boolean {
        return if (mViewBinding.seekbar.progress >= 75) {
            mViewBinding.blueBoom.setImageResource(R.drawable.pk_boom_explosio)
            mViewBinding.blueBoom.drawable.run {
                (this as AnimationDrawable).start()
            }
            true
        } else if (mViewBinding.seekbar.progress <= 25) {
            mViewBinding.redBoom.setImageResource(R.drawable.pk_boom_explosio)
            mViewBinding.redBoom.drawable.run {
                (this as AnimationDrawable).start()
            }
            true
        } else {
            false
        }
    }

    /**
     * Does nothing for non-compere users, so the right button keeps the text set in setData.
     */
    fun showMuteText() {
        if (mViewModel.isCompere()) {
            if (mViewModel.pKRoomInfo.isMute) {
                mViewBinding.tvRight.text = ResUtils.getText(R.string.pk_recovery)
            } else mViewBinding.tvRight.text = ResUtils.getText(R.string.pk_mute)
        }
    }

    fun startCountDown(pkStage: Int, pkEndTimesSamp: Int, interflowEndTimesSamp: Int) {
        // Cancels any running timer first so two timers never update the label at the same time.
        stopCountDown()
        val pkFullSecond = if (pkStage == 1) pkEndTimesSamp else interflowEndTimesSamp
        // The chosen stage value is passed as CountDownTimer's total length in milliseconds, with
        // a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(pkFullSecond.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated; for example 4999 ms left shows as 4 seconds.
                val second = (millisUntilFinished / 1000).toInt()
                L.info("时间是!!!  ${DateTimeUtil.formatSecondsTo00(second)}")
                mViewBinding.tvCTime.text = (if (pkStage == 1) {
                    ResUtils.getText(R.string.rotatepan_running)
                } else {
                    ResUtils.getText(R.string.pk_communication)
                }) + " " + DateTimeUtil.formatSecondsTo00(second)
            }

            override fun onFinish() {
                cancel()
            }
        }
        countDownTimer!!.start()
    }


    fun stopCountDown() {
        countDownTimer?.cancel()
    }


    /**
     * i is 1-based: seat 1 maps to position 0 in both the red info list and mViewList. Only
     * red-side chairs are updated here.
     */
    fun updateChairSound(i: Int, isMe: Boolean) {
        val position = i - 1
        if (this.activity != null && activity.isFinishing) return
        if (mViewList.isEmpty() || mInfoList.isNullOrEmpty()) return
        val info = mInfoList!![position]
        // The voice animation plays only when isMe is true and both micMute and micState are 0; in
        // every other case it is stopped.
        if (!isMe || info.micMute != 0 || mInfoList!![position].micState != 0) {
            mViewList[position].stopVoiceSvga()
        } else {
            mViewList[position].startVoiceSvga()
        }

    }

    fun updateSccore(redScoreFlush: Int, blueScoreFlush: Int) {
        // Equal scores, including 0 to 0, set the bar to 50 without dividing, so the zero sum
        // never reaches the division below.
        if (redScoreFlush == blueScoreFlush) {
            mViewBinding.seekbar.setProgress(50, true)
        } else {
            // 四舍五入
            val res = (redScoreFlush.toDouble() / (blueScoreFlush + redScoreFlush.toDouble())) * 100
            // Math.rint rounds halves to the nearest even number: red 5 and blue 3 give 62.5,
            // which becomes 62.
            val realScore = Math.rint(res).toInt()
            mViewBinding.seekbar.setProgress(realScore, true)
        }

        //根据得分比例切换滑块图标
        if (mViewBinding.seekbar.progress > 25 && mViewBinding.seekbar.progress < 75) {
            mViewBinding.seekbar.setThumb(resources.getDrawable(R.drawable.pk_electricity))
        } else {
            mViewBinding.seekbar.setThumb(resources.getDrawable(R.drawable.pk_boom))
        }
        mViewBinding.seekbar.getThumb().run { (this as AnimationDrawable).start() }
        mViewBinding.tvRedScore.text = redScoreFlush.toString()
        mViewBinding.tvBlueScore.text = blueScoreFlush.toString()
    }


}
