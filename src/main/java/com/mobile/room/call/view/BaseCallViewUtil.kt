/*
 * Holds the process-wide state of one ongoing call screen: the current BaseCallView, whether the
 * call is shown in a floating window, and a one-second call timer. Moving to the float window
 * detaches the view, starts CallFloatWindowService and finishes the activity. stopFloatWindow
 * returns to CallActivity without touching the timer. The timer feeds the same elapsed-seconds
 * count to the activity callback and to the float-window callback. removeFloatWindow is the path
 * that clears all of this state.
 */
package com.mobile.room.call.view

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.mobile.common.view.call.floatwindow.CallFloatWindowService
import com.mobile.room.call.CallActivity
import com.mobile.room.call.utils.CallHomeToApp
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object BaseCallViewUtil {
    var baseView:BaseCallView? = null
    var isFloatWindow: Boolean = false
    private  var dispose: Subscription? = null
    private var oldTime: Int = 0
    var currentTime: Int = 0

    var timerCallback: ITimerCallback? = null
    var floatTimerCallback: ITimerCallback? = null
    /**
     * The view is stored before setViews runs, so code reached from setViews can already find it
     * through baseView.
     */
    fun newBaseView(otherUid: String, isCaller: Boolean, callActivity: CallActivity):BaseCallView {
        val view = BaseCallView(callActivity)
        this.baseView = view
        view.setViews(otherUid, isCaller, view, callActivity)
        return view
    }

    /**
     * Detaching lets the same view instance be reused by the float window; failures during removal
     * are ignored.
     */
    private fun removeViewFromParent(){
        try {
            (baseView?.parent as? ViewGroup)?.removeView(baseView)
        }catch (e:Exception){

        }
    }

    fun removeFloatWindow(context: Context) {
        CallFloatWindowService.stopService(context)
        onDestroy()
    }

    /**
     * Order matters: the view must leave its current parent before the float service takes it, and
     * the activity is finished last.
     */
    fun startFloatWindow(mContext: FragmentActivity, view: CallFloatWindowView) {
        isFloatWindow = true
        removeViewFromParent()
        CallFloatWindowService.startFloatService(mContext, view)
        mContext.finish()
    }

    interface ITimerCallback {
        fun interval(currentTime: Int)
    }

    /**
     * Restarting keeps the elapsed count instead of resetting it, because currentTime is captured
     * before disposeTimer zeroes it. For example, with currentTime 42 the first tick (delay 0)
     * reports 42, then 43, 44 and so on.
     */
    fun startTimer(timerCallback: ITimerCallback){
        val savedTime = currentTime
        disposeTimer()
        // The stored field is cleared by disposeTimer, but the ticks call the timerCallback
        // parameter, so the field only records which callback is active.
        BaseCallViewUtil.timerCallback = timerCallback
        oldTime = savedTime
        dispose = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                BaseCallViewUtil.currentTime = oldTime + it.toInt()
                timerCallback.interval(BaseCallViewUtil.currentTime)
                // floatTimerCallback must be assigned after startTimer, since disposeTimer nulls
                // it during every restart.
                BaseCallViewUtil.floatTimerCallback?.interval(BaseCallViewUtil.currentTime)
            }.subscribe()
    }

    private fun disposeTimer() {
        dispose?.unsubscribe()
        dispose = null
        currentTime = 0
        oldTime = 0
        timerCallback = null
        floatTimerCallback = null
    }

    private fun onDestroy() {
        disposeTimer()
        isFloatWindow = false
        baseView = null
    }

    /**
     * Only the float flag is reset; the timer and baseView stay alive so the reopened call screen
     * continues counting.
     */
    fun stopFloatWindow(context: Context) {
        isFloatWindow = false
        CallFloatWindowService.stopService(context)
        CallHomeToApp.startCallActivity(context)
    }
}
