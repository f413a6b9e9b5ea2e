package com.mobile.service.api.user.base

import com.mobile.service.api.user.GooglePayParams

/**
 * Google Play purchases: the screen registers its listener under a slot (0 recharge, 1 VIP), then
 * starts a payment for a server order.
 */
interface IGooglePayCtrl {

    fun setPlayListener(type: Int, payListener: IGooglePayListener?)

    fun startPay(payParams: GooglePayParams)
}
