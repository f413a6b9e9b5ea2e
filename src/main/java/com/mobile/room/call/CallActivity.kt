/*
 * Hosts a call view inside this screen and forwards the activity's lifecycle and key events to it.
 * setView picks the view from the intent: it reuses the shared view from BaseCallViewUtil when no
 * uid is given, or builds a new one for the uid and isCaller flag. It then adds the view to the
 * layout.
 */
package com.mobile.room.call

import android.view.KeyEvent
import android.view.View
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.DeviceUtil
import com.mobile.room.call.view.BaseCallView
import com.mobile.room.call.view.BaseCallViewUtil
import com.mobile.room.databinding.CallActivityBinding

class CallActivity : MVVMBaseActivity<CallVM>() {
    private lateinit var mViewBinding: CallActivityBinding
    /**
     * Stays null until setView assigns it, so the lifecycle forwards use ?. and do nothing before
     * then.
     */
    private var mBaseCallView:BaseCallView ? = null

    override fun getContentView(): View {
        DeviceUtil.setScreenLockParams(window)
        mViewBinding = CallActivityBinding.inflate(layoutInflater)
        return mViewBinding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        mBaseCallView?.onDestroy()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When a view exists, its onKeyDowns result decides; only without a view does the
        // activity's own key handling run.
        return mBaseCallView?.onKeyDowns(keyCode,event) ?: super.onKeyDown(keyCode, event)
    }
    override fun onPause() {
        super.onPause()
        mBaseCallView?.onPause()
    }

    override fun onResume() {
        super.onResume()
    mBaseCallView?.onResume()
    }

    override fun setListener() {

    }
    override fun setView() {
        val uid = intent.getStringExtra("uid") ?: ""
        val isCaller = intent.getBooleanExtra("isCaller", true)
    if(uid.isEmpty()) {
        // No uid given: reuse the existing call view and attach it to this activity
        mBaseCallView = BaseCallViewUtil.baseView
        mViewBinding.item.addView(mBaseCallView)
        // Hands this activity to the reused view; the !! requires BaseCallViewUtil.baseView to be
        // set, or this throws.
        mBaseCallView!!.refreshContext(this)
    }else{
        // isCaller defaults to true when the intent lacks it.
        mBaseCallView= BaseCallViewUtil.newBaseView( uid,isCaller,this)
        mViewBinding.item.addView(mBaseCallView)
    }

    }

}
