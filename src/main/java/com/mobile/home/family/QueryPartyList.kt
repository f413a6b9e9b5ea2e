/*
 * Gets HomeApiService from AC.get and sends the map, which allows null keys and values, to
 * queryRoomList, returning its possibly null result.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.RoomHomeItem

suspend fun queryPartyList(param: Map<String?, String?>): BaseResponse<List<RoomHomeItem>>? {
    val service = AC.get(HomeApiService::class.java)
    return service.queryRoomList(param)
}
