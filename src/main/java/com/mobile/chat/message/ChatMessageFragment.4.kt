package com.mobile.chat.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.chat.message.guid.dialog.ChatRechargeGuidDialog
import com.mobile.chat.message.head.ChatMessageHeadView
import com.mobile.chat.message.redEnvelope.OpenRedEnvelopDialog
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.utils.FastClickUtils
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatHisMsg
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.room.RoomCloudCustomDataBean
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt
import com.module.gift.api.IGiftModuleSvr
import com.module.gift.api.IGiftView
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.v2.V2TIMMessage

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {

    internal lateinit var mViewBinding: ChatActivityMessageBinding
    private var mMsgConfig: UserMsgConfig? = null
    internal var mIGiftView: IGiftView? = null
    private var mHeadView: ChatMessageHeadView? = null
    private var mChatOpt: ChatOpt? = null

    private var otherUserInfo: UserInfo? = null
    private var mChatHisMsg: ChatHisMsg? = null
    private val mMsgList = ArrayList<V2TIMMessage>()

    private var mAdapter: ChatMessageAdapter? = null

    private var mAudioCancel = false
    private var mVoiceDuration = 0         //录音时长


    @JvmField
    var mChatType = 0

    @JvmField
    var mSentContent = ""

    private var openRedEvelop: CallRedEnvelope? = null
    private var openIntimateBean: IntimateMessage? = null
    private var openIntimatePosition = -1
    private var openRedPosition = -1
    private var mIsActivityResume = false

    private fun initDataObserver() {
        mViewModel.layoutChange.observe(mViewLifecycleOwner) { cvState: Boolean ->
            val height = mViewBinding.chatRvMsgTalk.height
            // A true state scrolls up by the list height and false scrolls down by the same
            // amount.
            mViewBinding.chatRvMsgTalk.scrollBy(0, if (cvState) -height else height)
        }
        mViewModel.mediaFile.observe(mViewLifecycleOwner) {
            val file = mViewModel.mediaFile.value
            // Comparing with File("") skips an empty path that carries no picture.
            if (file != null && file != File("")) {
                if (!FileUtils.checkFile(file)) return@observe
                val fileSize = file.length()
                // Images over 2 MiB (2 * 1024 * 1024 = 2,097,152 bytes) go through Luban first and
                // are sent from its success callback instead of here.
                if (fileSize > 2 * 1024 * 1024) {
                    lubanCompression(file.absolutePath)
                    return@observe
                }
                mSentContent = file.absolutePath
                mChatType = 2
                mViewModel.sendPhotoMessage(mChatOpt!!.uid)
            }
        }
        mViewModel.mRedEnvelopState.observe(mViewLifecycleOwner){
            val index = openRedPosition
            if (mAdapter!=null && index != -1){
                val msg = mAdapter!!.data[index] as V2TIMMessage
                mViewModel.SaveRedOpenState(msg,mChatOpt!!.uid,mAdapter!!,index,0)
            }

        }

        mViewModel.mInitmacyOpenBox.observe(mViewLifecycleOwner) {
            //成功打开后，修改亲密值
            if (mAdapter != null && openIntimatePosition != -1) {
                val adapterData = mAdapter!!.data[openIntimatePosition] as V2TIMMessage
                // The box is opened once: the status goes from 0 to 1, timCustomInt is set to 1
                // and the message is saved; a box already at status 1 is only redrawn.
                if(openIntimateBean?.intimateOpenBoxStatus == 0){
                    openIntimateBean?.intimateOpenBoxStatus = 1
                    openIntimateBean?.intimateValue = it.intimateValue
                    adapterData.timCustomInt = 1

                    // Other screens listen on this key for the opened box; the unread-message
                    // event is posted right after it, with the value 1.
                    LiveEventBus.get(EventBusKey.KEY_UPDATE_INTIMATE_OPENBOX)
                        .post(openIntimateBean)

                    LiveEventBus.get(EventBusKey.KEY_CANCEL_CHAT_UNREAD_MSG)
                        .post(1)

                    ImCore.getInstance().chatOperator.saveChatMessage(adapterData,null,1)
                }


                mAdapter!!.notifyItemChanged(openIntimatePosition)
            }

        }
        mViewModel.mRedEnvelopObserver.observe(mViewLifecycleOwner) {
            if (mAdapter != null && openRedPosition != -1) {
                val adapterData = mAdapter!!.data[openRedPosition] as V2TIMMessage
                var insetState = 0
                // Only a packet still at status 0 is updated and saved: code 1 marks it 2 and
                // takes the confirmed amount and balance, 2004 and 28002 mark it 1, and any other
                // code leaves the status unchanged.
                if(openRedEvelop?.redPacketStatus == 0){
                    when(mViewModel.openRedMsg?.code){
                        1->{
                            openRedEvelop?.redPacketStatus = 2
                            openRedEvelop?.redPacketAmount = it.confirmAmount?:openRedEvelop?.redPacketAmount
                            openRedEvelop?.redPacketBalance = it.coinCount?:openRedEvelop?.redPacketBalance
                            BaseToast.show("红包已领取")
                        }
                        2004->{
                            openRedEvelop?.redPacketStatus = 1
                            BaseToast.show("红包已领取")
                        }
                        28002->{
                            BaseToast.show("红包已超时")
                            openRedEvelop?.redPacketStatus = 1
                        }
                    }
                    openRedEvelop?.sendEndTime = it.sendEndTime?:openRedEvelop?.sendEndTime
                    openRedEvelop?.recoverTime = it.recoverTime?:openRedEvelop?.recoverTime
                    // When the current user sent the packet the server text goes into publictext,
                    // otherwise into chattext; a null field from the server keeps the old value.
                    if(openRedEvelop?.senderId == SC.get(UserModuleSvr::class.java).getUserInfo()?.uid){
                        openRedEvelop?.publictext = it.publictext?:openRedEvelop?.publictext
                    }else{
                        openRedEvelop?.chattext = it.publictext?:openRedEvelop?.chattext
                    }
                    insetState = 1
                }
                // The custom element is always rewritten with the current packet, even when
                // nothing changed, so the redrawn item reads the same route and data it was parsed
                // from.
                val send = Json()
                send.set("route", "sendRedPacketMsgRoute")
                send.set("data", Gson().toJson(openRedEvelop))
                adapterData.customElem.setData(send.toStringNotNull().toByteArray())
                mAdapter!!.notifyItemChanged(openRedPosition)
                // The message is saved locally only when the status actually moved away from 0, so
                // a packet that was already opened is not saved again.
                if(insetState ==1){
                    ImCore.getInstance().chatOperator.saveChatMessage(adapterData,null,1)
                }
            }

        }
        // These bus observers use the fragment as owner, not the view lifecycle owner used by the
        // observers above.
        LiveEventBus.get<CallRedEnvelope>(EventBusKey.KEY_CALL_HONGBAO_SEND_TEXTMSG).observe(this){
            initRedEnvelopMsg(it)
        }


        LiveEventBus.get<CallRedEnvelope>(EventBusKey.KEY_HIDE_DIALOG_REFRESH).observe(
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
                                        mViewModel.SaveRedOpenState(mAdapter!!.data[index] as V2TIMMessage,mChatOpt!!.uid,mAdapter!!,index + 1,callRedEnvelope.redPacketStatus)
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


    private fun initGiftView() {
        // 初始化 GiftView
        if (mIGiftView == null) {
            mIGiftView = SC.get(IGiftModuleSvr::class.java)
                .createGiftView(context!!, mViewBinding.chatBvsGift)
        }
    }

    private fun initKeyboardListener() {
        val decorView = activity!!.window.decorView
        val contentView = mViewBinding.chatClRoot
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            getGlobalLayoutListener(decorView, contentView)
        )
    }

    /**
     * Returns 2 only when the newest message comes from the other side and its cloud custom data
     * has fromWinAnchor equal to 1; an empty list or any other message gives 0.
     */
    private fun isWinAnchorReply():Int{
        mAdapter?.let {
            if(it.data.isNotEmpty()){
                // The last item in the adapter data is taken as the newest message.
                val msg = it.data[it.data.size - 1] as V2TIMMessage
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

    private fun lubanCompression(photos: String) {
        // Falls back to the internal cache directory when external storage is not available.
        var targeDir: File? = context!!.getExternalFilesDir(null)
        if (targeDir == null) {
            targeDir = context!!.cacheDir
        }
        Luban.with(context!!)
            .load(photos)
            .ignoreBy(100)
            .setTargetDir(targeDir!!.path)
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.toLowerCase()
                    .endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoadingDialog("压缩图片中...")
                }

                override fun onSuccess(file: File) {
                    hideLoadingDialog()
                    // The path passed in is sent, not the compressed file that the callback
                    // receives.
                    mSentContent = photos
                    mChatType = 2
                    mViewModel.sendPhotoMessage(mChatOpt!!.uid)
                }

                override fun onError(e: Throwable) {
                    if (e.message != null) {
                        BaseToast.show(e.message)
                    }
                    hideLoadingDialog()
                }
            }).launch()

    }

    private fun recordComplete(success: Boolean) {
        val duration = AudioPlayer.getInstance().duration
        // A failed recording or a zero duration ends with code 5; this check comes before the
        // cancel flag, so a cancelled but empty recording still takes this path.
        if (!success || duration == 0) {
            stopAbnormally(5)
            return
        }
        if (mAudioCancel) {
            cancelRecording()
            return
        }
        // Recordings shorter than 1000 ms are not sent and end with code 4.
        if (duration < 1000) {
            stopAbnormally(4)
        } else {
            stopRecording()
            // The duration, path and type 3 are stored before the send call, which reads them from
            // these fields.
            if (success && mChatOpt != null) {
                mVoiceDuration = duration
                mSentContent = AudioPlayer.getInstance().path
                mChatType = 3
                mViewModel.sendVoiceMessage(mChatOpt!!.uid)
            }
        }
    }


    /**
     * 发送文本消息
     */
    private fun sendText() {
        if (!TextUtils.isEmpty(getContent()) && mChatOpt != null) {
            mSentContent = getContent()
            mChatType = 0
            mViewModel.sendTextMessage(mSentContent, mChatOpt!!.uid)
        } else {
            BaseToast.show(ResUtils.getText(R.string.common_send_content_tip))
        }
    }




    private fun setAdapter(isScroll: Boolean) {
        if (mAdapter == null) {
            mAdapter = ChatMessageAdapter(mMsgList,mChatOpt?.isGroup)
            mChatOpt?.let{
                if (!TextUtils.isEmpty(it.avatar)) {
                    mAdapter!!.mOtherAvatar = (it.avatar)
                }
            }

            // The header view is added only for one-to-one chats, which puts the data indexes one
            // behind the adapter positions.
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
            // Item animations are turned off, so each notifyItemChanged redraws the item without
            // an animation.
            mViewBinding.chatRvMsgTalk.itemAnimator = null
            mViewBinding.chatRvMsgTalk.setItemViewCacheSize(10)

            mViewBinding.chatRvMsgTalk.setDrawingCacheEnabled(true)
            mViewBinding.chatRvMsgTalk.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
            mViewBinding.chatRvMsgTalk.setHasFixedSize(true)
            mViewBinding.chatRvMsgTalk.adapter = mAdapter
            mAdapter!!.setMListener(object : ChatMessageAdapter.OnSendMsgFailedListener {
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

            })
            mAdapter!!.setClaimGiftCallBack { id ->
                if (mMsgConfig != null && mChatOpt != null) {
                    // While the zero-charge guide is showing, the recharge dialog opens instead of
                    // the gift panel.
                    if (mViewBinding.mChatRechargeGuidView.getZeroChargeGuidVisibility()) {
                        ChatRechargeGuidDialog(mMsgConfig!!, mChatOpt!!).show(
                            parentFragmentManager,
                            "ChatRechargeGuidDialog"
                        )
                        return@setClaimGiftCallBack
                    }
                    this.setFocusable(false)
                    mIsActivityResume = true
                    mChatType = 1
                    hideKeyboard()
                    showGiftDialogHasGifId(id)
                }
            }
            mAdapter!!.setIntimateOpenBoxCallBack { orderId,pos,bean ->
                if (!FastClickUtils.isFastClick()) return@setIntimateOpenBoxCallBack
                openIntimatePosition = pos
                openIntimateBean = bean
                mViewModel.getInitmacyOpenBox(orderId)
            }
            if (mChatHisMsg != null)
                // History is stored newest first and reversed here, so the oldest message sits at
                // the top.
                mAdapter!!.setNewData(mChatHisMsg!!.list.reversed())

            mAdapter!!.setRedEnvelopeOpenCallBack { bean, openIntimatePosition ->
                if (otherUserInfo!= null ){
                    // Only packets still at status 0 open the dialog; the position and bean are
                    // kept for the result observers.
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
            // Later history pages are older, so they go in at the front of the list.
            mAdapter?.addData(0, mChatHisMsg!!.list.reversed())

        }
        // The list scrolls to the last item only when there is more than one item.
        if (isScroll && mAdapter!!.itemCount - 1 > 0) mViewBinding.chatRvMsgTalk.scrollToPosition(
            mAdapter!!.itemCount - 1
        )
    }


    companion object
}
