/*
 * Shows the other party's profile after a call ends and lets the user continue the call. setView
 * reads uid, isCaller and callMoney from the intent and builds the wallet text. initDataObserver
 * requests that user's info and displays it when the returned uid matches. It also listens for
 * recharge and incoming-call events. checkMoney asks the server whether the call can continue:
 * success reopens the call view and dials again, code 10305 opens the wallet dialog, and any other
 * code shows the server message.
 */
package com.mobile.room.call

import android.view.View
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.room.R
import com.mobile.room.databinding.CallActivityEndBinding
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallApiService
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallEndActivity : MVVMBaseActivity<CallVM>() {
    private lateinit var mViewBinding: CallActivityEndBinding
    /**
     * Built in setView from the call type and callMoney, then passed to every wallet dialog opened
     * here.
     */
    var payText: String? = null
    /**
     * Empty until setView reads the intent; checkMoney returns early while it is empty.
     */
    var otherUid: String = ""
    private var isCaller=true
    private var mUserInfo: UserInfo? = null
    /**
     * Defaults to 0 when the intent lacks it; only used to format payText.
     */
    private var callMoney: Long = 0
    private fun checkMoney() {
        if(otherUid.isEmpty()){
            return
        }
        // The coroutine only builds parameters and enqueues the request; the result arrives in the
        // Retrofit callbacks below.
        GlobalScope.launch {
            val param =AppHttpParam.getParam()
            param["uid"] = SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid.toString()
            param["targetUid"] = otherUid
            param["type"] = AgoraCallManager.mCallType.toString()
            AC.get(CallApiService::class.java).checkMoney(param).enqueue(object :
                Callback<BaseResponse<Long>> {
                override fun onResponse(
                    call: Call<BaseResponse<Long>>?,
                    response: Response<BaseResponse<Long>>
                ) {
                    if (response.body()?.code== HttpConstant.HTTP_SUCCESS) {
                        SC.get(IRoomModuleSvr::class.java).startCallView(this@CallEndActivity,otherUid, true)
                        // Dials again with 1 for a voice call and 2 for any other type, after
                        // opening the call view as caller.
                        AgoraCallManager.call(otherUid, if (AgoraCallManager.mCallType==CallConstants.CALL_TYPE_VOICE) 1 else 2)
                        finish()
                    }else if(response.body()?.code== 10305){
                        SC.get(IUserModuleSvr::class.java).startWalletDialog(supportFragmentManager,payText)
                    } else {
                        // A null body also ends here, with a null message.
                        BaseToast.show(response.body()?.message)
                    }
                }
                override fun onFailure(call: Call<BaseResponse<Long>>?, t: Throwable?) {
                    BaseToast.show(t?.message)
                }
            })
        }

    }
    private fun showInfo() {
        ImageLoader.loadAvatar(BaseApp.getContext(),mUserInfo!!.avatar,mViewBinding.mAvatar)
        mViewBinding.mName.text=mUserInfo!!.nickname
        mViewBinding.mSex.isSelected=mUserInfo!!.gender==1
        mViewBinding.mAge.text=InfoUtil.getAge(mUserInfo!!.birth).toString()
        // City is preferred; region is shown when city is null or empty.
        if(mUserInfo!!.city.isNullOrEmpty()){
            mViewBinding.mRegionText.text=mUserInfo!!.region
        }else{
            mViewBinding.mRegionText.text=mUserInfo!!.city
        }
        ImageLoader.loadAvatar(BaseApp.getContext(),mUserInfo!!.countryImage,mViewBinding.mRegionImg)

        // The callee sees its own texts for the title, tip and both buttons.
        if(!isCaller){
            mViewBinding.mTitle.text=getString(R.string.call_end_no_money_other)
            mViewBinding.mTip.text=getString(R.string.call_end_wait_other)
            mViewBinding.mGoOn.text=getString(R.string.call_end_goon_other)
            mViewBinding.mPay.text=getString(R.string.call_end_pay_other)

        }
    }

    override fun getContentView(): View {
        mViewBinding = CallActivityEndBinding.inflate(layoutInflater)
        return  mViewBinding.root
    }
    override fun initDataObserver() {
        // otherUid must already hold a number, since toLong on an empty string throws; setView
        // fills it.
        mViewModel.queryUserInfo(otherUid.toLong())
        mViewModel.mUserInfoLiveData.observe(this, { response ->
            if(response.isSuccess){
                 // Responses for any other uid are ignored.
                 if(response.data.uid==otherUid.toLong()){
                     mUserInfo=response.data
                     showInfo()
                 }

            }
        })
        LiveEventBus.get("CALL_Recharge_success", Int::class.java).observe(this,{
            checkMoney()
        })
        LiveEventBus.get("CALL_onCallReceived", String::class.java).observe(this,{
            // An incoming call opens the call view as callee for the caller's uid, accepts the
            // call and closes this screen.
            SC.get(IRoomModuleSvr::class.java).startCallView(this@CallEndActivity,it, false)
            AgoraCallManager.accept()
            finish()
        })
    }

    override fun setListener() {
        mViewBinding.back.setOnClickListener {
            finish()
        }
        mViewBinding.mPay.setOnClickListener {
            // Only the caller gets the wallet dialog; for the callee this button just closes the
            // screen.
            if(isCaller){
                SC.get(IUserModuleSvr::class.java).startWalletDialog(supportFragmentManager,payText)
            }else{
                finish()
            }
        }
    }

    override fun setView() {
        otherUid = intent.getStringExtra("uid") ?: ""
        isCaller = intent.getBooleanExtra("isCaller", true)
        callMoney=intent.getLongExtra("callMoney",0)
        // Voice calls use the audio string and every other type uses the video one, with callMoney
        // formatted in.
        if (AgoraCallManager.mCallType==CallConstants.CALL_TYPE_VOICE) {
            payText = String.format(getString(R.string.wallet_dialog_type_audio), callMoney)
        }else{
            payText = String.format(getString(R.string.wallet_dialog_type_video), callMoney)
        }
    }
}
