/*
 * Exposes the IM socket as a service and hands every call to the ConnectManager singleton. On
 * start it registers a SocketImPush as the notice listener so that pushes are handled.
 */
package com.mobile.service.impl.connect

import com.base.core.service.AbsXService
import com.base.core.service.IXService
import com.mobile.service.api.connect.IConnectSvr
import com.dalvenix.core.log.L

class ConnectSvr : AbsXService(), IConnectSvr {

    companion object {
        const val TAG = "ConnectSvr"
    }

    override fun connectImSocket() {
        connectImSocket(false)
    }

    override fun connectImSocket(isForce: Boolean) {
        L.info(TAG, "connectImSocket isForce: $isForce")
        // Without force, an open or pending connection is left alone. Forcing always runs initIM,
        // which destroys the current socket first.
        if (!isForce) {
            if (ConnectManager.get().isConnected || ConnectManager.get().isConnecting) {
                //socket正常
                L.info(TAG, "connectImSocket isConnected")
                return
            }
        }

        ConnectManager.get().initIM()
    }


    override fun destroySocket() {
        ConnectManager.get().destroy()
    }

    override fun isConnected(): Boolean {
        return ConnectManager.get().isConnected
    }

    override fun onStart(vararg args: IXService) {
        super.onStart(*args)
        //注册 IM 推送监听器
        ConnectManager.get().setImNoticeMsgListener(SocketImPush())
    }

}
