/*
 * Shows one user's profile card as a bottom dialog in a room, with follow, chat, gift, mention and
 * moderation actions. The uid, and for other users the hideCont flag, come from the fragment
 * arguments. The view model is asked for the profile and gift wall, and results arrive through
 * LiveData. For the current user, the session's own info is drawn at once and most actions are
 * hidden. mUserInfo holds the last drawn profile and is shared by the click handlers, several of
 * which do nothing until it is set. Most actions post to a LiveDataBus key or call the view model,
 * then dismiss the dialog.
 */
package com.mobile.common.ui.user

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.CommonConstant
import com.mobile.common.R
import com.mobile.common.base.BaseDialog
import com.mobile.common.databinding.UserDialogFragmentInfoBinding
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.InitSystemConfig
import com.mobile.common.web.WebConfig
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomConstant
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.module.chat.api.IChatModuleSvr
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoDialog : MVVMBaseDialogFragment<CommonUserVM>() {

    /**
     * Set in getContentView. Any earlier access, for example in setView or setListener, throws
     * because the property is lateinit.
     */
    private lateinit var mViewBinding: UserDialogFragmentInfoBinding

    /**
     * Stays 0 when the "uid" argument is missing. isSelf is then false, and queryUserInfo is still
     * called with 0.
     */
    private var mUserId: Long = 0
    /**
     * Null until updateView first runs. mLikeState later changes its haveLiked flag in place.
     */
    private var mUserInfo: UserInfo? = null
    /**
     * Read from the "hideCont" argument. It is applied only in the non-self branch of setView.
     */
    private var hideCont = false

    /**
     * The positive-uid check means uid 0 is never treated as self, even if the session profile uid
     * were also 0.
     */
    private fun isSelf() = mUserId > 0 && mUserId == SC.get(IUserSvr::class.java).userSession.profile.uid

    /**
     * Collects menu items into morePops, then shows them in a popup anchored to the more icon. The
     * report item is always last, and it is the only item when the admin branch is skipped.
     */
    private fun showMorePop() {
        val info = mViewModel.getUserInfo()
        val cotrl = SC.get(IRoomSvr::class.java).mgr.userListCtrl
        // The viewer uid here comes from userSession.userInfo, while isSelf reads
        // userSession.profile.
        val uid = SC.get(IUserSvr::class.java).userSession.userInfo.uid
        val morePops = mutableListOf<UserMoreItem>()
        // Moderation items need a family-admin viewer and a target who is not the patriarch.
        // Example: the target is on a chair with the mic muted. The list is then: down mic, clear
        // star, open mic, ban or unban talk, kick, report, which is 6 items.
        if (cotrl.isFamilyAdmin(uid) && !cotrl.isFamilyPatriarch(mUserId)){
            if (SC.get(IRoomSvr::class.java).mgr.chairCtrl.isOnChair(mUserId)) {
                val TakeDownText = ResUtils.getText(R.string.common_down_ta_mic)
                morePops.add(UserMoreItem(TakeDownText, RoomConstant.ROOM_DOWN_CHAIR))
                val StarClearText = ResUtils.getText(R.string.party_room_clear_start)
                morePops.add(UserMoreItem(StarClearText, RoomConstant.ROOM_CLEAR_START))
                // Offers the opposite of the current mic state: a muted target gets "open", an
                // unmuted target gets "ban".
                if (SC.get(IRoomSvr::class.java).mgr.userListCtrl.isUserMuteMic(mUserId)) {
                    val taSpeak = ResUtils.getText(R.string.common_open_speak)
                    morePops.add(UserMoreItem(taSpeak, RoomConstant.ROOM_OPEN_MIC))
                } else {
                    val taNotSpeak = ResUtils.getText(R.string.common_ban_speak)
                    morePops.add(UserMoreItem(taNotSpeak, RoomConstant.ROOM_CLOSE_MIC))
                }
            } else {
                // A target who is not on a chair can be pulled up only when the room type is 0.
                if (SC.get(IRoomSvr::class.java).session.roomInfo.type == 0) {
                    val UpText = ResUtils.getText(R.string.common_take_ta_mic)
                    morePops.add(UserMoreItem(UpText, RoomConstant.ROOM_SIT_CHAIR))
                }
            }
            // The talk mute toggle is added whether or not the target is on a chair.
            if (SC.get(IRoomSvr::class.java).mgr.userListCtrl.isUserMuteTalk(mUserId)) {
                val CanTalkText = ResUtils.getText(R.string.common_open_talk)
                morePops.add(UserMoreItem(CanTalkText, RoomConstant.ROOM_OPEN_TALK))
            } else {
                val BanText = ResUtils.getText(R.string.common_ban_talk)
                morePops.add(UserMoreItem(BanText, RoomConstant.ROOM_CLOSE_TALK))
            }
            val killText = ResUtils.getText(R.string.common_kick_out_room)
            morePops.add(UserMoreItem(killText, RoomConstant.ROOM_KICK_OUT))
        }
        val reportText = ResUtils.getText(R.string.common_report_text)
        morePops.add(UserMoreItem(reportText, RoomConstant.ROOM_REPORT))
        // When the fragment has no context, the null chain skips both the listener and
        // showOnAnchor, so no popup appears.
        context?.let { UserInfoMorePop(it, morePops) }
            ?.apply {
                mListener =
                    object : UserInfoMorePop.OnItemClickedListener{
                        override fun onItemClicked(type: Int) {
                            // Clear star goes through a confirmation BaseDialog and leaves this
                            // dialog open.
                            if (type == RoomConstant.ROOM_CLEAR_START) {
                                BaseDialog(
                                    this@UserInfoDialog.context,
                                    getString(R.string.room_clear_user_star),
                                    true,
                                    object : BaseDialog.OnDialogClickListener{
                                        override fun onOk() {
                                            // Posts the target uid as a String, while report at
                                            // 175 posts the Long.
                                            LiveDataBus.with("ROOM_CLEAR_STAR")
                                                .postValue(mUserId.toString())
                                        }

                                        override fun onCancel() {

                                        }

                                    }
                                )
                                    .show()
                            } else {
                                // Every remaining item except report formats the target's
                                // nickname, so it returns without dismissing until the profile has
                                // loaded.
                                if (mUserInfo == null && type != RoomConstant.ROOM_REPORT) return
                                when (type) {
                                    RoomConstant.ROOM_SIT_CHAIR -> {
                                        // Argument order differs per item. Sit, ban talk, ban mic
                                        // and kick pass the target first and the viewer second.
                                        // Down chair and the two unmute items pass the viewer
                                        // first.
                                        val tipUpMic = String.format(
                                            getString(R.string.hug_up_mic),
                                            mUserInfo!!.nickname,
                                            info.nickname
                                        )
                                        mViewModel.takeSitChair(mUserId, tipUpMic)
                                    }
                                    RoomConstant.ROOM_DOWN_CHAIR -> {
                                        val tipDownMic = String.format(
                                            getString(R.string.hug_down_mic),
                                            info.nickname,
                                            mUserInfo!!.nickname
                                        )
                                        mViewModel.takeDownChair(mUserId, tipDownMic)
                                    }
                                    RoomConstant.ROOM_CLOSE_TALK -> {
                                        val noble: Int = mUserInfo?.nobleLevel ?: 0
                                        val tipBanSpeak = String.format(
                                            getString(R.string.cant_send_msg_by_who),
                                            mUserInfo!!.nickname,
                                            info.nickname
                                        )
                                        // The third argument is 1 for the ban item and 0 for the
                                        // matching open item at 145. muteChair at 154 and 163
                                        // follows the same pattern.
                                        mViewModel.muteSpeak(mUserId, noble, 1, tipBanSpeak)
                                    }
                                    RoomConstant.ROOM_OPEN_TALK -> {
                                        val noble: Int = mUserInfo?.nobleLevel ?: 0
                                        val tipUnSpeak = String.format(
                                            getString(R.string.can_send_msg_by_who),
                                            info.nickname,
                                            mUserInfo!!.nickname
                                        )
                                        mViewModel.muteSpeak(mUserId, noble, 0, tipUnSpeak)
                                    }
                                    RoomConstant.ROOM_CLOSE_MIC -> {
                                        val noble: Int = mUserInfo?.nobleLevel ?: 0
                                        val tipNoSpeak = String.format(
                                            getString(R.string.cant_speak_by_who),
                                            mUserInfo!!.nickname,
                                            info.nickname
                                        )
                                        mViewModel.muteChair(mUserId, noble, 1, tipNoSpeak)
                                    }
                                    RoomConstant.ROOM_OPEN_MIC -> {
                                        val noble: Int = mUserInfo?.nobleLevel ?: 0
                                        val tipSpeak = String.format(
                                            getString(R.string.can_speak_by_who),
                                            info.nickname,
                                            mUserInfo!!.nickname
                                        )
                                        mViewModel.muteChair(mUserId, noble, 0, tipSpeak)
                                    }
                                    RoomConstant.ROOM_KICK_OUT -> {
                                        val noble: Int = mUserInfo?.nobleLevel ?: 0
                                        val tipKick = String.format(
                                            getString(R.string.kill_to_room),
                                            mUserInfo!!.nickname,
                                            info.nickname
                                        )
                                        mViewModel.kickUser(mUserId, noble, tipKick)
                                    }
                                    RoomConstant.ROOM_REPORT -> {
                                        LiveDataBus.with("ROOM_USER_REPORT")
                                            .postValue(mUserId)
                                    }
                                }
                                // Runs for every item handled by the when, and also for an
                                // unmatched type, as long as the null check above passed.
                                dismissAllowingStateLoss()
                            }

                        }

                    }
            }
            ?.showOnAnchor(
                mViewBinding.userIvInfoMore,
                2,
                0,
                0,
                DensityUtil.dip2px(BaseApp.gContext, 10f)
            )

    }

    /**
     * Only 2000, 3000, 4000 and 5000 have images. Any other level, such as 2500, leaves both views
     * with whatever images they already held, even though updateView still makes nobleTop visible
     * for it.
     */
    private fun showNobleResBg(nobleLeve:Int){
        when (nobleLeve) {
            2000 -> {
                mViewBinding.nobleBG.setImageResource(R.drawable.bg_user_noble_level_2)
                mViewBinding.nobleTop.setImageResource(R.drawable.ic_user_noble_top_level_2)
            }
            3000 -> {
                mViewBinding.nobleBG.setImageResource(R.drawable.bg_user_noble_level_3)
                mViewBinding.nobleTop.setImageResource(R.drawable.ic_user_noble_top_level_3)
            }
            4000 -> {
                mViewBinding.nobleBG.setImageResource(R.drawable.bg_user_noble_level_4)
                mViewBinding.nobleTop.setImageResource(R.drawable.ic_user_noble_top_level_4)
            }
            5000 -> {
                mViewBinding.nobleBG.setImageResource(R.drawable.bg_user_noble_level_5)
                mViewBinding.nobleTop.setImageResource(R.drawable.ic_user_noble_top_level_5)
            }
        }
    }

    /**
     * The colors are ARGB. The followed state uses alpha 0x80, so its label draws half
     * transparent, while the unfollowed label is opaque.
     */
    private fun updateAttentionView(state:Boolean) {
        if (state) {
            mViewBinding.userTvInfoAttention.text = ResUtils.getText(R.string.common_is_attention)
            mViewBinding.userTvInfoAttention.setTextColor(Color.parseColor("#80C18EFF"))
        } else {
            mViewBinding.userTvInfoAttention.text = ResUtils.getText(R.string.common_follow_text)
            mViewBinding.userTvInfoAttention.setTextColor(Color.parseColor("#FF222222"))
        }
    }

    /**
     * Stores info first so the click handlers see the newest profile. The ID row uses level 4
     * whenever chatNoLevel is 0. Called from setView for self and from the profile LiveData for
     * others.
     */
    private fun updateView(info: UserInfo) {
        mUserInfo =  info
        mViewBinding.userAuth.visibility = if (info.realPerson != 0) View.VISIBLE else View.GONE
        // The VIP badge, and the gradient nick at 233, need vipInfo to be present with vip == 1.
        mViewBinding.homeIvVip.visibility = if (info.userProp?.vipInfo != null && info.userProp?.vipInfo?.vip == 1) View.VISIBLE else View.GONE
        mViewBinding.userIvInfoAvatar.setFrameImage(info.avatar, info.userProp)
        mViewBinding.userTvInfoNick.text = info.nickname
        TextGradientUtil.showVipNick(mViewBinding.userTvInfoNick, info.userProp?.vipInfo != null && info.userProp?.vipInfo?.vip == 1)
        // Gender 1 sets the selected state on all three gender views. Any other value clears it.
        mViewBinding.userIvInfoGender.isSelected = info.gender == 1
        mViewBinding.userLlInfoGender.isSelected = info.gender == 1
        mViewBinding.userTvInfoAge.isSelected = info.gender == 1

        //等级
        mViewBinding.userId.showUserId(
            if (info.chatNoLevel == 0) 4 else info.chatNoLevel,
            info.chatNo.toString()
        )

        // 荣誉
        if (info.userProp?.tags.isNullOrEmpty()) {
            // Honors are hidden when tags is null or empty.
            mViewBinding.llHonor.visibility = View.GONE
        } else {
            mViewBinding.llHonor.visibility = View.VISIBLE
            // A new adapter is created on every update, so earlier tag data is replaced rather
            // than merged.
            val mHonorAdapter = HonorWallAdapter()
            mHonorAdapter.setNewData(info.userProp?.tags)
            mViewBinding.rvHonor.adapter = mHonorAdapter
        }

        // A non-empty signature is collapsed to 2 lines with an expand label.
        if (TextUtils.isEmpty(info.signature)) {
            mViewBinding.tvSign.visibility = View.GONE
        } else {
            mViewBinding.tvSign.visibility = View.VISIBLE
            TextViewUtils.toggleEllipsize(
                mViewBinding.tvSign,
                2,
                info.signature,
                resources.getString(R.string.open),
                R.color.color_170B1D,
                false
            )
        }
        mViewBinding.userTvInfoAge.text = InfoUtil.getAge(info.birth).toString()
        // mUserInfo was just set to info, so this reads the same birth date as the age line above.
        mViewBinding.tvConstellation.text = InfoUtil.getConstellation(mUserInfo!!.birth)!!

        updateAttentionView(info.haveLiked)
        // The wealth bar passes goldLv and the charm bar passes diamondLv. Both are skipped when
        // userLv is null.
        info.userLv?.let { mViewBinding.moneyLevel.showUserLevel(2, it.goldLv, 0) }
        info.userLv?.let { mViewBinding.charmLevel.showUserLevel(3, 0, it.diamondLv) }
        mViewBinding.mNobleView.showNoble(info.nobleLevel)
        L.info("守护框 ："+info.nobleLevel)
        // From level 2000 up, the top badge shows and showNobleResBg picks the images. Below 2000
        // the badge is hidden.
        if (info.nobleLevel >= 2000){
            mViewBinding.nobleTop.visibility = View.VISIBLE
            showNobleResBg(info.nobleLevel)
        }else{
            mViewBinding.nobleTop.visibility = View.GONE
        }

    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentInfoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Reads the uid again from the arguments, starts both queries, and then registers observers
     * tied to this fragment's lifecycle.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        arguments?.let {
            mUserId = it.getLong("uid", 0)
        }
        mViewModel.queryUserInfo(mUserId)
        mViewModel.getGiftInfoByUid(mUserId)
        // A result is drawn only when it succeeded and its uid matches mUserId, so a reply for a
        // different user is ignored.
        mViewModel.mUserInfoLiveData.observe(this) { dataState ->
            if (dataState.isSuccess && dataState.data.uid == mUserId)
                updateView(dataState.data)
        }
        // A null ranking, or one with no exhibit items, takes the empty branch.
        mViewModel.mGiftInfo.observe(this) { rankingVo ->
            if (rankingVo != null && !rankingVo.giftExhibitList.isNullOrEmpty()) {
                val giftCardAdapter =
                    GiftCardAdapter()
                giftCardAdapter.setNewData(rankingVo.giftExhibitList)
                mViewBinding.rvGiftWall.adapter = giftCardAdapter
                // A positive rank fills the format string. A rank of 0 or below shows the "not
                // ranked" text.
                if (rankingVo.receiveGiftRank > 0) {
                    val giftRanking = String.format(
                        ResUtils.getText(R.string.user_gift_hall_rand),
                        rankingVo.receiveGiftRank
                    )
                    mViewBinding.tvGiftRanking.text = giftRanking
                } else {
                    mViewBinding.tvGiftRanking.text = ResUtils.getText(R.string.pk_rank_not)
                }
            } else {
                // With no gifts, the wall shrinks to the qb_px_68 height and shows the empty
                // label.
                val layoutParams = mViewBinding.rlGiftWall.layoutParams
                layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.qb_px_68)
                mViewBinding.rlGiftWall.layoutParams = layoutParams
                mViewBinding.tvNoGift.visibility = View.VISIBLE
                // The give button is hidden when the viewed uid is the view model's own user.
                mViewBinding.tvGive.visibility = if (mViewModel.getUserInfo().uid == mUserId) View.GONE else View.VISIBLE
                mViewBinding.tvGiftRanking.visibility = View.GONE
                mViewBinding.tvGiftRanking.text = ResUtils.getText(R.string.pk_rank_not)
            }
        }
        mViewModel.mReportLiveData.observe(this) {
            BaseToast.show(ResUtils.getText(R.string.common_do_success))
        }
        // Writing haveLiked back lets the next tap on follow send the opposite action.
        mViewModel.mLikeState.observe(this) {
            if (mUserInfo != null) {
                mUserInfo!!.haveLiked = it
            }
            updateAttentionView(it)
        }
    }

    /**
     * Shows each tip as a toast after the base handling.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Always returns true.
     */
    fun isExpansion(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()
       // Taps on the noble background or on rvBg close the dialog.
       mViewBinding.flnobleBG.setOnClickListener {
           dismissAllowingStateLoss()
       }
        mViewBinding.rvBg.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The empty listener consumes taps on the card itself, so they do not fall through to the
        // background views that dismiss.
        mViewBinding.clInfo.setOnClickListener {  }
        mViewBinding.downMic.setOnClickListener {
            // downMic is visible only for self in a type-1 room while seated, per setView.
            SC.get(IRoomSvr::class.java).mgr.chairCtrl.leaveChair(mUserId, false)
            dismissAllowingStateLoss()
        }

        //守护框数据
        mViewBinding.mNobleView.setCallback(object : NobleView.Callback {
            override fun click() {
                // context!! throws if the click arrives after the fragment is detached. The
                // activity!! calls at 377 and 382 behave the same way.
                CommonConstant.start(
                    context!!,
                    getString(R.string.noble_center),
                    WebConfig.getNobleLevelUrl(),
                    CommonWebActivity::class.java
                )
            }
        })

        //等级条入口
        mViewBinding.moneyLevel.callback = object : LevelView.Callback {
            override fun click() {
                // Opens the level page with 0 for the wealth bar and 1 for the charm bar at 382.
                SC.get(IUserModuleSvr::class.java).startLevel(activity!!, 0)
            }
        }
        mViewBinding.charmLevel.callback = object : LevelView.Callback {
            override fun click() {
                SC.get(IUserModuleSvr::class.java).startLevel(activity!!, 1)
            }
        }

        //点击了更多
        mViewBinding.userIvInfoMore.setOnClickListener {
            showMorePop()
        }
        //点击了送礼物
        mViewBinding.tvGive.setOnClickListener {
            mUserInfo?.apply {
                // Both gift entry points post the loaded profile to SHOW_GIFT_VIEW. They dismiss
                // even when nothing was posted.
                LiveDataBus.with("SHOW_GIFT_VIEW", UserInfo::class.java)
                    .postValue(this)
            }
            dismissAllowingStateLoss()

        }
        //点击了礼物墙
        mViewBinding.userLlInfoGift.setOnClickListener {
            mUserInfo?.apply {
                LiveDataBus.with("SHOW_GIFT_VIEW", UserInfo::class.java)
                    .postValue(this)
            }
            dismissAllowingStateLoss()
        }
        //点击了关注/已关注
        mViewBinding.userLlInfoAttention.setOnClickListener {
            mUserInfo?.apply {
                // Sends 2 when already followed and 1 otherwise. The label changes only when
                // mLikeState reports back.
                if (haveLiked) {
                    mViewModel.likeUser(mUserId, 2)
                } else {
                    mViewModel.likeUser(mUserId, 1)
                }
            }
        }
        //点击了@ta
        mViewBinding.userLlInfoTa.setOnClickListener {
            // Waits 100 ms off the main thread, then posts the nickname and dismisses on the main
            // thread. Without a loaded profile it only dismisses.
            GlobalScope.launch {
                delay(100)
                withContext(Dispatchers.Main) {
                    if (mUserInfo != null) LiveDataBus.with("ROOM_USER_TA")
                        .postValue(mUserInfo!!.nickname)
                    dismissAllowingStateLoss()
                }
            }
        }
        //点击了聊天
        mViewBinding.userLlInfoTalk.setOnClickListener {
            // Chat needs the nickname, so taps before the profile loads are ignored and the dialog
            // stays open.
            if (mUserInfo != null) {
                context?.let { it1 -> SC.get(IChatModuleSvr::class.java).startChatView(it1, mUserId, this.mUserInfo!!.nickname) }
                dismissAllowingStateLoss()
            }
        }
        //点击了主页
        mViewBinding.userLlInfoHomePage.setOnClickListener {
            // The home page needs only the uid, so it works before the profile loads, but still
            // needs a context.
            context?.let { it1 ->
                SC.get(IUserModuleSvr::class.java).startInfo(it1, mUserId)
                dismissAllowingStateLoss()
            }
        }
        mViewBinding.sendRedEnvelope.setOnClickListener {
            // Taps before any user info has loaded are ignored.
            val target = mUserInfo ?: return@setOnClickListener
            // Opened with childFragmentManager so the red-envelope dialog belongs to this
            // fragment, using the loaded profile's chatNo, nickname and uid.
            SC.get(IChatModuleSvr::class.java).showRedEnvelopeDialog(
                childFragmentManager,
                target.chatNo,
                target.nickname,
                target.uid
            )
        }
    }

    /**
     * Sets up visibility once from the arguments. Self gets a read-only card, and other users get
     * the action bar.
     */
    override fun setView() {
        super.setView()
        arguments?.let {
            mUserId = it.getLong("uid", 0)
            hideCont = it.getBoolean("hideCont", false)
        }
        if (isSelf()) {
            mViewBinding.userIvInfoMore.visibility = View.GONE
            mViewBinding.userLlInfoBottom.visibility = View.GONE
            mViewBinding.sendRedEnvelope.visibility = View.GONE
            // The down-mic button appears only when the room type is 1 and the user is on a chair.
            if (SC.get(IRoomSvr::class.java).session.roomInfo.type == 1
                && SC.get(IRoomSvr::class.java).mgr.chairCtrl.isOnChair(mUserId)) {
                mViewBinding.downMic.visibility = View.VISIBLE
            } else {
                mViewBinding.downMic.visibility = View.GONE
            }
            // Self is drawn from the session right away instead of waiting for queryUserInfo.
            updateView(SC.get(IUserSvr::class.java).userSession.userInfo)
        } else {
            // The red envelope is shown only when the system config enables it. Otherwise it keeps
            // its layout visibility.
            if (InitSystemConfig.getRedpacketStatus()) {
                mViewBinding.sendRedEnvelope.visibility = View.VISIBLE
            }
            mViewBinding.userIvInfoMore.visibility = View.VISIBLE
            // hideCont removes the more, mention and gift entries, but the bottom bar itself stays
            // visible.
            if (hideCont) {
                mViewBinding.userIvInfoMore.visibility = View.GONE
                mViewBinding.userLlInfoTa.visibility = View.GONE
                mViewBinding.userLlInfoGift.visibility = View.GONE
            }
            mViewBinding.userLlInfoBottom.visibility = View.VISIBLE
            mViewBinding.downMic.visibility = View.GONE
        }
    }

    /**
     * Committing with commitAllowingStateLoss lets the dialog be shown after the host has saved
     * its state without throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
