/*
 * Header panel for a call screen: it shows the remote user's avatar, name, gender, age and region,
 * and turns taps into LiveEventBus events ("CALL_ATTENTION", "CALL_CLOSE", "CALL_REPORT",
 * "CALL_start_float_window_small") for other code to handle. The constructor inflates the layout,
 * sizes the status-bar spacer and wires the click listeners. initView must then supply the user,
 * the caller flag and the activity before the profile and report taps do anything. setCallBegin,
 * setCallGold, setCool and setAttentionHide adjust the panel as the call goes on, and
 * refreshContext swaps the activity used for navigation and dialogs.
 */
package com.mobile.room.call.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.room.R
import com.mobile.room.databinding.CallViewUserinfoBinding
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.call.SendCallImUtil
import com.mobile.service.api.user.UserInfo
import com.module.user.api.IUserModuleSvr
import com.zhy.autolayout.utils.ScreenUtils

class CallUserInfoView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    private var mViewBinding: CallViewUserinfoBinding
    private var isCaller=true
    private var mUserInfo: UserInfo?=null
    private var mContext: Context?=null
    private var mFragmentManager: FragmentManager?=null
    init {
        // Inflating with this as the root attaches the layout to this view, and bind then looks up
        // its child views.
        mViewBinding = CallViewUserinfoBinding.bind(LayoutInflater.from(context).inflate(R.layout.call_view_userinfo, this))
        setStatusBar()
        setListener()
    }

    private fun setListener() {
        mViewBinding.mAttention.setOnClickListener {
            LiveEventBus.get("CALL_ATTENTION",Int::class.java).post(1)
        }
        mViewBinding.mReport.setOnClickListener {
            // mFragmentManager is set only by initView or refreshContext, so a report tap before
            // either call is ignored.
            if(null!=mFragmentManager) {
                showReportDialog()
            }
        }
        mViewBinding.mBack.setOnClickListener {
            LiveEventBus.get("CALL_CLOSE",Int::class.java).post(1)
        }
        mViewBinding.mWaiting.setOnClickListener {
            // The call is hung up first. A cancel message goes to the other user only when that
            // user is known, and then the screen is asked to close.
            AgoraCallManager.hangup()
            if (mUserInfo!=null) {
                SendCallImUtil.sendCallCancel(mUserInfo!!.uid.toString())
            }
            LiveEventBus.get("CALL_CLOSE",Int::class.java).post(1)
        }
        mViewBinding.mInfoRel.setOnClickListener {
            if (mUserInfo!=null) {
                // initView assigns mContext together with mUserInfo, so mContext is non-null
                // whenever this branch runs after initView.
                SC.get(IUserModuleSvr::class.java).startInfo(mContext!!,mUserInfo!!.uid)
            }
        }
        mViewBinding.mFloatWindow.setOnClickListener {
            LiveEventBus.get("CALL_start_float_window_small",Int::class.java).post(0)
        }
    }

    private fun setStatusBar() {
        val lp = mViewBinding.mStatusBar.layoutParams
        // When the measured status-bar height is zero or less, the spacer keeps the height set in
        // the layout.
        if (ScreenUtils.getStatusBarHeight(context)>0) {
            lp.height = ScreenUtils.getStatusBarHeight(context)
        }
        mViewBinding.mStatusBar.layoutParams = lp
    }

    private fun showInfo() {
        // Every line here dereferences mUserInfo with !!, so this may only run after initView has
        // assigned it.
        ImageLoader.loadAvatar(BaseApp.getContext(),mUserInfo!!.avatar,mViewBinding.mAvatar)
        mViewBinding.mName.text = mUserInfo!!.nickname
        mViewBinding.mSex.isSelected = (mUserInfo!!.gender == 1)
        mViewBinding.mAge.text = InfoUtil.getAge(mUserInfo!!.birth).toString()
        // City is preferred, and region is used when city is null or empty.
        mViewBinding.mRegionText.text = if (mUserInfo!!.city.isNullOrEmpty()) mUserInfo!!.region else mUserInfo!!.city
        ImageLoader.loadAvatar(BaseApp.getContext(),mUserInfo!!.countryImage,mViewBinding.mRegionImg)
        mViewBinding.mAttention.visibility = if(mUserInfo!!.haveLiked) GONE else VISIBLE
        // The caller sees the waiting button, which cancels the call. The callee sees the back row
        // instead, and setCallBegin later switches the caller to the back row too.
        mViewBinding.mBackLin.visibility = if(isCaller) GONE else VISIBLE
        mViewBinding.mWaiting.visibility = if(isCaller) VISIBLE else GONE
    }
    fun initView(caller:Boolean,userInfo: UserInfo,mContext:FragmentActivity){
        this.mContext=mContext
        isCaller=caller
        // These fields are assigned before showInfo reads them.
        mUserInfo=userInfo
        mFragmentManager=mContext.supportFragmentManager
        showInfo()
        voiceSet()
    }
    fun refreshContext(mContext:FragmentActivity){
        this.mContext=mContext
        mFragmentManager=mContext.supportFragmentManager
    }

    private fun voiceSet() {
        // Voice calls hide the info row, and a later setCool(false) makes it visible again.
        if (AgoraCallManager.mCallType== CallConstants.CALL_TYPE_VOICE) {
            mViewBinding.mInfoRel.visibility = GONE
        }
    }

    fun setAttentionHide(){
        mViewBinding.mAttention.visibility = GONE
    }

    fun setCallBegin() {
        mViewBinding.mBackLin.visibility = VISIBLE
        mViewBinding.mWaiting.visibility = GONE
    }

    fun setCallGold(gold: Long) {
        // gold is passed as the only format argument to the call_money_min string.
        mViewBinding.mCallGold.text = String.format(context.getString(com.mobile.common.R.string.call_money_min),gold)
    }

    fun setCool(isCool: Boolean) {
        mViewBinding.mInfoRel.visibility = if(isCool) GONE else VISIBLE
    }

    private fun showReportDialog() {
        val mData=ArrayList<BaseItem>()
        // The ids 1 to 4 are what onItemClicked receives and posts as the report type.
        mData.add(BaseItem(1, ResUtils.getText(R.string.common_spam_text)))
        mData.add(BaseItem(2, ResUtils.getText(R.string.common_political_rumors)))
        mData.add(BaseItem(3, ResUtils.getText(R.string.common_vulgar_language)))
        mData.add(BaseItem(4, ResUtils.getText(R.string.common_insult_text)))
        val mDialog = BaseItemDialog(mData)
        // The dialog gets an empty, non-null arguments Bundle before it is shown.
        mDialog.arguments= Bundle()
        mDialog.mListener= object : BaseItemDialog.OnItemClickListener{
            override fun onItemClicked(type: Int) {
                LiveEventBus.get("CALL_REPORT", Int::class.java).post(type)
            }
        }
        // "Report" is the fragment tag. The !! relies on the null check made before this method is
        // called.
        mDialog.show(mFragmentManager!!,"Report")
    }
}
