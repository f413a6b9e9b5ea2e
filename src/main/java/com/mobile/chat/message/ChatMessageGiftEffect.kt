/*
 * Plays a received gift's IM effect and, 100 ms later, a second effect when the first gift entry
 * has vggEffect set.
 */
package com.mobile.chat.message

import com.mobile.service.api.gift.GiftMessage
import com.dalvenix.core.util.JsonParserUtil
import kotlinx.coroutines.delay

internal suspend fun ChatMessageFragment.showGiftEffectAfterDelay(giftMessage: GiftMessage, body: String?) {
    // Throws if mIGiftView is not set yet.
    mIGiftView!!.showImGiftEffect(giftMessage)
    delay(100)

    // Only the first gift entry is checked; the second message is parsed again from body and takes
    // that entry's vggUrl and giftType.
    if (giftMessage.giftList != null && giftMessage.giftList.isNotEmpty() && giftMessage.giftList[0].vggEffect) {
        val msg =
            JsonParserUtil.parseJsonObject(body,
                GiftMessage::class.java)
        msg.vggUrl = giftMessage.giftList[0].vggUrl
        msg.giftType = giftMessage.giftList[0].giftType

        mIGiftView!!.showImGiftEffect(msg)
    }
}
