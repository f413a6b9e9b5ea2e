/*
 * Forwards the parameter map to RoomApiService.setCountDown via AC.get; callers must handle a null
 * response.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.room.RoomApiService

internal suspend fun setCountDown(param: Map<String, String>): BaseResponse<Boolean>? {
    return AC.get(RoomApiService::class.java).setCountDown(param)
}
