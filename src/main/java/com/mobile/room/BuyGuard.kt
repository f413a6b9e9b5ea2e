/*
 * Forwards param to RoomApiService.buyGuard and returns its response, typed nullable, so callers
 * must check for null.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

/*购买守护*/
suspend fun buyGuard(param:Map<String,String>): BaseResponse<Boolean>? {
    return AC.get(RoomApiService::class.java).buyGuard(param)

}
