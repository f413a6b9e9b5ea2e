/*
 * Immutable serializable record of a gift's id, name and vggUrl string.
 */
package com.mobile.service.api.chat

import java.io.Serializable

data class GiftSvgaCache(val giftId:String,val giftName:String,val vggUrl:String):
    Serializable {
}
