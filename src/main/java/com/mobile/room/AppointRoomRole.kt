/*
 * Suspending wrapper that hands param, whose keys and values may be null, to
 * UserApiService.appointRoomRole.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

suspend fun appointRoomRole(param: MutableMap<String?, String?>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).appointRoomRole(param)

}
