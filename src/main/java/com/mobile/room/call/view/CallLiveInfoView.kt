/*
 * Shows a call's status strip: a waiting indicator until the call starts, then an elapsed-time
 * readout beside either the caller's gold balance or the callee's diamond count. initView stores
 * the role and activity, and the balance click handler relies on that stored context. setCallBegin
 * switches the views and starts the shared timer in BaseCallViewUtil. Each tick rewrites the time
 * text, and on the caller side it charges once per full minute, so setMsgId must be called before
 * the first 60-second tick.
 */
package com.mobile.room.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.room.R
import com.mobile.room.databinding.CallViewLiveinfoBinding
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.user.WalletInfo

class CallLiveInfoView(context: Context, attributeSet: AttributeSet) : LinearLayout(context,attributeSet) {
    private lateinit var mViewBinding: CallViewLiveinfoBinding
    private var mContext:Context ?= null;
    private var isCaller = true
    private var msgId:String ?= null
    private var otherUid:String ?= null
    private var callGold:Long = 0L
    var diamondNum = 0.0//被叫钻石
        private set

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.call_view_liveinfo, this)
        mViewBinding = CallViewLiveinfoBinding.bind(rootView)
    }

    private fun setListener(supportFragmentManager: FragmentManager) {
        mViewBinding.mCallerMoney.setOnClickListener {
            val type = when {
                AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE -> {
                    "\u8bed\u97f3"
                }
                else -> {
                    "\u89c6\u9891"
                }
            }
            // Opens the insufficient-balance flow through NoMoneyUtils with a fixed error code,
            // the current callGold, and a label that is chosen for voice calls and used for every
            // other call type.
            NoMoneyUtils.show(BaseErrorData(10305,""),mContext!!,supportFragmentManager,type,callGold)
        }
    }

    fun refreshContext(mContext:FragmentActivity){
        this.mContext = mContext
        setListener(mContext.supportFragmentManager)
    }

    /**
     * isCaller stays true until this runs, and setCallBegin reads it to decide which balance view
     * is shown.
     */
    fun initView(caller:Boolean,mContext: FragmentActivity){
        this.mContext = mContext
        this.isCaller = caller
        setListener(mContext.supportFragmentManager)
    }

    fun setCallGold(gold:Long){
        callGold = gold
    }

    fun setCallBegin(){
        mViewBinding.mCallerWait.visibility = View.GONE
        mViewBinding.mTime.visibility = View.VISIBLE
        // Exactly one balance view is visible: gold for the caller, diamonds for the callee.
        mViewBinding.mCallerMoney.visibility = if (isCaller) View.VISIBLE else View.GONE
        mViewBinding.mBeCallerMoney.visibility = if (isCaller) View.GONE else View.VISIBLE
        startTimer()
    }

    fun setCool(isCool:Boolean){
        mViewBinding.mLinearLayout.visibility = if (isCool) View.GONE else View.VISIBLE
    }

    fun setMsgId(msgId:String,otherUid:String){
        this.msgId = msgId
        this.otherUid = otherUid
    }

    fun startTimer(){
        BaseCallViewUtil.startTimer(object :BaseCallViewUtil.ITimerCallback{
            override fun interval(currentTime:Int) {
                mViewBinding.mTime.text = DateTimeUtil.formatSecondsTo00(currentTime)
                // 主叫方每满一分钟扣费一次
                if (currentTime>0&&currentTime%60==0){
                    if(isCaller){
                        BaseCallHttpUtil.payVideoMoney(otherUid!!, msgId!!)
                    }
                }
            }
        })
    }


    /**
     * Reads BaseCallViewUtil.currentTime as it is, with no unit conversion.
     */
    val liveTimeMin:Int get() = BaseCallViewUtil.currentTime

    fun upDataGold(walletInfo: WalletInfo){
        mViewBinding.mCallerMoney.text=walletInfo.goldNum.toString()
    }

    /**
     * Returns whatever text the last tick wrote, not a numeric duration.
     */
    val  liveTime get() =mViewBinding.mTime.text.toString()

    /**
     * The value is kept so it can be read back through the public diamondNum getter, which has a
     * private setter.
     */
    fun upDataDiamond(diamondNum:Double){
        this.diamondNum = diamondNum
        mViewBinding.mBeCallerMoney.text=diamondNum.toString()
    }

}
