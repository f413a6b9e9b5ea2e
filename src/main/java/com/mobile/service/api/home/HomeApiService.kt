/*
 * Declares the HTTP endpoints for the home, friend, family, role, statistics and chamber features
 * as a Retrofit interface, so Retrofit generates the client. Every GET passes its parameters
 * through a query map, and every POST is form-encoded with a field map; a few reads, such as audit
 * and sign status, also use POST. All calls are suspend functions returning the server's
 * BaseResponse wrapper, except one that returns a Call. No state is kept, and each method maps one
 * request to one response.
 */
package com.mobile.service.api.home

import com.base.http.model.BaseResponse
import com.mobile.service.api.chat.ChatMsgData
import com.mobile.service.api.room.AuditStatus
import com.mobile.service.api.room.ConsumeData
import com.mobile.service.api.room.InviteRecordDetail
import com.mobile.service.api.room.RecordDetail
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserGiftWall
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Instances come from Retrofit.create, and paths resolve against the base URL set there. For the
 * suspend methods, Retrofit throws HttpException on a non-2xx status, so callers need to catch it.
 */
interface HomeApiService {

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value with
     * IllegalArgumentException, so even though the type allows null, callers must drop null
     * entries first. The nullable return type lets an empty body come back as null instead of
     * throwing.
     */
    @GET("/api/combine/list")
    suspend fun queryFamilyNewList(@QueryMap body: Map<String, String?>): BaseResponse<List<FamilyItem>>?

    @GET("/api/chamber/room/recommendList")
    suspend fun queryRecommendList(@QueryMap body: Map<String, String?>): BaseResponse<List<RoomHomeItem>>?

    @GET("/api/chamber/room/list")
    suspend fun queryRoomList(@QueryMap body: Map<String?, String?>): BaseResponse<List<RoomHomeItem>>?

    @GET("/api/chamber/room/heatList")
    suspend fun getRoomHeatList(@QueryMap body: Map<String?, String?>): BaseResponse<List<RoomHomeItem>>?

    @GET("/api/system/search")
    suspend fun search(@QueryMap body: Map<String?, String?>): BaseResponse<List<HomeSearchData>>?

    @GET("/api/system/makeFriend/list")
    suspend fun queryFriend(@QueryMap body: Map<String?, String?>): BaseResponse<List<FriendData>>

    /**
     * Uses the same FriendData list as queryFriend. Its return type is non-null, so an empty body
     * throws here instead of returning null.
     */
    @GET("/api/system/makeFriend/popularityAnchorList")
    suspend fun queryPopularityAnchorList(@QueryMap body: Map<String?, String?>): BaseResponse<List<FriendData>>

    /**
     * Shares the makeFriend path prefix but returns HomeVideoData items rather than FriendData.
     */
    @GET("/api/system/makeFriend/video")
    suspend fun queryVideoData(@QueryMap body: Map<String?, String?>): BaseResponse<List<HomeVideoData>>

    /**
     * Sits under the user popularity prefix rather than makeFriend, yet returns the same
     * FriendData list.
     */
    @GET("/api/user/popularity/getWinAnchorList")
    suspend fun queryAnchorList(@QueryMap body: Map<String?, String?>): BaseResponse<List<FriendData>>

    /**
     * Any paging or filter keys travel in the query map exactly as the caller builds it.
     */
    @GET("/api/system/makeFriend/plazaList")
    suspend fun plazaList(@QueryMap body: Map<String?, String?>): BaseResponse<List<FriendData>>

    /**
     * The path has no leading slash, so it resolves against the base URL's path instead of the
     * host root. It matches the other calls only when the base URL has nothing after the host.
     */
    @GET("api/user/mate/getInfo")
    suspend fun getFateInfo(@QueryMap body: Map<String?, String?>): BaseResponse<HomeFatePairBean>

    /**
     * Returns the same HomeFatePairBean as getFateInfo, so one model carries both results.
     */
    @GET("/api/user/mate/start")
    suspend fun getFateStart(@QueryMap body: Map<String?, String?>): BaseResponse<HomeFatePairBean>

    /**
     * FieldMap needs FormUrlEncoded, or Retrofit fails when building the method. Each entry
     * becomes one form field, and null keys or values are rejected as with query maps.
     */
    @FormUrlEncoded
    @POST("/api/user/popularity/setBlacklist")
    suspend fun setBlacklist(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    /**
     * Returns a single User and is nullable, like the list calls above.
     */
    @GET("/api/user/anchor/info")
    suspend fun getAnchorInfo(@QueryMap body: Map<String?, String?>): BaseResponse<User>?

    @GET("/api/family/rank/total")
    suspend fun queryFamilyRankTotal(@QueryMap body: Map<String?, String?>): BaseResponse<List<HomeRankData>>?

    @GET("/api/family/rank/week")
    suspend fun queryFamilyRankWeek(@QueryMap body: Map<String?, String?>): BaseResponse<List<HomeRankData>>?

    @FormUrlEncoded
    @POST("/api/family/user/exit")
    suspend fun exitFamily(@FieldMap body: Map<String, String?>): BaseResponse<String>?

    @FormUrlEncoded
    @POST("/api/family/user/kickOut")
    suspend fun kicOutFamilyMember(@FieldMap body: Map<String, String?>): BaseResponse<String>?

    @FormUrlEncoded
    @POST("/api/family/apply/audit")
    suspend fun auditFamilyMember(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>?

    @FormUrlEncoded
    @POST("/api/family/disband")
    suspend fun disbandFamily(@FieldMap body: Map<String, String?>): BaseResponse<String>?

    @GET("/api/family/list")
    suspend fun queryFamilyList(@QueryMap body: Map<String?, String?>): BaseResponse<List<FamilyData>>?

    @FormUrlEncoded
    @POST("/api/combine/user/updateRate")
    suspend fun updateRate(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>?

    @FormUrlEncoded
    @POST("/api/family/user/appoint")
    suspend fun appointFamilyMember(@FieldMap body: Map<String, String?>): BaseResponse<Int>?

    @GET("/api/family/apply/listRecord")
    suspend fun queryFamilyApply(@QueryMap body: Map<String, String?>): BaseResponse<List<FamilyMemberApply>>?

    @GET("/api/prop/list")
    suspend fun getFamilyShopList(@QueryMap body: Map<String?, String?>): BaseResponse<List<PropList>>?

    //兑换
    @FormUrlEncoded
    @POST("/api/prop/exchange")
    suspend fun getFamilyShopExchange(@FieldMap body: Map<String, String?>): BaseResponse<Any>?

    @GET("/api/user/listGiftWall")
    suspend fun queryUserGiftWall(@QueryMap body: Map<String?, String?>): BaseResponse<List<UserGiftWall>>?

    @GET("/api/family/user/getFamily")
    suspend fun queryUserFamily(@QueryMap body: Map<String?, String?>): BaseResponse<FamilyInfo>?

    @FormUrlEncoded
    @POST("/api/family/photo/upload")
    suspend fun addFamilyPhoto(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    /**
     * Posts to the same delPhoto endpoint as deleteFamilyPhoto below.
     */
    @FormUrlEncoded
    @POST("/api/family/photo/delPhoto")
    suspend fun delPhoto(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    /**
     * Sends the same request as delPhoto, so any change to the path or fields belongs in both.
     */
    @FormUrlEncoded
    @POST("/api/family/photo/delPhoto")
    suspend fun deleteFamilyPhoto(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    /**
     * A status read sent as a form POST, so its parameters go in the body, not the URL.
     */
    @FormUrlEncoded
    @POST("/api/combine/v2/audit/status")
    suspend fun getAuditStatus(@FieldMap body: Map<String, String?>): BaseResponse<AuditStatus>

    //解绑定
    @FormUrlEncoded
    @POST("/api/combine/user/detach")
    suspend fun detachUser(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    //添加角色
    @FormUrlEncoded
    @POST("/api/combine/role/add")
    suspend fun addRole(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    //编辑角色
    @FormUrlEncoded
    @POST("/api/combine/role/update")
    suspend fun updateRole(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    //角色列表
    @GET("/api/combine/role/list")
    suspend fun getRoleList(@QueryMap body: Map<String?, String?>): BaseResponse<List<RoleItem>>

    /**
     * Returns room statistics in the same ConsumeData model that getAnchorData fills.
     */
    @GET("/api/stat/room/data")
    suspend fun getTransaction(@QueryMap body: Map<String?, String?>): BaseResponse<ConsumeData>

    /**
     * The anchor counterpart of getTransaction, with the same response model.
     */
    @GET("/api/stat/anchor/data")
    suspend fun getAnchorData(@QueryMap body: Map<String?, String?>): BaseResponse<ConsumeData>

    //收益记录
    @GET("/api/stat/anchor/income/list")
    suspend fun getInviteRecordDetail(@QueryMap body: Map<String?, String?>): BaseResponse<List<InviteRecordDetail>>

    //消耗记录
    @GET("/api/stat/anchor/consume/list")
    suspend fun getConsumeRecordDetail(@QueryMap body: Map<String?, String?>): BaseResponse<List<RecordDetail>>

    //我的角色
    @GET("/api/combine/role/mine")
    suspend fun getMineRole(@QueryMap body: Map<String?, String?>): BaseResponse<RoleItem>

    //结束拒接时间
    @GET("/api/room/queue/rejectTime")
    suspend fun queryRejectTime(@QueryMap body: Map<String?, String?>): BaseResponse<RejectTimeBean>

    //创建家族
    @FormUrlEncoded
    @POST("/api/chamber/create")
    suspend fun createChamber(@FieldMap body: Map<String, String?>): BaseResponse<FamilyInfo>

    //加入的家族
    @FormUrlEncoded
    @POST("/api/chamber/mine")
    suspend fun getMineRoom(@FieldMap body: Map<String, String?>): BaseResponse<FamilyInfo>

    //加入的家族
    @FormUrlEncoded
    @POST("/api/chamber/mine")
    fun getMineRoomB(@FieldMap body: Map<String, String?>): retrofit2.Call<BaseResponse<FamilyInfo>>

    //家族信息
    @GET("/api/chamber/detail")
    suspend fun queryFamilyInfo(@QueryMap body: Map<String?, String?>): BaseResponse<FamilyInfo>

    //家族成员
    @FormUrlEncoded
    @POST("/api/family/user/list")
    suspend fun queryFamilyMemberList(@FieldMap body: Map<String, String?>): BaseResponse<List<FamilyMember>>

    //关注
    @FormUrlEncoded
    @POST("/api/chamber/interest")
    suspend fun followParty(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    //编辑家族
    @FormUrlEncoded
    @POST("/api/chamber/update")
    suspend fun updateFamilyInfo(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    /**
     * Another status read sent through a form POST, with the Boolean in BaseResponse as the
     * answer.
     */
    @FormUrlEncoded
    @POST("/api/combine/sign/status")
    suspend fun getSignStatus(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    //加入CP
    @FormUrlEncoded
    @POST("/api/combine/sign/apply")
    suspend fun joinFamily(@FieldMap body: Map<String, String?>): BaseResponse<String>

    //申请离开CP
    @FormUrlEncoded
    @POST("/api/combine/escape/apply")
    suspend fun leaveFamily(@FieldMap body: Map<String, String?>): BaseResponse<String>?

    //调整分成
    @FormUrlEncoded
    @POST("/api/combine/room/updateRate")
    suspend fun updateRoomRate(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    /**
     * Uses the party prefix, separate from appointFamilyMember, and returns a Boolean where that
     * call returns an Int.
     */
    @FormUrlEncoded
    @POST("/api/party/user/appoint")
    suspend fun partyAdminAppoint(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    //立即聊天
    @FormUrlEncoded
    @POST("/api/system/makeFriend/talk")
    suspend fun makeFriend(@FieldMap body: Map<String, String?>): BaseResponse<ChatMsgData>

}
