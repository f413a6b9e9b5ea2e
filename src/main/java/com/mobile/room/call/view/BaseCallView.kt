/*
 * Runs the screen for a one-to-one voice or video call, and the screen can be reattached to a new
 * host activity. setViews acts as creation: it stores the peer uid, caller role and activity, sets
 * up child views, adds a gift overlay and registers observers and listeners. refreshContext
 * repeats the registration and child refresh for a new activity. CallVM LiveData, BaseCallHttpUtil
 * callbacks, AgoraCallManager call events and named event-bus channels all feed the bound child
 * views. Shared flags such as isBeginCall, msgId and the loaded price decide how back presses,
 * call end and the end page behave, and only the caller starts billing and reports talk time.
 */
package com.mobile.room.call.view

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.base.BaseDialog
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.room.R
import com.mobile.room.call.CallVM
import com.mobile.room.call.utils.CallPermissionsUtil
import com.mobile.room.databinding.CallViewBaseBinding
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.call.ICallListener
import com.mobile.service.api.call.SendCallImUtil
import com.mobile.service.api.call.bean.CallDiamondBean
import com.mobile.service.api.call.bean.CallPayBean
import com.mobile.service.api.call.bean.CallPriceBean
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.WalletInfo
import com.module.room.api.IRoomModuleSvr
import com.tencent.imsdk.v2.V2TIMMessage
import com.pelridor.xchat_framework.util.ScreenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Des 通话界面的视图，用于在不同的界面(Activity)间复用
 */
class BaseCallView(context: Context) : MVVMBaseRelativeLayout<CallVM>(context) {

    /**
     * Host activity, set by setViews or refreshContext. It is the lifecycle owner for most
     * observers and the target of finish(), and most uses force-unwrap it, so one of those two
     * methods must run before any handler fires.
     */
    private var mContext: FragmentActivity? = null
    /**
     * Assigned in initContentView; every child view is reached through this binding.
     */
    private lateinit var mViewBinding: CallViewBaseBinding
    /**
     * Latest peer profile accepted by the user-info observer; it stays null until that response
     * arrives and is handed to the float window.
     */
    private var mUserInfo: UserInfo? = null
    private var mBaseCallView: BaseCallView? = null
    private var mCallGiftView:CallGiftView? = null
    /**
     * Must hold a numeric uid before initDataObservers runs, because it is parsed with toLong
     * there and again in the follow and report handlers.
     */
    private var otherUid = ""
    private var isCaller = true
    /**
     * Stays empty until payVideoMoney succeeds; it is then passed to the live-info view and to
     * getCallEndTime.
     */
    private var msgId = ""

    /**
     * Keeps the peer profile query to one request, even though initDataObservers runs again on
     * every refreshContext.
     */
    private var isFirstQueryUserInfo = true
    /**
     * Set in onResume and cleared in onPause; gift animations play only while it is true.
     */
    private var mIsActivityResume = false
    private var mOtherAudioAvailable = true //对方是否是静音
    /**
     * Becomes true in onCallBegin. It decides whether back and close ask for confirmation or
     * cancel outright, and cancel and end events are ignored until it is set.
     */
    private var isBeginCall = false
    /**
     * Non-null only between a float-window request and a click on that window; while set, it also
     * receives the peer's speaking indicator.
     */
    private var mCallFloatWindowView: CallFloatWindowView? = null


    override fun initContentView() {
      mViewBinding = CallViewBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Swaps in a fresh gift overlay for the given activity. The previous overlay is removed first,
     * so only one stays attached.
     */
    private fun addGiftView(context: FragmentActivity){
        removeView(mCallGiftView)
        mCallGiftView = CallGiftView(context)
        addView(mCallGiftView)
        // addView has already given the child default layout params, so they exist here and are
        // widened to fill the parent.
        val lp = mCallGiftView!!.layoutParams
        lp.width = LayoutParams.MATCH_PARENT
        lp.height = LayoutParams.MATCH_PARENT
        mCallGiftView!!.layoutParams = lp
    }

    /**
     * Called on every setViews and refreshContext. It starts the one-time profile query, the price
     * query and, for the caller, a wallet query, and it installs the shared HTTP callback.
     */
    fun initDataObservers() {
        if (isFirstQueryUserInfo) {
            mViewModel.queryUserInfo(otherUid.toLong())
            isFirstQueryUserInfo = false
        }
        mViewModel.mUserInfoLiveData.observe(mContext!!, Observer { response ->
            if (response.isSuccess && response.data.uid == otherUid.toLong()){
                mUserInfo = response.data
                mViewBinding.mCallUserInfoView.initView(isCaller, response.data, mContext!!)
                mViewBinding.mCallVoiceUserInfoView.initView(isCaller, response.data, mContext!!)
                mViewBinding.mCallVideoView.initView(response.data)
                mViewBinding.mCallBottomControlView.initView(response.data, mContext!!)
            }
        })
        //通话价格
        mViewModel.getVideoMoney()
        // Keeps the price for later balance checks and shows the rate that matches the call type;
        // a voice call shows voiceGold and a video call shows videoGold.
        mViewModel.mGetVideoMoneyState.observe(getActivity()) {
            mCallPriceBean = it
            //之后用来判断余额不足
            mViewBinding.mCallUserInfoView.setCallGold(if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE)  it.voiceGold else it.videoGold)
            mViewBinding.mCallRechargeGuideView.setCallGold(if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE)  it.voiceGold else it.videoGold)
            mViewBinding.mCallLiveInfoView.setCallGold(if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE)  it.voiceGold else it.videoGold)
        }
        // Confirms a successful follow and hides the follow button in both the video and voice
        // info views.
        mViewModel.mLikeState.observe(mContext!!, Observer {
            BaseToast.show(mContext!!.getString(R.string.common_is_attention))
            mViewBinding.mCallUserInfoView.setAttentionHide()
            mViewBinding.mCallVoiceUserInfoView.setAttentionHide()
        })
        mViewModel.mReportLiveData.observe(mContext!!, Observer {
            BaseToast.show(mContext!!.getString(R.string.family_report_toast))
        })
        // Only the caller's wallet is loaded when the screen opens.
        if (isCaller){
            BaseCallHttpUtil.queryWalletInfo()
        }
        // One callback slot on BaseCallHttpUtil, so the most recent registration receives every
        // later payment and wallet result.
        BaseCallHttpUtil.callHttpCallback = object : BaseCallHttpUtil.IHttpCallback {

            // A failed payment ends the call. The end page opens only outside the float window,
            // showing the rate for the call type, or 0 when the price has not loaded yet.
            override fun payVideoMoney_onFailed(code: Int, errorMsg: String) {
                BaseToast.show(errorMsg)
                AgoraCallManager.mIsCalling = false
                AgoraCallManager.endCall()
                if (!BaseCallViewUtil.isFloatWindow) { //非悬浮
                    SC.get(IRoomModuleSvr::class.java).startCallEndView(mContext!!,otherUid,true,
                            (if(AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE) mCallPriceBean?.voiceGold else  mCallPriceBean?.videoGold) ?: 0)
                }
            }

            // Starts the recharge guide timer from the price and the returned balance, keeps the
            // reward diamonds and msgId for end-of-call reporting, then refreshes the wallet.
            override fun payVideoMoney_onSuccess(data: CallPayBean) {
                //用于文字展示
                mViewBinding.mCallRechargeGuideView.startTimer(mCallPriceBean, data.balance)
                motherDiamondNum=data.rewardDiamond
                msgId = data.msgId
                mViewBinding.mCallLiveInfoView.setMsgId(msgId,otherUid)
                BaseCallHttpUtil.queryWalletInfo()
            }

            override fun queryWalletInfo_onSuccess(data: WalletInfo) {
                //用于算实时的账
                mViewBinding.mCallLiveInfoView.upDataGold(data)
            }

        }
    }

    //通话价格
    private var mCallPriceBean: CallPriceBean?=null
    /**
     * Reward diamonds from the last payment success; they are sent in the talk-time message by
     * sendEndIm.
     */
    private var motherDiamondNum = 0.0

    /**
     * Always consumes Back. Once the call has begun, it asks for confirmation. Before that, it
     * sends a cancel message, ends or hangs up depending on mIsCalling, and closes the activity.
     * Other keys go to super.
     */
    fun onKeyDowns(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBeginCall) {
                onBack()
            } else {
                SendCallImUtil.sendCallCancel(otherUid)
                when {
                    AgoraCallManager.mIsCalling -> AgoraCallManager.endCall()
                    else -> AgoraCallManager.hangup()
                }
                AgoraCallManager.mIsCalling = false
                mContext!!.finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    //通话界面的ondestroy
    override fun onDestroy() {
        super.onDestroy()
        // The current gift view is removed.
        removeView(mCallGiftView)
        // Cleared so that a later addGiftView has nothing left to remove.
        mCallGiftView = null
    }

    private fun setListeners() {
        // Routes call-engine events into this view; each handler updates the UI, sends the
        // matching IM notice or closes the activity.
        AgoraCallManager.setCallListener(object : ICallListener {

            //对方开始接听
            override fun onCallBegin() {
                // Reapplies the peer mute state recorded before the answer and moves the live-info
                // view up by 46 dp for voice calls. Only the caller starts billing, passing the
                // current msgId.
                mViewBinding.mCallVoiceUserInfoView.updataMicOther(mOtherAudioAvailable)
                voiceSet(46f)
                AgoraCallManager.mIsCalling = true
                isBeginCall = true
                mViewBinding.mCallUserInfoView.setCallBegin()
                mViewBinding.mCallLiveInfoView.setCallBegin()
                if (isCaller){
                    BaseCallHttpUtil.payVideoMoney(otherUid,msgId)//开启计费
                }
            }

            //对方取消通话
            override fun onCallCancelled() {
                // A cancellation that arrives before the call has begun is ignored by this
                // handler.
                if (isBeginCall){
                    BaseToast.show(mContext?.getString(R.string.call_video_end_tips))
                    AgoraCallManager.mIsCalling = false
                    BaseCallViewUtil.removeFloatWindow(context)
                    mViewBinding.mCallRechargeGuideView.removeTimer()
                    mContext?.finish()
                }
            }

            //音视频结束
            override fun onCallEnd() {
                // Cleared at once, so a camera-off toast whose 200 ms delay has not yet run is
                // suppressed.
                isCanToastNoVideo =false
                // Waits 500 ms, then on the main thread reports the call end and closes the
                // screen, but only if the call had begun.
                GlobalScope.launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        if (isBeginCall){
                            sendEndIm()
                            BaseToast.show(mContext?.getString(R.string.call_video_end_tips))
                            AgoraCallManager.mIsCalling = false
                            BaseCallViewUtil.removeFloatWindow(context)
                            mViewBinding.mCallRechargeGuideView.removeTimer()
                            mContext?.finish()
                        }
                    }
                }


            }

            //用户静音
            override fun onUserAudioAvailable(userId: String, audioAvailable: Boolean) {
                // Only the peer's state is stored, so onCallBegin can reapply it.
                if (userId == otherUid) {
                    mOtherAudioAvailable = audioAvailable
                    mViewBinding.mCallVoiceUserInfoView.updataMicOther(audioAvailable)
                }
            }

            //用户手机忙
            override fun onUserLineBusy() {
                // The busy, no-response and reject handlers each send the matching notice to the
                // peer, show a toast and close, whether or not the call began.
                SendCallImUtil.sendCallNotAnswered(otherUid)
                BaseToast.show(mContext?.getString(R.string.call_video_heis_calling_tips))
                mContext?.finish()

            }

            //用户无应答超时
            override fun onUserNoResponse() {
                SendCallImUtil.sendCallNotAnswered(otherUid)
                BaseToast.show(mContext?.getString(R.string.call_video_noresponse_tips))
                mContext?.finish()
            }

            override fun onUserReject() {
                SendCallImUtil.sendCallReject(otherUid)
                BaseToast.show(mContext?.getString(R.string.call_video_reject_tips))
                mContext?.finish()
            }

            override fun onUserVideoAvailable(isVideoAvailable: Boolean) {
                // A camera-off toast appears 200 ms later, and only if the call has not ended in
                // the meantime; the video view is updated in every case.
                if (!isVideoAvailable){
                    GlobalScope.launch {
                        delay(200)
                        withContext(Dispatchers.Main) {
                            if (isCanToastNoVideo){
                                BaseToast.show(mContext?.getString(R.string.call_video_msg_close_camera))
                            }
                        }
                    }
                }
                handler.post {
                    mViewBinding.mCallVideoView.userAvailable(isVideoAvailable, false)
                }

            }

            override fun onUserVoiceVolumeChanged(volumeMap: Map<String, Int>) {
                //对方的声音大小
                if (volumeMap[otherUid] != null) {
                    mViewBinding.mCallVoiceUserInfoView.startVoiceOther()
                    mCallFloatWindowView?.startVoiceOther()
                }else{
                    mViewBinding.mCallVoiceUserInfoView.stopVoiceOther()
                    mCallFloatWindowView?.stopVoiceOther()
                }
                //自己的声音大小
                if (volumeMap[mViewModel.getUid().toString()] != null  ) {
                    mViewBinding.mCallVoiceUserInfoView.startVoice()
                }else{
                    mViewBinding.mCallVoiceUserInfoView.stopVoice()
                }
            }

        })

        //关注
        LiveEventBus.get("CALL_ATTENTION", Int::class.java).observe(mContext!!) {
            // The event payload is passed as the second argument to likeUser.
            mViewModel.likeUser(otherUid.toLong(), it)
        }
        //告退
        LiveEventBus.get("CALL_CLOSE", Int::class.java).observe(mContext!!) {
            // Close behaves like Back after the call has begun, but before that it only closes the
            // activity, without the cancel message or hangup that onKeyDowns sends.
            if (isBeginCall){
                onBack()
            }else{
                mContext!!.finish()
            }

        }
        //举报
        LiveEventBus.get("CALL_REPORT", Int::class.java).observe(mContext!!) {
            mViewModel.reportUser(otherUid.toLong(), it)
        }
        //降温开关
        LiveEventBus.get("CALL_COOL", Boolean::class.java).observe(mContext!!) {
            mViewBinding.mCallUserInfoView.setCool(it)
            mViewBinding.mCallLiveInfoView.setCool(it)
        }

        //礼物
        LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java)
                .observe(mContext!!, Observer {
                    // Every sent message marks the chat as read, custom-element messages also
                    // refresh the wallet, and the gift animation plays only while the activity is
                    // resumed.
                    mViewModel.readMsg(otherUid)
                    if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        BaseCallHttpUtil.queryWalletInfo()
                    }
                    if (mIsActivityResume) {
                        mCallGiftView?.showGift(it)
                    }

        })
        //每分钟结算的钻石回调
        LiveDataBus.with("CALL_everyMinuteDiamondIncome", CallDiamondBean::class.java).observe(mContext!!)
        {
            // Each per-minute settlement updates the diamond display and restarts the recharge
            // guide with the new gold balance.
            mViewBinding.mCallLiveInfoView.upDataDiamond(it!!.diamond)
            mViewBinding.mCallRechargeGuideView.startTimer(mCallPriceBean, it!!.gold)
        }

        //麦克风权限
        LiveEventBus.get("CALL_permissions_audio", Int::class.java).observe(mContext!!) {
            mViewBinding.mCallBottomControlView.setMicState(true)
        }

        //相机权限
        LiveEventBus.get("CALL_permissions_camera", Int::class.java).observe(mContext!!) {
            mViewBinding.mCallBottomControlView.setCameraState(true)
        }

        //摄像头开关
        LiveEventBus.get("CALL_on_off_camera", Int::class.java).observe(mContext!!) {
            // The value 1 turns the view on and any other value turns it off; the second argument
            // is true here, while peer video events pass false.
            mViewBinding.mCallVideoView.userAvailable(it == 1, true)
        }

        //充值成功自动刷新钱包
        LiveEventBus.get("CALL_Recharge_success", Int::class.java).observe(mContext!!) {
            BaseCallHttpUtil.queryWalletInfo()
        }

        //去悬浮页面
        LiveEventBus.get("CALL_start_float_window_small", Int::class.java).observe(mContext!!) {
            // Replaces the last value held in the user-info LiveData, which observers registered
            // later would otherwise receive.
            var info = UserInfo()
            var state = ResponseState(info,-1,"",false)
            mViewModel.mUserInfoLiveData.postValue(state)
            mCallFloatWindowView= CallFloatWindowView(context)
            mCallFloatWindowView!!.setView(mUserInfo)
            // Clicking the float window stops it and drops the reference, so speaking updates stop
            // reaching it.
            mCallFloatWindowView!!.setOnClickListener{
                BaseCallViewUtil.stopFloatWindow(context)
                mCallFloatWindowView =null
            }
            // The float view is built from mUserInfo, which can still be null if the profile has
            // not arrived.
            CallPermissionsUtil.openFloatWindow(mContext!!,mCallFloatWindowView!!)


        }

        //余额不足 跳去充值dialog
        LiveDataBus.with("COMMON_DEFAULT_MSG", BaseErrorData::class.java).observe(mContext!!) {
            // Opens the recharge prompt using the type and amount carried by the error data.
            NoMoneyUtils.show(it!!, mContext!!, mContext!!.supportFragmentManager, it.type, it.money)
        }

        //麦启动
        LiveEventBus.get("CALL_MIC_STATE", Boolean::class.java).observe(mContext!!) {
            // Shows the local mic state in the voice info view.
            mViewBinding.mCallVoiceUserInfoView.updataMic(it)
        }


        //通话结束页
        LiveDataBus.with("CALL_END", String::class.java).observe(mContext!!) {
            // A call that ends before the price has been received shows a price of 0.
            SC.get(IRoomModuleSvr::class.java).startCallEndView(
                mContext!!,
                it,
                false,
                (if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE) mCallPriceBean?.voiceGold else mCallPriceBean?.videoGold) ?: 0
            )
        }
    }


    //语音通话时调整通话信息的位置
    private fun voiceSet(value: Float){
        // Only voice calls move the live-info view. The negative top margin lifts it by the given
        // dp: 63 at setup and 46 once the call begins.
        if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE) {
            val params = mViewBinding.mCallLiveInfoView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = -ScreenUtil.dip2px(value)
            mViewBinding.mCallLiveInfoView.layoutParams = params
        }
    }

    //相当于onresume
    fun refreshContext(mContext: FragmentActivity) {
        // The activity has to be assigned first, because the observer and listener setup that
        // follows force-unwraps it; the profile is not queried again.
        this.mContext = mContext
        initDataObservers()
        setListeners()
        mViewBinding.mCallLiveInfoView.refreshContext(mContext)
        mViewBinding.mCallUserInfoView.refreshContext(mContext)
        mViewBinding.mCallVoiceUserInfoView.refreshContext(mContext)
        mViewBinding.mCallBottomControlView.refreshContext(mContext)
        mViewBinding.mCallVideoView.refreshContext(mContext)
        mViewBinding.mCallRechargeGuideView.refreshContext(mContext)
        // A new CallGiftView replaces the previous one for each activity, and mCallGiftView
        // always points at the most recent one.
        addGiftView(mContext)
    }

    //onresume 刷新钱包
    override fun onResume() {
        super.onResume()
        // Enables gift animations and refreshes the wallet, for example after returning from
        // recharge.
        mIsActivityResume = true
        BaseCallHttpUtil.queryWalletInfo()
    }

    override fun onPause() {
        super.onPause()
        mIsActivityResume = false
    }


    //相当于oncreate
    fun setViews(otherUid: String, isCaller: Boolean, mBaseCallView: BaseCallView, mContext: FragmentActivity) {
        // Fields are stored before any child setup, because initDataObservers and setListeners
        // read otherUid, isCaller and mContext.
        this.otherUid = otherUid
        this.isCaller = isCaller
        this.mBaseCallView = mBaseCallView
        this.mContext = mContext
        mViewBinding.mCallLiveInfoView.initView(this.isCaller,mContext)
        mViewBinding.mCallRechargeGuideView.initView(this.isCaller,mContext)
        addGiftView(mContext)
        initDataObservers()
        setListeners()
        // Sets the pre-answer offset for voice calls; onCallBegin later changes it to 46 dp.
        voiceSet(63f)
    }

    //点击返回键触发
    private fun onBack() {
        // The prompt text depends on the call type.
        val content = if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE) {
            mContext!!.getString(R.string.call_voice_back_tips)
        } else {
            mContext!!.getString(R.string.call_video_back_tips)
        }
        BaseDialog(mContext!!, content, object : BaseDialog.OnDialogClickListener {
            // Confirming only ends the call here; Cancel leaves the call running.
            override fun onOk() {
                AgoraCallManager.mIsCalling = false
                AgoraCallManager.endCall()
            }

            override fun onCancel() {}
        }).show()
    }

    /**
     * Only the caller reports: liveTimeMin with msgId goes to the view model, and liveTime with
     * the reward diamonds goes to the peer by IM.
     */
    internal fun sendEndIm(){
        if (isCaller){
            //上报通话时长
            mViewModel.getCallEndTime(otherUid,mViewBinding.mCallLiveInfoView.liveTimeMin,msgId)
            SendCallImUtil.sendCallTalkTime(otherUid,mViewBinding.mCallLiveInfoView.liveTime,motherDiamondNum)
        }
    }

    //通话该标识符,决定用户关闭摄像头的toast是否要弹出
    private var isCanToastNoVideo =true
}
