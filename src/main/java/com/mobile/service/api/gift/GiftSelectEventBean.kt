/*
 * Mutable Serializable state; all three fields default to 0 or false.
 */
package com.mobile.service.api.gift

import java.io.Serializable

data class GiftSelectEventBean(
    var mDefaultGiftSelectedPos:Int = 0,
    var mCurrentPage:Int = 0,
    var mIsIm:Boolean = false,
): Serializable
