/*
 * Sends a map whose keys and values may be null to HomeApiService.queryFamilyInfo, obtained from
 * AC, and returns its non-null FamilyInfo response.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService

suspend fun queryFamilyInfo(param: Map<String?, String?>) : BaseResponse<FamilyInfo> {
    val service = AC.get(HomeApiService::class.java)
    return  service.queryFamilyInfo(param)
}
