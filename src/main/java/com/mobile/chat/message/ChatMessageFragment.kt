package com.mobile.chat.message

import android.graphics.Rect
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.gson.Gson
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.head.ChatMessageHeadView
import com.mobile.common.view.emoji.SpannableEmojiUtil
import com.mobile.service.api.call.SendCallImUtil
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatCallGuide
import com.mobile.service.api.chat.ChatElementData
import com.mobile.service.api.chat.ChatHisMsg
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.chat.EmojiBean
import com.mobile.service.api.chat.EmojiSvgaBean
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.module.gift.api.IGiftView
import com.dalvenix.core.util.EasyTimer
import com.dalvenix.core.util.ImeUtil
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {

    internal var mAdapter: ChatMessageAdapter? = null
    private var mAudioCancel = false
    private var mChatHisMsg: ChatHisMsg? = null
    internal var mChatOpt: ChatOpt? = null
    internal var mChatType = 0
    private var mCurrentPage = 0
    private var mDefaultGiftSelectedPos = 0

    private var mHeadView: ChatMessageHeadView? = null
    internal var mIGiftView: IGiftView? = null
    private var mIsActivityResume = false
    private var mIsVoice = false
    private var mMsgConfig: UserMsgConfig? = null
    private val mMsgList = arrayListOf<V2TIMMessage>()
    private var mRecordingTime: Long = 0
    private var mStartRecordY = 0f
    private var mTimer: EasyTimer? = null
    private var mTimerDiss: CountDownTimer? = null
    private var mTimerToRoom: CountDownTimer? = null
    private var mUnreadMsgCount = 0

    internal lateinit var mViewBinding: ChatActivityMessageBinding
    private var mVoiceDuration = 0

    private var openIntimateBean: IntimateMessage? = null
    private var openRedEvelop: CallRedEnvelope? = null
    private var otherUserInfo: UserInfo? = null
    internal var mSentContent: String = ""

    private var mPage = 1
    private var mClickType = 1

    private var isQuickReply = false

    private var fromParty = false

    //快捷回复消息bean
    private var chatQuickReplyBean: ChatQuickReplyBean? = null
    private var mIsFirst = true
    private var mLiveDataBusObserve = MyLiveDataBusObserves()
    private var openIntimatePosition = -1
    private var finishFragment = false
    private var openRedPosition = -1

    private fun cancelRecording() {
        // The view changes are posted to the handler because this can be called off the main
        // thread.
        handler.post {
            mViewBinding.chatLlRecording.visibility = View.GONE
            mViewBinding.chatLlRecordCancel.visibility = View.VISIBLE
            stopTimer()
        }
    }

    /**
     * The options are parsed again from the "opt" argument when none are held, when the uid is not
     * positive, or always when fromParty is set. This throws if the fragment has no arguments.
     */
    private fun checkOpt() {
        if (mChatOpt == null || mChatOpt!!.uid <= 0 || fromParty) {
            val args = arguments!!
            mChatOpt = JsonParserUtil.parseJsonObject(args.getString("opt"), ChatOpt::class.java)
        }
    }

    companion object {
        private const val REQUEST_CODE = 112
        private const val TAG = "ChatMessageActivity"
    }

    private fun getContent(): String {
        return mViewBinding.chatEtInput.text.trim().toString()
    }

    /**
     * Builds a listener that treats a visible-frame shrink of more than 100 px as the soft
     * keyboard being shown. Example: screen 2340, visible frame 1500, so keyboardHeight is 840 and
     * the content gets 840 px of bottom padding.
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
                        // The list only jumps to its last item when it holds more than one item.
                        if (itemCount > 1) {
                            mViewBinding.chatRvMsgTalk.scrollToPosition(mAdapter!!.itemCount - 1)
                        }
                    }
                    contentView.setPadding(0, 0, 0, keyboardHeight)
                    mViewBinding.mChatRechargeGuidView.setZeroChargeGuidVisibility(false)
                    mViewBinding.mChatQuickReplyView.gone()
                    mViewBinding.emoji.setImageResource(R.drawable.chat_btn_emoji)
                    mViewBinding.mEmojiView.setVisibility(false)
                    LiveDataBus.with("CHAT_DIALOG_HIGHT").postValue(true)
                }
            } else {
                // The padding is reset only if it was set, so "CHAT_DIALOG_HIGHT" is posted false
                // once per keyboard hide, not on every layout.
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
     * Returns the server msgId for a message whose localCustomInt is 0, or an empty string in
     * every other case. Text, image and sound messages read it from cloudCustomData; custom
     * messages read it only when the route is "sendGiftMsgRoute". A msgId of 0 also gives an empty
     * string.
     */
    private fun getMessageStatusId(msg: V2TIMMessage): String {
        if (msg.localCustomInt == 0) {
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    val mElementData = Gson().fromJson(msg.cloudCustomData, ChatElementData::class.java)
                    if (mElementData != null && mElementData.msgId != 0L) {
                        return "${mElementData.msgId}"
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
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
     * For your own message, the local file path is preferred while that file still exists.
     * Otherwise the url of the last image entry with type 0 is used. If there is no such entry,
     * the result is the local path, which may be empty.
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
     * The finish call is delayed by 500 ms and then moved to the main thread. If the activity is
     * already finishing, nothing is scheduled. The activity is read again after the delay, so a
     * detached fragment does not finish anything.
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
     * Only conditions 1 and 2 send a call guide. The condition is passed on as the second
     * argument. A type of 2 maps to 5, and any other type maps to 6.
     */
    private fun handleCallGuide(guide: ChatCallGuide?) {
        if (guide == null) return
        if (guide.condition == 1) {
            if (guide.type == 2) {
                SendCallImUtil.sendCallGuide(guide.targetUid.toString(), 1, 5, guide.initiator)
            } else {
                SendCallImUtil.sendCallGuide(guide.targetUid.toString(), 1, 6, guide.initiator)
            }
        } else if (guide.condition == 2) {
            if (guide.type == 2) {
                SendCallImUtil.sendCallGuide(guide.targetUid.toString(), 2, 5, guide.initiator)
            } else {
                SendCallImUtil.sendCallGuide(guide.targetUid.toString(), 2, 6, guide.initiator)
            }
        }
    }

    /**
     * After the key is appended, the whole input is re-rendered through SpannableEmojiUtil and the
     * cursor is moved to the end. The setText call would otherwise leave the cursor at the start.
     */
    private fun appendEmoji(fragment: ChatMessageFragment, text: EmojiBean) {
        fragment.mViewBinding.chatEtInput.append(text.key)
        fragment.mViewBinding.chatEtInput.setText(SpannableEmojiUtil.getText(fragment.mViewBinding.chatEtInput.text.toString()))
        fragment.mViewBinding.chatEtInput.setSelection(fragment.mViewBinding.chatEtInput.text.length)
    }

    /**
     * Sets mSentContent and mChatType = 4 before the view-model call. The send is skipped when
     * there are no options or the uid is not positive.
     */
    private fun sendEmojiSvga(fragment: ChatMessageFragment, it: EmojiSvgaBean) {
        Log.e("动态表情", "私聊:是im" + it.isIm)
        fragment.mChatOpt?.run {
            if (uid > 0) {
                fragment.mSentContent = it.svga
                fragment.mChatType = 4
                fragment.mViewModel.sendPhotoMessage(fragment.mChatOpt!!.uid)
            }
        }
    }

    private fun appendEmojiSecond(fragment: ChatMessageFragment, text: EmojiBean) {
        fragment.mViewBinding.chatEtInput.append(text.key)
        fragment.mViewBinding.chatEtInput.setText(SpannableEmojiUtil.getText(fragment.mViewBinding.chatEtInput.text.toString()))
        fragment.mViewBinding.chatEtInput.setSelection(fragment.mViewBinding.chatEtInput.text.length)
    }

    /**
     * Same as sendEmojiSvga, but it only sends when the bean is marked isIm.
     */
    private fun sendEmojiSvgaIfIm(fragment: ChatMessageFragment, it: EmojiSvgaBean) {
        if (it.isIm) {
            Log.e("动态表情", "私聊:是im" + it.isIm)
            //私聊
            fragment.mChatOpt?.run {
                if (uid > 0) {
                    fragment.mSentContent = it.svga
                    fragment.mChatType = 4
                    fragment.mViewModel.sendPhotoMessage(fragment.mChatOpt!!.uid)
                }
            }
        }
    }

}
