/*
 * Suspends while HomeApiService.getSignStatus handles the given map, then hands back its Boolean
 * response without checking or changing it.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

/**
 * 签到状态
 */
suspend fun getSignStatus(param: Map<String,String?>): BaseResponse<Boolean> {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.getSignStatus(param)
}
