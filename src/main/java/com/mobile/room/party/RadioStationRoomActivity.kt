/*
 * Runs the radio-station room screen with the same flow as the party room. setView fills the talk
 * pages, header and seats, setListener wires the clicks, and initDataObserver maps bus keys and
 * RoomVM LiveData onto updateRoomInfo, refreshSeats and updateMicView. There is no PK bar.
 * Instead, chair 0's user drives a guard knight ranking query, and its result, mGuardJackRankList,
 * goes to the chair list. The chair list's callback opens the guard list or the buy-guard dialog
 * depending on isAnchorRadio. Mic permission results go through HoldMicPermissionCallback, both on
 * the mic button and right after taking a seat.
 */
package com.mobile.room.party

import android.Manifest
import android.os.Bundle
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.apply.RoomApplyMicDialog
import com.mobile.room.apply.RoomApplyMicListDialog
import com.mobile.room.databinding.PartyRadioStationRoomActivityBinding
import com.mobile.room.guard.PartyBeGuardDialogFragment
import com.mobile.room.guard.PartyGuardListDialogFragment
import com.mobile.room.invite.InviteUpMicDialog
import com.mobile.room.party.bottom.PartyRoomControlView
import com.mobile.room.party.chair.PartyRadioRecyclerView
import com.mobile.room.party.notice.PartyRoomNoticePopWindow
import com.mobile.room.party.rank.PartyRoomRankDialogFragment
import com.mobile.room.party.talk.PartyTalkFragment
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.gift.GiftSelectEventBean
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.TabInfo
import com.mobile.service.api.live.LiveSpeaker
import com.mobile.service.api.room.ApplyQueueMessage
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomEnterInfo
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.user.UserInfo
import com.module.chat.api.IChatModuleSvr
import com.module.gift.api.IGiftModuleSvr
import com.module.gift.api.IGiftView
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.tencent.imsdk.v2.V2TIMMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 电台房: the radio-station room that RoomModuleSvr opens for room type 2. Like PartyRoomActivity,
 * with the anchor seat, guard badges and knights (PartyRadioRecyclerView) and the lucky-wheel state
 * instead of PK.
 */
class RadioStationRoomActivity : MVVMBaseActivity<RoomVM>() {
    /**
     * Assigned in getContentView; it is lateinit, so no view access may come before that call.
     */
    lateinit var mViewBinding: PartyRadioStationRoomActivityBinding

    /** -1 nothing pending, 0 applied, 1 agreed, 2 refused (until the reject timer ends). */
    var mApplyState = -1
    /**
     * Cleared when the apply dialog calls deter; nothing in this class sets it back to true.
     */
    var isFirstApply = true
    var hasSit = false
    /**
     * Created in setView over roomBvsGiftParty; this class passes it no seat views or PK flag.
     */
    var mGiftView: IGiftView? = null

    /** Set when the room was entered by following this user (extras toUid / toNickname). */
    var friendToUid = 0L
    var friendToNickname = ""

    /**
     * Stays null until mGetFamilyDetailState posts a non-null value, and the online-count, notice
     * and invite handlers skip while it is null.
     */
    private var mFamilyInfo: FamilyInfo? = null
    /**
     * Makes the friend pointer run for the first non-empty seat list only.
     */
    private var isFirstSeatData = true
    /**
     * Parent of the reject-timer coroutines; onDestroy cancels it, and a cancelled Job starts no
     * new children.
     */
    private val mRejectTimerJob = Job()

    override fun getContentView(): View {
        mViewBinding = PartyRadioStationRoomActivityBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * The extras are read and the gift view created before refreshSeats, which may call
     * showFriendPosition.
     */
    override fun setView() {
        // 0 when absent, which means no followed user.
        friendToUid = intent.getLongExtra("toUid", 0L)
        friendToNickname = intent.getStringExtra("toNickname") ?: ""
        mGiftView = SC.get(IGiftModuleSvr::class.java).createGiftView(this, mViewBinding.roomBvsGiftParty)
        initTalkPages()
        updateRoomInfo()
        mViewModel.addRoomData()
        refreshSeats()
    }

    /** Talk pages: tabId 1 every message, 2 text and emoji, 3 gifts and images (PartyTalkFragment). */
    private fun initTalkPages() {
        // The TabInfo ids become the pages' tabId arguments; list order equals page order because
        // the indicator index is used as the pager index.
        val infoList = mutableListOf(
            TabInfo(1, ResUtils.getString(R.string.room_talk_tab_all)),
            TabInfo(2, ResUtils.getString(R.string.room_talk_tab_chat)),
            TabInfo(3, ResUtils.getString(R.string.room_talk_tab_gift))
        )
        val navigator = CommonNavigator(this)
        val indicatorAdapter = ImageIndicatorAdapter(this, infoList)
        indicatorAdapter.setOnItemSelectListener { pos -> mViewBinding.roomTalkVp.currentItem = pos }
        navigator.isAdjustMode = true
        navigator.adapter = indicatorAdapter
        mViewBinding.roomTalkTitle.navigator = navigator
        ViewPagerHelper.bind(mViewBinding.roomTalkTitle, mViewBinding.roomTalkVp)

        val pagerContentList = mutableListOf<BaseFragmentPageAdapter.PagerContent>()
        for (i in infoList.indices) {
            val bundle = Bundle()
            bundle.putInt("tabId", infoList[i].id)
            // Tags follow the index: PartyTalkFragment0 to PartyTalkFragment2 for tabIds 1 to 3.
            pagerContentList.add(BaseFragmentPageAdapter.PagerContent(PartyTalkFragment::class.java, bundle, "PartyTalkFragment$i"))
        }
        mViewBinding.roomTalkVp.adapter = BaseFragmentPageAdapter(supportFragmentManager, pagerContentList)
        // The limit equals the page count (3), so all talk pages stay alive off screen.
        mViewBinding.roomTalkVp.offscreenPageLimit = pagerContentList.size
    }

    /** Title, number, cover and background from the session; the family info feeds the talk pages. */
    private fun updateRoomInfo() {
        val roomInfo = mViewModel.roomInfo
        mViewBinding.roomTvTitleParty.text = roomInfo.roomName
        mViewBinding.roomTvIdParty.text = roomInfo.roomNo.toString()
        // The current size of RoomVM's online list; ROOM_ONLINE_USER_LIST updates only this text
        // later.
        mViewBinding.roomTvOnlineNumParty.text = mViewModel.onlineInfos.size.toString()
        ImageLoader.loadAvatar(this, roomInfo.logo, mViewBinding.roomCover)
        ImageLoader.loadImage(this, mViewModel.roomConfig.backdropUrl, mViewBinding.roomIvBgParty)
        mViewBinding.mRoomMusicInfoView.updateRoomTypeView(mViewModel.roomConfig.roomType)
        // Skipped while roomId is 0 or below; the ROOM_JOIN_RESPONSE and QUERY_ROOM_CONFIG_SUCCESS
        // observers re-run this method and query again with the current id.
        if (roomInfo.roomId > 0) {
            mViewModel.queryFamilyInfo(roomInfo.roomId)
            mViewModel.queryGiftSend()
        }
    }

    /** Seats, the anchor's knights, the gift view's seat anchors, the music and mic bars. */
    private fun refreshSeats() {
        // With an empty chair list, no seat update, knight query or friend pointer happens, but
        // the music and mic bars are still redrawn.
        if (mViewModel.chairPlayers.isNotEmpty()) {
            // Called directly on the main thread, not in a coroutine.
            updateOnlineUserState()
            // Chair index 0 is read as the anchor seat. A uid of 0 or below sends no query, and
            // the knight list keeps its last value.
            val anchorUid = mViewModel.chairPlayers[0].uid
            if (anchorUid > 0) mViewModel.getGuardJackRank(anchorUid)
            if (isFirstSeatData) {
                isFirstSeatData = false
                showFriendPosition()
            }
        }
        mViewBinding.mRoomMusicInfoView.setView()
        updateMicView()
    }

    /**
     * Entered by following a user: point at that user's seat (or at the online count when the user
     * is in the room off the seats).
     */
    private fun showFriendPosition() {
        if (friendToUid <= 0) return
        val seatNo = Ref.IntRef()
        // Chair position plus 1: position 0 gives seat 1, and a user off the party chairs (-1)
        // gives 0.
        seatNo.element = mViewModel.getPartyPlayerChairPos(friendToUid) + 1
        // If neither lookup finds the user, nothing happens; this room sends no leave message.
        if (seatNo.element > 0 || mViewModel.getPlayerChairPos(friendToUid) >= 0) {
            // Launched on Dispatchers.Default with only the seat box.
            GlobalScope.launch { showAnchorPositionDelayed(seatNo) }
        }
    }

    /**
     * Public, so code outside this method can show the popup for a boxed seat number; it runs
     * AnchorHerePopupShower with this activity.
     */
    fun showAnchorPosition(seatNo: Ref.IntRef) {
        AnchorHerePopupShower(seatNo, this).run()
    }

    /**
     * The mic button shows only while seated and is selected when the mic is open; the voice
     * button is selected when voice is not muted.
     */
    fun updateMicView() {
        val micButton = mViewBinding.mRoomControlViewParty.getRoomBtnMic()
        micButton.visibility = if (mViewModel.isOnChair()) View.VISIBLE else View.GONE
        micButton.isSelected = mViewModel.isOpenMic()
        mViewBinding.mRoomControlViewParty.getRoomBtnVoice().isSelected = !mViewModel.isMuteVoice()
    }

    private fun showGiftDialog() {
        SC.get(IGiftModuleSvr::class.java).showGiftDialog(supportFragmentManager, GiftSelectEventBean(0, 0, false))
    }

    private fun sendText() {
        val input = mViewBinding.mRoomControlViewParty.getInput()
        val content = input.text.toString().trim()
        // Whitespace-only input is dropped with the input left open; a talk-muted user keeps the
        // text and gets a toast.
        if (content.isEmpty()) return
        if (mViewModel.isMuteTalk()) {
            BaseToast.show(getString(R.string.cant_send_msg))
            return
        }
        mViewModel.sendText(content)
        input.setText("")
        mViewBinding.mRoomControlViewParty.showInput(false)
    }

    private fun applyMic(info: PlayerInfo) {
        // A refusal (state 2) blocks new applications until the reject timer ends; every other
        // state opens the dialog.
        if (mApplyState == 2) {
            BaseToast.show(getString(R.string.room_apply_mic_refused_wait))
            return
        }
        val dialog = RoomApplyMicDialog(info.seatNo)
        dialog.callBack = object : RoomApplyMicDialog.CallBack {
            // Sets state 0 locally when the dialog calls deter; ROOM_APPLY_STATE later replaces it
            // with the server's type.
            override fun deter() {
                mApplyState = 0
                isFirstApply = false
            }
        }
        dialog.show(supportFragmentManager, "RoomApplyMicDialog")
    }

    override fun setListener() {
        mViewBinding.roomIvCloseParty.setOnClickListener {
            SC.get(IRoomModuleSvr::class.java).leaveRoom()
            finish()
        }
        mViewBinding.roomFollowParty.setOnClickListener {
            mViewModel.followParty(1)
        }
        mViewBinding.roomBtnRankParty.setOnClickListener {
            PartyRoomRankDialogFragment().show(supportFragmentManager, "PartyRoomRankDialogFragment")
        }
        // The anchor side gets the guard list and everyone else the buy-guard dialog;
        // ROOM_OPEN_GUARD_LIST and ROOM_OPEN_GUARD_BUY open the same two dialogs.
        mViewBinding.mPartyChairRecyclerView.setCallback(object : PartyRadioRecyclerView.Callback {
            override fun onPartTvClick() {
                if (mViewModel.isAnchorRadio()) {
                    PartyGuardListDialogFragment().show(supportFragmentManager, "PartyGuardListDialogFragment")
                } else {
                    PartyBeGuardDialogFragment().show(supportFragmentManager, "PartyBeGuardDialogFragment")
                }
            }
        })
        mViewBinding.roomOnlineNumLinParty.setOnClickListener {
            // Inert until family info has loaded; it opens in inviteParty mode with no player.
            mFamilyInfo?.let {
                SC.get(IHomeModuleSvr::class.java).showPartyOnlineDialog(supportFragmentManager, it, null, "inviteParty")
            }
        }
        mViewBinding.roomLlApplyMicParty.setOnClickListener {
            RoomApplyMicListDialog().show(supportFragmentManager, "RoomApplyMicListDialog")
        }
        mViewBinding.roomNotice.setOnClickListener {
            mFamilyInfo?.let {
                PartyRoomNoticePopWindow(this, it.notice).showOnAnchor(mViewBinding.roomNotice, 2, 3, 0, 0)
            }
        }
        val controlView = mViewBinding.mRoomControlViewParty
        controlView.clickCallback = object : PartyRoomControlView.ClickCallback {
            override fun message() {
                SC.get(IChatModuleSvr::class.java).showMessageDialog(supportFragmentManager)
            }

            override fun gift() {
                showGiftDialog()
            }
        }
        controlView.getInputText().setOnClickListener {
            controlView.showInput(true)
            controlView.getInput().requestFocus()
        }
        controlView.getSend().setOnClickListener { sendText() }
        // Toggles in RoomVM, then redraws the buttons from the new state.
        controlView.getRoomBtnVoice().setOnClickListener {
            mViewModel.onVoiceClicked()
            updateMicView()
        }
        controlView.getRoomBtnMic().setOnClickListener {
            // The flag is true for this user tap and false for the request made after
            // ROOM_UP_MIC_SUCCESS; the seat and ban checks are left to the callback.
            XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(HoldMicPermissionCallback(true, this))
        }
    }

    override fun initDataObserver() {
        // Finishes without calling leaveRoom.
        LiveDataBus.with("ROOM_LEAVE").observe(this) { finish() }
        LiveDataBus.with("ROOM_JOIN_RESPONSE").observe(this) { updateRoomInfo() }
        LiveDataBus.with("QUERY_ROOM_CONFIG_SUCCESS").observe(this) { updateRoomInfo() }
        // The Int payload is unused; the screen redraws from RoomVM's current seats.
        LiveDataBus.with("PARTY_ROOM_CHAIR_USER_LIST_ISSUCCESS", Int::class.java).observe(this) { refreshSeats() }
        LiveDataBus.with("ROOM_ONLINE_USER_LIST").observe(this) {
            mViewBinding.roomTvOnlineNumParty.text = mViewModel.onlineInfos.size.toString()
        }
        LiveDataBus.with("ROOM_ENTER_ROOM", RoomEnterInfo::class.java).observe(this) {
            // A coroutine on Dispatchers.Default per entering user runs the entry animation
            // updater with this activity.
            GlobalScope.launch { EnterRoomAnimUpdater(it, this@RadioStationRoomActivity).run() }
        }
        LiveDataBus.with("ROOM_CHANGE_BACKGROUND", String::class.java).observe(this) {
            ImageLoader.loadImage(this, it, mViewBinding.roomIvBgParty)
        }
        LiveDataBus.with("ROOM_BASE_MSG", String::class.java).observe(this, StringObserver())
        LiveDataBus.with("COMMON_GIFT_MSG", BaseErrorData::class.java).observe(this) {
            // Passes the error's type and money to NoMoneyUtils along with this activity and
            // fragment manager.
            NoMoneyUtils.show(it, this, supportFragmentManager, it.type, it.money)
        }
        LiveDataBus.with("rejectInviteQueueNotice", PlayerInfo::class.java).observe(this, InviteRejectObserver())
        LiveDataBus.with("inviteQueueNotice", PlayerInfo::class.java).observe(this) {
            InviteUpMicDialog(it).show(supportFragmentManager, "InviteUpMicDialog")
        }
        LiveDataBus.with("Party_User_Apply_Mic", PlayerInfo::class.java).observe(this) { applyMic(it) }
        // Only with family info loaded does this open the online dialog in inviteMic mode with the
        // invited player.
        LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java).observe(this) { info ->
            mFamilyInfo?.let {
                SC.get(IHomeModuleSvr::class.java).showPartyOnlineDialog(supportFragmentManager, it, info, "inviteMic")
            }
        }
        LiveDataBus.with("ROOM_SHOW_USER_INFO", Long::class.java).observe(this) {
            SC.get(IUserModuleSvr::class.java).showInfoDialog(supportFragmentManager, it)
        }
        LiveDataBus.with("SHOW_GIFT_VIEW", UserInfo::class.java).observe(this) {
            SC.get(IGiftModuleSvr::class.java).showGiftDialog(it.uid, it.nickname, it.avatar, true, false, GiftSelectEventBean(0, 0, false), supportFragmentManager)
        }
        LiveDataBus.with("ROOM_USER_TA", String::class.java).observe(this) {
            mViewBinding.mRoomControlViewParty.showInput(true)
            // Replaces the input with "@name " and a trailing space.
            mViewBinding.mRoomControlViewParty.getInput().setText("@$it ")
        }
        LiveDataBus.with("ROOM_CLEAR_STAR", String::class.java).observe(this) {
            mViewModel.resetPrestige(mViewModel.roomInfo.roomId.toString(), it)
        }
        LiveDataBus.with("ROOM_UP_MIC_SUCCESS").observe(this) {
            mApplyState = -1
            // Just seated: the mic starts closed once the record permission is settled.
            XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(HoldMicPermissionCallback(false, this))
            // Runs at once, without waiting for the permission answer.
            updateMicView()
        }
        LiveDataBus.with("ROOM_APPLY_STATE", ApplyQueueMessage::class.java).observe(this) {
            if (it.uid == mViewModel.uid) {
                // Only this user's messages count; the server's type is stored as is.
                mApplyState = it.type
                // 1: an admin agreed, the applicant takes the seat; 2: refused, wait out the timer.
                if (it.type == 1) mViewBinding.mPartyChairRecyclerView.upMic(it.seatNo)
                // The wait time comes back on mRejectTimeBean and starts the timer.
                if (it.type == 2) mViewModel.queryRejectTime()
            }
        }
        LiveDataBus.with("ROOM_OPEN_GUARD_BUY").observe(this) {
            PartyBeGuardDialogFragment().show(supportFragmentManager, "PartyBeGuardDialogFragment")
        }
        LiveDataBus.with("ROOM_OPEN_GUARD_LIST").observe(this) {
            PartyGuardListDialogFragment().show(supportFragmentManager, "PartyGuardListDialogFragment")
        }
        LiveDataBus.with("LIVE_USER_SPEAK", LiveSpeaker::class.java).observe(this) {
            val position = mViewModel.getPartyPlayerChairPos(it.uid)
            // A volume above 0 marks the chair as speaking; positions below 0 are ignored.
            if (position >= 0) mViewBinding.mPartyChairRecyclerView.updateChairSound(position, it.volume > 0)
        }
        // This user's own room chat (text, image, voice): once IM has sent it, it joins the talk list.
        LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).observe(this) {
            val room = mViewModel.roomInfo
            // Matched against both the room id and the party id as decimal strings; other groups
            // are dropped.
            if (it.groupID == room.roomId.toString() || it.groupID == room.partyId.toString()) mViewModel.addRoomMessage(it)
        }
        LiveDataBus.with("ROOM_TALK_MESSAGE", RoomMessage::class.java).observe(this) {
            // A message with no talkBean or from a user off the party chairs is ignored; only dice
            // and face types animate.
            val talkBean = it.talkBean ?: return@observe
            val position = mViewModel.getPartyPlayerChairPos(talkBean.uid)
            if (position < 0) return@observe
            when (it.type) {
                RoomTalkType.ROOM_TALK_DICE -> mViewBinding.mPartyChairRecyclerView.updateChairDiceSvga(position, talkBean.content, talkBean.uid)
                RoomTalkType.ROOM_TALK_FACE -> mViewBinding.mPartyChairRecyclerView.updateChairEmojiSvga(position, talkBean.path)
            }
        }

        mViewModel.mGetFamilyDetailState.observe(this) {
            // A room the server knows no family info for answers null.
            if (it == null) return@observe
            // Kept for the click handlers, given to both bars, then re-posted on ROOM_FAMILY_INFO.
            mFamilyInfo = it
            mViewBinding.mRoomControlViewParty.initmFamilyInfo(it)
            mViewBinding.mRoomMusicInfoView.initmFamilyInfo(it)
            LiveDataBus.with("ROOM_FAMILY_INFO", FamilyInfo::class.java).postValue(it)
        }
        mViewModel.mFollowPartyState.observe(this) {
            // Hidden only on true; false leaves the button visible.
            if (it) mViewBinding.roomFollowParty.visibility = View.GONE
        }
        mViewModel.mGiftData.observe(this) {
            // The first min(size, 3) frames show and load their avatars; with 1 entry, frames 2
            // and 3 hide and their avatars are not reloaded.
            val avatars = listOf(mViewBinding.rankAvatar1, mViewBinding.rankAvatar2, mViewBinding.rankAvatar3)
            val frames = listOf(mViewBinding.rankFrame1, mViewBinding.rankFrame2, mViewBinding.rankFrame3)
            for (i in avatars.indices) {
                frames[i].visibility = if (i < it.size) View.VISIBLE else View.GONE
                if (i < it.size) ImageLoader.loadAvatar(this, it[i].avatar, avatars[i])
            }
        }
        mViewModel.mGuardJackRankList.observe(this) {
            // toMutableList copies the result, so the chair list gets its own list.
            mViewBinding.mPartyChairRecyclerView.upDataKnigthList(it.toMutableList())
        }
        mViewModel.mRejectTimeBean.observe(this) {
            // Main-dispatcher child of mRejectTimerJob; seconds times 1000 gives the delay in
            // milliseconds, so 10 waits 10000 ms.
            GlobalScope.launch(Dispatchers.Main + mRejectTimerJob) {
                delay(it.seconds * 1000L)
                endApplyTimer()
            }
        }
    }

    override fun onDestroy() {
        // A pending reject timer is cancelled before super, so endApplyTimer does not run after
        // destroy.
        mRejectTimerJob.cancel()
        super.onDestroy()
    }

    override fun onTip(msg: String) {
        // Tips from the base class show as toasts.
        BaseToast.show(msg)
    }
}
