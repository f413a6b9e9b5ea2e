/*
 * Suspending call that passes the map unchanged to HomeApiService.addFamilyPhoto and returns its
 * BaseResponse<Boolean>.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

suspend fun addPhoto(param: Map<String, String>): BaseResponse<Boolean> {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.addFamilyPhoto(param)
}
