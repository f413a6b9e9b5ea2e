/*
 * Forwards the parameter map to UserApiService.getFastAccessRoomId and returns a response that
 * carries a Long room id.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

suspend fun getFastAccessRoomId(
    param: MutableMap<String?, String?>): BaseResponse<Long> {
    val service = AC.get(UserApiService::class.java)
    // Nothing is added to the map before the call.
    return service.getFastAccessRoomId(param)
}
