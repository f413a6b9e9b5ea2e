/*
 * Forwards the parameter map unchanged to HomeApiService.getConsumeRecordDetail and returns its
 * list of record details.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.room.RecordDetail

/**
 * Keys and values may be null, unlike the non-null maps taken by getAnchorList, getAuditList,
 * getAuditStatus and getHistoryRoom.
 */
suspend fun getConsumeRecordDetail(param: Map<String?, String?>): BaseResponse<List<RecordDetail>> {
    val service = AC.get(HomeApiService::class.java)
    return service.getConsumeRecordDetail(param)
}
