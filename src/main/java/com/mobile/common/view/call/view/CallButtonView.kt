/*
 * Shows a strip of call buttons chosen by the `where` styled attribute and turns a tap into a
 * priced call check. A tap goes to checkHasRoom, which may first ask the user to leave a live
 * room. It then sets a pending flag and asks CallCommonVm for call prices. The price observer
 * consumes that flag and calls checkMoney, whose server answer either fires setOnCallback with the
 * call type or reports the failure. Guide buttons for a non-initiator skip this chain and fetch
 * prices directly to send an IM call invite.
 */
package com.mobile.common.view.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.R
import com.mobile.common.base.BaseDialog
import com.mobile.common.databinding.CallViewButtonBinding
import com.mobile.common.view.call.CallCommonVm
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallApiService
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.call.SendCallImUtil
import com.mobile.service.api.call.bean.CallPriceBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Video / voice call buttons; which buttons are shown depends on the `where` attribute.
 */
class CallButtonView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseLinearLayout<CallCommonVm>(context, attributeSet) {
    /**
     * Receives a call that passed the server check; callType is the CALL_TYPE_VIDEO or
     * CALL_TYPE_VOICE constant that was tapped.
     */
    interface OnCallback {
        fun callback(callType: Int)
    }

    /**
     * Value of the `where` attribute, default 1. It picks the visible buttons in init, whether
     * prices are prefetched, and which price getVideoMoneyCall sends.
     */
    private var mType: Int = 1
    /**
     * Target user id; while it is empty, checkMoney returns without sending a request.
     */
    private var mOtherId: String = ""
    /**
     * Last price result from the view model, read by getGold and by the balance-error branch of
     * checkMoney.
     */
    private var mGoldBean: CallPriceBean? = null
    /**
     * Chooses what the guide buttons do: true runs the full checkHasRoom chain, false sends an
     * invite through getVideoMoneyCall.
     */
    private var mInitiator = false

    private lateinit var mViewBinding: CallViewButtonBinding
    /**
     * Invoked only from checkMoney, when the server returns HTTP_SUCCESS.
     */
    var setOnCallback: OnCallback? = null
    /**
     * Null until the first price result arrives; types other than 1 and 2 fetch a price only after
     * a tap.
     */
    fun getGold(): CallPriceBean? {
        return mGoldBean
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MyCallButton)
        // Each branch below hides the other groups and shows one button group. For example,
        // where=6 shows callOther with the voice icon, and its tap starts a voice call. A value
        // outside the branches, such as 4, leaves every view at its layout default. mViewBinding
        // must already be inflated by initContentView here, or the lateinit read throws.
        mType = typedArray.getInt(R.styleable.MyCallButton_where, 1)
        if (mType == 1) {
            mViewBinding.callDialogVideo.visibility = VISIBLE
            mViewBinding.callDialogVoice.visibility = VISIBLE
            mViewBinding.callActivity.visibility = GONE
            mViewBinding.callOther.visibility = GONE
            mViewBinding.homeVideoCall.visibility = GONE
            mViewBinding.homeVideoListCall.visibility = GONE
        } else if (mType == 2) {
            mViewBinding.callDialogVideo.visibility = GONE
            mViewBinding.callDialogVoice.visibility = GONE
            mViewBinding.callActivity.visibility = VISIBLE
            mViewBinding.callOther.visibility = GONE
            mViewBinding.homeVideoCall.visibility = GONE
            mViewBinding.homeVideoListCall.visibility = GONE
        } else if (mType == 5 || mType == 3
        ) {
            mViewBinding.callDialogVideo.visibility = GONE
            mViewBinding.callDialogVoice.visibility = GONE
            mViewBinding.callActivity.visibility = GONE
            mViewBinding.callOther.visibility = VISIBLE
            mViewBinding.homeVideoCall.visibility = GONE
            mViewBinding.homeVideoListCall.visibility = GONE
            // Types 3 and 5 share callOther with a camera icon; its listener treats every type but
            // 6 as video.
            mViewBinding.callOtherIcon.setImageResource(com.mobile.common.R.drawable.call_icon_camera)
        } else if (mType == 6) {
            mViewBinding.callDialogVideo.visibility = GONE
            mViewBinding.callDialogVoice.visibility = GONE
            mViewBinding.callActivity.visibility = GONE
            mViewBinding.callOther.visibility = VISIBLE
            mViewBinding.homeVideoCall.visibility = GONE
            mViewBinding.homeVideoListCall.visibility = GONE
            mViewBinding.callOtherIcon.setImageResource(com.mobile.common.R.drawable.call_icon_voice)
        } else if (mType == 7) {
            mViewBinding.callDialogVideo.visibility = GONE
            mViewBinding.callDialogVoice.visibility = GONE
            mViewBinding.callActivity.visibility = GONE
            mViewBinding.callOther.visibility = GONE
            mViewBinding.homeVideoCall.visibility = VISIBLE
            mViewBinding.homeVideoListCall.visibility = GONE
        } else if (mType == 8) {
            mViewBinding.callDialogVideo.visibility = GONE
            mViewBinding.callDialogVoice.visibility = GONE
            mViewBinding.callActivity.visibility = GONE
            mViewBinding.callOther.visibility = GONE
            mViewBinding.homeVideoCall.visibility = GONE
            mViewBinding.homeVideoListCall.visibility = VISIBLE
        } else if (mType == 9
            || mType == 10
        ) {
            // The guide branches also set callGuideVideo and callGuideVoice, which the earlier
            // branches never touch.
            mViewBinding.callDialogVideo.visibility = GONE
            mViewBinding.callDialogVoice.visibility = GONE
            mViewBinding.callActivity.visibility = GONE
            mViewBinding.callOther.visibility = GONE
            mViewBinding.homeVideoCall.visibility = GONE
            mViewBinding.homeVideoListCall.visibility = GONE
            mViewBinding.callGuideVideo.visibility = View.VISIBLE
            mViewBinding.callGuideVoice.visibility = View.GONE
        } else if (mType == 11
            || mType == 12
        ) {
            mViewBinding.callDialogVideo.visibility = GONE
            mViewBinding.callDialogVoice.visibility = GONE
            mViewBinding.callActivity.visibility = GONE
            mViewBinding.callOther.visibility = GONE
            mViewBinding.homeVideoCall.visibility = GONE
            mViewBinding.homeVideoListCall.visibility = GONE
            mViewBinding.callGuideVideo.visibility = View.GONE
            mViewBinding.callGuideVoice.visibility = View.VISIBLE
        }
        // Called here so the price observer exists and types 1 and 2 request prices as soon as the
        // view is built.
        initDataObserver()
        typedArray.recycle()
    }

    /**
     * Pending flag, set just before a price request that a tap starts. The price observer consumes
     * it once, so only tap-started results lead to checkMoney.
     */
    private var cancheckMoney = false
    /**
     * Remembers the tapped call type across the asynchronous price request.
     */
    private var checkMoneyCallType = CallConstants.CALL_TYPE_VOICE

    /**
     * Entry point for every tap that needs a balance check.
     */
    private fun checkHasRoom(callType: Int) {
        if (AgoraCallManager.mIsLiveing) {
            // While a live room is flagged, the user must confirm first; cancelling drops the tap.
            BaseDialog(activity!!,
                context.getString(R.string.room_call_1v1),
                object : BaseDialog.OnDialogClickListener {
                    override fun onOk() {
                        // Posts to ROOM_CALL_1V1, then requests prices after 500 ms. The flag and
                        // type are set inside the coroutine, so a price result that arrives
                        // earlier does not trigger checkMoney.
                        LiveDataBus.with("ROOM_CALL_1V1", String::class.java)
                            .postValue("")
                        GlobalScope.launch {
                            delay(500)
                            cancheckMoney = true
                            checkMoneyCallType = callType
                            mViewModel.getVideoMoney()
                        }
                    }

                    override fun onCancel() {

                    }
                }).show()
        } else {
            // The flag must be set before getVideoMoney so the observer sees it when the result
            // arrives.
            cancheckMoney = true
            checkMoneyCallType = callType
            mViewModel.getVideoMoney()
        }
    }

    /**
     * Asks the server whether this user can place the given call type to mOtherId.
     */
    private fun checkMoney(callType: Int) {
        if (mOtherId.isEmpty()) return
        GlobalScope.launch {
            // Starts from AppHttpParam.getParam() and adds targetUid and the call type constant as
            // text.
            val param = AppHttpParam.getParam()
            param["targetUid"] = mOtherId
            param["type"] = callType.toString()
            AC.get(CallApiService::class.java)
                .checkMoney(param).enqueue(object : Callback<BaseResponse<Long>> {
                    override fun onFailure(call: Call<BaseResponse<Long>>?, t: Throwable?) {
                        BaseToast.show(t?.message)
                    }

                    override fun onResponse(
                        call: Call<BaseResponse<Long>>?,
                        response: Response<BaseResponse<Long>>
                    ) {
                        // Branches on the body's code. A null body matches no code and falls to
                        // the final toast with a null message.
                        if (response.body()?.code == HttpConstant.HTTP_SUCCESS
                        ) {
                            setOnCallback?.callback(callType)
                        } else if (response.body()?.code == 10305
                        ) {
                            // For code 10305, posts a BaseErrorData to COMMON_DEFAULT_MSG. It
                            // carries the code, the message, a voice or video label and the
                            // matching price from mGoldBean; a voice call, for instance, carries
                            // voiceGold.
                            LiveDataBus.with("COMMON_DEFAULT_MSG")
                                .postValue(
                                    BaseErrorData(
                                        response.body()?.code!!,
                                        response.body()?.message.toString(),
                                        if (callType == CallConstants.CALL_TYPE_VOICE) "语音" else "视频",
                                        if (callType == CallConstants.CALL_TYPE_VOICE) mGoldBean!!.voiceGold else mGoldBean!!.videoGold
                                    )
                                )
                        } else if (response.body()?.code == 10502
                        ) {
                            // For code 10502, records a not-answered call to mOtherId through
                            // SendCallImUtil, then shows the server message.
                            SendCallImUtil.sendCallNotAnswered(
                                mOtherId, false,
                                callType
                            )
                            BaseToast.show(response.body()?.message)
                        } else
                            BaseToast.show(response.body()?.message)
                    }
                })
        }
    }

    /**
     * Fetches prices for the guide buttons when this user is not the initiator. It bypasses the
     * view model, so mGoldBean and the pending flag stay untouched.
     */
    private fun getVideoMoneyCall() {
        GlobalScope.launch {
            val param = AppHttpParam.getParam()
            val service =
                AC.get(CallApiService::class.java)
            service.getVideoMoneyCall(param).enqueue(object :
                Callback<BaseResponse<CallPriceBean>> {
                override fun onFailure(call: Call<BaseResponse<CallPriceBean>>, t: Throwable) {
                    BaseToast.show(t.message)
                }

                override fun onResponse(
                    call: Call<BaseResponse<CallPriceBean>>?,
                    response: Response<BaseResponse<CallPriceBean>>
                ) {
                    if (response.body()?.code == HttpConstant.HTTP_SUCCESS) {
                        val bean = response.body()!!.data
                        // Types 9 and 10 send a video invite priced with videoGold; types 11 and
                        // 12 send a voice invite priced with voiceGold. Any other type sends
                        // nothing.
                        if (mType == 10 || mType == 9) {
                            SendCallImUtil.sendCallInvite(mOtherId, bean!!.videoGold, CallConstants.CALL_TYPE_VIDEO)
                        } else if (mType == 12 || mType == 11) {
                            SendCallImUtil.sendCallInvite(mOtherId, bean!!.voiceGold, CallConstants.CALL_TYPE_VOICE)
                        }
                    } else {
                        // A non-success code or a null body shows the server message.
                        BaseToast.show(response.body()?.message)
                    }
                }
            }
            )
        }
    }

    override fun initContentView() {
        // Inflates the layout and attaches it to this view; init reads mViewBinding, so this must
        // run first.
        mViewBinding = CallViewButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Only types 1 and 2 prefetch prices; type 1 needs them for its button labels.
        if (mType == 1 || mType == 2) {
            mViewModel.getVideoMoney()
        }
        // Runs on every price result, whether prefetched or started by a tap.
        mViewModel.mGetVideoMoneyState.observe(activity) {
            mGoldBean = it
            if (mType == 1) {
                // With videoGold 60, the value 60 fills the format placeholder of
                // call_video_money_min to build the label.
                mViewBinding.callDialogVideo.text =
                    String.format(context.getString(R.string.call_video_money_min), it.videoGold)
                mViewBinding.callDialogVoice.text =
                    String.format(context.getString(R.string.call_voice_money_min), it.voiceGold)
            }
            // Clearing the flag before checkMoney means a later result cannot start a second check
            // for the same tap.
            if (cancheckMoney) {
                cancheckMoney = false
                checkMoney(checkMoneyCallType)
            }
        }
    }

    /**
     * Video buttons pass CALL_TYPE_VIDEO and voice buttons pass CALL_TYPE_VOICE into checkHasRoom.
     */
    override fun setListener() {
        super.setListener()
        mViewBinding.callDialogVideo.setOnClickListener {
            checkHasRoom(CallConstants.CALL_TYPE_VIDEO)
        }

        mViewBinding.callDialogVoice.setOnClickListener {
            checkHasRoom(CallConstants.CALL_TYPE_VOICE)
        }
        mViewBinding.userInfoVideo.setOnClickListener {
            checkHasRoom(CallConstants.CALL_TYPE_VIDEO)
        }
        mViewBinding.userInfoVoice.setOnClickListener {
            checkHasRoom(CallConstants.CALL_TYPE_VOICE)
        }

        // where=6 dials voice; 3 and 5 dial video, matching the icon chosen in init.
        mViewBinding.callOther.setOnClickListener {
            checkHasRoom(
                if (mType == 6
                ) CallConstants.CALL_TYPE_VOICE else CallConstants.CALL_TYPE_VIDEO
            )
        }

        mViewBinding.homeVideoCall.setOnClickListener {
            checkHasRoom(CallConstants.CALL_TYPE_VIDEO)
        }

        mViewBinding.homeVideoListCall.setOnClickListener {
            checkHasRoom(CallConstants.CALL_TYPE_VIDEO)
        }

        // An initiator goes through the balance check; anyone else sends an invite priced by
        // getVideoMoneyCall.
        mViewBinding.callGuideVideo.setOnClickListener {
            if (mInitiator) {
                checkHasRoom(CallConstants.CALL_TYPE_VIDEO)
            } else {
                getVideoMoneyCall()
            }
        }

        mViewBinding.callGuideVoice.setOnClickListener {
            if (mInitiator) checkHasRoom(CallConstants.CALL_TYPE_VOICE) else getVideoMoneyCall()
        }
    }

    /**
     * Must be set before a tap for checkMoney and the invites to reach a user.
     */
    fun setOtherId(toString: String) {
        mOtherId = toString
    }

    /**
     * Read at tap time, so changing it later changes what the next guide tap does.
     */
    fun setInitiator(initiator: Boolean) {
        mInitiator = initiator
    }
}
