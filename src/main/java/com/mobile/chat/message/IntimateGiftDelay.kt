/*
 * Waits 500 ms in the calling coroutine, then switches to the main dispatcher so showIntimateGift
 * updates views there.
 */
package com.mobile.chat.message

import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.intimate.IntimateSocketBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ChatMessageFragment.delayedIntimateGift(
    bean: IntimateSocketBean,
    giftMsg: Ref.ObjectRef<GiftMessage>,
) {
    delay(500)
    withContext(Dispatchers.Main) {
        // giftMsg is a shared reference, so the gift shown is whatever it holds after the delay.
        showIntimateGift(bean, giftMsg)
    }
}
