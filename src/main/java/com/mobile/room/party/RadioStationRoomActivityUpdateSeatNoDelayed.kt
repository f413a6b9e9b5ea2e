package com.mobile.room.party

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits one second off the main thread, then applies the seat number on the main dispatcher.
 */
suspend fun RadioStationRoomActivity.updateSeatNoDelayed(seatNo: Ref.IntRef) {
    delay(1000)
    withContext(Dispatchers.Main) {
        updateSeatNo(seatNo)
    }
}
