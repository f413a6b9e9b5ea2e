/*
 * Unlike most helpers here, uses RoomApiService from AC.get, forwarding the map to queryOnlineUser
 * and returning a possibly null player list.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomApiService

suspend fun queryOnlineUser(param: Map<String, String>): BaseResponse<List<PlayerInfo>>? {
    val service = AC.get(RoomApiService::class.java)
    return service.queryOnlineUser(param)
}
