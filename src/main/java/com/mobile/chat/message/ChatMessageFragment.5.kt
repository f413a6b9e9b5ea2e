package com.mobile.chat.message

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.tips.ChatTipDialog
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.FastClickUtils
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.imsdk.v2.V2TIMMessage
import com.pelridor.xchat_framework.util.ListUtils

class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {
    var mChatOpt: ChatOpt? = null // 聊天对象等参数
    var mAdapter: ChatMessageAdapter? = null

    private var mPage = 1

    private var mMsgConfig: UserMsgConfig? = null // 消息配置，用于提示弹窗

    private lateinit var mViewBinding: ChatActivityMessageBinding

    private var finishFragment = false
    private var fromParty = false

    /**
     * 设置软键盘可否显示 true 显示 false 不显示
     */
    private fun setFocusable(isFocusable: Boolean) {
        if (isFocusable) {
            mViewBinding.chatEtInput.isFocusable = isFocusable
            mViewBinding.chatEtInput.isEnabled = isFocusable
            mViewBinding.chatEtInput.isFocusableInTouchMode = isFocusable
            mViewBinding.chatEtInput.requestFocus()
            // The 100 ms delay lets requestFocus take effect before the soft keyboard is asked to
            // show. Showing it at once can be ignored while the view has no window focus.
            mViewBinding.chatEtInput.postDelayed({
                val inputManager =
                    context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // A flag value of 2 equals InputMethodManager.SHOW_FORCED.
                inputManager.showSoftInput(mViewBinding.chatEtInput, 2)
            }, 100)
        } else {
            val inputManager =
                context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(mViewBinding.chatEtInput.windowToken, 0)
        }
    }

    private var mAudioCancel = false
    private var mStartRecordY = 0f

    private var mIsVoice = false // 是否语音
    private var mClickType = 1

    private var otherUserInfo: UserInfo? = null //被聊天用户信息

    private fun showBigPhoto(imMessage: V2TIMMessage) {
        if (mAdapter == null) return
        val imagesList: ArrayList<PhotoData> = ArrayList()
        var showPosition = 0
        // 位置按图片消息计数
        var imageIndex = 0
        // The preview holds only image messages, so showPosition is the index among images, not
        // among all adapter rows. If the adapter holds [text, image A, text, image B] and image B
        // is tapped, showPosition is 1 and the list has 2 entries.
        for (message in mAdapter!!.data) {
            // 3 为图片消息
            if (message.elemType == 3) {
                // The tapped message is matched by timestamp alone. If two images share a
                // timestamp, the later one in the list wins.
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
        this.mViewBinding.mChatQuickReplyView.gone()
        setFocusable(false)
        this.mViewBinding.mChatMessageBottomView.showHideAll()
    }


    /**
     * 发送点击
     */
    private fun ChatMessageFragment.onSendClick(view: View) {
        this.mViewBinding.mChatQuickReplyView.gone()
        // isFastClick returns false for a repeated tap, and those taps are dropped. This check
        // comes after the quick-reply view is hidden, so even a dropped tap still hides it.
        if (!FastClickUtils.isFastClick()) {
            return
        }
        mChatOpt?.let {
            this.mClickType = 1
            // Group text is sent at once and the input is cleared here. A one-to-one message first
            // goes through checkBlacklist, and mClickType = 1 tells that result to send the text.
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
        this.mViewBinding.mChatQuickReplyView.gone()
        mChatOpt?.let {
            // A value of 2 marks that the blacklist result comes from this click rather than from
            // sending.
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
            MotionEvent.ACTION_DOWN -> {
                // This starts as true so that the first ACTION_MOVE below the threshold calls
                // startRecording again and sets mAudioCancel to false.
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
                // Moving the finger more than 100 pixels above the press point counts as a cancel
                // gesture. Coming back below that line restarts recording, because mAudioCancel is
                // still true from the cancel or from ACTION_DOWN.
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
                // On release or cancel, the same 100-pixel rule is checked once more against the
                // final y. This lets recordComplete tell a cancelled recording from one that
                // should be sent after stopRecord.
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
        otherUserInfo?.let {
            val roomId = it.userProp?.currentRoom?.roomId ?: 0
            // A missing room id falls back to 0, which means the user is in no room. Only
            // familyType 1 joins a party room, but finishFragment is set for any nonzero room id.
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
        if (this.mViewBinding.mEmojiView.isVisibility()) {
            this.mViewBinding.emoji.setImageResource(R.drawable.chat_btn_emoji)
            this.mViewBinding.mEmojiView.setVisibility(false)
            // Hiding the emoji panel brings the keyboard back. Showing the panel hides the
            // keyboard so the two do not overlap.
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
        // A tip dialog can only be shown once mMsgConfig has been set. Dismissing the dialog calls
        // showTips to refresh the tip state.
        mMsgConfig?.let {
            val dialog = ChatTipDialog(mMsgConfig!!)
            dialog.show(parentFragmentManager, "ChatTipDialog")
            dialog.setCallback(object : ChatTipDialog.Callback {
                override fun talk() {
                    setFocusable(true)
                }

                override fun dismiss() {
                    showTips()
                }
            })
        }
    }


    /**
     * 关闭页面
     */
    private fun ChatMessageFragment.onBackClick() {
        setFocusable(false)
        // When the chat is opened from a party, it is hidden through the bus event instead of
        // finishing the host activity.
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
        Log.e("====================", "下拉刷新")
        if (mChatOpt != null) {
            var lastMessage: V2TIMMessage? = null
            mAdapter?.let {
                if (!ListUtils.isListEmpty(it.data)) {
                    // The first item in the adapter is passed as the anchor for loading older
                    // history. When the list is empty, the anchor stays null.
                    lastMessage = it.data[0]

                }
            }
            // mPage goes up before the query, so the first pull-down asks for page 2. Page 1 is
            // the initial load.
            mPage += 1
            // A positive uid is used as the conversation key. Otherwise the query falls back to
            // userAccount, and nothing is loaded when both are missing.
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
        this.mViewBinding.mChatQuickReplyView.gone()
        setFocusable(false)
        mIsVoice = false
        updateKeyView()
    }

    /**
     * 个人信息
     */
    private fun ChatMessageFragment.onInfoClick(view: View) {
        setFocusable(false)
        mChatOpt?.let {
            // Only a positive uid can open the profile page.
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

    companion object
}
