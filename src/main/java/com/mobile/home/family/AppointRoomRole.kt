/*
 * Suspending call that forwards a map with nullable keys and values to
 * UserApiService.appointRoomRole and returns its result.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

suspend fun appointRoomRole(param: MutableMap<String?, String?>): BaseResponse<Boolean> {
    val apiService = AC.get(UserApiService::class.java)
    return apiService.appointRoomRole(param)
}
