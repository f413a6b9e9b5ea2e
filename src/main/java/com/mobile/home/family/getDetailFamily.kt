/*
 * Forwards the parameter map to UserApiService.getDetailFamily and returns its family detail
 * response, which may be null.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.FamilyDetailBean
import com.mobile.service.api.user.UserApiService

/**
 * The map is mutable, but this function only passes it on without changing it.
 */
suspend fun getDetailFamily(param: MutableMap<String?, String?>): BaseResponse<FamilyDetailBean>? {
    val service = AC.get(UserApiService::class.java)
    return service.getDetailFamily(param)
}
