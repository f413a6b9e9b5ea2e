/*
 * Suspends while forwarding the parameters to UserApiService.getCountry and returns its
 * BaseResponse holding a mutable list of CountryBean entries.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.CountryBean
import com.mobile.service.api.user.UserApiService

internal suspend fun getCountry(param: Map<String, String>): BaseResponse<MutableList<CountryBean>> {
    return AC.get(UserApiService::class.java).getCountry(param)
}
