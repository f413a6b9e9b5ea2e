/*
 * Shows a loading dialog while a socket connection is re-established and removes it once the
 * IConnectSvr service reports a connection. Two independent slots, main and room, each hold one
 * dialog and one polling job; the slot is chosen by whether the activity's toString contains
 * "RoomActivity". sockeReConnecting cancels the slot's previous job, shows a dialog only if none
 * is stored, and launches a new job that dismisses it through dismissMainLoading or
 * dismissRoomLoading. Because these fields live in a singleton, a dialog stays stored until it is
 * dismissed or until its polling job sees its activity destroyed.
 */
package com.mobile.common.dialog.loading

import androidx.fragment.app.FragmentActivity
import com.base.core.service.SC
import com.mobile.service.api.connect.IConnectSvr
import com.dalvenix.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 公共loding框工具类
 */
object BaseLoadingUtils {
    private var mMainProgressDialog:BaseLoadingDialog?=null
    private var mRoomProgressDialog:BaseLoadingDialog?=null
    private var mMainConnectJob: Job? = null
    private var mRoomConnectJob: Job? = null

    fun dismissMainLoading(){
        // Clearing the reference lets the next show create a fresh dialog; the null check in the
        // show methods keeps repeated calls from stacking dialogs.
        mMainProgressDialog?.dismissAllowingStateLoss()
        mMainProgressDialog = null
    }

    fun dismissRoomLoading(){
        mRoomProgressDialog?.dismissAllowingStateLoss()
        mRoomProgressDialog = null
    }

    private fun showMainLoading(context: FragmentActivity){
        if (mMainProgressDialog == null) {
            mMainProgressDialog = BaseLoadingDialog()
            // commitAllowingStateLoss keeps the add from throwing when the activity has already
            // saved its state.
            context.supportFragmentManager.beginTransaction().add(mMainProgressDialog!!, "mMainProgressDialog").commitAllowingStateLoss()
        }
    }

    private fun showRoomLoading(context: FragmentActivity){
        if (mRoomProgressDialog == null) {
            mRoomProgressDialog = BaseLoadingDialog()
            context.supportFragmentManager.beginTransaction().add(mRoomProgressDialog!!, "mRoomProgressDialog").commitAllowingStateLoss();
        }

    }
    fun sockeReConnecting(context: FragmentActivity){
        L.error("啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊", "$context" + "_开始登录")

        if (context.toString().contains("RoomActivity")) {
            mRoomConnectJob?.cancel()
            showRoomLoading(context)
        } else {
            mMainConnectJob?.cancel()
            showMainLoading(context)
        }

        // Polls isConnected in a loop with no delay on a background thread until it reports true,
        // then dismisses on the main thread; it stops when the activity is destroyed or a newer call
        // for the same dialog takes over.
        val job = GlobalScope.launch {
            var socketBoo = false
            while(!socketBoo && isActive && !context.isDestroyed){
                if(SC.get(IConnectSvr::class.java).isConnected()){
                    withContext(Dispatchers.Main) {
                        L.error("啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊", "$context" + "_结束登录")

                        if (context.toString().contains("RoomActivity")) {
                            dismissRoomLoading()
                        } else {
                            dismissMainLoading()
                        }
                    }
                    socketBoo = true
                }
            }
            // If the activity is gone before a connection arrives, only the reference is cleared,
            // on the main thread, so a later call creates a new dialog instead of reusing one tied
            // to the destroyed activity.
            if (!socketBoo && context.isDestroyed) {
                withContext(Dispatchers.Main) {
                    if (context.toString().contains("RoomActivity")) {
                        mRoomProgressDialog = null
                    } else {
                        mMainProgressDialog = null
                    }
                }
            }
        }
        // The job is stored after launch so that the next call for the same slot can cancel it.
        if (context.toString().contains("RoomActivity")) {
            mRoomConnectJob = job
        } else {
            mMainConnectJob = job
        }
    }


}
