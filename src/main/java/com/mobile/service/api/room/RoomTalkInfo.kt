/*
 * Wraps the public-screen message list in a Serializable holder.
 */
package com.mobile.service.api.room

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * CopyOnWriteArrayList iterates over a snapshot, so concurrent adds never throw during iteration.
 */
class RoomTalkInfo : Serializable {

    /**
     * 公屏消息列表
     */
    val mTalkMessageList: CopyOnWriteArrayList<RoomMessage> = CopyOnWriteArrayList<RoomMessage>()
}
