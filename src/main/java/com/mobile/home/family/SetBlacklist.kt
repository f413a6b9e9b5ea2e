/*
 * Forwards the map to setBlacklist on the HomeApiService from AC.get and returns that service's
 * Boolean response unchanged.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService

suspend fun setBlacklist(param: Map<String, String>): BaseResponse<Boolean> {
    val service = AC.get(HomeApiService::class.java)
    return service.setBlacklist(param)
}
