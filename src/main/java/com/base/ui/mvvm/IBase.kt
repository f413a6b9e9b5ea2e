package com.base.ui.mvvm

import com.base.http.HttpConstant
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The load-state callbacks the MVVM bases call from their view model's mLoadState; each screen
 * overrides those it reacts to. Every end state of a request (success, tip/error, network error,
 * empty) ends in onDismissLoading.
 */
interface IBase {
    fun onSuccess(apiCode: Int) { onDismissLoading() }
    fun onLoading(apiCode: Int) {}
    /**
     * The server asked for a new login: the home screen's "NEED_LOGIN" observer takes it from here.
     */
    fun onLogin() {
        LiveEventBus.get("NEED_LOGIN", Int::class.java).post(HttpConstant.NOT_LOGIN)
    }
    fun onTip(msg: String) { onDismissLoading() }
    fun onError(apiCode: Int) { onDismissLoading() }
    fun onEmpty(apiCode: Int) { onDismissLoading() }
    fun onDismissLoading() {}
    fun initDataObserver() {}
}
