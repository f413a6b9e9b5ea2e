/*
 * Suspending call that forwards the map to HomeApiService.detachUser and returns its
 * BaseResponse<Boolean> as is.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

// 删除家族成员
suspend fun detachUser(param: Map<String, String>): BaseResponse<Boolean> {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.detachUser(param)
}
