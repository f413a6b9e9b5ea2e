package com.mobile.chat.message

import android.os.CountDownTimer
import android.view.View
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.gson.Gson
import com.mobile.chat.ChatVM
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.guid.dialog.ChatRechargeGuidDialog
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.intimate.IntimateOpenBoxDialog
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatElementData
import com.mobile.service.api.chat.ChatEmojiSvgaBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.module.room.api.IRoomModuleSvr
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMMessage
import com.pelridor.xchat_framework.util.ListUtils

// Chat message screen; observes the chat view model's data to update the message list,
// the other user's header and the intimacy views.
internal class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {

    companion object

    lateinit var mViewBinding: ChatActivityMessageBinding
    private var mMsgConfig: UserMsgConfig? = null //当前会话配置
    private var otherUserInfo: UserInfo? = null //对方用户数据
    internal var mAdapter: ChatMessageAdapter? = null
    internal var mSentContent = "" //发送内容
    private var mVoiceDuration = 0 //语音时长
    private var mIsActivityResume = false
    private var mTimerToRoom: CountDownTimer? = null //进房计时器
    private var mTimerDiss: CountDownTimer? = null

    internal var mChatOpt: ChatOpt? = null
    internal var mChatType = 0 // 2 图片，3 语音，4 SVGA表情，其他 文字

    private var openIntimateBean: IntimateMessage? = null
    private var openIntimatePosition = -1

    override fun initDataObserver() {

        mViewModel.mJoinPartyRoom.observe(this) {
            // A familyId of 0 means the current user has no family, so the view model joins one
            // before the party room is entered.
            if (SC.get(IUserSvr::class.java).userSession.userInfo.familyId == 0L) {
                mViewModel.joinFamily(it)
            }
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context!!, it)
        }

        mViewModel.mHwReplyMsg.observe(this) {
            if (mChatOpt != null) {
                // otherUserInfo is only set by the mReqUserInfo observer, so this reply must
                // arrive after the user info has loaded.
                mViewBinding.mIntimateProgressView.initChatMessageView(parentFragmentManager, it, otherUserInfo!!)
            }
        }

        mViewModel.mReqUserInfo.observe(this) {
            val userInfo = it.data as UserInfo?
            otherUserInfo = userInfo
            // Assumes the response carries a UserInfo; a null data value throws here.
            mAdapter?.setMOtherAvatar(userInfo!!.avatar)
            mAdapter?.setMOtherUserInfo(userInfo)
            mAdapter?.notifyDataSetChanged()
            mViewBinding.tooBarNick.text = userInfo!!.nickname
            mViewBinding.tooBarAuth.visibility = if (userInfo.realPerson == 0) View.GONE else View.VISIBLE
            val roomId = userInfo.userProp?.currentRoom?.roomId ?: 0L
            mViewBinding.inRoomState.visibility = if (roomId == 0L) View.GONE else View.VISIBLE
            val showVip = userInfo.userProp?.vipInfo?.vip == 1
            mViewBinding.tooBarVip.visibility = if (showVip) View.VISIBLE else View.GONE
            TextGradientUtil.showVipNick(mViewBinding.tooBarNick, showVip)
            mViewBinding.tooBarOnline.visibility = if (userInfo.online) View.VISIBLE else View.GONE
            val userLv = userInfo.userLv
            if (userLv != null) {
                mViewBinding.level.showIconLevel(userLv.goldLv, userLv.diamondLv)
            }
            mViewBinding.noble.showNoble(userInfo.nobleLevel)
            // The intimacy request goes out after every user info response, so mChatOpt must
            // already be set by then.
            mViewModel.getInitmacyInfo("${mChatOpt!!.uid}")
            // Reads the visibility set above, so the timer starts only when roomId is non-zero.
            if (mViewBinding.inRoomState.visibility == View.VISIBLE) {
                //当前在房间,计时3分钟进房
                mTimerToRoom = object : CountDownTimer(1000L * 60 * 3, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        //显示再见 最多显示6秒钟
                        mViewBinding.tvFind.visibility = View.VISIBLE
                        // Shows tvFind for 6000 ms and then hides it again.
                        mTimerDiss = object : CountDownTimer(6000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}

                            override fun onFinish() {
                                mViewBinding.tvFind.visibility = View.GONE
                            }
                        }
                        mTimerDiss!!.start()
                    }
                }
                mTimerToRoom!!.start()
            }
        }

        mViewModel.mMsgLoad.observe(this) {
            // Only a full page of at least 20 messages implies older history may exist; a shorter
            // or empty page turns pull-to-refresh off so no further load is requested.
            val hasData = !ListUtils.isListEmpty(it.list) && it.list.size >= 20
            if (hasData) {
                mViewBinding.chatSrlMsg.finishRefresh()
            } else {
                mViewBinding.chatSrlMsg.setEnableRefresh(false)
            }
            setAllMessageStatus(it)
        }

        mViewModel.mSendMsg.observe(this) {
            // Nothing is sent until both the session config and chat options exist; the server
            // reply is otherwise dropped.
            if (mMsgConfig != null && mChatOpt != null) {
                val elementData = ChatElementData(
                    "${it.rewardDiamond}", mMsgConfig!!.haveTalk, mMsgConfig!!.haveInitiator,
                    it.msgId, it.msgGold, it.priceType
                )
                // mChatType selects the send path: 2 image, 3 voice, 4 SVGA emoji, anything else
                // text.
                when (mChatType) {
                    2 -> { // 图片
                        mViewModel.sendImage(mChatOpt!!.uid, mSentContent, elementData, isWinAnchorReply())
                    }

                    3 -> { // 语音
                        mViewModel.sendVoice(mChatOpt!!.uid, mSentContent, mVoiceDuration, elementData, isWinAnchorReply())
                    }

                    // The SVGA emoji is sent as a custom message and does not use elementData, so
                    // the reward and price fields are not attached.
                    4 -> {
                        val bean = ChatCustomData<ChatEmojiSvgaBean>()
                        bean.data = ChatEmojiSvgaBean(mSentContent)
                        bean.route = "sendEmojiSvgaMsgRoute"
                        SC.get(IChatSvr::class.java).getCharMgr().sendCustomMsg("${mChatOpt!!.uid}", bean, false, false)
                    }

                    else -> { // 文字
                        mViewModel.sendText("${mChatOpt!!.uid}", mSentContent, elementData, isWinAnchorReply())
                        // Only the text path clears the input box.
                        mViewBinding.chatEtInput.setText("")
                    }
                }
            }
        }

        mViewModel.mIntimateOpenState.observe(this) {
            L.info("宝箱领取", "领取奖励" + openIntimatePosition)
            if (openIntimatePosition > 0 && mMsgConfig != null) {
                L.info("", "" + Gson().toJson(mMsgConfig))
                IntimateOpenBoxDialog(openIntimateBean!!, mMsgConfig!!.haveInitiator, it)
                    .show(parentFragmentManager, "IntimateOpenBoxDialog")
                // openIntimatePosition counts from 1, so position 1 maps to adapter index 0; the
                // guard above requires it to be greater than 0, so the default -1 never opens a
                // box or reads the list.
                mViewModel.SaveInitmacyOpenBoxState(mAdapter!!.data[openIntimatePosition - 1] as V2TIMMessage, mChatOpt!!.uid, mAdapter!!, openIntimatePosition)

            }
        }

        mViewModel.mReqMsgStatus.observe(this) {
            // Every adapter message is compared with every status entry, so the cost grows as
            // messages times statuses; a match stores the status in localCustomInt and persists
            // it.
            mAdapter?.data!!.forEachIndexed { index, v2TIMMessage ->
                it.forEach { m ->
                    val id = getMessageStatusId(v2TIMMessage)
                    if (!id.isNullOrEmpty() && id == "${m.id}") {
                        mAdapter?.data!![index].localCustomInt = m.status
                        //把结果存到本地缓存
                        if (mChatOpt != null) {
                            mViewModel.SaveMsgState(mAdapter?.data!![index] as V2TIMMessage, mChatOpt!!.uid)
                        }
                    }
                }
            }
            // Refreshes the whole list once after all matches, not once per changed message.
            mAdapter?.notifyDataSetChanged()
        }

        mViewModel.mChatError.observe(this) { data ->
            if (mIsActivityResume) {
                if (mMsgConfig != null && mMsgConfig!!.haveInitiator) {
                    if (mViewBinding.mChatRechargeGuidView.zeroChargeGuidVisibility) {
                        // Error code 10305 opens the recharge guide dialog instead of the balance
                        // popup; every other code falls back to NoMoneyUtils.
                        if (data.code == 10305) {
                            ChatRechargeGuidDialog(mMsgConfig!!, mChatOpt!!).show(
                                parentFragmentManager,
                                "ChatRechargeGuidDialog"
                            )
                        } else {
                            NoMoneyUtils.show(
                                data, context!!, parentFragmentManager,
                                data.type, data.money
                            )
                        }
                        //提示语
                        val s1 = data.msg + ""
                        BaseToast.show(s1)
                        // When the zero-charge guide is showing for the initiator, this path shows
                        // its own dialog and toast and returns, so the generic balance dialog and
                        // the second toast below are skipped.
                        return@observe
                    }
                }
                //系统余额不足弹窗
                NoMoneyUtils.show(
                    data, context!!, parentFragmentManager,
                    data.type, data.money
                )
            }
            //提示语
            val s2 = data.msg + ""
            // This toast runs even while the activity is not resumed; only the dialogs are gated
            // on mIsActivityResume.
            BaseToast.show(s2)
        }
    }
}
