package com.mobile.common.dialog.loading

import androidx.fragment.app.FragmentActivity
import com.base.core.service.SC
import com.mobile.service.api.connect.IConnectSvr
import com.dalvenix.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 公共loding框工具类
 */
object BaseLoadingUtils {
    /**
     * One dialog per kind is kept; a non-null field means that kind is already showing, so
     * repeated show calls add nothing.
     */
    private var mMainProgressDialog:BaseLoadingDialog?=null
    private var mRoomProgressDialog:BaseLoadingDialog?=null

    fun dismissMainLoading(){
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
            context.supportFragmentManager.beginTransaction().add(mMainProgressDialog!!, "mMainProgressDialog").commitAllowingStateLoss()
        }
    }

    private fun showRoomLoading(context: FragmentActivity){
        if (mRoomProgressDialog == null) {
            mRoomProgressDialog = BaseLoadingDialog()
            context.supportFragmentManager.beginTransaction().add(mRoomProgressDialog!!, "mRoomProgressDialog").commitAllowingStateLoss();
        }

    }
    /**
     * The activity's toString containing RoomActivity picks the room dialog; the same test on
     * return picks which one to dismiss.
     */
    fun sockeReConnecting(context: FragmentActivity){
        L.error("啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊", "$context" + "_开始登录")

        if (context.toString().contains("RoomActivity")) {
            showRoomLoading(context)
        } else {
            showMainLoading(context)
        }

        // Polls isConnected in a loop with no delay on a background thread until it reports true,
        // then dismisses on the main thread; it never stops if no connection comes.
        GlobalScope.launch {
            var socketBoo = false
            while(!socketBoo){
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
        }
    }


}
