/*
 * Passes the map to HomeApiService.partyAdminAppoint and returns its Boolean response without
 * inspecting the result.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

/**
 * 执行任命
 */
suspend fun partyAdminAppoint(param: Map<String,String?>): BaseResponse<Boolean> {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.partyAdminAppoint(param)
}
