/*
 * Suspending call that forwards the map to HomeApiService.createChamber and returns its
 * BaseResponse holding a FamilyInfo.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService

// 创建派对厅
suspend fun createPartyFamily(param: Map<String, String>): BaseResponse<FamilyInfo> {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.createChamber(param)
}
