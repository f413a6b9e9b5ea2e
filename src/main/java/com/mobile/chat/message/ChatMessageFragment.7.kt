package com.mobile.chat.message

import android.app.Activity
import android.text.TextUtils
import com.base.core.base.LiveDataBus
import com.base.core.common.CommonEvent
import com.base.ui.mvvm.MVVMBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.guid.dialog.ChatRechargeGuidDialog
import com.mobile.chat.message.head.ChatMessageHeadView
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.utils.ImageUtil
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatHisMsg
import com.mobile.service.api.chat.EmojiBean
import com.mobile.service.api.chat.EmojiSvgaBean
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.intimate.IntimateSocketBean
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMMessage
import com.pelridor.xchat_framework.util.ListUtils
import com.zhihu.matisse.Matisse

class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {
    private var fromParty = false
    lateinit var mViewBinding: ChatActivityMessageBinding

    var mChatOpt: ChatOpt? = null
    private var mMsgConfig: UserMsgConfig? = null   // 用户设置的聊天信息
    private var finishFragment = false     //关闭页面
    private var mIsActivityResume = false   //页面最外层是否是自己
    private var mChatHisMsg: ChatHisMsg? = null
    private var mHeadView: ChatMessageHeadView? = null
    private var mPage = 1
    private var mLiveDataBusObserve = MyLiveDataBusObserves()

    override fun initDataObserver() {
        super.initDataObserver()
        fromParty = arguments!!.getBoolean("fromParty", false)
        checkOpt()

        mChatOpt?.let {

            // When isInfoSend is set, a message is sent right away, before any history or config
            // has loaded.
            if (it.isInfoSend) {
                mViewModel.sendMsg()
            }
            // A positive uid takes the full peer-to-peer path: user info, chat init, message
            // config, history and call guide. Otherwise, if there is a non-empty userAccount, only
            // history is loaded, keyed by that account.
            if (mChatOpt!!.uid > 0) {
                mViewModel.queryUserInfo(mChatOpt!!.uid)
                mViewModel.initP2pChat(mChatOpt!!.uid)
                mViewModel.queryUserMsgConfig(mChatOpt!!.uid)
                mViewModel.queryHistoryMessageList(
                    mChatOpt!!.uid.toString(),
                    mPage,
                    null,
                    true,
                    mChatOpt!!
                )
                mViewModel.getCallGuide(mChatOpt!!.uid)
            } else if (!TextUtils.isEmpty(mChatOpt!!.userAccount)) {

                mViewModel.queryHistoryMessageList(
                    mChatOpt!!.userAccount,
                    mPage,
                    null,
                    true,
                    mChatOpt!!
                )
            }
            showGroup()
        }

        mViewModel.mChatCallGuideState.observe(this) {
            mViewBinding.mChatCallGuidView.setData(it)
        }

        // Party mode listens on the dialog emoji channels, and the normal chat listens on its own
        // channels. Only one pair is observed per setup.
        if (fromParty) {

            LiveDataBus.with("CHAT_DIALOG_EMOJI_STATIE", EmojiBean::class.java)
                .observe(this) { emojiBean: EmojiBean ->
                    mViewModel.sendChatEmojiStaticMessage(emojiBean)
                }

            LiveDataBus.with("CHAT_DIALOG_EMOJI_SVGA", EmojiSvgaBean::class.java)
                .observe(this) { emojiSvgaBean: EmojiSvgaBean ->
                    if(emojiSvgaBean.vipLevel != 3) {
                        mViewModel.sendChatEmojiDynamicMessage(emojiSvgaBean)
                    }
                }
        } else {
            LiveDataBus.with("CHAT_EMOJI_STATIE", EmojiBean::class.java)
                .observe(this) { emojiBean: EmojiBean ->
                    mViewModel.sendChatEmojiStaticMessage(emojiBean)
                }

            LiveDataBus.with("CHAT_EMOJI_SVGA", EmojiSvgaBean::class.java)
                .observe(this) { emojiSvgaBean: EmojiSvgaBean ->
                    if(emojiSvgaBean.vipLevel != 3) {
                        mViewModel.sendChatEmojiDynamicMessage(emojiSvgaBean)
                    }
                }
        }


        LiveDataBus.with("familyInviteRoute", Long::class.java).observe(this) {
            // A missing uid or invite id is passed on as 0.
            mViewModel.familyInviteRoute(mChatOpt?.uid ?: 0, it?.toLong() ?: 0)
        }
        mViewModel.mGetInitmacyInfoState.observe(this) {
            setIntimacyUI(it!!)
        }
        mViewModel.mGetInitmacyOpenBoxState.observe(this) {
            //亲密关系宝箱数据
            val imInfo = BoxSimpleInfo()
            // This takes the first element and assumes the emitted list is non-empty. An empty
            // list throws here.
            imInfo.info = it[0]
            imInfo.userId = mViewModel.mIntimiteInfo?.userId ?: 0L
            // A missing friendUid or user id is stored as 0.
            imInfo.receivedTo = mChatOpt?.friendUid?.toLong() ?: 0L
            StorageIntimacyHelper.setBoxSimpleInfo(imInfo)
        }

        mViewModel.mUserInfoLiveData.observe(this) { infoStateData ->
            //用户信息
            infoStateData.dataObj?.let {
                if (StringUtil.isNotEmpty(it.avatar)) {
                    // The thumbnail parameters are appended to the avatar URL. The avatar and the
                    // gift effect URL are updated only when the avatar is non-empty.
                    mChatOpt?.avatar = "${it.avatar}?imageMogr2/thumbnail/!200x200r"
                    mChatOpt?.giftEffectUrl = it.giftEffectUrl
                }

                mChatOpt?.vipLevel = it.vipInfo?.vipLevel ?: 0
                mChatOpt?.vipType = it.vipInfo?.vipType ?: 0
                mChatOpt?.nobleLevel = it.nobleInfo?.nobleLevel ?: 0

                if (GlideContextCheckUtil.checkContextUsable(activity)) {
                    AvatarView.setAvatar(context, mChatOpt?.avatarFrame,
                        null,
                        mHeadView!!.getHeadRichImage(),
                        mChatOpt?.getUserNobleInfo()?.nobleIdForChat ?: 0,
                        mChatOpt?.avatar,
                        mChatOpt?.vipType ?: 0.toInt(), mChatOpt?.vipLevel ?: 0.toInt(),
                        mChatOpt?.getVipIconRL())
                }
                mHeadView!!.getNobleName().text = mChatOpt?.getLevelInfo()?.name ?: "普通"

                val sex = mChatOpt!!.sex
                // Only sex == 1 counts as male. Any other value, including 0, gets the female icon
                // and background.
                val isMale = sex == 1
                val sexIconRes: Int = if (isMale) R.drawable.home_icon_male else R.drawable.home_icon_female
                val drawable = this.context?.resources?.getDrawable(sexIconRes)
                if(drawable != null)
                {
                    // The icon is fixed at 12dp square, because setCompoundDrawables needs
                    // explicit bounds to draw.
                    drawable.setBounds(
                        0, 0, PxUtils.dpToPx(12), PxUtils.dpToPx(
                            12
                        )
                    )
                    mHeadView!!.getNobleName().setCompoundDrawables(drawable, null, null, null)
                    mHeadView!!.getNobleName().compoundDrawablePadding = 5
                    mHeadView!!.getNobleName()
                        .setBackgroundResource(if (isMale) R.drawable.chat_bg_sex_male else R.drawable.chat_bg_sex_female)
                }
            }
            //就请求 一次
            mViewModel.mUserInfoLiveData.removeObservers(this)
        }

        mViewModel.mSendMessageState.observe(this) {
            if (it != null) {
                sendCustomMessage(ChatBeanHelp.getChatBeanData(it, mChatOpt!!), it.from)
            }
        }

        // 发送
        LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java)
            .observeForever(mLiveDataBusObserve)
        LiveDataBus.with("CHAT_GET_HIS_MESSAGE", ChatHisMsg::class.java)
            .observe(this) { chatHisMsg ->
                setMessage(chatHisMsg)
            }
        mViewModel.mGetMsgStatusState.observe(
            this
        ){
            setMessageStatus(it)
        }

        LiveDataBus.with(
            "COMMON_DEFAULT_MSG",
            BaseErrorData::class.java
        ).observe(this) { baseErrorData ->
            mViewModel.sendCallResultMsg(baseErrorData)
        }

        LiveDataBus.with("CHAT_GET_HIS_FAILED", String::class.java).observe(
            this
        ) { s ->
            mMessageInfoAdapter!!.loadMoreFail()
        }

        mViewModel.mUserMsgConfigData.observe(this) { chatMsgData ->
            chatMsgData?.data?.let {
                mViewBinding.mChatGiftView.giftPrice = it.freeGift
                mChatOpt?.isReceiveGift = it.isReceiveGift
                mChatOpt?.isReceivePublicScreen = it.isReceivePublicScreen

                // Once the config arrives, a pending message is sent for account-based chats.
                // Together with the isInfoSend branch, this can send twice when both apply.
                if (StringUtil.isNotEmpty(mChatOpt?.userAccount)) {
                    mViewModel.sendMsg()
                }
            }
            setMsgConfig(chatMsgData)
        }
        mViewModel.mCheckBlacklistState.observe(this) {
            mChatOpt?.setIsInBlackList(it)
            mViewBinding.mChatEditView.setEdixEnable(!it)
        }


        LiveDataBus.with("intimate_click_chat", Integer.TYPE).observe(this) {
            // The value 1 means closed, and any other value means open.
            val isClose = it == 1
            mMessageInfoAdapter?.setCloseIntimate(isClose)
        }

        LiveDataBus.with("intimate_click_gift", Integer.TYPE).observe(this) {
            val isClose = it == 1
            mViewBinding.mChatGiftView.setCloseIntimacy(isClose)
        }

        // 监听亲密度值变化
        LiveDataBus.with(CommonEvent.intimacyIncrNotice, IntimateSocketBean::class.java)
            .observe(this) {
                mViewModel.updateAddValueUI(it.intimacyValue ?: 0, false)
                mViewModel.showIntimacyLevelUpView(
                    it.newIntimacyLevel ?: 0,
                    it.oldIntimacyLevel ?: 0
                )
                if (StringUtil.isNotEmpty(it.giftEffectUrl)) {
                    mViewBinding.mChatGiftBannerView?.setGifBanerInfo(it)
                }
            }
        LiveDataBus.with(CommonEvent.intimacyRewardNotice, IntimateSocketBean::class.java)
            .observe(this) {
                mViewBinding.mChatIntimacyGiftBannerView?.setGifBanerInfo(it)
            }

        LiveDataBus
            .with("luckGiftNotice", GiftBannerBean::class.java).observe(
                this
            ) { bean: GiftBannerBean ->
                bean.nickName = bean.receiverNickName
                bean.avatar = bean.receiverAvatar
                // The banner flag is 1 for a lucky gift and 0 otherwise.
                bean.banner = if (bean.isLucky()) 1 else 0
                // imgUrl must take giftUrl before giftUrl is overwritten with effectUrl; swapping
                // these two lines would show the effect URL as the image.
                bean.imgUrl = bean.giftUrl
                bean.giftUrl = bean.effectUrl
                mViewBinding.mChatGiftBannerView?.addGiftBannerInfo(bean)
            }
        LiveDataBus.with("userLvUpNotice", GiftBannerBean::class.java).observe(
            this
        ) { giftBannerBean ->
            mViewBinding.mChatGiftBannerView?.addGiftBannerInfo(giftBannerBean)
        }

        LiveDataBus.with("SENDREDENVELOPESS", String::class.java).observe(this)
        {
            mViewModel.sendRedpacktMsg(it)
        }

        LiveDataBus.with("REDPACKET_STATE", CallRedEnvelope::class.java).observe(this)
        {
            val result = ChatBeanHelp.getRedpacktResultData(it)
            sendCustomMessage(result, it.from.toString())
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handled only for request code 112, with RESULT_OK and non-null data. Only
        // the first picked image is used, after its rotation has been corrected.
        if (112 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            val obtainResult = Matisse.obtainResult(data)
            if (!ListUtils.isListEmpty(obtainResult)) {
                val photo = ImageUtil.getImagePathAfterRotate(obtainResult[0])
                if (mChatOpt != null) {
                    lubanCompression(photo)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must remove the same observer instance that was registered with observeForever, or
        // the fragment keeps receiving send results after it is destroyed.
        LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java)
            .removeObserver(mLiveDataBusObserve)
        if (fromParty) {
            // Only party mode removes the head view's observers.
            mHeadView!!.removeObserve()
        }
        AudioPlayer.getInstance().stopPlay()
        stopTimer()
    }

    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        L.info("robin", "onError apiCode = $apiCode")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Showing the fragment again reruns the whole setup. The queries are sent again with
            // the current mPage, and every LiveData observer is added again for this owner.
            initDataObserver()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground marks the conversation read, keyed by uid. If finishing was
        // requested, the whole page is closed at this point.
        mIsActivityResume = false
        if (mChatOpt != null) {
            mViewModel.readMsg(mChatOpt!!.uid.toString())
        }
        if (finishFragment) {
            globalFinish()
        }
    }

    override fun onResume() {
        super.onResume()
        mIsActivityResume = true
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        L.info("robin", "onTip msg = $msg")
        // The recharge guide dialog is used only when the user is the initiator and the
        // zero-charge guide is visible. Every other case falls through to the generic no-money
        // prompt below.
        if (mMsgConfig != null && mMsgConfig!!.haveInitiator) {
            if (mViewBinding.mChatRechargeGuidView.zeroChargeGuidVisibility) {
                // This matches the exact balance-error text in three languages. Any other wording
                // is treated as a generic tip.
                if (msg == "Insufficient Balance" || msg == "Không đủ số dư tài khoản" || msg == "账户余额不足") {
                    ChatRechargeGuidDialog(mMsgConfig!!, mChatOpt!!).show(
                        parentFragmentManager,
                        "ChatRechargeGuidDialog"
                    )
                } else {
                    NoMoneyUtils.show(
                        msg,
                        context!!,
                        parentFragmentManager,
                        "聊天",
                        if (mMsgConfig == null || mMsgConfig!!.messagePrice <= 0) null else mMsgConfig!!.messagePrice.toLong()
                    )
                }
                return
            }
        }

        NoMoneyUtils.show(
            msg,
            context!!,
            parentFragmentManager,
            "聊天",
            if (mMsgConfig == null || mMsgConfig!!.messagePrice <= 0) null else mMsgConfig!!.messagePrice.toLong()
        )
    }


    fun setAllMessageStatus(chatHisMsg: ChatHisMsg) {
        mChatHisMsg = chatHisMsg
        // The isMore flag from the history decides whether the adapter offers loading more pages.
        setAdapter(mChatHisMsg!!.isMore)
        setOneMessageStatus()
    }

    fun setFinishFragment(finishFragment: Boolean) {
        this.finishFragment = finishFragment
    }

    fun setFromParty(fromParty: Boolean) {
        this.fromParty = fromParty
    }
}
