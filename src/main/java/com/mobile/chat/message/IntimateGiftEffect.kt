/*
 * Logs the sender's uid next to the current user's uid, then plays the gift effect held in the
 * shared reference.
 */
package com.mobile.chat.message

import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.intimate.IntimateSocketBean
import com.dalvenix.core.log.L
import kotlin.jvm.internal.Ref

internal fun ChatMessageFragment.showIntimateGift(
    bean: IntimateSocketBean,
    giftMsg: Ref.ObjectRef<GiftMessage>,
) {
    L.info("亲密关系", "谁发送im:" + bean.imUid + "==" + mViewModel.uid)
    L.info("亲密关系", "显示动效")
    // mIGiftView must already be set, or !! throws.
    mIGiftView!!.showImGiftEffect(giftMsg.element)
}
