/*
 * Delegates to getMineRoom on the HomeApiService from AC.get and returns that service's non-null
 * FamilyInfo response directly.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService

suspend fun queryMyFamily(param: Map<String, String>): BaseResponse<FamilyInfo> {
    val service = AC.get(HomeApiService::class.java)
    return service.getMineRoom(param)
}
