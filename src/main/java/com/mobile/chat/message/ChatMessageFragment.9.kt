package com.mobile.chat.message

import android.content.Intent
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.head.ChatMessageHeadView
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.module.gift.api.IGiftView
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.v2.V2TIMMessage
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 聊天界面
 */
class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {
    companion object {
    }
    private var mIsActivityResume = false
    private var mChatOpt: ChatOpt? = null
    lateinit var mViewBinding: ChatActivityMessageBinding
    var mIGiftView: IGiftView? = null
    var mDefaultGiftSelectedPos: Int = 0  //礼物面板默认打开tab位置
    private var mAdapter: ChatMessageAdapter? = null
    private var mIsFirst = true
    private var mHeadView: ChatMessageHeadView? = null
    private var fromParty = false
    var mCurrentPage = 0
    private var mMsgConfig: UserMsgConfig? = null

    /**
     * Joins the status id of every adapter message into one comma-separated string, for example
     * "a,b,c", leaving out null or empty ids. It then requests their status once after 500 ms. If
     * no message has an id, no request is sent.
     */
    fun setOneMessageStatus() {
        // mAdapter is force-unwrapped, so this must not be called before setAdapter has created
        // it.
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
            // The coroutine runs in GlobalScope, so it is not cancelled when the fragment goes
            // away.
            GlobalScope.launch {
                delay(500)
                mViewModel.getMsgStatus(service.toString())
            }
        }
    }

    /**
     * The party-mode styling and the emoji setup run before the adapter is set. The gift view is
     * created only outside party mode.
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
            // The head view is created only for a positive uid.
            if (it.uid > 0) {
                mHeadView = ChatMessageHeadView(requireContext(), this)
                mHeadView?.initData(it.uid)
            }
            if (it.isShowGift) {
                // showGroup runs 200 ms later through the handler, not right away.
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

    private fun showBigPhoto(position: Int, data: ArrayList<PhotoData>) {
        startActivity(
            Intent(requireContext(), CommonShowPhotoActivity::class.java)
                .putExtra("position", position)
                .putExtra("photoList", data)
                .putExtra("nick", "")
        )
    }

    inner class MyLiveDataBusObserves : Observer<V2TIMMessage> {

        /**
         * The first two checks drop messages from any other conversation: a group chat compares
         * groupID with uid, a one-to-one chat compares userID with uid. When mChatOpt is null
         * nothing is filtered and no read receipt is sent.
         */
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

            // This marks the conversation as read on every message that gets past the filter,
            // before the message is added to the list.
            if (mChatOpt != null) {
                if (mChatOpt!!.isGroup) {  //群消息
                    mViewModel.readGroupMsg(mChatOpt!!.uid.toString())
                } else {
                    mViewModel.readMsg("${mChatOpt!!.uid}")
                }
            }

            // Custom messages whose route is "sendGiftDoubleMsgRoute" are never added to the list;
            // they only play an effect further down. A payload that fails to parse is logged, and
            // it is not added either.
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
                // The list scrolls only when the adapter has at least two items; with one item,
                // itemCount - 1 is 0 and no scroll is made.
                if (it.itemCount - 1 > 0) {
                    mViewBinding.chatRvMsgTalk.scrollToPosition(it.itemCount - 1)
                }
            }
            // Only the first message of a chat opened with isInfoSend skips the gift effects and
            // status refresh; mIsFirst is then cleared, so every later message goes through.
            val opt = mChatOpt
            if (mIsFirst && opt != null && opt.isInfoSend) {
                mIsFirst = false
                return
            }
            // Gift effects and the status request are skipped whenever the top activity's string
            // form contains "CallActivity", or when mIsActivityResume is false.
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
                                    // Gifts with giftType 2 are played through playGiftEffect on
                                    // the main dispatcher. Any other type calls showImGiftEffect
                                    // directly, and neither runs when isClickEffectResult is set.
                                    if (giftMessage.giftType == 2) {
                                        GlobalScope.launch(Dispatchers.Main) {
                                            playGiftEffect(this@ChatMessageFragment, giftMessage, dataMsg)
                                        }
                                    } else {
                                        mIGiftView!!.showImGiftEffect(giftMessage)
                                    }
                                }
                            } else if ("sendPhotoTextMsgRoute" == route) {
                                // photo-text messages need no effect here
                            }
                            // mMsgConfig is force-unwrapped here. If it is null, the
                            // NullPointerException is caught by the block below and logged like a
                            // JSON error.
                            if (!mMsgConfig!!.haveInitiator) {
                                mViewBinding.mChatRechargeGuidView.zeroChargeVisibility()
                            }
                        } catch (e: Exception) {
                            L.error("ChatMessageAdapter", "custom json exception: ", e)
                        }
                    }
                    setOneMessageStatus()
                }
            }
        }
    }

    override fun findView() {
    }
}
