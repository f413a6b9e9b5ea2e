package com.mobile.chat.message

import android.Manifest
import android.text.TextUtils
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.chat.ChatVM
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.head.ChatMessageHeadView
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.intimate.IntimateSocketBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.module.gift.api.IGiftView
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {
    internal lateinit var mViewBinding: ChatActivityMessageBinding

    internal var mChatType: Int = 0

    internal var mSentContent = ""
    private var mIsVoice = false
    private var mIsActivityResume = false


    private var mVoiceDuration = 0

    private var mMsgConfig: UserMsgConfig? = null
    private var otherUserInfo: UserInfo? = null

    internal var mAdapter: ChatMessageAdapter? = null
    internal var mChatOpt: ChatOpt? = null


    internal var mIGiftView: IGiftView? = null


    private var mHeadView: ChatMessageHeadView? = null


    private var mClickType = 1

    private var isQuickReply: Boolean = false
    private var chatQuickReplyBean: ChatQuickReplyBean? = null
    private var openRedEvelop: CallRedEnvelope? = null
    private var openRedPosition = -1

    private fun updateRefreshEnabled(it: String) {
        val isEmpty = TextUtils.isEmpty(it)
        // An empty value disables pull-to-refresh for good, since nothing here enables it again; a
        // non-empty one only ends the current refresh.
        if (isEmpty) {
            mViewBinding.chatSrlMsg.setEnableRefresh(false)
        } else {
            mViewBinding.chatSrlMsg.finishRefresh()
        }
    }

    private fun handleMsgConfig(it: ResponseState<UserMsgConfig>) {
        mMsgConfig = it.getData()
        mHeadView?.updateMsgConfigView(it.getData())
        // Both mMsgConfig and mChatOpt must be non-null here; a response without data throws at
        // this point, after the head view has already been updated.
        mViewBinding.mChatRechargeGuidView.initView(
            mMsgConfig = mMsgConfig!!,
            mChatOpt = mChatOpt!!,
            childFragmentManager = parentFragmentManager
        )
        showTips()
    }

    private fun handleResumeEvent(it: Boolean) {
        // A pending quick reply takes priority over the remembered click: it is sent once and the
        // flag is cleared, so the next resume follows the normal path.
        if (isQuickReply) {
            isQuickReply = false
            // Type 0 sends text, 1 sends voice with the stored length, 2 sends a photo; any other
            // type is silently ignored. mChatType values here (0, 3, 2) differ from the
            // quick-reply type codes.
            when (chatQuickReplyBean!!.getType()) {
                0 -> {
                    mSentContent = chatQuickReplyBean!!.getContent()
                    mChatType = 0
                    mViewModel.sendTextMessage(
                        mSentContent,
                        mChatOpt!!.getUid()
                    )
                }

                1 -> {
                    mVoiceDuration = chatQuickReplyBean!!.getLength()
                    mSentContent = chatQuickReplyBean!!.getUrl()
                    mChatType = 3
                    // The voice and photo sends take only the uid, so mSentContent and
                    // mVoiceDuration must be set before these calls.
                    mViewModel.sendVoiceMessage(mChatOpt!!.getUid())
                }

                2 -> {
                    mSentContent = chatQuickReplyBean!!.getUrl()
                    mChatType = 2
                    mViewModel.sendPhotoMessage(mChatOpt!!.getUid())
                }
            }
        } else {
            mIsActivityResume = true
            // mClickType selects the action retried on resume: 1 text, 2 voice input (needs
            // RECORD_AUDIO), 3 photo (needs READ_MEDIA_IMAGES). Nothing runs when the flag passed
            // in is false.
            if (it) when (mClickType) {
                1 -> sendText()
                3 -> {
                    val context = context!!
                    XXPermissions.with(context)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .request(object : OnPermissionCallback {

                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // The action runs only when every requested permission was
                                // granted; a partial grant does nothing.
                                if (all) {
                                    takePhoto()
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                // Only a permanent denial opens the system permission screen; an
                                // ordinary denial is dropped.
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@ChatMessageFragment.context!!, permissions)
                                }
                            }
                        })
                }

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

    private fun onFocusRequested(it: Int) {
        setFocusable(true)
    }

    private fun onGiftRequested(it: Int) {
        // Gift input clears focus and hides the keyboard before the dialog opens; mChatType 1
        // marks the gift flow.
        setFocusable(false)
        mIsActivityResume = true
        mChatType = 1
        hideKeyboard()
        showGiftDialog()
    }

    private fun updateIntimateProgressFromSocket(it: IntimateSocketBean) {
        if (mChatOpt != null && mMsgConfig != null) {
            // Same direction rule as the socket handler, but matched against mChatOpt's uid
            // instead of otherUserInfo, so it works before the partner's profile has loaded.
            if ((mMsgConfig!!.getHaveInitiator() && it.getTargetUid() == mChatOpt!!.getUid())
                || (!mMsgConfig!!.getHaveInitiator() && it.getSendUid() == mChatOpt!!.getUid())
            ) {
                mViewBinding.mIntimateProgressView.updataView(
                    level = it.getNum().toLong(),
                    heart = it.getHeart().toLong(),
                    nextHeart = it.getNext().toLong(),
                    percen = it.getPercent().toInt()
                )
            }
        }

    }

    private fun handleIntimateSocketMessage(it: IntimateSocketBean) {
        L.info("亲密关系", "收到:" + Gson().toJson(it))
        if (otherUserInfo != null && mMsgConfig != null) {
            L.info(
                "亲密关系",
                "haveInitiator:${mMsgConfig!!.getHaveInitiator()}___" +
                        "targetUid:${it.getTargetUid()}___" +
                        "otherUserInfo.uid:${otherUserInfo!!.getUid()}___" +
                        "haveInitiator:${!mMsgConfig!!.getHaveInitiator()}___" +
                        "sendUid:${it.getSendUid()}___" +
                        "otherUserInfo.uid:${otherUserInfo!!.getUid()}"
            )
            // Only messages that concern the user of this chat are handled
            if (!((mMsgConfig!!.getHaveInitiator() && it.getTargetUid() == otherUserInfo!!.getUid())
                || (!mMsgConfig!!.getHaveInitiator() && it.getSendUid() == otherUserInfo!!.getUid()))
            ) {
                return
            }
            mViewBinding.mIntimateProgressView.updataView(
                level = it.getNum().toLong(),
                heart = it.getHeart().toLong(),
                nextHeart = it.getNext().toLong(),
                percen = it.getPercent().toInt()
            )
            L.info("亲密关系", "更新进度")

            val giftMsg = GiftMessage()
            giftMsg.setVggUrl("亲密关系")
            giftMsg.setSendAvatar(
                SC.get(IUserSvr::class.java)
                    .getUserSession()
                    .getUserInfo().getAvatar()
            )
            giftMsg.setReceiveAvatar(otherUserInfo!!.getAvatar())
            // The heart count goes through Long before Int, so values beyond the Int range wrap
            // around.
            giftMsg.setGiftNum(it.getHeart().toLong().toInt())
            L.info("亲密关系", "盒子:" + Gson().toJson(it.getBoxs()))
            val builder = StringBuilder()
            // Box contents are joined with commas and no trailing separator, e.g. three boxes "a",
            // "b", "c" give "a,b,c"; no boxes give an empty string.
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
                // The gift is sent off the main thread. requireContext() runs inside the coroutine
                // and throws if the fragment has been detached by then.
                GlobalScope.launch {
                    IntimateUtil(
                        context = requireContext(),
                        parentFragmentManager = parentFragmentManager,
                        mIGiftView!!
                    ).sendIntimateGift(
                        it,
                        true,
                        giftMsg,
                        mMsgConfig!!.getHaveInitiator()
                    )
                }
            }
        }
    }


    private fun showGiftBanner(it: GiftBannerBean) {
        if (mIGiftView != null) {
            mIGiftView!!.startNewBanner(
                bannerBean = it
            )
        }
    }

    private fun handleGiftBannerLevel(it: GiftBannerBean) {
        // Levels from 30 up show the banner; the sender's profile is queried again whenever the
        // sender is the uid held by the view model, whatever the level.
        if (it.getCurrentLv() >= 30) {
            if (mIGiftView != null) {
                mIGiftView!!.startNewBanner(
                    bannerBean = it
                )
            }
        }
        if (it.getSendUid() == mViewModel.getUid()) {
            mViewModel.queryUserInfo(it.getSendUid())
        }

    }

    private fun handleRedEnvelopeOpened( value: String) {
        openRedEvelop!!.setRedPacketStatus(1)
        // openRedPosition is used as a 1-based adapter position: the message read is
        // data[openRedPosition - 1], so this requires openRedPosition >= 1 and an open envelope
        // recorded beforehand; the initial -1 would index out of range.
        mViewModel.SaveRedOpenState(
            mAdapter!!.data[openRedPosition - 1] as V2TIMMessage,
            mChatOpt!!.getUid(),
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
}
