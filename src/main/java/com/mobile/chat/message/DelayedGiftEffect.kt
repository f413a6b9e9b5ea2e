/*
 * Waits half a second, then logs the sender and current uid on the main thread and plays the gift
 * effect held in the shared reference.
 */
package com.mobile.chat.message

import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.intimate.IntimateSocketBean
import com.dalvenix.core.log.L
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun showDelayedGiftEffect(
    bean: IntimateSocketBean,
    activity: ChatMessageActivity,
    mGiftMsg: Ref.ObjectRef<GiftMessage?>,
) {
    delay(500)
    withContext(Dispatchers.Main) {
        L.info(
            "亲密关系",
            "谁发送im:" + bean.imUid + "==" + activity.mViewModel.uid
        )
        L.info("亲密关系", "显示动效")
        // The element is read after the delay, so a value set meanwhile is shown; a null
        // mIGiftView throws here.
        activity.mIGiftView!!.showImGiftEffect(mGiftMsg.element)
    }
}
