/*
 * Forwards the parameter map unchanged to HomeApiService.getAuditStatus and returns its single
 * AuditStatus response.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.room.AuditStatus

suspend fun getAuditStatus(param: Map<String, String>): BaseResponse<AuditStatus> {
    val service = AC.get(HomeApiService::class.java)
    // The response is returned as received, with no checks on its contents.
    return service.getAuditStatus(param)
}
