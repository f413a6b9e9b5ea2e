/*
 * Forwards the parameter map unchanged to HomeApiService.getInviteRecordDetail and returns its
 * list of invite record details.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.room.InviteRecordDetail

/**
 * Like getInviteRecord, this function accepts nullable keys and values.
 */
suspend fun getInviteRecordDetail(param: Map<String?, String?>): BaseResponse<List<InviteRecordDetail>> {
    val service = AC.get(HomeApiService::class.java)
    return service.getInviteRecordDetail(param)
}
