package com.mobile.service.api.gift

import com.base.http.model.BaseResponse
import com.mobile.service.api.chat.ChatMsgData
import com.mobile.service.api.chat.GiftSvgaCache
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 礼物接口
 */
interface GiftApiService {
    /**
     * 获取礼物列表
     */
    @GET(value = "/api/gift/listGiftV2")
    suspend fun queryGiftList(@QueryMap body: Map<String, String>): BaseResponse<List<GiftItem>>

    /**
     * 获取礼物版本号
     */
    @GET(value = "/api/gift/getCurVersion")
    suspend fun queryGiftVersion(@QueryMap body: Map<String, String>): BaseResponse<Int>

    /**
     * 礼物配置 (记录礼物的 SVGA 图特效)
     */
    @GET(value = "/api/gift/room/giftSvgaCacheList")
    suspend fun giftSvgaCacheList(@QueryMap body: Map<String, String>): BaseResponse<List<GiftSvgaCache>>

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST(value = "/api/gift/user/sendV2")
    suspend fun sendGift(@FieldMap body: Map<String, String>): BaseResponse<SendGiftData>

    /**
     * 赠送幸运礼物
     */
    @FormUrlEncoded
    @POST(value = "/api/gift/send/luck")
    suspend fun sendLuckGift(@FieldMap body: Map<String, String>): BaseResponse<ChatMsgData>

}
