/*
 * Retrofit endpoints under /api/video. The GET methods send their map as query parameters and the
 * form-encoded POST methods send it as fields, and each one answers in a BaseResponse wrapper.
 */
package com.mobile.service.api.call

import com.base.http.model.BaseResponse
import com.mobile.service.api.call.bean.CallPayBean
import com.mobile.service.api.call.bean.CallPriceBean
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CallApiService {
    /**
     * This Call variant of the price endpoint can be used outside coroutines through execute or
     * enqueue. getVideoMoney below hits the same path as a suspend call.
     */
    @GET("/api/video/price")
    fun getVideoMoneyCall(@QueryMap body: Map<String, String>): Call<BaseResponse<CallPriceBean>>

    @GET("/api/video/price")
    suspend fun getVideoMoney(@QueryMap body: Map<String, String>): BaseResponse<CallPriceBean>?

    @FormUrlEncoded
    @POST("/api/video/invite")
    suspend fun getinviteBtn(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    @FormUrlEncoded
    @POST("/api/video/stop")
    suspend fun getCallEndTime(@FieldMap body: Map<String, String>): BaseResponse<Any>?

    @GET("/api/video/check")
    fun checkMoney(@QueryMap body: Map<String, String>): Call<BaseResponse<Long>>

    @FormUrlEncoded
    @POST("/api/video/start")
    suspend fun payVideoMoney(@FieldMap body: Map<String, String>): BaseResponse<CallPayBean>?
}
