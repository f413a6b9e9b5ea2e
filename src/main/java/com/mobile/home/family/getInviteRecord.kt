/*
 * Forwards the parameter map unchanged to HomeApiService.getAnchorData and returns its ConsumeData
 * response.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.room.ConsumeData

suspend fun getInviteRecord(param: Map<String?, String?>): BaseResponse<ConsumeData> {
    val service = AC.get(HomeApiService::class.java)
    // This calls getAnchorData, not a service method named getInviteRecord.
    return service.getAnchorData(param)
}
