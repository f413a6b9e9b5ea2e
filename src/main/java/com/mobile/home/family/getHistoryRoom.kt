/*
 * Forwards the parameter map unchanged to RoomApiService.getHistoryRoom and returns its list of
 * RoomGit items.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomGit

suspend fun getHistoryRoom(param: Map<String, String>): BaseResponse<List<RoomGit>> {
    val service = AC.get(RoomApiService::class.java)
    // This uses the same service type as getAnchorList, and it is also requested through AC.get on
    // every call.
    return service.getHistoryRoom(param)

}
