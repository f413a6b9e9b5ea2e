/*
 * Passes the map unchanged to RoomApiService.handleRoomPwd, obtained from AC, and returns its
 * nullable Boolean response.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

suspend fun handleRoomPwd(param: Map<String, String>) : BaseResponse<Boolean>? {
    val service = AC.get(RoomApiService::class.java)
    return service.handleRoomPwd(param)
}
