package com.mobile.room.party

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits one second off the main thread, then shows the anchor's seat on the main dispatcher.
 */
suspend fun RadioStationRoomActivity.showAnchorPositionDelayed(seatNo: Ref.IntRef) {
    delay(1000)
    withContext(Dispatchers.Main) {
        showAnchorPosition(seatNo)
    }
}
