/*
 * After a 500 ms delay, posts the entry effect from a RoomEnterInfo to both the enter-room banner
 * view and the car view. It builds an identical EnterRoomAnimBean for each view.
 */
package com.mobile.room.party

import com.mobile.service.api.room.EnterRoomAnimBean
import com.mobile.service.api.room.RoomEnterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EnterRoomAnimUpdater(
    private val info: RoomEnterInfo,
    private val activity: RadioStationRoomActivity
) {
    suspend fun run() {
        delay(500)

        // The views are updated on the main dispatcher because run is a suspend call and may
        // resume off the main thread.
        withContext(Dispatchers.Main) {
            // Users with no userProp or entryShow get no animation.
            if (info.userProp != null && info.userProp.entryShow != null) {
                activity.mViewBinding.mEnterRoomBannerViewParty.addEnterRoomData(
                    EnterRoomAnimBean(
                        info.userVO.nickname,
                        info.userVO.avatar,
                        info.userProp.entryShow!!.vggUrl,
                        info.userProp.entryShow!!.mountVggUrl
                    )
                )

                activity.mViewBinding.mEnterRoomCarViewParty.addEnterRoomData(
                    EnterRoomAnimBean(
                        info.userVO.nickname,
                        info.userVO.avatar,
                        info.userProp.entryShow!!.vggUrl,
                        info.userProp.entryShow!!.mountVggUrl
                    )
                )
            }
        }
    }
}
