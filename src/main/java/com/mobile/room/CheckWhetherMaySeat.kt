/*
 * Suspending call that passes param to RoomApiService.checkWhetherMaySeat and returns its nullable
 * Boolean response as is.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

suspend fun checkWhetherMaySeat(param:Map<String,String>): BaseResponse<Boolean>? {
    return AC.get(RoomApiService::class.java).checkWhetherMaySeat(param)

}
