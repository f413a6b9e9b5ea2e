/*
 * Forwards the map to RoomApiService.invitePk, obtained from AC; unlike its neighbours, the
 * declared response type here is non-null.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

suspend fun invitePk(param: Map<String, String>) : BaseResponse<Any> {
    val service = AC.get(RoomApiService::class.java)
    return service.invitePk(param)
}
