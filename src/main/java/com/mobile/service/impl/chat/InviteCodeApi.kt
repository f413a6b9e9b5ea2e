/*
 * Suspending call that submits invite-code parameters through UserApiService.bindInviteCode and
 * returns the response unchanged.
 */
package com.mobile.service.impl.chat

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService

internal suspend fun submitInviteCode(param: MutableMap<String?, String?>): BaseResponse<Boolean> {
    return AC.get(UserApiService::class.java).bindInviteCode(param)
}
