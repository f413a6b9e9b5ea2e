/*
 * Forwards the parameter map unchanged to UserApiService.getAuditList and returns its list of
 * pending items.
 */
package com.mobile.home.family

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.PendingItem
import com.mobile.service.api.user.UserApiService

/**
 * The return type is nullable, so callers must handle a null response.
 */
suspend fun getAuditList(param: Map<String, String>): BaseResponse<List<PendingItem>>? {
    val service = AC.get(UserApiService::class.java)
    return service.getAuditList(param)
}
