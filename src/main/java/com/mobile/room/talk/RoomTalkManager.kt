/*
 * Process-wide registry holding one RoomTalkHolder per message type; the adapter reads it both to
 * set up layouts and to dispatch rows.
 */
package com.mobile.room.talk

import android.util.SparseArray
import com.module.room.api.talk.RoomTalkHolder

object RoomTalkManager {
    const val TALK_MAX_MESSAGE_COUNT = 500
    private val mTalkHolderMap = SparseArray<RoomTalkHolder>()

    // Falls back to the holder registered for type 0 when the type is unknown
    fun getHolder(type: Int): RoomTalkHolder {
        return if (mTalkHolderMap.indexOfKey(type) >= 0) {
            mTalkHolderMap[type]
        } else mTalkHolderMap[0]
    }

    fun registerHolder(type: Int, holder: RoomTalkHolder) {
        // The first registration wins, and later registrations for the same type are ignored.
        if (mTalkHolderMap[type] == null) {
            mTalkHolderMap.put(type, holder)
        }
    }

    fun getTalkHolderSparseArray(): SparseArray<RoomTalkHolder> {
        // Returns the live map itself, so the adapter sees exactly what has been registered.
        return mTalkHolderMap
    }
}
