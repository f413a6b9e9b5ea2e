/*
 * Keeps the system-init data for the app in one place. init sends the request with AppHttpParam
 * parameters, stores the result in initBean and only then calls finish. The status getters read
 * this stored data and start a new request with no callback when it is missing.
 */
package com.mobile.common.web

import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.InitData
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.UserApiService
import com.dalvenix.core.log.L

/**
 * 初始化系统相关配置数据.
 */
object InitSystemConfig : DefaultRepository() {

    internal val TAG: String = "InitSystemConfig"

    /**
     * Stays null until the first successful request, and clearData sets it back to null.
     */
    private var initBean: InitData? = null

    interface Callback {
        fun finish()
    }


    fun clearData() {
        initBean = null
    }

    /**
     * 是否有初始值.
     */
    fun hasData(): Boolean {
        return initBean != null
    }

    /**
     * 请求InitData，获取到值之后再调用callback.finish()
     */
    fun init(callback: Callback?) {
        val httpParams = AppHttpParam.getParam()
        request({
            val svr = AC.get(UserApiService::class.java)
            svr.getSystemInit(httpParams)
        }, object : DefaultCallBack<InitData> {
            // On failure initBean keeps its previous value and finish is not called.
            override fun onFailed(code: Int, errorMsg: String) {
            }

            override fun onSuccess(data: InitData) {
                L.debug(TAG, "InitSystemConfig onSuccess data: $data")
                initBean = data
                callback?.finish()
            }
        })
    }

    /**
     * 是否开启广场
     */
    val plazaStatus: Boolean
        get() {
            // Returns true only when data is stored and its flag is true. A stored false flag also
            // triggers init(null) on every read, just as missing data does.
            if (initBean != null && initBean!!.plazaStatus) {
                return initBean!!.plazaStatus
            } else {
                init(null)
                return false
            }
        }

    /**
     * 是否开启红包
     */
    val redpacketStatus: Boolean
        get() {
            if (initBean != null && initBean!!.redpacketStatus) {
                return initBean!!.redpacketStatus
            } else {
                init(null)
                return false
            }
        }

    // Kotlin callers also read these two through getter calls.
    @JvmName("plazaStatusCall") fun getPlazaStatus() = plazaStatus
    @JvmName("redpacketStatusCall") fun getRedpacketStatus() = redpacketStatus
}
