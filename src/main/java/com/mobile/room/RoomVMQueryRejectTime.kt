/*
 * Looks up the block time through the home service, passing the nullable-keyed parameter map
 * through untouched.
 */
package com.mobile.room

import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.RejectTimeBean

// 查询拉黑时间
suspend fun queryRejectTime(param: Map<String?, String?>): BaseResponse<RejectTimeBean> {
    val serviceApi = AC.get(HomeApiService::class.java)
    // The return type is non-null here, unlike the turntable wrappers.
    return serviceApi.queryRejectTime(param)
}
