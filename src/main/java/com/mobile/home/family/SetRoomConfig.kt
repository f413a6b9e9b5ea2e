/*
 * Uses RoomApiService from AC.get to pass the map to setRoomConfig, returning its Boolean response
 * without inspecting it.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

suspend fun setRoomConfig(param: Map<String, String>): BaseResponse<Boolean> {
    val service = AC.get(RoomApiService::class.java)
    return service.setRoomConfig(param)
}
