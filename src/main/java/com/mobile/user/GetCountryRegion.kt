/*
 * Forwards the parameter map unchanged to UserApiService.getgetCountryRegion and returns its
 * response, a list of CountryRegionBean items; must be called from a coroutine.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.CountryRegionBean
import com.mobile.service.api.user.UserApiService

suspend fun getgetCountryRegion(param:Map<String,String>): BaseResponse<List<CountryRegionBean>> {
    return  AC.get(UserApiService::class.java).getgetCountryRegion(param)
}
