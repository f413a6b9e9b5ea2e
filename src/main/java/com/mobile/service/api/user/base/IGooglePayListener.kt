package com.mobile.service.api.user.base

/**
 * What a purchase screen hears: the purchase is being confirmed (successing), succeeded, failed,
 * was cancelled, or is pending.
 */
interface IGooglePayListener {

    fun onGooglePaySuccessing()

    fun onGooglePaySuccess(data: String)

    fun onGooglePayError(code: Int, errorMsg: String)

    fun onGooglePayCancel()

    fun onGooglePayPending()
}
