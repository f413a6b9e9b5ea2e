/*
 * Forwards the map to RoomApiService.getRoomTotalGiftGold, obtained from AC, and returns the
 * nullable response wrapping a TotalGiftGold value.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.TotalGiftGold

suspend fun roomTotalGiftGold(param: Map<String, String>) : BaseResponse<TotalGiftGold>? {
    val service = AC.get(RoomApiService::class.java)
    return service.getRoomTotalGiftGold(param)
}
