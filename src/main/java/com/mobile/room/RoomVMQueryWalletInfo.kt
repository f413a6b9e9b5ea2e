/*
 * Reads wallet info for the room screen by calling the user service's wallet query.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.WalletInfo

// 查询钱包信息
suspend fun queryWalletInfo(param: Map<String?, String?>): BaseResponse<WalletInfo>? {
    val serviceApi = AC.get(UserApiService::class.java)
    // The method called has a different name from this function, so trace queryUserWallet to find
    // the endpoint.
    return serviceApi.queryUserWallet(param)
}
