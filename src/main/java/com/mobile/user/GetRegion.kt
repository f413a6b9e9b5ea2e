/*
 * Forwards the map to UserApiService.getRegion and returns a MutableList of RegionBean, so callers
 * may add or remove entries.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.RegionBean
import com.mobile.service.api.user.UserApiService

suspend fun getRegion(param: Map<String, String>): BaseResponse<MutableList<RegionBean>> {
    return  AC.get(UserApiService::class.java).getRegion(param)
}
