/*
 * Holds one shared gift-banner list; addToList and removeAtList lock on it.
 */
package com.mobile.service.api.data

import com.mobile.service.api.gift.GiftBannerBean

object GlobalData {

    val list: MutableList<GiftBannerBean> = mutableListOf()

}
