/*
 * Suspending wrapper whose name drops "Room": it calls getRoomGiftRecord on RoomApiService and
 * returns the GiftListData list.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.gift.GiftListData
import com.mobile.service.api.room.RoomApiService

suspend fun getGiftRecord(param: Map<String, String>): BaseResponse<List<GiftListData>> {
    return AC.get(RoomApiService::class.java).getRoomGiftRecord(param)
}
