package com.base.ui.mvvm

import android.text.TextUtils
import com.base.http.HttpConstant
import com.base.http.model.BaseResponse
import com.base.ui.mvvm.call.DefaultCallBack
import com.dalvenix.core.log.L
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository for code outside a view model: runs the request on IO and reports through a
 * DefaultCallBack, off the main thread. Code 200 with data goes to onSuccess, 200 without data to
 * onResponse, -111 to toLogin, any other code to onFailed; a thrown error is onFailed(-101, ...).
 */
open class DefaultRepository : BaseRepository() {

    companion object {
        private const val TAG = "DefaultRepository"
    }

    fun <T : Any> request(block: suspend CoroutineScope.() -> BaseResponse<out T?>?, callBack: DefaultCallBack<T>) {
        GlobalScope.launch {
            val response = try {
                withContext(Dispatchers.IO) {
                    block()
                }!!
            } catch (e: Throwable) {
                L.error(TAG, "request exception: ", e)
                callBack.onFailed(
                    HttpConstant.HTTP_FAILED,
                    if (TextUtils.isEmpty(e.message)) "data exception" else e.message!!
                )
                return@launch
            }
            L.info(TAG, "request code: ${response.code}")
            when (response.code) {
                HttpConstant.NOT_LOGIN -> toLogin()
                HttpConstant.HTTP_SUCCESS -> {
                    val data = response.data
                    if (data != null) callBack.onSuccess(data) else callBack.onResponse()
                }
                else -> callBack.onFailed(response.code, response.message ?: "")
            }
        }
    }

    /**
     * The server asked for a new login: the home screen's "NEED_LOGIN" observer takes it from here.
     */
    override fun toLogin() {
        LiveEventBus.get("NEED_LOGIN", Int::class.java).post(HttpConstant.NOT_LOGIN)
    }

    fun <T : Any> b(withContext: suspend CoroutineScope.() -> BaseResponse<out T?>?, callback: DefaultCallBack<T>) =
        request(withContext, callback)

    fun <T : Any> launchRequest(block: suspend CoroutineScope.() -> BaseResponse<out T?>?, callBack: DefaultCallBack<T>) =
        request(block, callBack)
}
