/*
 * Gets HomeApiService from AC.get and hands the non-null map to queryFamilyNewList, returning its
 * possibly null list response without changes.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.FamilyItem
import com.mobile.service.api.home.HomeApiService

suspend fun queryFamilyListNew(param: Map<String, String>): BaseResponse<List<FamilyItem>>? {
    val service = AC.get(HomeApiService::class.java)
    return service.queryFamilyNewList(param)
}
