/*
 * Sends the map to HomeApiService.joinFamily and returns its String response exactly as that call
 * produces it.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

/**
 * 加入家族
 */

suspend fun joinFamily(param: Map<String,String?>): BaseResponse<String> {
    val apiService = AC.get(HomeApiService::class.java)
    return  apiService.joinFamily(param)
}
