/*
 * Suspending helper that gets a HomeApiService from AC.get and passes the map unchanged to
 * queryFamilyInfo, returning its response as is.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService

suspend fun queryFamilyInfo(param: Map<String?, String?>): BaseResponse<FamilyInfo> {
    val service = AC.get(HomeApiService::class.java)
    return service.queryFamilyInfo(param)
}
