/*
 * Queues an entry animation for a user who joins the room. The same data goes to both the banner
 * view and the car view: nickname, avatar and the two entryShow URLs.
 */
package com.mobile.room

import com.mobile.service.api.room.EnterRoomAnimBean
import com.mobile.service.api.room.RoomEnterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showEnterRoomAnim(data: RoomEnterInfo, activity: RoomActivity) {
    // Waits 500 ms on the caller's dispatcher, then switches to Main because both views are UI.
    delay(500)
    withContext(Dispatchers.Main) {
        // A user with no prop or no entryShow gets no animation, and this check keeps the non-null
        // assertions below from failing.
        if (data.getUserProp() != null && data.getUserProp()?.entryShow != null) {

            activity.mViewBinding.mEnterRoomBannerView.addEnterRoomData(EnterRoomAnimBean(
                data.getUserVO().nickname, data.getUserVO().avatar,data.getUserProp()!!.entryShow!!.vggUrl,data.getUserProp()!!.entryShow!!.mountVggUrl
            ))
            activity.mViewBinding.mEnterRoomCarView.addEnterRoomData(EnterRoomAnimBean(
                data.getUserVO().nickname, data.getUserVO().avatar,data.getUserProp()!!.entryShow!!.vggUrl,data.getUserProp()!!.entryShow!!.mountVggUrl
            ))
        }
    }
}
