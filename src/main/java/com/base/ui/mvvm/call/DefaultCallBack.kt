package com.base.ui.mvvm.call

/**
 * Callers rely on onSuccess getting a non-null value and onFailed always getting a code and a
 * message.
 */
interface DefaultCallBack<T : Any> {

    /**
     * 成功.成功时一定要返回对象
     */
    fun onSuccess(data: T)


    /**
     * 失败.失败时 code和msg都不能为空
     */
    fun onFailed(code: Int, errorMsg: String)

    /**
     * Success without data (code 200, null data); does nothing unless overridden.
     */
    fun onResponse() {}
}
