/*
 * Forwards the map to HomeApiService.leaveFamily and returns the result; the declared return type
 * is nullable, so callers must handle null.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

/**
 * 退出家族
 */
suspend fun leaveFamily(param: Map<String,String?>): BaseResponse<String>? {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.leaveFamily(param)
}
