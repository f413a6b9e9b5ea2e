/*
 * After a short pause, sends an intimacy event as an IM message to the matching online player when
 * the event's imUid is this user.
 */
package com.mobile.room

import androidx.lifecycle.viewModelScope
import com.mobile.service.api.intimate.IntimateSocketBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun RoomVM.getIntimacyToIm(intimateSocketBean: IntimateSocketBean) {
    viewModelScope.launch(Dispatchers.IO) {
        // Waits 500 ms on the IO dispatcher before the checks run.
        delay(500)
        withContext(Dispatchers.Main) {
            if (intimateSocketBean.imUid == uid && session.onlinePlayers.size > 0) {
                session.onlinePlayers.forEach {
                    // Every player whose uid equals targetUid gets a message.
                    if (it.uid == (intimateSocketBean.targetUid ?: "")) {
                        sendIntimacyIm(intimateSocketBean, it)
                    }
                }
            }
        }
    }
}
