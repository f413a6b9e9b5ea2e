/*
 * Forwards the map to RoomApiService.getWuGuardList, obtained from AC, and returns the nullable
 * response wrapping a list of GuardListBean.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.GuardListBean
import com.mobile.service.api.room.RoomApiService

suspend fun wuGuardList(param: Map<String, String>) : BaseResponse<List<GuardListBean>>? {
    val service = AC.get(RoomApiService::class.java)
    return service.getWuGuardList(param)
}
