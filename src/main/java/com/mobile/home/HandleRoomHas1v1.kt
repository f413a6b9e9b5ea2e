package com.mobile.home

import com.base.core.service.SC
import com.mobile.service.api.call.AgoraCallManager
import com.module.room.api.IRoomModuleSvr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user chose to take the 1v1 call that came in while in a room (CallBeCallingDialog posts the
 * caller's uid on ROOM_HAS_1V1, and MainActivity has left the room): open the call screen and
 * accept, as the dialog does when no room is live.
 */
suspend fun handleRoomHas1v1(activity: MainActivity, uid: String) {
    withContext(Dispatchers.Main) {
        SC.get(IRoomModuleSvr::class.java).startCallView(activity, uid, false)
        AgoraCallManager.accept()
    }
}
