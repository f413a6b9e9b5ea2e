/*
 * Passes the parameter map to the RoomApiService from AC.get and returns its room-config response
 * unchanged.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

internal suspend fun setRoomConfig(param: Map<String, String>): BaseResponse<Boolean> {
    return AC.get(RoomApiService::class.java).setRoomConfig(param)
}
