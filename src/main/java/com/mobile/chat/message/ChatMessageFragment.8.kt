package com.mobile.chat.message

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.bottom.ChatBottomBtnView
import com.mobile.common.CommonConstant
import com.mobile.common.invite.SendFamilyInviteImUtil
import com.mobile.common.utils.FastClickUtils
import com.mobile.common.utils.TextCountUtil
import com.mobile.common.view.emoji.SpannableEmojiUtil
import com.mobile.common.view.intimate.IntimateProgressView
import com.mobile.common.view.quickReply.ChatQuickReplyView
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.CommonWebDialog
import com.mobile.common.web.WebConfig
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.module.chat.api.IChatModuleSvr
import com.module.room.api.IRoomModuleSvr

class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {
    companion object

    private var mIsActivityResume = false
    private var mChatOpt: ChatOpt? = null
    lateinit var mViewBinding: ChatActivityMessageBinding
    /**
     * 1 means send text, 2 and 3 are set by the quick reply types 1 and 2 and by the photo button.
     * The value is set right before checkBlacklist, so it is what tells the blacklist result which
     * action to continue.
     */
    private var mClickType = 1

    private var mChatType = 0

    private var mMsgConfig: UserMsgConfig? = null
    private var chatQuickReplyBean: ChatQuickReplyBean? = null
    private var isQuickReply: Boolean = false
    private var otherUserInfo: UserInfo? = null


    @SuppressLint("ClickableViewAccessibility")
    override fun setListener() {
        mViewBinding.inRoomState.setOnClickListener {
            //获取用户信息去跳转
            mViewModel.getUserInfo(mChatOpt!!.uid.toString())
        }

        mViewBinding.mIntimateProgressView.setCallback(object :
            IntimateProgressView.CallBack {
            override fun finish() {
                setFocusable(false)
            }
        })
        mViewBinding.emoji.setOnClickListener {
            mViewBinding.chatEtInput.requestFocus()
            mViewBinding.chatEtInput.let { it1 ->
                val context = requireContext()
                val emojiPopup =
                    EmojiPopup(EmijHelp.init(requireContext(),
                        it1,(context.screenWidth()*0.716).toInt()))
                emojiPopup.showAtBottom(it)

            }
        }


        mViewBinding.makeFriendTips.setOnClickListener {
            //获取用户信息去跳转
            val authentication = SC.get(IRoomModuleSvr::class.java).getAuthenticationInfo()
            // Users without authentication are sent to the profile lookup. Authenticated users
            // instead ask the view model whether an invite can be added.
            if (!authentication.authenticated) {
                mViewModel.getUserInfo(mChatOpt!!.uid.toString())
            } else {
                mViewModel.addChatInviteAble(mChatOpt!!.uid.toString())
            }

        }

        mViewBinding.mChatMessageBottomView.setShowAllCallback(object :
            ChatBottomBtnView.ShowAllCallback {
            override fun showAll(isShow: Boolean) {
                // The zero-charge guide and the expanded panel switch in opposite directions, and
                // the toggle icon follows the panel state.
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
                // mIsActivityResume is set before any overlay is opened: gift, call invite, or the
                // expanded panel.
                mIsActivityResume = true
                mChatType = 1
                hideKeyboard()
                showGiftDialog()
            }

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

            override fun goldGive() {
                // Needs the other user's info to be loaded. Without it the tap does nothing, as
                // for family invite and red envelope.
                otherUserInfo ?: return
                CommonConstant.startWithTalkID(
                    context!!,
                    WebConfig.adminProxy,
                    otherUserInfo!!.chatNo.toString(), CommonWebActivity::class.java
                )
            }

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
                mViewBinding.mChatQuickReplyView.show {

                }
            }

            override fun goldReward() {
                CommonConstant.start(
                    context!!,
                    WebConfig.goldAward, CommonWebActivity::class.java
                )
            }

            override fun playMiner() {
                // playMiner does not check otherUserInfo first and throws if it has not been
                // loaded yet. A missing room id is passed as the string "null".
                CommonWebDialog(
                    WebConfig.playMiner,
                    otherUserInfo!!.userProp?.currentRoom?.roomId.toString()
                ).show(
                    parentFragmentManager,
                    "CommonWebDialog"
                )
            }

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

        mViewBinding.chatBarMessage.setOnLeftImgBtnClickListener {
            hideKeyboard()
            setFocusable(false)
            activity?.finish()
        }

        mViewBinding.chatSrlMsg.setOnRefreshListener {
        }

        mViewBinding.chatBtnKeyboard.setOnClickListener {
            mViewBinding.chatEtInput.requestFocus()
            mViewBinding.chatBtnKeyboard.hideView()
            setFocusable(false)
            mViewBinding.chatBtnVoice.showView()
            mViewBinding.chatTvTouchSpeak.hideView()
            mViewBinding.chatEtInput.showView()
            // Back in keyboard mode, send and more are shown from the current text the same way
            // the text watcher shows them, since the watcher is not triggered by this switch.
            mViewBinding.chatTvSend.visibility =
                if (TextUtils.isEmpty(mViewBinding.chatEtInput.text)) View.GONE else View.VISIBLE
            mViewBinding.showAll.visibility =
                if (TextUtils.isEmpty(mViewBinding.chatEtInput.text)) View.VISIBLE else View.GONE
            showKeyboard(mViewBinding.chatEtInput)
        }

        mViewBinding.chatViewInfo.setOnClickListener {
            setFocusable(false)
            hideKeyboard()
        }

        mViewBinding.chatEtInput.setOnClickListener {
            setFocusable(true)
            mViewBinding.mChatQuickReplyView.gone()
            // Focusing the input closes the expanded panel only for one-to-one chats.
            if (mChatOpt?.isC2C() == true)
                mViewBinding.mChatMessageBottomView.showAll(false)
            mChatType = 2
        }


        mViewBinding.mChatQuickReplyView.setItemClickCallback(object :
            ChatQuickReplyView.ItemClickCallback {
            override fun finish(item: ChatQuickReplyBean) {
                chatQuickReplyBean = item
                isQuickReply = true
                // Quick reply type 0 sends item.content as text: straight away for a group, after
                // the blacklist check otherwise. Types 1 and 2 only set mClickType and run the
                // check. Any other type only records the item.
                when (item.type) {
                    0 -> {
                        // isFastClick returning false means the tap came too soon after the last
                        // one, so it is dropped. The send button uses the same rule.
                        if (!FastClickUtils.isFastClick()) return
                        if (mChatOpt != null) {
                            mClickType = 1
                            if (mChatOpt!!.isGroup()) {
                                mViewModel.sendGroupText(
                                    mChatOpt!!.uid.toString(),
                                    item.content
                                )
                            } else {
                                // For a one-to-one chat, text is not sent here. The blacklist
                                // check runs with mClickType 1, and the quick reply item is kept
                                // in chatQuickReplyBean with isQuickReply set.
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
        })
        mViewBinding.showAll.setOnClickListener {
            if (mViewBinding.chatBtnKeyboard.isVisible) return@setOnClickListener //语音输入模式下不操作
            hideKeyboard()
            mIsActivityResume = true
            mViewBinding.mChatQuickReplyView.gone()
            setFocusable(false)
            if (mChatOpt == null) return@setOnClickListener
            // Group chats have no expanded bottom panel. mChatType still becomes 2.
            if (!mChatOpt!!.isGroup()) {
                mViewBinding.mChatMessageBottomView.showAll()
            }
            mChatType = 2
        }
        mViewBinding.chatTvSend.setOnClickListener {
            if (!FastClickUtils.isFastClick()) return@setOnClickListener
            mViewBinding.mChatQuickReplyView.gone()
            setFocusable(false)
            if (mChatOpt != null) {
                mClickType = 1
                if (mChatOpt!!.isGroup()) {
                    mViewModel.sendGroupText(
                        mChatOpt!!.uid.toString(),
                        mViewBinding.chatEtInput.text.toString()
                    )
                }else{
                    mViewModel.checkBlacklist(mChatOpt!!.uid)
                }
            }
        }

        mViewBinding.chatBtnVoice.setOnClickListener {
            hideKeyboard()
            setFocusable(false)
            mViewBinding.chatBtnVoice.hideView()
            mViewBinding.chatBtnKeyboard.showView()
            mViewBinding.chatTvTouchSpeak.showView()
            mViewBinding.chatEtInput.hideView()
            mViewBinding.showAll.visibility = View.GONE
            mViewBinding.chatTvSend.visibility = View.GONE
            // Clearing the text triggers the text watcher. That shows showAll again, so this line
            // must stay after the GONE set above or the more button reappears in voice mode, where
            // its click is ignored.
            mViewBinding.chatEtInput.setText("")
        }
        mViewBinding.chatEtInput.addTextChangedListener(object : TextWatcher {
            var temp: String? = null
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is saved here because afterTextChanged decides visibility and limits
                // from temp, not from s. When s is null, toString() gives "null", so temp is never
                // null or empty in that case.
                temp = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                if (mChatOpt != null) {
                    mChatOpt!!.isGroup()
                }
                // Any edit closes the expanded bottom panel. An empty input shows the more button
                // and hides send; any text does the opposite.
                mViewBinding.mChatMessageBottomView.showAll(false)
                mViewBinding.showAll.visibility =
                    if (TextUtils.isEmpty(temp)) View.VISIBLE else View.GONE
                mViewBinding.chatTvSend.visibility =
                    if (TextUtils.isEmpty(temp)) View.GONE else View.VISIBLE
                if (!TextUtils.isEmpty(temp)) {
                    // Past 20 visible lines the input drops one character per change: the one
                    // before the caret when the caret sits inside the text, otherwise the last
                    // one. Setting the text fires this watcher again, so the trimming repeats
                    // until the line count is back to 20 or less.
                    if (mViewBinding.chatEtInput.lineCount > 20) {
                        val str = s.toString()
                        val select = mViewBinding.chatEtInput.selectionStart
                        // The caret branch needs a collapsed selection with 1 <= select < length;
                        // at select == length or 0 the last character is dropped instead. Example:
                        // "abcd" with the caret at 2 becomes "acd".
                        val bodyT: String = if (select == mViewBinding.chatEtInput.selectionEnd
                            && select < str.length && select >= 1
                        )
                            str.substring(0, select - 1) + str.substring(select)
                        else
                            str.substring(0, s!!.length - 1)

                        mViewBinding.chatEtInput.setText(SpannableEmojiUtil.getText(bodyT))
                        // setText moves the caret to the start, so it is put back at the end of
                        // the trimmed text.
                        mViewBinding.chatEtInput.setSelection(mViewBinding.chatEtInput.text.length)

                    } else {
                        // Under the 20-line cap, the text is limited by TextCountUtil to 960. When
                        // the limited result differs from the typed text, a toast is shown and the
                        // input is replaced. An empty result leaves the input untouched.
                        val body = TextCountUtil.getLimitSubstring(temp, 960)
                        if (!TextUtils.isEmpty(body) && body != temp) {
                            BaseToast.show(getString(R.string.text_count_is_exceed))
                            mViewBinding.chatEtInput.setText(SpannableEmojiUtil.getText(body))
                            // The caret goes to the end of the limited text, measured on body
                            // before emoji spans are applied.
                            mViewBinding.chatEtInput.setSelection(body.length)
                        }
                    }
                }

            }
        })

        mViewBinding.chatTvTouchSpeak.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_UP -> {
                }
            }
            false
        }
    }



}
