/*
 * Suspending call that forwards the map to HomeApiService.disbandFamily; the declared return type
 * allows null, so callers must check it.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

// 解散家族
suspend fun disbandFamily(param: Map<String, String>): BaseResponse<String>? {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.disbandFamily(param)
}
