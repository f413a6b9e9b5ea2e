/*
 * Passes the map, whose keys and values may be null, to HomeApiService.queryUserFamily rather than
 * queryFamilyInfo, and returns its nullable FamilyInfo response unchanged.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService

suspend fun queryMyFamily(param: Map<String?, String?>) : BaseResponse<FamilyInfo>? {
    val service = AC.get(HomeApiService::class.java)
    return  service.queryUserFamily(param)
}
