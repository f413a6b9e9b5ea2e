package com.mobile.chat.message

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.common.CommonEvent
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.dalvenix.core.log.L
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.EasyTimer
import com.dalvenix.core.util.ImeUtil
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.bottom.ChatBottomBtnView
import com.mobile.chat.message.guid.dialog.ChatRechargeGuidDialog
import com.mobile.chat.message.head.ChatMessageHeadView
import com.mobile.chat.message.redEnvelope.OpenRedEnvelopDialog
import com.mobile.chat.message.tips.ChatTipDialog
import com.mobile.common.CommonConstant
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.invite.SendFamilyInviteImUtil
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.FastClickUtils
import com.mobile.common.utils.ImageUtil
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.common.utils.TextCountUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.emoji.SpannableEmojiUtil
import com.mobile.common.view.intimate.IntimateOpenBoxDialog
import com.mobile.common.view.intimate.IntimateProgressView
import com.mobile.common.view.quickReply.ChatQuickReplyView
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.CommonWebDialog
import com.mobile.common.web.WebConfig
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.call.SendCallImUtil
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatCallGuide
import com.mobile.service.api.chat.ChatConstant
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatElementData
import com.mobile.service.api.chat.ChatEmojiSvgaBean
import com.mobile.service.api.chat.ChatHisMsg
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.chat.EmojiBean
import com.mobile.service.api.chat.EmojiSvgaBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.chat.db.message.ChatMessageInfo
import com.mobile.service.impl.chat.ChatMgr
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.gift.GiftSelectEventBean
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.intimate.IntimateSocketBean
import com.mobile.service.api.room.RoomCloudCustomDataBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.module.chat.api.IChatModuleSvr
import com.module.gift.api.IGiftModuleSvr
import com.module.gift.api.IGiftView
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.ListUtils
import com.pelridor.xchat_framework.util.util.TimeUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.imsdk.v2.V2TIMMessage
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlin.jvm.internal.Ref
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds all conversation state in mutable fields shared by the lifecycle callbacks, the bus
 * observers and the click handlers; nearly every member reads mViewBinding, so none of them may
 * run before getContentView has inflated it.
 */
class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {

    /**
     * Created once by setAdapter over mMsgList. The code treats an adapter position as the data
     * index plus one (the header row), so position 5 is data[4].
     */
    internal var mAdapter: ChatMessageAdapter? = null
    /**
     * Set true on ACTION_DOWN, recomputed on every move and finally on ACTION_UP from the vertical
     * travel; while it is true, recordComplete shows the cancel panel instead of sending.
     */
    private var mAudioCancel = false
    /**
     * Latest history page from CHAT_GET_HIS_MESSAGE; setAdapter reads its list, so it must be set
     * before setAdapter prepends a page.
     */
    private var mChatHisMsg: ChatHisMsg? = null
    /**
     * Parsed from the "opt" argument by checkOpt. A uid > 0 selects the user-id queries, otherwise
     * userAccount is used for history only; for groups the uid is compared with a message's
     * groupID.
     */
    internal var mChatOpt: ChatOpt? = null
    /**
     * Tells the mSendMessageState observer which send call to make; each send path sets it
     * together with mSentContent right before the request, and the observer reads both when the
     * reply arrives.
     */
    internal var mChatType = ChatConstant.CHAT_MESSAGE_TEXT
    /**
     * Passed with mDefaultGiftSelectedPos into GiftSelectEventBean; neither is changed in this
     * class, so both stay 0.
     */
    private var mCurrentPage = 0
    private var mDefaultGiftSelectedPos = 0

    private var mHeadView: ChatMessageHeadView? = null
    /**
     * Gift-effect view, created by initGiftView only outside party mode; callers check it for null
     * before use.
     */
    internal var mIGiftView: IGiftView? = null
    /**
     * Gates the balance dialogs and the gift effects of new messages; onResume sets it true,
     * onPause false, and several click paths set it true again before opening dialogs.
     */
    private var mIsActivityResume = false
    /**
     * Chooses the layout in updateKeyView: true shows the hold-to-speak button in place of the
     * text input.
     */
    private var mIsVoice = false
    /**
     * Message settings for this partner. haveInitiator decides whether intimacy events match on
     * target or sender uid, and the send observer does nothing until this is loaded.
     */
    private var mMsgConfig: UserMsgConfig? = null
    /**
     * Backing list handed to the adapter when it is created.
     */
    private val mMsgList = arrayListOf<V2TIMMessage>()
    /**
     * Seconds counted by the recording timer; stopTimer resets it to 0.
     */
    private var mRecordingTime: Long = 0
    /**
     * Y coordinate at ACTION_DOWN; the cancel test subtracts it from the current y.
     */
    private var mStartRecordY = 0f
    /**
     * One-second repeating timer that updates the recording time label; created lazily by
     * startTimer.
     */
    private var mTimer: EasyTimer? = null
    /**
     * Hides the tvFind notice 6 seconds after mTimerToRoom finishes.
     */
    private var mTimerDiss: CountDownTimer? = null
    /**
     * Three-minute countdown started when the partner is shown in a room; restarted on every
     * user-info reply.
     */
    private var mTimerToRoom: CountDownTimer? = null
    private var mUnreadMsgCount = 0

    internal lateinit var mViewBinding: ChatActivityMessageBinding
    /**
     * Recording length sent with a voice message; set from the recorder or from a quick-reply
     * length.
     */
    private var mVoiceDuration = 0

    /**
     * Box bean shown in IntimateOpenBoxDialog when the open-box reply arrives.
     */
    private var openIntimateBean: IntimateMessage? = null
    /**
     * Red envelope whose open dialog is showing; handleRedEnvelopeOpened marks it opened.
     */
    private var openRedEvelop: CallRedEnvelope? = null
    /**
     * Partner profile from the user-info reply; several handlers return early or skip work while
     * it is null.
     */
    private var otherUserInfo: UserInfo? = null
    /**
     * Payload of the pending send: the text, a local or remote file path, or an emoji's svga
     * value, depending on mChatType.
     */
    internal var mSentContent: String = ""

    /**
     * History page number; starts at 1 and is raised before each pull-to-refresh query.
     */
    private var mPage = 1
    /**
     * Action run after the blacklist check: 1 sends text, 2 switches to voice input, 3 opens the
     * photo picker.
     */
    private var mClickType = 1

    /**
     * True between a quick-reply click and the next blacklist reply; that reply then sends the
     * stored chatQuickReplyBean instead of following mClickType.
     */
    private var isQuickReply = false

    /**
     * Party-dialog mode. It is re-read from the "fromParty" argument on every initDataObserver
     * call and chooses the bus keys, the back behaviour and whether a gift view is created.
     */
    private var fromParty = false

    //快捷回复消息bean
    private var chatQuickReplyBean: ChatQuickReplyBean? = null
    /**
     * Lets MyLiveDataBusObserves skip effects and status queries for the first message when
     * ChatOpt.isInfoSend is set; cleared after that message.
     */
    private var mIsFirst = true
    /**
     * One observer instance, so onDestroy can remove the same object it registered with
     * observeForever; CHAT_COMING_MESSAGE also feeds it.
     */
    private var mLiveDataBusObserve = MyLiveDataBusObserves()
    /**
     * Adapter position of the box being opened, or -1; the open-box reply acts only when it is
     * greater than 0.
     */
    private var openIntimatePosition = -1
    /**
     * When true, onPause finishes the activity after a 500 ms delay; set by entering the partner's
     * room or by setFinishFragment.
     */
    private var finishFragment = false
    /**
     * Adapter position of the envelope whose dialog is open; handleRedEnvelopeOpened reads
     * data[openRedPosition - 1].
     */
    private var openRedPosition = -1
    /**
     * Kept so onDestroy can remove the listener from the decor view's tree observer.
     */
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Keeps repeated initDataObserver calls from registering every observer again.
     */
    private var mObserversAdded = false

    /**
     * Posts the view changes to handler rather than running them in place; shows the cancel panel
     * instead of the recording panel and resets the counter.
     */
    private fun cancelRecording() {
        handler.post {
            mViewBinding.chatLlRecording.visibility = View.GONE
            mViewBinding.chatLlRecordCancel.visibility = View.VISIBLE
            stopTimer()
        }
    }

    /**
     * Parses ChatOpt again when none is set, when its uid is 0 or less, and on every call in party
     * mode; an account-only chat (uid ≤ 0) is therefore reparsed each time. The arguments must be
     * present.
     */
    private fun checkOpt() {
        if (mChatOpt == null || mChatOpt!!.uid <= 0 || fromParty) {
            mChatOpt = JsonParserUtil.parseJsonObject(arguments!!.getString("opt"), ChatOpt::class.java)
        }
    }

    companion object {
        private const val REQUEST_CODE = 112
        private const val TAG = "ChatMessageActivity"
    }

    /**
     * Trims surrounding whitespace, so "  hi " becomes "hi" and whitespace-only input becomes
     * empty, which sendText refuses.
     */
    private fun getContent(): String {
        return mViewBinding.chatEtInput.text.trim().toString()
    }

    /**
     * Builds the listener that keeps the root padded by the keyboard height. The height is screen
     * height minus visible frame height: 2400 - 1500 = 900, above 100, so the keyboard counts as
     * shown and the padding becomes 900. A value of 100 or less counts as hidden.
     */
    private fun getGlobalLayoutListener(decorView: View, contentView: View): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val context = decorView.context
            val screenHeight = context.resources.displayMetrics.heightPixels
            val keyboardHeight = screenHeight - rect.height()
            if (keyboardHeight > 100) { //软键盘显示
                // 键盘高度
                if (contentView.paddingBottom != keyboardHeight) {
                    mAdapter?.run {
                        // Scrolls to the newest row only when the list has more than one row.
                        if (itemCount > 1) {
                            mViewBinding.chatRvMsgTalk.scrollToPosition(mAdapter!!.itemCount - 1)
                        }
                    }
                    contentView.setPadding(0, 0, 0, keyboardHeight)
                    mViewBinding.mChatRechargeGuidView.setZeroChargeGuidVisibility(false)
                    mViewBinding.mChatQuickReplyView.gone()
                    mViewBinding.emoji.setImageResource(R.drawable.chat_btn_emoji)
                    mViewBinding.mEmojiView.setVisibility(false)
                    // Listeners on CHAT_DIALOG_HIGHT get true while the keyboard is up and false
                    // after it hides.
                    LiveDataBus.with("CHAT_DIALOG_HIGHT").postValue(true)
                }
            } else {
                // Runs once when the keyboard goes away: the padding returns to 0 and the
                // zero-charge guide shows again.
                if (contentView.paddingBottom != 0) {
                    //软键盘隐藏
                    contentView.setPadding(0, 0, 0, 0)
                    mViewBinding.mChatRechargeGuidView.setZeroChargeGuidVisibility(true)
                    LiveDataBus.with("CHAT_DIALOG_HIGHT").postValue(false)
                }
            }
        }
    }

    /**
     * Returns the server message id for the status query, or an empty string. Only messages whose
     * localCustomInt is still 0 yield an id, so a message with a stored status is not asked for
     * again. Text, image and sound read msgId from cloudCustomData, custom messages only on the
     * sendGiftMsgRoute route, and a msgId of 0 gives "".
     */
    private fun getMessageStatusId(msg: V2TIMMessage): String {
        if (msg.localCustomInt == 0) {
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    // Gson returns null for null or empty input, and the null check below covers
                    // that.
                    val mElementData = Gson().fromJson(msg.cloudCustomData, ChatElementData::class.java)
                    if (mElementData != null && mElementData.msgId != 0L) {
                        return "${mElementData.msgId}"
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // Custom payloads are JSON with a route and a data string; only the gift route
                    // is read for an id.
                    val json = Json(String(msg.customElem.data))
                    val dataS: String = json.str("data")
                    val route: String? = json.str("route")
                    if ("sendGiftMsgRoute" == route) {
                        val exposureGift = JsonParserUtil.parseJsonObject(dataS, GiftMessage::class.java)
                        if (exposureGift != null && exposureGift.msgId != 0L) {
                            return exposureGift.msgId.toString()
                        }
                    }
                }
            }
        }
        return ""
    }


    /**
     * Prefers the sender's own local file while it still exists. Otherwise it takes the url of the
     * last imageList entry whose type is 0, and falls back to the local path when none matches.
     */
    private fun getPhotoPath(msg: V2TIMMessage): String {
        var imgUrl: String = msg.imageElem.path

        // 当前消息为自己发的
        if (msg.isSelf && !TextUtils.isEmpty(imgUrl) && File(imgUrl).exists()) {
            return imgUrl
        }

        for (image in msg.imageElem.imageList.withIndex()) {
            if (image.value.type == 0) {
                imgUrl = image.value.url
            }
        }
        return imgUrl
    }

    /**
     * Finishes the host activity 500 ms later on the main dispatcher; returns at once if it is
     * already finishing. activity?. is read again after the delay.
     */
    private fun globalFinish() {
        if (activity!!.isFinishing) return
        GlobalScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                activity?.finish()
            }
        }
    }

    private fun hideKeyboard() {
        ImeUtil.hideIME(context!!, mViewBinding.chatEtInput)
    }

    /**
     * Turns the guide into a call-guide IM: condition 1 or 2 is passed through as the second
     * argument, type 2 means video and any other type voice. Any other condition, or a null guide,
     * sends nothing.
     */
    private fun handleCallGuide(guide: ChatCallGuide?) {
        if (guide == null) return
        if (guide.condition == 1) {
            if (guide.type == 2) {
                SendCallImUtil.sendCallGuide(guide.targetUid.toString(), 1, CallConstants.CALL_TYPE_VIDEO, guide.initiator)
            } else {
                SendCallImUtil.sendCallGuide(guide.targetUid.toString(), 1, CallConstants.CALL_TYPE_VOICE, guide.initiator)
            }
        } else if (guide.condition == 2) {
            if (guide.type == 2) {
                SendCallImUtil.sendCallGuide(guide.targetUid.toString(), 2, CallConstants.CALL_TYPE_VIDEO, guide.initiator)
            } else {
                SendCallImUtil.sendCallGuide(guide.targetUid.toString(), 2, CallConstants.CALL_TYPE_VOICE, guide.initiator)
            }
        }
    }

    /**
     * Appends the emoji key, runs the whole input through SpannableEmojiUtil.getText and moves the
     * cursor to the end.
     */
    private fun appendEmoji(fragment: ChatMessageFragment, text: EmojiBean) {
        fragment.mViewBinding.chatEtInput.append(text.key)
        fragment.mViewBinding.chatEtInput.setText(SpannableEmojiUtil.getText(fragment.mViewBinding.chatEtInput.text.toString()))
        fragment.mViewBinding.chatEtInput.setSelection(fragment.mViewBinding.chatEtInput.text.length)
    }

    /**
     * Party-mode handler for an animated emoji. It stages the svga value as
     * CHAT_MESSAGE_EMOJI_SVGA and calls sendPhotoMessage; the mSendMessageState observer turns the
     * reply into a sendEmojiSvgaMsgRoute custom message. It does not look at isIm.
     */
    private fun sendEmojiSvga(fragment: ChatMessageFragment, it: EmojiSvgaBean) {
        Log.e("动态表情", "私聊:是im" + it.isIm)
        fragment.mChatOpt?.run {
            if (uid > 0) {
                fragment.mSentContent = it.svga
                fragment.mChatType = ChatConstant.CHAT_MESSAGE_EMOJI_SVGA
                fragment.mViewModel.sendPhotoMessage(fragment.mChatOpt!!.uid)
            }
        }
    }

    /**
     * Non-party counterpart of appendEmoji with the same steps.
     */
    private fun appendEmojiSecond(fragment: ChatMessageFragment, text: EmojiBean) {
        fragment.mViewBinding.chatEtInput.append(text.key)
        fragment.mViewBinding.chatEtInput.setText(SpannableEmojiUtil.getText(fragment.mViewBinding.chatEtInput.text.toString()))
        fragment.mViewBinding.chatEtInput.setSelection(fragment.mViewBinding.chatEtInput.text.length)
    }

    /**
     * Non-party handler: only emojis with isIm set are sent, through the same path as
     * sendEmojiSvga.
     */
    private fun sendEmojiSvgaIfIm(fragment: ChatMessageFragment, it: EmojiSvgaBean) {
        if (it.isIm) {
            Log.e("动态表情", "私聊:是im" + it.isIm)
            //私聊
            fragment.mChatOpt?.run {
                if (uid > 0) {
                    fragment.mSentContent = it.svga
                    fragment.mChatType = ChatConstant.CHAT_MESSAGE_EMOJI_SVGA
                    fragment.mViewModel.sendPhotoMessage(fragment.mChatOpt!!.uid)
                }
            }
        }
    }


    /**
     * Sends the setup queries and, on the first call only, registers the observers;
     * onHiddenChanged calls it again whenever the fragment is shown.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        // Read before checkOpt because checkOpt reparses the options whenever fromParty is true.
        fromParty = arguments!!.getBoolean("fromParty", false)
        checkOpt()

        mChatOpt?.let {

            // isInfoSend triggers sendMsg first; MyLiveDataBusObserves then treats the first
            // message after it specially through mIsFirst.
            if (it.isInfoSend) {
                mViewModel.sendMsg()
            }
            // With a uid, the partner's info, the P2P chat, the message config, the first history
            // page and the call guide are all requested.
            if (mChatOpt!!.uid > 0) {
                mViewModel.queryUserInfo(mChatOpt!!.uid)
                mViewModel.initP2pChat(mChatOpt!!.uid)
                mViewModel.queryUserMsgConfig(mChatOpt!!.uid)
                // Arguments: conversation id, current page, no anchor message, and true for the
                // first load; onRefresh passes the top message and false.
                mViewModel.queryHistoryMessageList(
                    mChatOpt!!.uid.toString(),
                    mPage,
                    null,
                    true,
                    mChatOpt!!
                )
                mViewModel.getCallGuide(mChatOpt!!.uid)
            } else if (!TextUtils.isEmpty(mChatOpt!!.userAccount)) {

                // Account-only chats load history alone; no user info, config or call guide is
                // requested for them.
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

        // Observers are added only on the first setup; later calls only send the queries again.
        if (mObserversAdded) return
        mObserversAdded = true
        // Call-guide replies become call-guide IMs through handleCallGuide.
        mViewModel.mChatCallGuideState.observe(this) {
            handleCallGuide(it)
        }

        // Party mode listens on the CHAT_DIALOG_ emoji keys, the normal screen on the CHAT_ ones.
        // Only one pair is registered, chosen by fromParty at the first call.
        if (fromParty) {

            LiveDataBus.with("CHAT_DIALOG_EMOJI_STATIE", EmojiBean::class.java)
                .observe(this) { emojiBean: EmojiBean ->
                    appendEmoji(this, emojiBean)
                }

            LiveDataBus.with("CHAT_DIALOG_EMOJI_SVGA", EmojiSvgaBean::class.java)
                .observe(this) { emojiSvgaBean: EmojiSvgaBean ->
                    sendEmojiSvga(this, emojiSvgaBean)
                }
        } else {
            LiveDataBus.with("CHAT_EMOJI_STATIE", EmojiBean::class.java)
                .observe(this) { emojiBean: EmojiBean ->
                    appendEmojiSecond(this, emojiBean)
                }

            LiveDataBus.with("CHAT_EMOJI_SVGA", EmojiSvgaBean::class.java)
                .observe(this) { emojiSvgaBean: EmojiSvgaBean ->
                    sendEmojiSvgaIfIm(this, emojiSvgaBean)
                }
        }


        LiveDataBus.with("familyInviteRoute", Long::class.java).observe(this) {
            // A missing invite id is passed on as 0.
            mViewModel.joinFamily(it?.toLong() ?: 0)
        }

        mViewModel.mGetInitmacyInfoState.observe(this) {
            if (mChatOpt != null) {
                // otherUserInfo is only set by the mUserInfoLiveData observer, so this reply must
                // arrive after the user info has loaded.
                mViewBinding.mIntimateProgressView.initChatMessageView(parentFragmentManager, it, otherUserInfo!!)
            }
        }

        // Fills the toolbar from the partner's profile, stores it in otherUserInfo and the
        // adapter, then requests intimacy info for mChatOpt.uid.
        mViewModel.mUserInfoLiveData.observe(this) {
            val userInfo = it.data as UserInfo?
            otherUserInfo = userInfo
            mAdapter?.mOtherAvatar = userInfo!!.avatar
            mAdapter?.mOtherUserInfo = userInfo
            mAdapter?.notifyDataSetChanged()
            mViewBinding.tooBarNick.text = userInfo!!.nickname
            // realPerson 0 hides the tooBarAuth badge; any other value shows it.
            mViewBinding.tooBarAuth.visibility = if (userInfo.realPerson == 0) View.GONE else View.VISIBLE
            // A missing room or room id counts as 0, which hides the in-room state.
            val roomId = userInfo.userProp?.currentRoom?.roomId ?: 0L
            mViewBinding.inRoomState.visibility = if (roomId == 0L) View.GONE else View.VISIBLE
            // VIP only when vipInfo.vip is exactly 1; a null anywhere in the chain gives false.
            val showVip = userInfo.userProp?.vipInfo?.vip == 1
            mViewBinding.tooBarVip.visibility = if (showVip) View.VISIBLE else View.GONE
            TextGradientUtil.showVipNick(mViewBinding.tooBarNick, showVip)
            mViewBinding.tooBarOnline.visibility = if (userInfo.online) View.VISIBLE else View.GONE
            val userLv = userInfo.userLv
            if (userLv != null) {
                mViewBinding.level.showIconLevel(userLv.goldLv, userLv.diamondLv)
            }
            mViewBinding.noble.showNoble(userInfo.nobleLevel)
            mViewModel.getInitmacyInfo("${mChatOpt!!.uid}")
            // While the partner is in a room, a 3-minute countdown runs whose end shows tvFind,
            // and a 6-second countdown hides it again. The old countdown is cancelled first, so
            // repeated profile replies do not stack timers.
            if (mViewBinding.inRoomState.visibility == View.VISIBLE) {
                //当前在房间,计时3分钟进房
                mTimerToRoom?.cancel()
                // 1000 * 60 * 3 = 180000 ms in total, with 1-second ticks that do nothing.
                mTimerToRoom = object : CountDownTimer(1000L * 60 * 3, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        //显示再见 最多显示6秒钟
                        mViewBinding.tvFind.visibility = View.VISIBLE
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

        // Turns each mSendMessageState reply into the actual message; the reply is dropped while
        // the config or options are missing. ChatElementData carries the reply's reward, msgId,
        // gold and price type plus the config's haveTalk and haveInitiator.
        mViewModel.mSendMessageState.observe(this) {
            if (mMsgConfig != null && mChatOpt != null) {
                val elementData = ChatElementData(
                    "${it.rewardDiamond}", mMsgConfig!!.haveTalk, mMsgConfig!!.haveInitiator,
                    it.msgId, it.msgGold, it.priceType
                )
                // mChatType picks the sender, so mSentContent, and mVoiceDuration for voice, must
                // already hold the staged values.
                when (mChatType) {
                    ChatConstant.CHAT_MESSAGE_PHOTO -> { // 图片
                        mViewModel.sendImage(mChatOpt!!.uid, mSentContent, elementData, isWinAnchorReply())
                    }

                    ChatConstant.CHAT_MESSAGE_VOICE -> { // 语音
                        mViewModel.sendVoice(mChatOpt!!.uid, mSentContent, mVoiceDuration, elementData, isWinAnchorReply())
                    }

                    // SVGA emojis go out as a custom message with route sendEmojiSvgaMsgRoute and
                    // no ChatElementData.
                    ChatConstant.CHAT_MESSAGE_EMOJI_SVGA -> {
                        val bean = ChatCustomData<ChatEmojiSvgaBean>()
                        bean.data = ChatEmojiSvgaBean(mSentContent)
                        bean.route = "sendEmojiSvgaMsgRoute"
                        SC.get(IChatSvr::class.java).getCharMgr().sendCustomMsg("${mChatOpt!!.uid}", bean, false, false)
                    }

                    else -> { // 文字
                        // Any other type is sent as text, and the input is cleared afterwards.
                        mViewModel.sendText("${mChatOpt!!.uid}", mSentContent, elementData, isWinAnchorReply())
                        mViewBinding.chatEtInput.setText("")
                    }
                }
            }
        }

        // 发送
        LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java)
            .observeForever(mLiveDataBusObserve)
        // 接收: ChatMgr posts each usable incoming message as its JSON (the raw message only for those
        // it filters out); it is rebuilt as a stored one is and taken in like a sent one.
        LiveDataBus.with("CHAT_COMING_MESSAGE").observe(this) { json ->
            if (json is String) mLiveDataBusObserve.onChanged((SC.get(IChatSvr::class.java).getCharMgr() as ChatMgr)
                .setPrivateMessage(Gson().fromJson(json, V2TIMMessage::class.java), ChatMessageInfo().apply { message = json }))
        }
        // A page of 20 or more messages ends the refresh and keeps pull-to-refresh on; fewer, or
        // none, turns it off, so a page of 12 ends paging. setAllMessageStatus then shows the page
        // and queries its ids.
        LiveDataBus.with("CHAT_GET_HIS_MESSAGE", ChatHisMsg::class.java)
            .observe(this) {
                val hasData = !ListUtils.isListEmpty(it.list) && it.list.size >= 20
                if (hasData) {
                    mViewBinding.chatSrlMsg.finishRefresh()
                } else {
                    mViewBinding.chatSrlMsg.setEnableRefresh(false)
                }
                setAllMessageStatus(it)
            }
        // Writes each returned status into localCustomInt of the adapter message with the same
        // server id, saves it locally and redraws the list. Every message is compared with every
        // status, so 50 messages and 10 statuses make 500 id lookups.
        mViewModel.mGetMsgStatusState.observe(
            this
        ){
            mAdapter?.data!!.forEachIndexed { index, v2TIMMessage ->
                it.forEach { m ->
                    val id = getMessageStatusId(v2TIMMessage)
                    if (!id.isNullOrEmpty() && id == "${m.id}") {
                        mAdapter?.data!![index].localCustomInt = m.status
                        //把结果存到本地缓存
                        if (mChatOpt != null) {
                            mViewModel.SaveMsgState(mAdapter?.data!![index], mChatOpt!!.uid)
                        }
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
        }

        // Error broadcasts open dialogs only while resumed. For an initiator with the zero-charge
        // guide showing, code 10305 opens the recharge guide and other codes the no-money dialog,
        // then a toast and an early return; in all other resumed cases the no-money dialog is
        // shown.
        LiveDataBus.with(
            "COMMON_DEFAULT_MSG",
            BaseErrorData::class.java
        ).observe(this) { data ->
            if (mIsActivityResume) {
                if (mMsgConfig != null && mMsgConfig!!.haveInitiator) {
                    if (mViewBinding.mChatRechargeGuidView.getZeroChargeGuidVisibility()) {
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
                        BaseToast.show(data.msg + "")
                        // Returning here keeps the toast from showing twice and skips the general
                        // no-money dialog below.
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
            // This toast runs even while the activity is not resumed; only the dialogs are gated
            // on mIsActivityResume.
            BaseToast.show(data.msg + "")
        }

        // Failures go to updateRefreshEnabled, which decides from the message text.
        LiveDataBus.with("CHAT_GET_HIS_FAILED", String::class.java).observe(
            this
        ) { s ->
            updateRefreshEnabled(s)
        }

        // handleMsgConfig stores the config and also needs mChatOpt to be set.
        mViewModel.mUserMsgConfigData.observe(this) { chatMsgData ->
            handleMsgConfig(chatMsgData)
        }
        // The blacklist reply continues whichever action started the check.
        mViewModel.mCheckBlacklistState.observe(this) {
            onBlacklistChecked(it)
        }

        // Shows the box reward and saves the opened state when a box position is pending; the
        // message is data[position - 1], so position 3 updates data[2].
        mViewModel.mGetInitmacyOpenBoxState.observe(this) {
            L.info("宝箱领取", "领取奖励" + openIntimatePosition)
            if (openIntimatePosition > 0 && mMsgConfig != null) {
                L.info("", "" + Gson().toJson(mMsgConfig))
                IntimateOpenBoxDialog(openIntimateBean!!, mMsgConfig!!.haveInitiator, it)
                    .show(parentFragmentManager, "IntimateOpenBoxDialog")
                mViewModel.SaveInitmacyOpenBoxState(mAdapter!!.data[openIntimatePosition - 1], mChatOpt!!.uid, mAdapter!!, openIntimatePosition)

            }
        }


        // The posted integer is not used; this event only opens the keyboard.
        LiveDataBus.with("intimate_click_chat", Integer.TYPE).observe(this) {
            onFocusRequested(it)
        }

        // The gift counterpart: hides the keyboard and opens the gift dialog.
        LiveDataBus.with("intimate_click_gift", Integer.TYPE).observe(this) {
            onGiftRequested(it)
        }

        // 监听亲密度值变化
        LiveDataBus.with(CommonEvent.intimacyIncrNotice, IntimateSocketBean::class.java)
            .observe(this) {
                // Progress updates match on mChatOpt.uid; the reward notice below matches on
                // otherUserInfo.uid.
                updateIntimateProgressFromSocket(it)
            }
        LiveDataBus.with(CommonEvent.intimacyRewardNotice, IntimateSocketBean::class.java)
            .observe(this) {
                handleIntimateSocketMessage(it)
            }

        // Each luckGiftNotice bean goes to the gift view's banner.
        LiveDataBus
            .with("luckGiftNotice", GiftBannerBean::class.java).observe(
                this
            ) { bean: GiftBannerBean ->
                showGiftBanner(bean)
            }
        // Level-up notices go through handleGiftBannerLevel.
        LiveDataBus.with("userLvUpNotice", GiftBannerBean::class.java).observe(
            this
        ) { giftBannerBean ->
            handleGiftBannerLevel(giftBannerBean)
        }

        // The posted string is ignored; the envelope remembered by the open callback is marked
        // opened.
        LiveDataBus.with("SENDREDENVELOPESS", String::class.java).observe(this)
        {
            handleRedEnvelopeOpened(it)
        }

        // Applies only to envelopes sent by the partner, and otherUserInfo must already be loaded.
        // The first custom message with route sendRedPacketMsgRoute and the same redPacketId gets
        // the new status, and return@let ends the scan there.
        LiveDataBus.with("REDPACKET_STATE", CallRedEnvelope::class.java).observe(
            this
        ) { callRedEnvelope: CallRedEnvelope ->

            otherUserInfo!!.let {
                if(it.uid == callRedEnvelope.senderId){
                    mAdapter?.let {
                        it.data.forEachIndexed { index, indexMessage ->
                            if (indexMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                val customElem = indexMessage.customElem
                                val data = customElem.data
                                val str = String(data)
                                val json = Json(str)
                                val path = json.str("route")
                                val data1 = json.str("data")
                                if ("sendRedPacketMsgRoute" == path) {
                                    val callRedEnvelope1 =
                                        JsonParserUtil.parseJsonObject(data1, CallRedEnvelope::class.java)
                                    if (callRedEnvelope1.redPacketId ==
                                        callRedEnvelope.redPacketId
                                    ){
                                        // the adapter position is one past the data index
                                        mViewModel.SaveRedOpenState(mAdapter!!.data[index],mChatOpt!!.uid,mAdapter!!,index + 1,callRedEnvelope.redPacketStatus)
                                        return@let
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Empty text turns pull-to-refresh off; any other text only ends the current refresh.
     */
    private fun updateRefreshEnabled(it: String) {
        if (TextUtils.isEmpty(it)) {
            mViewBinding.chatSrlMsg.setEnableRefresh(false)
        } else {
            mViewBinding.chatSrlMsg.finishRefresh()
        }
    }

    /**
     * Stores the config, updates the header and sets up the recharge guide; both mMsgConfig and
     * mChatOpt must be non-null here.
     */
    private fun handleMsgConfig(it: ResponseState<UserMsgConfig>) {
        mMsgConfig = it.data
        mHeadView?.updateMsgConfigView(it.data)
        mViewBinding.mChatRechargeGuidView.initView(
            mMsgConfig = mMsgConfig!!,
            mChatOpt = mChatOpt!!,
            fragmentManager = parentFragmentManager
        )
        showTips()
    }

    private fun onBlacklistChecked(it: Boolean) {
        // A pending quick reply takes priority over the remembered click: it is sent once, only
        // when the flag passed in is true, and the flag is cleared, so the next check follows the
        // normal path.
        if (isQuickReply) {
            isQuickReply = false
            // Quick-reply types: 0 sends the text, 1 the stored voice url with its length, 2 the
            // stored image url; any other type sends nothing. Each path ends in the
            // mSendMessageState observer with the mChatType set here.
            if (it) when (chatQuickReplyBean!!.getType()) {
                0 -> {
                    mSentContent = chatQuickReplyBean!!.getContent()
                    mChatType = ChatConstant.CHAT_MESSAGE_TEXT
                    mViewModel.sendTextMessage(
                        mSentContent,
                        mChatOpt!!.uid
                    )
                }

                1 -> {
                    mVoiceDuration = chatQuickReplyBean!!.getLength()
                    mSentContent = chatQuickReplyBean!!.getUrl()
                    mChatType = ChatConstant.CHAT_MESSAGE_VOICE
                    mViewModel.sendVoiceMessage(mChatOpt!!.uid)
                }

                2 -> {
                    mSentContent = chatQuickReplyBean!!.getUrl()
                    mChatType = ChatConstant.CHAT_MESSAGE_PHOTO
                    mViewModel.sendPhotoMessage(mChatOpt!!.uid)
                }
            }
        } else {
            // COMMON_DEFAULT_MSG shows its dialogs only while this is true, so it is set before
            // any send starts.
            mIsActivityResume = true
            // mClickType selects the action run after the check: 1 text, 2 voice input (needs
            // RECORD_AUDIO), 3 photo (needs READ_MEDIA_IMAGES). Nothing runs when the flag passed
            // in is false.
            if (it) when (mClickType) {
                1 -> sendText()
                3 -> {
                    val context = context!!
                    // Photo path: when the image permission is fully granted, the picker opens; a
                    // permanent denial opens the system permission page instead.
                    XXPermissions.with(context)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .request(object : OnPermissionCallback {

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    takePhoto()
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@ChatMessageFragment.context!!, permissions)
                                }
                            }
                        })
                }

                // Voice path: once recording permission is granted, the bottom bar switches to
                // hold-to-speak mode; nothing is recorded yet.
                2 -> {
                    val context = context!!
                    XXPermissions.with(context)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(object : OnPermissionCallback {

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    mIsVoice = true
                                    //语音
                                    updateKeyView()
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@ChatMessageFragment.context!!, permissions)
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Opens the keyboard; the integer value is unused.
     */
    private fun onFocusRequested(it: Int) {
        setFocusable(true)
    }

    /**
     * Hides the keyboard and opens the gift dialog, marking the screen resumed and the type as
     * gift.
     */
    private fun onGiftRequested(it: Int) {
        setFocusable(false)
        mIsActivityResume = true
        mChatType = ChatConstant.CHAT_MESSAGE_GIFT
        hideKeyboard()
        showGiftDialog()
    }

    /**
     * Updates the progress bar only for this conversation: an initiator matches on the event's
     * target uid, the other side on its sender uid. With haveInitiator true and uid 42, an event
     * with target 42 updates and one with target 7 is ignored.
     */
    private fun updateIntimateProgressFromSocket(it: IntimateSocketBean) {
        if (mChatOpt != null && mMsgConfig != null) {
            if ((mMsgConfig!!.haveInitiator && it.getTargetUid() == mChatOpt!!.uid)
                || (!mMsgConfig!!.haveInitiator && it.getSendUid() == mChatOpt!!.uid)
            ) {
                mViewBinding.mIntimateProgressView.updataView(
                    it.getNum().toLong(),
                    it.getHeart().toLong(),
                    it.getNext().toLong(),
                    it.getPercent().toInt()
                )
            }
        }

    }

    /**
     * Handles an intimacy reward for this partner. It updates the progress bar, then builds a
     * GiftMessage with the current user as sender, the partner as receiver, the heart count as
     * gift number and the box contents joined by commas, and plays it when a gift view exists.
     */
    private fun handleIntimateSocketMessage(it: IntimateSocketBean) {
        L.info("亲密关系", "收到:" + Gson().toJson(it))
        if (otherUserInfo != null && mMsgConfig != null) {
            L.info(
                "亲密关系",
                "haveInitiator:${mMsgConfig!!.haveInitiator}___" +
                        "targetUid:${it.getTargetUid()}___" +
                        "otherUserInfo.uid:${otherUserInfo!!.uid}___" +
                        "haveInitiator:${!mMsgConfig!!.haveInitiator}___" +
                        "sendUid:${it.getSendUid()}___" +
                        "otherUserInfo.uid:${otherUserInfo!!.uid}"
            )
            // Only messages that concern the user of this chat are handled
            if (!((mMsgConfig!!.haveInitiator && it.getTargetUid() == otherUserInfo!!.uid)
                || (!mMsgConfig!!.haveInitiator && it.getSendUid() == otherUserInfo!!.uid))
            ) {
                return
            }
            mViewBinding.mIntimateProgressView.updataView(
                it.getNum().toLong(),
                it.getHeart().toLong(),
                it.getNext().toLong(),
                it.getPercent().toInt()
            )
            L.info("亲密关系", "更新进度")

            val giftMsg = GiftMessage()
            giftMsg.setVggUrl("亲密关系")
            giftMsg.setSendAvatar(
                SC.get(IUserSvr::class.java)
                    .getUserSession()
                    .getUserInfo().avatar
            )
            giftMsg.setReceiveAvatar(otherUserInfo!!.avatar)
            giftMsg.setGiftNum(it.getHeart().toLong().toInt())
            L.info("亲密关系", "盒子:" + Gson().toJson(it.getBoxs()))
            val builder = StringBuilder()
            // Boxes "A" and "B" become "A,B"; no boxes give an empty string.
            it.getBoxs().forEachIndexed { inex, item ->
                if (inex == 0) {
                    builder.append(item.getContent())
                } else {
                    builder.append("," + item.getContent())
                }

            }
            giftMsg.setContent(builder.toString())
            L.info("亲密关系", "准备发送")

            if (mIGiftView != null) {
                // The gift effect is shown off the main thread after a short delay (see
                // delayedIntimateGift), with the gift message built above.
                val giftMsgRef = Ref.ObjectRef<GiftMessage>()
                giftMsgRef.element = giftMsg
                GlobalScope.launch {
                    delayedIntimateGift(it, giftMsgRef)
                }
            }
        }
    }


    /**
     * Passes the banner to the gift view when there is one.
     */
    private fun showGiftBanner(it: GiftBannerBean) {
        if (mIGiftView != null) {
            mIGiftView!!.startNewBanner(
                it
            )
        }
    }

    /**
     * Banners show only from level 30 up; when sendUid equals mViewModel.uid, user info is also
     * reloaded for that uid.
     */
    private fun handleGiftBannerLevel(it: GiftBannerBean) {
        if (it.currentLv >= 30) {
            if (mIGiftView != null) {
                mIGiftView!!.startNewBanner(
                    it
                )
            }
        }
        if (it.sendUid == mViewModel.uid) {
            mViewModel.queryUserInfo(it.sendUid)
        }

    }

    /**
     * Marks the remembered envelope opened (status 1) and saves that state for
     * data[openRedPosition - 1]; the argument is unused. When the position equals the data size,
     * the envelope is the last message and the list scrolls to it, for example position 30 of 30.
     */
    private fun handleRedEnvelopeOpened( value: String) {
        openRedEvelop!!.redPacketStatus = 1
        mViewModel.SaveRedOpenState(
            mAdapter!!.data[openRedPosition - 1],
            mChatOpt!!.uid,
            mAdapter!!,
            openRedPosition,
            1
        )
        //如果是最新的消息，滑动到红包的位置
        if (openRedPosition == mAdapter!!.data.size) {
            mViewBinding.chatRvMsgTalk.scrollToPosition(
                mAdapter!!.itemCount - 1
            )
        }
    }

    /**
     * Creates the gift view once, attached to chatBvsGift.
     */
    private fun initGiftView() {
        // 初始化 GiftView
        if (mIGiftView == null) {
            mIGiftView = SC.get(IGiftModuleSvr::class.java)
                .createGiftView(context!!, mViewBinding.chatBvsGift)
        }
    }

    /**
     * Registers the keyboard listener on the activity's decor view and keeps it for onDestroy.
     */
    private fun initKeyboardListener() {
        val decorView = activity!!.window.decorView
        val contentView = mViewBinding.chatClRoot
        mGlobalLayoutListener = getGlobalLayoutListener(decorView, contentView)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    /**
     * Returns 2 when the newest message is from the partner and its cloudCustomData has
     * fromWinAnchor 1, otherwise 0; the value goes with each text, image and voice send.
     */
    private fun isWinAnchorReply():Int{
        mAdapter?.let {
            if(it.data.isNotEmpty()){
                val msg = it.data[it.data.size - 1]
                if(!msg.isSelf && !TextUtils.isEmpty(msg.cloudCustomData)){
                    val obj = Gson().fromJson(msg.cloudCustomData, RoomCloudCustomDataBean::class.java)
                    if(obj.fromWinAnchor == 1){
                        return 2
                    }
                }
            }
        }
        return 0
    }

    /**
     * Compresses the picked image into the external files directory, or the cache directory when
     * that is unavailable, and sends the result. Files under 100 KB (ignoreBy) are not compressed,
     * and the filter keeps empty paths and .gif files out of compression.
     */
    private fun lubanCompression(photos: String) {
        var targeDir: File? = context!!.getExternalFilesDir(null)
        if (targeDir == null) {
            targeDir = context!!.cacheDir
        }
        Luban.with(context!!)
            .load(photos)
            .ignoreBy(100)
            .setTargetDir(targeDir!!.path)
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.lowercase()
                    .endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // Staging the path and type before sendPhotoMessage lets the send observer pick
                // sendImage.
                override fun onSuccess(file: File) {
                    // The compressed file that the callback receives is sent.
                    mSentContent = file.path
                    mChatType = ChatConstant.CHAT_MESSAGE_PHOTO
                    mViewModel.sendPhotoMessage(mChatOpt!!.uid)
                }

                // Failures only show the exception message, and show nothing when it is null.
                override fun onError(e: Throwable) {
                    if (e.message != null) {
                        BaseToast.show(e.message)
                    }
                }
            }).launch()

    }

    /**
     * Decides the fate of a finished recording in this order. A failure or a zero duration shows
     * the fail notice, and a cancelled gesture shows the cancel panel. A duration under 1000 shows
     * the too-short notice, and anything longer hides the panel and is sent. For example, 800 is
     * too short and 2300 is sent.
     */
    private fun recordComplete(success: Boolean) {
        val duration = AudioPlayer.getInstance().duration
        if (!success || duration == 0) {
            stopAbnormally(5)
            return
        }
        if (mAudioCancel) {
            cancelRecording()
            return
        }
        if (duration < 1000) {
            stopAbnormally(4)
        } else {
            stopRecording()
            if (success && mChatOpt != null) {
                mVoiceDuration = duration
                mSentContent = AudioPlayer.getInstance().path
                mChatType = ChatConstant.CHAT_MESSAGE_VOICE
                mViewModel.sendVoiceMessage(mChatOpt!!.uid)
            }
        }
    }


    /**
     * 发送文本消息
     */
    private fun sendText() {
        // Sends the trimmed input; empty input, or missing options, shows the empty-content toast
        // instead.
        if (!TextUtils.isEmpty(getContent()) && mChatOpt != null) {
            mSentContent = getContent()
            mChatType = ChatConstant.CHAT_MESSAGE_TEXT
            mViewModel.sendTextMessage(mSentContent, mChatOpt!!.uid)
        } else {
            BaseToast.show(ResUtils.getText(R.string.common_send_content_tip))
        }
    }




    /**
     * The first call builds the adapter, list settings and callbacks; later calls prepend the
     * stored history page. isScroll scrolls to the last row when there are at least two rows.
     */
    private fun setAdapter(isScroll: Boolean) {
        if (mAdapter == null) {
            mAdapter = ChatMessageAdapter(mMsgList,mChatOpt?.isGroup)
            mChatOpt?.let{
                if (!TextUtils.isEmpty(it.avatar)) {
                    mAdapter!!.mOtherAvatar = (it.avatar)
                }
            }

            // Group chats get no header; mHeadView exists only when uid > 0.
            if (mHeadView != null && mChatOpt != null && !mChatOpt!!.isGroup) {
                mAdapter!!.addHeaderView(mHeadView)
            }


            mViewBinding.chatRvMsgTalk.addItemDecoration(
                SpacesItemDecoration(
                    0,
                    DensityUtil.dip2px(context!!, 10f)
                )
            )
            mViewBinding.chatRvMsgTalk.layoutManager =  WrapContentLLManager(context!!, LinearLayoutManager.VERTICAL, false)
            // With no item animator, inserted pages and status updates redraw without animation.
            mViewBinding.chatRvMsgTalk.itemAnimator = null
            // Keeps up to 10 off-screen rows cached.
            mViewBinding.chatRvMsgTalk.setItemViewCacheSize(10)

            mViewBinding.chatRvMsgTalk.setDrawingCacheEnabled(true)
            mViewBinding.chatRvMsgTalk.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
            mViewBinding.chatRvMsgTalk.setHasFixedSize(true)
            mViewBinding.chatRvMsgTalk.adapter = mAdapter
            // Failed sends do nothing; big-photo clicks open the viewer, and gift clicks replay
            // the effect when a gift view exists.
            mAdapter!!.mListener = object : ChatMessageAdapter.OnSendMsgFailedListener {
                override fun onSendMsgFailed(message: V2TIMMessage) {

                }

                override fun onShowBigPhoto(message: V2TIMMessage) {
                    showBigPhoto(message)
                }

                override fun onShowGiftEffect(giftMessage: GiftMessage) {
                    if(mIGiftView == null){
                        return
                    }
                    mIGiftView!!.showImGiftEffect(giftMessage)
                }

            }
            // A gift claim opens the recharge guide instead while the zero-charge guide is
            // showing; otherwise it opens the gift dialog preselecting that gift id. It needs both
            // the config and the options.
            mAdapter!!.claimGiftCallBack = ChatMessageAdapter.ClaimGiftCallBack { id ->
                if (mMsgConfig != null && mChatOpt != null) {
                    if (mViewBinding.mChatRechargeGuidView.getZeroChargeGuidVisibility()) {
                        ChatRechargeGuidDialog(mMsgConfig!!, mChatOpt!!).show(
                            parentFragmentManager,
                            "ChatRechargeGuidDialog"
                        )
                        return@ClaimGiftCallBack
                    }
                    this.setFocusable(false)
                    mIsActivityResume = true
                    mChatType = ChatConstant.CHAT_MESSAGE_GIFT
                    hideKeyboard()
                    showGiftDialogHasGifId(id)
                }
            }
            // Box clicks go on only when FastClickUtils.isFastClick returns true; the position and
            // bean are kept for the open-box reply.
            mAdapter!!.intimateOpenBoxCallBack = ChatMessageAdapter.IntimateOpenBoxCallBack { orderId,pos,bean ->
                if (!FastClickUtils.isFastClick()) return@IntimateOpenBoxCallBack
                openIntimatePosition = pos
                openIntimateBean = bean
                mViewModel.getInitmacyOpenBox(orderId)
            }
            // Only when a page has already arrived; the page is reversed before it is shown.
            if (mChatHisMsg != null)
                mAdapter!!.setNewData(mChatHisMsg!!.list.reversed())

            // Only unopened envelopes (status 0) open the dialog, and only once the partner
            // profile is loaded; the position and bean are kept for handleRedEnvelopeOpened.
            mAdapter!!.redEnvelopeOpenCallBack = ChatMessageAdapter.RedEnvelopeOpenCallBack { bean, openIntimatePosition ->
                if (otherUserInfo!= null ){
                    if(bean.redPacketStatus == 0){
                        openRedPosition = openIntimatePosition
                        openRedEvelop = bean
                        val dialog =   OpenRedEnvelopDialog()
                        val bundle = Bundle()
                        bundle.putSerializable("otherUserInfo",otherUserInfo)
                        bundle.putSerializable("callRedEnvelope",bean)
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager,"OpenRedEnvelopDialog")
                    }

                }
            }
        } else {
            // Older pages go in at index 0, reversed, above what is already shown.
            mAdapter?.addData(0, mChatHisMsg!!.list.reversed())

        }
        if (isScroll && mAdapter!!.itemCount - 1 > 0) mViewBinding.chatRvMsgTalk.scrollToPosition(
            mAdapter!!.itemCount - 1
        )
    }



    /**
     * 设置软键盘可否显示 true 显示 false 不显示
     */
    internal fun setFocusable(isFocusable: Boolean) {
        // True enables and focuses the input and shows the keyboard 100 ms later with flag 2
        // (SHOW_FORCED); false only hides the keyboard and leaves the input focusable.
        if (isFocusable) {
            mViewBinding.chatEtInput.isFocusable = isFocusable
            mViewBinding.chatEtInput.isEnabled = isFocusable
            mViewBinding.chatEtInput.isFocusableInTouchMode = isFocusable
            mViewBinding.chatEtInput.requestFocus()
            mViewBinding.chatEtInput.postDelayed({
                val inputManager =
                    context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(mViewBinding.chatEtInput, 2)
            }, 100)
        } else {
            val inputManager =
                context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(mViewBinding.chatEtInput.windowToken, 0)
        }
    }

    /**
     * Collects every image message into the viewer list and finds the clicked one by timestamp,
     * counting only images. For [text, image A, text, image B], a click on B opens at 1. When
     * timestamps repeat the last match wins, and no match opens at 0.
     */
    private fun showBigPhoto(imMessage: V2TIMMessage) {
        if (mAdapter == null) return
        val imagesList: ArrayList<PhotoData> = ArrayList()
        var showPosition = 0
        // 位置按图片消息计数
        var imageIndex = 0
        for (message in mAdapter!!.data) {
            if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                if (message.timestamp == imMessage.timestamp) {
                    showPosition = imageIndex
                }
                PhotoData(getPhotoPath(message)).let {
                    imagesList.add(it)
                }
                imageIndex++
            }
        }
        showBigPhoto(showPosition, imagesList)
    }

    /**
     * 点击底部显示/隐藏所有
     */
    private fun ChatMessageFragment.onBottomToggleClick(view: View) {
        // Hides the quick replies and the keyboard and toggles the full bottom panel.
        this.mViewBinding.mChatQuickReplyView.gone()
        setFocusable(false)
        this.mViewBinding.mChatMessageBottomView.showHideAll()
    }


    /**
     * 发送点击
     */
    private fun ChatMessageFragment.onSendClick(view: View) {
        // Proceeds only when isFastClick returns true. Group text is sent at once and the input
        // cleared; a one-to-one message first goes through the blacklist check with mClickType 1.
        this.mViewBinding.mChatQuickReplyView.gone()
        if (!FastClickUtils.isFastClick()) {
            return
        }
        mChatOpt?.let {
            this.mClickType = 1
            if (it.isGroup) {
                mViewModel.sendGroupText(
                    mChatOpt!!.uid.toString(),
                    getContent()
                )
                this.mViewBinding.chatEtInput.setText("")
            } else {
                mViewModel.checkBlacklist(mChatOpt!!.uid)
            }
        }
    }


    /**
     * 检查拉黑状态
     */
    private fun ChatMessageFragment.onBlacklistClick(view: View) {
        // Voice-button path: the blacklist reply with mClickType 2 asks for recording permission
        // and switches to hold-to-speak.
        this.mViewBinding.mChatQuickReplyView.gone()
        mChatOpt?.let {
            this.mClickType = 2
            mViewModel.checkBlacklist(it.uid)
            setFocusable(false)
        }
    }

    /**
     * 按住说话：按下开始录音，上滑超过 100 取消，松开结束
     */
    private fun ChatMessageFragment.onVoiceTouch(view: View, event: MotionEvent): Boolean {
        this.mViewBinding.mChatQuickReplyView.gone()
        hideKeyboard()
        when (event.action) {
            // Down shows the panel, starts the counter and starts the recorder, whose completion
            // goes to recordComplete; mAudioCancel stays true until the first move within range.
            MotionEvent.ACTION_DOWN -> {
                this.mAudioCancel = true
                this.mStartRecordY = event.y
                startRecording()
                this.mViewBinding.chatTvTouchSpeak.text =
                    ResUtils.getString(R.string.common_speaking)
                AudioPlayer.getInstance().startRecord { success: Boolean ->
                    recordComplete(
                        success
                    )
                }
            }
            MotionEvent.ACTION_MOVE -> {
                this.mViewBinding.chatTvTouchSpeak.text =
                    ResUtils.getString(R.string.release_end)
                // Moving more than 100 px up cancels; coming back within range restarts the
                // recording panel only if it was cancelled.
                if (event.y - this.mStartRecordY < -100) {
                    this.mAudioCancel = true
                    cancelRecording()
                } else {
                    if (this.mAudioCancel) {
                        startRecording()
                        this.mViewBinding.chatTvTouchSpeak.text =
                            ResUtils.getString(R.string.common_speaking)
                    }
                    this.mAudioCancel = false
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The final cancel state is set before the recorder is stopped: down at y 500 and
                // up at y 350 gives -150, which cancels.
                this.mAudioCancel = event.y - this.mStartRecordY < -100
                stopRecording()
                AudioPlayer.getInstance().stopRecord()
                this.mViewBinding.chatTvTouchSpeak.text =
                    ResUtils.getString(R.string.hold_say)
            }
        }
        return true
    }


    /**
     * 进入房间
     */
    private fun ChatMessageFragment.onRoomClick(view: View) {
        // Only familyType 1 rooms are joined, but any non-zero room sets finishFragment, so the
        // next onPause closes the activity.
        otherUserInfo?.let {
            val roomId = it.userProp?.currentRoom?.roomId ?: 0
            if (roomId != 0L) {
                if (otherUserInfo!!.userProp?.currentRoom?.familyType == 1) {
                    SC.get(IRoomModuleSvr::class.java).joinPartyRoom(
                        context!!,
                        otherUserInfo!!.userProp?.currentRoom?.roomId!!
                    )
                }
                this.finishFragment = true
            }
        }
    }

    /**
     * 表情
     */
    private fun ChatMessageFragment.onEmojiClick(view: View) {
        // Toggles the emoji panel: closing it restores the icon and opens the keyboard, opening it
        // swaps the icon and hides the keyboard.
        if (this.mViewBinding.mEmojiView.isVisibility()) {
            this.mViewBinding.emoji.setImageResource(R.drawable.chat_btn_emoji)
            this.mViewBinding.mEmojiView.setVisibility(false)
            setFocusable(true)
        } else {
            this.mViewBinding.emoji.setImageResource(R.drawable.chat_btn_emoji_not)
            this.mViewBinding.mEmojiView.setVisibility(true)
            setFocusable(false)
        }
        this.mViewBinding.mChatQuickReplyView.gone()
    }

    /**
     * 聊天提示弹窗
     */
    private fun ChatMessageFragment.onTipClick(view: View) {
        // Opens the tip dialog; its talk callback opens the keyboard and its dismiss callback
        // calls showTips.
        mMsgConfig?.let {
            val dialog = ChatTipDialog(mMsgConfig!!)
            dialog.show(parentFragmentManager, "ChatTipDialog")
            dialog.callback = object : ChatTipDialog.Callback {
                override fun talk() {
                    setFocusable(true)
                }

                override fun dismiss() {
                    showTips()
                }
            }
        }
    }


    /**
     * 关闭页面
     */
    private fun ChatMessageFragment.onBackClick() {
        // Outside party mode the activity finishes; in party mode an empty string is posted on
        // CHAT_DIALOG_SHOW_HIDE instead.
        setFocusable(false)
        if (!this.fromParty) {
            activity!!.finish()
        } else {
            LiveDataBus
                .with("CHAT_DIALOG_SHOW_HIDE")
                .postValue("")
        }
    }

    /**
     * 下拉加载更多历史消息
     */
    private fun ChatMessageFragment.onRefresh(refreshLayout: RefreshLayout) {
        // Loads the next older page. The top message data[0] is the anchor, or null when the list
        // is empty, and mPage is raised before the query, so the first pull asks for page 2.
        Log.e("====================", "下拉刷新")
        if (mChatOpt != null) {
            var lastMessage: V2TIMMessage? = null
            mAdapter?.let {
                if (!ListUtils.isListEmpty(it.data)) {
                    lastMessage = it.data[0]

                }
            }
            mPage += 1
            if (mChatOpt!!.uid > 0) {
                mViewModel.queryHistoryMessageList(
                    mChatOpt!!.uid.toString(),
                    mPage,
                    lastMessage,
                    false,
                    mChatOpt!!
                )
            } else {
                if (!TextUtils.isEmpty(mChatOpt!!.userAccount))
                    mViewModel.queryHistoryMessageList(
                        mChatOpt!!.userAccount,
                        mPage,
                        lastMessage,
                        false,
                        mChatOpt!!
                    )
            }
        }
    }

    /**
     * 切换到键盘输入
     */
    private fun ChatMessageFragment.onKeyboardVoiceClick(view: View) {
        // Switches back to text mode without opening the keyboard.
        this.mViewBinding.mChatQuickReplyView.gone()
        setFocusable(false)
        mIsVoice = false
        updateKeyView()
    }

    /**
     * 个人信息
     */
    private fun ChatMessageFragment.onInfoClick(view: View) {
        // Opens the partner's profile only for a positive uid.
        setFocusable(false)
        mChatOpt?.let {
            if (it.uid > 0) {
                SC.get(IUserModuleSvr::class.java).startInfo(context!!, it.uid)
            }
        }
    }

    /**
     * 编辑框
     */
    private fun ChatMessageFragment.onInputClick(view: View) {
        this.mViewBinding.mChatQuickReplyView.gone()
        setFocusable(true)
    }

    private fun ChatMessageFragment.onGiftClick() {
        showGiftDialog()
    }

    /**
     * 礼物功能
     */
    private fun showGiftDialog() {
        // Opens the gift dialog for the partner with page and position in GiftSelectEventBean;
        // nothing happens without options.
        if (mChatOpt != null) {
            SC.get(IGiftModuleSvr::class.java).showGiftDialog(mChatOpt!!.uid, mChatOpt!!.nick, mChatOpt!!.avatar, false, true, GiftSelectEventBean(mDefaultGiftSelectedPos, mCurrentPage, true), parentFragmentManager)

        }
    }

    /**
     * Same dialog with a preselected gift id.
     */
    private fun showGiftDialogHasGifId(giftId: Int) {
        if (mChatOpt != null) {
            SC.get(IGiftModuleSvr::class.java).showGiftDialog(mChatOpt!!.uid, mChatOpt!!.nick, mChatOpt!!.avatar, false, true, GiftSelectEventBean(mDefaultGiftSelectedPos, mCurrentPage, true), parentFragmentManager, giftId)
        }
    }


    /**
     * 开始录音
     */
    private fun startRecording() {
        // Stops any playback and shows the recording panel before starting the counter, all posted
        // to handler.
        handler.post {
            AudioPlayer.getInstance().stopPlay()
            mViewBinding.chatRlVoiceRecordingView.visibility = View.VISIBLE
            mViewBinding.chatLlRecording.visibility = View.VISIBLE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.down_cancel_send)
            startTimer()
        }
    }

    /**
     * Starts the counter only when it is not already running. It is built once, and each
     * one-second tick adds 1 to mRecordingTime and shows it with pattern mm:ss. The first tick
     * comes after a one-second delay.
     */
    private fun startTimer() {
        if (mTimer == null || !mTimer!!.isRuning) {
            if (mTimer == null) {
                mTimer = EasyTimer()
                mTimer!!.setDuration(1 * 1000)
                mTimer!!.setRunnable {
                    mRecordingTime += 1
                    mViewBinding.chatTvRecordingTime.text = TimeUtils.getDateTimeString(mRecordingTime * 1000, "mm:ss")
                }
            }
            mTimer?.delayedStart(1 * 1000)
        }
    }

    /**
     * 停止录音
     */
    private fun stopAbnormally(status: Int) {
        // Shows the short-recording icon with status 4 as too short and any other status as
        // failure, resets the counter, and hides the whole panel 1000 ms later.
        handler.post {
            mViewBinding.chatIvRecordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short)
            mViewBinding.chatLlRecording.visibility = View.VISIBLE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            // 4: 录音时间太短
            if (status == 4) {
                mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.say_time_short)
            } else {
                mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.record_fail)
            }
            stopTimer()
        }
        handler.postDelayed({
            mViewBinding.chatRlVoiceRecordingView.visibility = View.GONE
        }, 1000)
    }

    /**
     * Hides both panels and resets the counter 500 ms later.
     */
    private fun stopRecording() {
        handler.postDelayed({
            mViewBinding.chatRlVoiceRecordingView.visibility = View.GONE
            mViewBinding.chatLlRecording.visibility = View.GONE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            stopTimer()
        }, 500)
    }

    /**
     * Resets the counter to zero and the label to "00:00", so the next recording starts counting
     * from zero.
     */
    private fun stopTimer() {
        mTimer?.stop()
        mRecordingTime = 0
        mViewBinding.chatTvRecordingTime.text = "00:00"
    }

    /*选择一张图片*/
    private fun takePhoto() {
        // The keyboard is hidden before the picker opens.
        hideKeyboard()
        // The result arrives with request code REQUEST_CODE, and at most one image can be picked.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)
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
     * Voice mode shows the keyboard and speak buttons and hides the text input; text mode does the
     * opposite.
     */
    private fun updateKeyView() {
        if (mIsVoice) {
            mViewBinding.chatBtnKeyboard.visibility = View.VISIBLE
            mViewBinding.chatBtnVoice.visibility = View.GONE
            mViewBinding.chatEtInputLin.visibility = View.GONE
            mViewBinding.chatTvTouchSpeak.visibility = View.VISIBLE
        } else {
            mViewBinding.chatBtnKeyboard.visibility = View.GONE
            mViewBinding.chatBtnVoice.visibility = View.VISIBLE
            mViewBinding.chatEtInputLin.visibility = View.VISIBLE
            mViewBinding.chatTvTouchSpeak.visibility = View.GONE
        }
    }

    /**
     * Inflates the layout and stores the binding; every later view access goes through
     * mViewBinding.
     */
    override fun getContentView(): View = ChatActivityMessageBinding.inflate(layoutInflater).apply {
        mViewBinding = this
    }.root



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handled only for request code REQUEST_CODE, with RESULT_OK and non-null data. Only
        // the first picked image is used, after its rotation has been corrected.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            val obtainResult = Matisse.obtainResult(data)
            if (!ListUtils.isListEmpty(obtainResult)) {
                // The first picked item's path, after rotation, is compressed and sent only when
                // options exist.
                val photo = ImageUtil.getImagePathAfterRotate(obtainResult[0])
                if (mChatOpt != null) {
                    lubanCompression(photo)
                }
            }
        }
    }

    /**
     * The send-success observer was added with observeForever, so it is removed here using the
     * same instance. Playback, the counter, both countdowns and the layout listener are stopped
     * too, and mHeadView.removeObserve runs only in party mode.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java)
            .removeObserver(mLiveDataBusObserve)
        if (fromParty) {
            mHeadView!!.removeObserve()
        }
        AudioPlayer.getInstance().stopPlay()
        stopTimer()
        mTimerDiss?.cancel()
        mTimerToRoom?.cancel()
        mGlobalLayoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
    }

    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        L.info("robin", "onError apiCode = $apiCode")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Showing the fragment again reruns the setup. The queries are sent again with the
            // current mPage; the observers added on the first setup are kept.
            initDataObserver()
        }
    }

    /**
     * Marks the conversation read on leaving, and finishes the activity after 500 ms when
     * finishFragment is set.
     */
    override fun onPause() {
        super.onPause()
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

    /**
     * Balance messages are matched by text in three fixed wordings. An initiator with the guide
     * visible gets the recharge guide for those and the no-money dialog for others; everyone else
     * gets the no-money dialog. The price is passed only when it is above 0, otherwise null.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        L.info("robin", "onTip msg = $msg")
        if (mMsgConfig != null && mMsgConfig!!.haveInitiator) {
            if (mViewBinding.mChatRechargeGuidView.getZeroChargeGuidVisibility()) {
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


    /**
     * Stores the page, shows it (scrolling to the end when isMore is set) and queries the statuses
     * of everything in the adapter.
     */
    fun setAllMessageStatus(chatHisMsg: ChatHisMsg) {
        mChatHisMsg = chatHisMsg
        setAdapter(mChatHisMsg!!.isMore)
        setOneMessageStatus()
    }

    /**
     * Lets the host ask for the activity to close on the next onPause.
     */
    fun setFinishFragment(finishFragment: Boolean) {
        this.finishFragment = finishFragment
    }

    /**
     * initDataObserver overwrites this from the "fromParty" argument.
     */
    fun setFromParty(fromParty: Boolean) {
        this.fromParty = fromParty
    }

    /**
     * Wires the view listeners; the one-to-one send, voice and photo entries all lead into
     * checkBlacklist and onBlacklistChecked.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setListener() {
        mViewBinding.inRoomState.setOnClickListener {
            //获取用户信息去跳转
            onRoomClick(it)
        }

        mViewBinding.mIntimateProgressView.setCallback(object :
            IntimateProgressView.CallBack {
            override fun finish() {
                setFocusable(false)
            }
        })
        mViewBinding.emoji.setOnClickListener {
            mViewBinding.chatEtInput.requestFocus()
            onEmojiClick(it)
        }


        // Opening the full bottom panel hides the zero-charge guide and swaps the icon; closing it
        // shows both again.
        mViewBinding.mChatMessageBottomView.setShowAllCallback(object :
            ChatBottomBtnView.ShowAllCallback {
            override fun showAll(isShow: Boolean) {
                if (isShow) {
                    mViewBinding.mChatRechargeGuidView.setZeroChargeGuidVisibility(false)
                    mViewBinding.showAll.setImageResource(R.drawable.chat_icon_hide_more)
                } else {
                    mViewBinding.mChatRechargeGuidView.setZeroChargeGuidVisibility(true)
                    mViewBinding.showAll.setImageResource(R.drawable.chat_icon_show_more)
                }
            }
        })
        mViewBinding.mChatMessageBottomView.setCallback(object : ChatBottomBtnView.Callback {
            override fun gift() {
                mViewBinding.mChatQuickReplyView.gone()
                setFocusable(false)
                mIsActivityResume = true
                mChatType = ChatConstant.CHAT_MESSAGE_GIFT
                hideKeyboard()
                showGiftDialog()
            }

            // Photo flow: mClickType 3, blacklist check, permission, picker, onActivityResult,
            // compression, sendPhotoMessage, then sendImage from the mSendMessageState observer.
            override fun photo() {
                mViewBinding.mChatQuickReplyView.gone()
                if (mChatOpt != null) {
                    mClickType = 3
                    mViewModel.checkBlacklist(mChatOpt!!.uid)
                    setFocusable(false)
                }
            }

            override fun animalPark() {
                CommonWebDialog(WebConfig.animalPark).show(
                    parentFragmentManager,
                    "CommonWebDialog"
                )
            }

            // Opens the admin proxy page with the partner's chatNo; does nothing before the
            // profile loads.
            override fun goldGive() {
                otherUserInfo ?: return
                CommonConstant.startWithTalkID(
                    context!!,
                    WebConfig.adminProxy,
                    otherUserInfo!!.chatNo.toString(), CommonWebActivity::class.java
                )
            }

            // Needs the config and a positive uid; the call invite dialog then gets both.
            override fun video() {
                mViewBinding.mChatQuickReplyView.gone()
                setFocusable(false)
                //发起视频
                if (mMsgConfig == null || mChatOpt?.uid!! <= 0L) return
                mIsActivityResume = true
                SC.get(IRoomModuleSvr::class.java)
                    .showCallInviteDialog(parentFragmentManager, mMsgConfig!!, mChatOpt?.uid!!)

            }

            override fun quickreply() {
                mViewBinding.mChatQuickReplyView.show(QuickReplyShowCallback(this@ChatMessageFragment))
            }

            override fun goldReward() {
                CommonConstant.start(
                    context!!,
                    WebConfig.goldAward, CommonWebActivity::class.java
                )
            }

            // The partner's room id is passed as text, so a missing room id gives the string
            // "null".
            override fun playMiner() {
                CommonWebDialog(
                    WebConfig.playMiner,
                    otherUserInfo!!.userProp?.currentRoom?.roomId.toString()
                ).show(
                    parentFragmentManager,
                    "CommonWebDialog"
                )
            }

            // Sends the partner a family invite with the current user's familyId; does nothing
            // before the profile loads.
            override fun inviteFamily() {
                otherUserInfo ?: return
                SendFamilyInviteImUtil.sendIm(
                    SC.get(IUserSvr::class.java).userSession.userInfo.familyId,
                    otherUserInfo!!.uid.toString(), otherUserInfo!!.nickname, context!!, false
                )
            }

            override fun diamondReward() {
                CommonConstant.start(
                    context!!,
                    WebConfig.diamondAward, CommonWebActivity::class.java
                )
            }

            // Opens the send-envelope dialog for the partner; does nothing before the profile
            // loads.
            override fun showRedEnvelope() {
                otherUserInfo ?: return
                SC.get(IChatModuleSvr::class.java).showRedEnvelopeDialog(
                    childFragmentManager,
                    otherUserInfo!!.chatNo,
                    otherUserInfo!!.nickname,
                    otherUserInfo!!.uid
                )
            }
        })

        // The bar's left button hides the keyboard and finishes the activity in every mode.
        mViewBinding.chatBarMessage.setOnLeftImgBtnClickListener {
            hideKeyboard()
            setFocusable(false)
            activity?.finish()
        }

        mViewBinding.chatSrlMsg.setOnRefreshListener {
            onRefresh(it)
        }

        // Back to text mode: the send button shows only with text, the more button only without,
        // and the keyboard opens.
        mViewBinding.chatBtnKeyboard.setOnClickListener {
            mViewBinding.chatEtInput.requestFocus()
            mViewBinding.chatBtnKeyboard.hideView()
            setFocusable(false)
            mViewBinding.chatBtnVoice.showView()
            mViewBinding.chatTvTouchSpeak.hideView()
            mViewBinding.chatEtInput.showView()
            mViewBinding.chatTvSend.visibility =
                if (TextUtils.isEmpty(mViewBinding.chatEtInput.text)) View.GONE else View.VISIBLE
            mViewBinding.showAll.visibility =
                if (TextUtils.isEmpty(mViewBinding.chatEtInput.text)) View.VISIBLE else View.GONE
            ImeUtil.showIME(context!!, mViewBinding.chatEtInput)
        }

        mViewBinding.chatViewInfo.setOnClickListener {
            setFocusable(false)
            hideKeyboard()
        }

        mViewBinding.chatEtInput.setOnClickListener {
            setFocusable(true)
            mViewBinding.mChatQuickReplyView.gone()
            if (mChatOpt?.isGroup == false)
                mViewBinding.mChatMessageBottomView.showAll(false)
            mChatType = ChatConstant.CHAT_MESSAGE_PHOTO
        }


        // Stores the reply and sets isQuickReply, so the next blacklist reply sends it. Type 0
        // goes on only when isFastClick returns true, and group text goes out directly; types 1
        // and 2 go through the blacklist check.
        mViewBinding.mChatQuickReplyView.itemClickCallback = object :
            ChatQuickReplyView.ItemClickCallback {
            override fun finish(item: ChatQuickReplyBean) {
                chatQuickReplyBean = item
                isQuickReply = true
                when (item.type) {
                    0 -> {
                        if (!FastClickUtils.isFastClick()) {
                            isQuickReply = false
                            return
                        }
                        if (mChatOpt != null) {
                            mClickType = 1
                            if (mChatOpt!!.isGroup) {
                                mViewModel.sendGroupText(
                                    mChatOpt!!.uid.toString(),
                                    item.content
                                )
                            } else {
                                mViewModel.checkBlacklist(mChatOpt!!.uid)
                            }
                        }
                        setFocusable(false)
                    }
                    1 -> {
                        if (mChatOpt != null) {
                            mClickType = 2
                            mViewModel.checkBlacklist(mChatOpt!!.uid)
                            setFocusable(false)
                        }
                    }
                    2 -> {
                        if (mChatOpt != null) {
                            mClickType = 3
                            mViewModel.checkBlacklist(mChatOpt!!.uid)
                            setFocusable(false)
                        }
                    }
                }
            }
        }
        // Ignored in voice mode; otherwise it hides the keyboard and quick replies and toggles the
        // panel for one-to-one chats.
        mViewBinding.showAll.setOnClickListener {
            if (mViewBinding.chatBtnKeyboard.isVisible) return@setOnClickListener //语音输入模式下不操作
            hideKeyboard()
            mIsActivityResume = true
            mViewBinding.mChatQuickReplyView.gone()
            setFocusable(false)
            if (mChatOpt == null) return@setOnClickListener
            if (!mChatOpt!!.isGroup) {
                mViewBinding.mChatMessageBottomView.showHideAll()
            }
            mChatType = ChatConstant.CHAT_MESSAGE_PHOTO
        }
        // Group text is sent as typed, untrimmed; one-to-one goes through the blacklist check,
        // where sendText trims it.
        mViewBinding.chatTvSend.setOnClickListener {
            if (!FastClickUtils.isFastClick()) return@setOnClickListener
            mViewBinding.mChatQuickReplyView.gone()
            setFocusable(false)
            if (mChatOpt != null) {
                mClickType = 1
                if (mChatOpt!!.isGroup) {
                    mViewModel.sendGroupText(
                        mChatOpt!!.uid.toString(),
                        mViewBinding.chatEtInput.text.toString()
                    )
                }else{
                    mViewModel.checkBlacklist(mChatOpt!!.uid)
                }
            }
        }

        // Voice mode clears the input and hides the send and more buttons.
        mViewBinding.chatBtnVoice.setOnClickListener {
            hideKeyboard()
            setFocusable(false)
            mViewBinding.chatBtnVoice.hideView()
            mViewBinding.chatBtnKeyboard.showView()
            mViewBinding.chatTvTouchSpeak.showView()
            mViewBinding.chatEtInput.hideView()
            mViewBinding.showAll.visibility = View.GONE
            mViewBinding.chatTvSend.visibility = View.GONE
            mViewBinding.chatEtInput.setText("")
        }
        mViewBinding.chatEtInput.addTextChangedListener(object : TextWatcher {
            // Latest text, captured in onTextChanged for afterTextChanged.
            var temp: String? = null
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                if (mChatOpt != null) {
                    mChatOpt!!.isGroup
                }
                // Typing closes the full bottom panel; the send button shows only for non-empty
                // text and the more button only for empty text.
                mViewBinding.mChatMessageBottomView.showAll(false)
                mViewBinding.showAll.visibility =
                    if (TextUtils.isEmpty(temp)) View.VISIBLE else View.GONE
                mViewBinding.chatTvSend.visibility =
                    if (TextUtils.isEmpty(temp)) View.GONE else View.VISIBLE
                if (!TextUtils.isEmpty(temp)) {
                    // Over 20 lines, one character is removed: the one before a collapsed cursor
                    // when 1 ≤ cursor < length, otherwise the last one. "abcdef" with the cursor
                    // at 3 becomes "abdef".
                    if (mViewBinding.chatEtInput.lineCount > 20) {
                        val str = s.toString()
                        val select = mViewBinding.chatEtInput.selectionStart
                        val bodyT: String = if (select == mViewBinding.chatEtInput.selectionEnd
                            && select < str.length && select >= 1
                        )
                            str.substring(0, select - 1) + str.substring(select)
                        else
                            str.substring(0, s!!.length - 1)

                        mViewBinding.chatEtInput.setText(SpannableEmojiUtil.getText(bodyT))
                        mViewBinding.chatEtInput.setSelection(mViewBinding.chatEtInput.text.length)

                    } else {
                        // At 20 lines or fewer, text beyond TextCountUtil's 960 limit is cut with
                        // a toast, and the cursor moves to the end.
                        val body = TextCountUtil.getLimitSubstring(temp, 960)
                        if (!TextUtils.isEmpty(body) && body != temp) {
                            BaseToast.show(getString(R.string.text_count_is_exceed))
                            mViewBinding.chatEtInput.setText(SpannableEmojiUtil.getText(body!!))
                            mViewBinding.chatEtInput.setSelection(body.length)
                        }
                    }
                }

            }
        })

        mViewBinding.chatTvTouchSpeak.setOnTouchListener { v, event ->
            onVoiceTouch(v, event)
        }
    }



    /**
     * Joins the status ids of all shown messages with commas, for example "101,102", and asks
     * getMsgStatus after 500 ms; nothing is sent when no message yields an id.
     */
    fun setOneMessageStatus() {
        val list = mAdapter?.data!!
        var service = StringBuilder()
        list.forEachIndexed { pos, message ->
            val s = getMessageStatusId(message)
            if (!s.isNullOrEmpty()) {
                if (service.isEmpty()) {
                    service.append(s)
                } else {
                    service.append(",$s")
                }
            }
        }
        if (service.isNotEmpty()) {
            GlobalScope.launch {
                delay(500)
                mViewModel.getMsgStatus(service.toString())
            }
        }
    }

    /**
     * Styles the view for party mode, installs the keyboard listener, allows pull-to-refresh only
     * and parses the options. mHeadView is made for a positive uid before setAdapter(false) so the
     * header gets added; the gift view is created only outside party mode.
     */
    override fun setView() {
        if (fromParty) {
            mViewBinding.apply {
                chatClRoot.setBackgroundResource(R.drawable.common_shape_ffffff_top_24dp)
                chatBarMessage.setBackgroundResource(R.drawable.common_shape_ffffff_top_24dp)
                mEmojiView.setFromParty(parentFragmentManager)
            }
        }
        initKeyboardListener()
        mViewBinding.apply {
            chatSrlMsg.setEnableLoadMore(false)
            chatSrlMsg.setEnableRefresh(true)
        }
        checkOpt()
        mChatOpt?.let {
            mViewBinding.tooBarNick.text = it.nick
            if (it.uid > 0) {
                mHeadView = ChatMessageHeadView(requireContext(), this)
                mHeadView?.initData(it.uid)
            }
            if (it.isShowGift) {
                handler.postDelayed({
                    showGroup()
                }, 200L)
            }
        }
        setAdapter(false)
        if (!fromParty) {
            initGiftView()
        }
    }

    private fun showTips() {
    }

    private fun showGroup() {
    }

    /**
     * Opens the photo viewer at the given index with the whole list and an empty nick.
     */
    private fun showBigPhoto(position: Int, data: ArrayList<PhotoData>) {
        startActivity(
            Intent(requireContext(), CommonShowPhotoActivity::class.java)
                .putExtra("position", position)
                .putExtra("photoList", data)
                .putExtra("nick", "")
        )
    }

    /**
     * Observer for sent and received messages. Messages for another group or user are dropped; the
     * rest mark the conversation read, join the list (except sendGiftDoubleMsgRoute custom
     * messages) and scroll it.
     */
    inner class MyLiveDataBusObserves : Observer<V2TIMMessage> {

        override fun onChanged(it: V2TIMMessage) {
            if (mChatOpt != null) {
                if (mChatOpt!!.isGroup) {  //群消息
                    if ("${mChatOpt!!.uid}" != it.groupID) {
                        return
                    }
                }
            }

            if (mChatOpt != null) {
                if (!mChatOpt!!.isGroup) {
                    if (mChatOpt!!.uid.toString() != it.userID) {
                        return
                    }
                }
            }

            if (mChatOpt != null) {
                if (mChatOpt!!.isGroup) {  //群消息
                    mViewModel.readGroupMsg(mChatOpt!!.uid.toString())
                } else {
                    mViewModel.readMsg("${mChatOpt!!.uid}")
                }
            }

            if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                try {
                    val bytes = it.customElem.data
                    val customMsg = String(bytes)
                    val customMsgJSON = Json(customMsg)
                    if ("sendGiftDoubleMsgRoute" != customMsgJSON.str("route")) {
                        mAdapter?.addData(it)
                    }
                } catch (e: Exception) {
                    L.error("ChatMessageAdapter", "custom json exception: ", e)
                }
            } else {
                mAdapter?.addData(it)
            }
            mAdapter?.let {
                if (it.itemCount - 1 > 0) {
                    mViewBinding.chatRvMsgTalk.scrollToPosition(it.itemCount - 1)
                }
            }
            val opt = mChatOpt
            // The first message after an isInfoSend start stops here, without effects or a status
            // query.
            if (mIsFirst && opt != null && opt.isInfoSend) {
                mIsFirst = false
                return
            }
            // Effects and status queries run only when the top activity's name does not contain
            // CallActivity and the screen is resumed.
            if (!"${BaseApp.gStack.topActivity}".contains("CallActivity")) {
                if (mIsActivityResume) {
                    if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        try {
                            val bytes = it.customElem.data
                            val customMsg = String(bytes)
                            val customMsgJSON = Json(customMsg)
                            val dataMsg = customMsgJSON.str("data")
                            val route = customMsgJSON.str("route")
                            if ("sendGiftDoubleMsgRoute" == route) {  //双向礼物
                                val giftMessage =
                                    JsonParserUtil.parseJsonObject(dataMsg, GiftMessage::class.java)
                                mIGiftView?.showImGiftEffect(giftMessage)
                            } else if ("sendGiftMsgRoute" == route) { //单项礼物
                                val giftMessage =
                                    JsonParserUtil.parseJsonObject(dataMsg, GiftMessage::class.java)
                                if (mIGiftView!=null && !giftMessage.isClickEffectResult) {
                                    // Type 2 gifts play after a delay on the main dispatcher and
                                    // others play at once; a gift with isClickEffectResult plays
                                    // nothing.
                                    if (giftMessage.giftType == 2) {
                                        GlobalScope.launch(Dispatchers.Main) {
                                            showGiftEffectAfterDelay(giftMessage, dataMsg)
                                        }
                                    } else {
                                        mIGiftView!!.showImGiftEffect(giftMessage)
                                    }
                                }
                            } else if ("sendPhotoTextMsgRoute" == route) {
                                // photo-text messages need no effect here
                            }
                            // On the non-initiator side, each custom message refreshes the
                            // zero-charge guide; mMsgConfig must be loaded, and any exception here
                            // is only logged.
                            if (!mMsgConfig!!.haveInitiator) {
                                mViewBinding.mChatRechargeGuidView.zeroChargeVisibility()
                            }
                        } catch (e: Exception) {
                            L.error("ChatMessageAdapter", "custom json exception: ", e)
                        }
                    }
                    // Queries statuses for the whole list again after each message.
                    setOneMessageStatus()
                }
            }
        }
    }

    override fun findView() {
    }
}

/**
 * Visibility helpers used by the input-mode buttons.
 */
private fun View.hideView() {
    visibility = View.GONE
}

private fun View.showView() {
    visibility = View.VISIBLE
}
