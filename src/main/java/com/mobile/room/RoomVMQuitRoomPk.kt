/*
 * Sends a request through the room service to leave a room PK.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

/**
 * Returns the service's nullable Boolean response without inspecting it.
 */
suspend fun quitRoomPk(param: Map<String, String>): BaseResponse<Boolean>? {
    val serviceApi = AC.get(RoomApiService::class.java)
    return serviceApi.quitRoomPk(param)
}
