/*
 * Shows the sender of an IM message in an undimmed dialog at the top, with reply and cancel
 * actions. The message travels as Gson JSON in the arguments and is decoded again on each read.
 * setView parses the message's cloudCustomData into RoomCloudCustomDataBean. When that bean and
 * its userInfo are present, the dialog shows the avatar, gender, nickname, noble badge and level
 * badges, and Reply opens a chat. Otherwise Reply only closes the dialog. Cancel dismisses in both
 * cases.
 */
package com.mobile.common.view.call.dialog

import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.google.gson.Gson
import com.mobile.common.R
import com.mobile.common.databinding.ChatDialogReplyBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.call.CallCommonVm
import com.mobile.service.api.room.RoomCloudCustomDataBean
import com.module.chat.api.IChatModuleSvr
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.v2.V2TIMMessage

class CallReplyMessageDialog() : MVVMBaseDialogFragment<CallCommonVm>() {
    /**
     * The message is stored as a JSON string so it fits in the arguments bundle and survives
     * fragment recreation.
     */
    constructor(v2TIMMessage: V2TIMMessage) : this() {
        arguments = bundleOf("v2TIMMessage" to Gson().toJson(v2TIMMessage))
    }
    /**
     * Each access deserializes the string again, so every read yields a fresh V2TIMMessage. It
     * throws if the arguments are unset.
     */
    private val v2TIMMessage: V2TIMMessage
        get() = Gson().fromJson(requireArguments().getString("v2TIMMessage"), V2TIMMessage::class.java)
    lateinit var mViewBinding: ChatDialogReplyBinding

    override fun getContentView(): View {
        mViewBinding = ChatDialogReplyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        // The parser returns null, for example when cloudCustomData is
        // missing or does not match RoomCloudCustomDataBean.
        val roomCloudCustomDataBean =
            JsonParserUtil.parseJsonObject(
                v2TIMMessage.cloudCustomData,
                RoomCloudCustomDataBean::class.java
            ) as? RoomCloudCustomDataBean
        if (roomCloudCustomDataBean != null && roomCloudCustomDataBean.userInfo != null) {
            // The null check on the line above covers this read.
            val userInfo = roomCloudCustomDataBean.userInfo!!
            ImageLoader.loadAvatar(context!!, userInfo.avatar, mViewBinding.ivHead)
            mViewBinding.ivGender.setImageResource(if (userInfo.gender == 1) R.drawable.icon_boy else R.drawable.icon_girl)
            mViewBinding.ivNickName.setText(userInfo.nickname)
            // The noble badge appears only at level 1000 or above: for example, 999 hides it and
            // 1000 shows it.
            if (userInfo.nobleLevel >= 1000) {
                mViewBinding.mNobleView.showNoble(userInfo.nobleLevel)
                mViewBinding.mNobleView.setVisibility(View.VISIBLE)
            } else {
                mViewBinding.mNobleView.setVisibility(View.GONE)
            }
            // Each badge is shown only for a positive level. diamondLv goes into charmLevel as the
            // second argument, and goldLv goes into moneyLevel as the first, with 0 in the other
            // slot. A missing userLv hides both badges.
            if (userInfo.userLv != null) {
                if (userInfo.userLv!!.diamondLv > 0) {
                    mViewBinding.charmLevel.showChatLevel(0, userInfo.userLv!!.diamondLv)
                    mViewBinding.charmLevel.setVisibility(View.VISIBLE)
                } else {
                    mViewBinding.charmLevel.setVisibility(View.GONE)
                }
                if (userInfo.userLv!!.goldLv > 0) {
                    mViewBinding.moneyLevel.showChatLevel(userInfo.userLv!!.goldLv, 0)
                    mViewBinding.moneyLevel.setVisibility(View.VISIBLE)
                } else {
                    mViewBinding.moneyLevel.setVisibility(View.GONE)
                }
            } else {
                mViewBinding.charmLevel.setVisibility(View.GONE)
                mViewBinding.moneyLevel.setVisibility(View.GONE)
            }
            // Opens a chat with the sender's uid and nickname. This handler does not dismiss the
            // dialog.
            mViewBinding.tvReply.setOnClickListener {
                SC.get(IChatModuleSvr::class.java).startChatView(
                    context!!,
                    userInfo.uid,
                    userInfo.nickname
                )
            }
        } else {
            // With no sender profile there is no chat to open, so Reply only closes the dialog.
            mViewBinding.tvReply.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
