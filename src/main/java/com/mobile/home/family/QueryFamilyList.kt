/*
 * Gets HomeApiService from AC.get and forwards the map, whose keys and values may be null, to
 * queryFamilyList; the response may be null.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.FamilyData
import com.mobile.service.api.home.HomeApiService

suspend fun queryFamilyList(param: Map<String?, String?>): BaseResponse<List<FamilyData>>? {
    val service = AC.get(HomeApiService::class.java)
    return service.queryFamilyList(param)
}
