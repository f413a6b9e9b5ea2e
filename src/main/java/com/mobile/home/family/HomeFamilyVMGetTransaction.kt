/*
 * Hands the map to HomeApiService.getTransaction and returns its ConsumeData response unchanged;
 * both the map's keys and its values may be null.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.room.ConsumeData

/**
 * 家族消费记录
 */
suspend fun getTransaction(param: Map<String?, String?>): BaseResponse<ConsumeData> {
    val apiService = AC.get(HomeApiService::class.java)
    return apiService.getTransaction(param)
}
