/*
 * Forwards a mutable map with nullable keys and values to UserApiService.getUserRandomNickName,
 * returning a non-null response holding RandomNickData.
 */
package com.mobile.user

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.RandomNickData
import com.mobile.service.api.user.UserApiService

suspend fun getUserRandomNickName(param: MutableMap<String?, String?>): BaseResponse<RandomNickData> {
    return  AC.get(UserApiService::class.java).getUserRandomNickName(param)
}
