/*
 * Suspending call that forwards a map with nullable keys and values to
 * HomeApiService.getAnchorInfo; the returned BaseResponse<User> may be null.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.User

suspend fun getAnchorInfo(param: Map<String?, String?>): BaseResponse<User>? {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.getAnchorInfo(param)
}
