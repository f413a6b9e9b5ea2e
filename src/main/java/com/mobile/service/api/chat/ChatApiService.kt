/*
 * Declares the Retrofit endpoints the chat feature calls on its backend: message status and
 * sending, call guides, contact history, blacklist and online checks, mini game keys and config,
 * red packets and currency exchange, push notices, expiring chats and quick replies. Retrofit
 * builds the implementation from the annotations, and every method is a suspend function, so it
 * must be called from a coroutine. GET methods send the map as query parameters; POST methods are
 * marked FormUrlEncoded and send it as form fields, since FieldMap is only accepted with that
 * annotation. Each result comes wrapped in BaseResponse.
 */
package com.mobile.service.api.chat

import com.base.http.model.BaseResponse
import com.mobile.service.api.home.GameToken
import com.mobile.service.api.home.JoyConfig
import com.mobile.service.api.home.SendPacketBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Each path begins with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries; removing the slash would make paths relative to
 * that segment instead.
 */
interface ChatApiService {

    //获取消息状态
    @GET("/api/system/makeFriend/msgStatus")
    suspend fun getMsgStatus(@QueryMap body: Map<String, String>): BaseResponse<MutableList<ChatMsgStatusBean>>

    //获取呼叫引导
    @GET("/api/system/makeFriend/trtcGuide")
    suspend fun getCallGuide(@QueryMap body: Map<String, String>): BaseResponse<ChatCallGuide>

    //im发送消息接口
    @FormUrlEncoded
    @POST("/api/system/makeFriend/sendMessage")
    suspend fun sendMessage(@FieldMap body: Map<String, String>): BaseResponse<ChatMsgData>

    //添加历史联系人
    @GET("/api/user/addHistory")
    suspend fun addImUserHistory(@QueryMap body: Map<String, String>): BaseResponse<Boolean>

    //检查黑名单
    @GET("/api/user/blacklist/checkBlacklist")
    suspend fun checkBlacklist(@QueryMap body: Map<String, String>): BaseResponse<Boolean>

    //获取历史联系人
    @GET("/api/user/listHistory")
    suspend fun getImUserlistHistory(@QueryMap body: Map<String, String>): BaseResponse<MutableList<ChatOldContactBean>>

    //获取im的在线情况
    @GET("/api/user/online")
    suspend fun getImUserOnline(@QueryMap body: Map<String, String>): BaseResponse<MutableMap<String, ChatImUserOnlineBean>>

    //聊天小游戏获取密钥
    @GET("/api/game/getToken")
    suspend fun getGameToken(@QueryMap body: Map<String, String>): BaseResponse<GameToken>

    //聊天小游戏配置
    @GET("/api/game/getConfig")
    suspend fun getJoyConfig(@QueryMap body: Map<String, String>): BaseResponse<JoyConfig>

    //红包
    @FormUrlEncoded
    @POST("/api/redpacket/sendRedPacket")
    suspend fun sendRedPacket(@FieldMap body: Map<String, String>): BaseResponse<SendPacketBean>

    //抢红包
    @FormUrlEncoded
    @POST("/api/redpacket/grabRedpacket")
    suspend fun grabRedpacket(@FieldMap body: Map<String, String>): BaseResponse<SendPacketBean>

    //金币兑换钻石
    @FormUrlEncoded
    @POST("/api/redpacket/goldExpendDiamond")
    suspend fun goldExpendDiamond(@FieldMap body: Map<String, String>): BaseResponse<String>

    //push消息记录
    @GET("/api/push/my-msg")
    suspend fun getPushMessage(@QueryMap body: Map<String, String>): BaseResponse<MutableList<ChatOfficialNoticeBean>>

    //push未读消息数
    @GET("/api/push/my-msg-count-new")
    suspend fun getPushNewMessage(@QueryMap body: Map<String, String>): BaseResponse<MutableList<ChatOfficialNoticeBean>>

    //获取聊天台的到期删除
    @GET("/api/room/guest/expire")
    suspend fun getDeleteChat(@QueryMap body: Map<String, String>): BaseResponse<MutableList<ChatDelteleChatBean>>

    //快捷回复
    @FormUrlEncoded
    @POST("/api/user/quickReply")
    suspend fun saveQuickReply(@FieldMap body: Map<String, String>): BaseResponse<Boolean>

}
