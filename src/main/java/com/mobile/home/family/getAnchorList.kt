/*
 * Forwards the parameter map unchanged to RoomApiService.getAnchorList and returns its response.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.AnchorVo
import com.mobile.service.api.room.RoomApiService

suspend fun getAnchorList(param: Map<String, String>): BaseResponse<List<AnchorVo>> {
    // The service is requested through AC.get on every call and is not cached here.
    val service = AC.get(RoomApiService::class.java)
    return service.getAnchorList(param)
}
