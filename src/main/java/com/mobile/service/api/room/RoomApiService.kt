/*
 * Declares the Retrofit HTTP contract for voice-room features: room config, seats and mic queue,
 * PK between rooms, blacklist, backgrounds, music, statistics, gift ranks, the goldCircle wheel,
 * guard seats and a version check. Every method takes its parameters as one string map. GET
 * methods send that map through @QueryMap as query parameters, while POST methods pair
 * @FormUrlEncoded with @FieldMap so the map becomes a form-encoded body. The first five methods
 * return a Retrofit Call that the caller must execute or enqueue itself. The rest are suspend
 * functions that must run in a coroutine and return the decoded body directly.
 */
package com.mobile.service.api.room

import com.base.http.model.BaseResponse
import com.mobile.service.api.gift.GiftListData
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.room.rotatepan.RotatePanStatusBean
import com.mobile.service.api.room.rotatepan.RotatePanUserBean
import com.mobile.service.api.room.sub.http.SudCode
import com.mobile.service.api.room.sub.http.SudGameList
import com.mobile.service.api.user.MusicBean
import com.mobile.service.api.user.VersionBean
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime from these annotations, so adding an endpoint only
 * needs a new annotated method. Each path starts with a slash, so Retrofit resolves it against the
 * host of the base URL and drops any path the base URL carries; that is how /acc/cancel-withdraw
 * sits outside /api. Most responses are wrapped in BaseResponse, but getSudInfoList decodes
 * straight into SudGameList. /api/room/getConfig is declared twice, as the Call-based
 * queryRoomConfigJoin and the suspend queryRoomConfig, so both calling styles can fetch
 * RoomConfig.
 */
interface RoomApiService {


    // 踢出房间,校验状态
    @GET("/api/room/kickout/status")
    fun queryKickoutStatus(@QueryMap body: Map<String, String>): Call<BaseResponse<Boolean>>

    // 进入房间获取房间设置信息
    @GET("/api/room/getConfig")
    fun queryRoomConfigJoin(@QueryMap body: Map<String, String>): Call<BaseResponse<RoomConfig>>

    //修改房间音乐播放状态
    @FormUrlEncoded
    @POST("/api/family/playMusic")
    fun playMusic(@FieldMap body: Map<String, String>): Call<BaseResponse<Boolean>>

    // SUD-P获取CODE
    @FormUrlEncoded
    @POST("/api/game/sud/get_code")
    fun getCode(@FieldMap body: Map<String, String>): Call<BaseResponse<SudCode>>

    // SUD-P游戏列表
    @GET("/api/game/sud/get_mg_info_list")
    fun getSudInfoList(@QueryMap body: Map<String, String>): Call<SudGameList>


    // 获取房间配置
    @GET("/api/room/getConfig")
    suspend fun queryRoomConfig(@QueryMap body: Map<String, String>): BaseResponse<RoomConfig>

    /**
     * 上座位
     */
    @FormUrlEncoded
    @POST("/api/room/seat/upSeat")
    suspend fun roomSeatUpSeat(@FieldMap body: Map<String, String>): BaseResponse<Boolean>

    /**
     * 下座位
     */
    @FormUrlEncoded
    @POST("/api/room/seat/belowSeat")
    suspend fun roomSeatBelowSeat(@FieldMap body: Map<String, String>): BaseResponse<Boolean>

    /**
     * 设置房间配置
     */
    @FormUrlEncoded
    @POST("/api/room/setConfig")
    suspend fun setRoomConfig(@FieldMap body: Map<String, String>): BaseResponse<Boolean>

    /**
     * 锁座
     */
    @FormUrlEncoded
    @POST("/api/room/seat/switch")
    suspend fun setRoomSeatLock(@FieldMap body: Map<String, String>): BaseResponse<Boolean>

    /**
     * 邀请PK
     */
    @FormUrlEncoded
    @POST("/api/room/pk/invitePk")
    suspend fun invitePk(@FieldMap body: Map<String, String>): BaseResponse<Any>


    /**
     * 取消提现
     */
    @FormUrlEncoded
    @POST("/acc/cancel-withdraw")
    suspend fun cancelWithdraw(@FieldMap body: Map<String, String>): BaseResponse<Boolean>


    // 房间列表
    @GET("/api/stat/room/open/list")
    suspend fun getOpenList(@QueryMap body: Map<String, String>): BaseResponse<List<OpenList>>

    // 热门列表（更多房间列表）
    @GET("/api/stat/room/active/list")
    suspend fun getActiveList(@QueryMap body: Map<String, String>): BaseResponse<List<OpenList>>

    // 设黑名单
    @FormUrlEncoded
    @POST("/api/room/blacklist/set")
    suspend fun setBlackList(@FieldMap body: Map<String, String>): BaseResponse<Boolean>

    // 获取黑名单
    @GET("/api/room/blacklist/list")
    suspend fun getBlackList(@QueryMap body: Map<String, String>): BaseResponse<List<BlackBean>>

    // 设置房间背景
    @FormUrlEncoded
    @POST("/api/room/back/handle")
    suspend fun getBackHandle(@FieldMap body: Map<String, String>): BaseResponse<Boolean>

    // 获取房间背景列表
    @GET("/api/room/back/list")
    suspend fun getBackList(@QueryMap body: Map<String, String>): BaseResponse<List<RoomBackgroundBean>>

    // 主播统计列表
    @GET("/api/stat/anchor/list")
    suspend fun getStatAnchorList(@QueryMap body: Map<String, String>): BaseResponse<List<StatFamilyItem>>

    // 房间统计列表
    @GET("/api/stat/room/list")
    suspend fun getStatRoomList(@QueryMap body: Map<String, String>): BaseResponse<List<StatFamilyItem>>

    // 家族统计汇总（startTime、endTime、familyId、roomId）
    @GET("/api/stat/family/data")
    suspend fun getStatFamily(@QueryMap body: Map<String, String?>): BaseResponse<StatFamily>?

    //主播列表
    @GET("/api/stat/room/anchor/list")
    suspend fun getAnchorList(@QueryMap body: Map<String, String>): BaseResponse<List<AnchorVo>>

    //主播数据
    @GET("/api/rank/room/anchorData")
    suspend fun getAnchorData(@QueryMap body: Map<String, String>): BaseResponse<RoomRankAnchorDataBean>

    //背景音乐列表
    @GET("/api/room/music/list")
    suspend fun getMusicList(@QueryMap body: Map<String, String>): BaseResponse<List<MusicBean>>

    //历史房间
    @GET("/api/stat/room/data/list")
    suspend fun getHistoryRoom(@QueryMap body: Map<String, String>): BaseResponse<List<RoomGit>>

    // 房间送礼记录
    @GET("/api/room/getGiftRecord")
    suspend fun getRoomGiftRecord(@QueryMap body: Map<String, String>): BaseResponse<List<GiftListData>>

    // 房间背景音乐信息
    @GET("/api/family/playMusicInfo")
    suspend fun getMusicInfo(@QueryMap body: Map<String, String>): BaseResponse<RoomMusicInfoBean>

    // 搜索背景音乐
    @FormUrlEncoded
    @POST("/api/room/music/search")
    suspend fun musicSearch(@FieldMap body: Map<String, String>): BaseResponse<List<MusicBean>>

    /**
     * 获取声网Token
     */
    @GET("/api/room/pk/getAgoraToken")
    suspend fun getAgoraToken(@QueryMap body: Map<String, String>): BaseResponse<String>

    /**
     * 获取房间PK数据
     */
    @GET("/api/room/pk/getRoomPkData")
    suspend fun getRoomPkData(@QueryMap body: Map<String, String>): BaseResponse<List<RoomPkData>>?


    /**
     * 获取PK详情
     */
    @GET("/api/room/pk/getRoomPkDetails")
    suspend fun getRoomPkDetails(@QueryMap body: Map<String, String>): BaseResponse<List<PKDetailsVo>>

    // 结束PK
    @FormUrlEncoded
    @POST("/api/room/pk/quitRoomPk")
    suspend fun quitRoomPk(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    // 设置PK禁言
    @FormUrlEncoded
    @POST("/api/room/pk/setRoomPkMute")
    suspend fun setRoomPkMute(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    // 邀请PK处理
    @FormUrlEncoded
    @POST("/api/room/pk/inviteHandle")
    suspend fun inviteHandle(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    // 快捷邀请PK可邀请PK的房间列表
    @GET("/api/room/pk/getInviteRoomList")
    suspend fun getInviteRoomList(@QueryMap body: Map<String, String>): BaseResponse<List<InviteRoomVo>>?

    // 获取房间收礼榜单
    @GET("/api/rank/room/listReceive")
    suspend fun queryGiftReceive(@QueryMap body: Map<String, String>): BaseResponse<List<HomeRankData>>?

    // 获取房间送礼榜单
    @GET("/api/rank/room/listSend")
    suspend fun queryGiftSend(@QueryMap body: Map<String, String>): BaseResponse<List<HomeRankData>>?

    // 获取房间在线用户
    @GET("/api/room/listUser")
    suspend fun queryOnlineUser(@QueryMap body: Map<String, String>): BaseResponse<List<PlayerInfo>>?

    // 获取房间麦上用户
    @GET("/api/room/listMicUser")
    suspend fun queryChairUser(@QueryMap body: Map<String, String>): BaseResponse<List<PlayerInfo>>?

    // 获取麦序用户
    @GET("/api/room/queue/listApply")
    suspend fun queryApplyList(@QueryMap body: Map<String, String>): BaseResponse<List<PlayerInfo>>?

    // 获取派对座位用户
    @GET("/api/room/listSeatUser")
    suspend fun queryPartySeatUser(@QueryMap body: Map<String, String>): BaseResponse<List<PlayerInfo>>?

    // 获取派对管理员
    @GET("/api/chamber/role/user/list")
    suspend fun queryPartyAdminList(@QueryMap body: Map<String, String>): BaseResponse<List<ManageData>>?

    // 申請麥權限 派對
    @FormUrlEncoded
    @POST("/api/room/seat/apply")
    suspend fun applyPartyChair(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    // 邀請麥權限 派對
    @FormUrlEncoded
    @POST("/api/room/seat/inviteSeat")
    suspend fun inviteSeat(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    // 设置房间密码
    @FormUrlEncoded
    @POST("/api/room/handleRoomPwd")
    suspend fun handleRoomPwd(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    // 查询是否可以上麦
    @GET("/api/room/queue/checkWhetherMaySeat")
    suspend fun checkWhetherMaySeat(@QueryMap body: Map<String, String>): BaseResponse<Boolean>?


    // 查询派对转盘状态
    @GET("/api/goldCircle/getStatus")
    suspend fun queryRotateStatus(@QueryMap body: Map<String, String>): BaseResponse<RotatePanStatusBean>?

    // 获取派对转盘User
    @GET("/api/goldCircle/listUser")
    suspend fun queryRotateUserList(@QueryMap body: Map<String, String>): BaseResponse<List<RotatePanUserBean>>?

    // 派对转盘是否开启
    @GET("/api/goldCircle/onoff")
    suspend fun queryOnOffRotate(@QueryMap body: Map<String, String>): BaseResponse<Int>?

    // 加入派对转盘
    @GET("/api/goldCircle/join")
    suspend fun queryJoinRotate(@QueryMap body: Map<String, String>): BaseResponse<Boolean>?

    // 开启转盘
    @GET("/api/goldCircle/start")
    suspend fun queryStartRotate(@QueryMap body: Map<String, String>): BaseResponse<Boolean>?

    // 设置倒计时
    @FormUrlEncoded
    @POST("/api/room/setCountDown")
    suspend fun setCountDown(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    // 获取版本信息
    @GET("/api/system/version")
    suspend fun getVersion(@QueryMap body: Map<String, String>): BaseResponse<VersionBean>?


    // 房间礼物总金币
    @GET("/api/room/totalGiftGold")
    suspend fun getRoomTotalGiftGold(@QueryMap body: Map<String, String>): BaseResponse<TotalGiftGold>?

    // VIP贵宾席等级列表
    @GET("/api/guard/getGuardList")
    suspend fun getGuardList(@QueryMap body: Map<String, String>): BaseResponse<List<GuardListBean>>?

    // 当前无VIP贵宾席等级列表
    @GET("/api/guard/getWuGuardList")
    suspend fun getWuGuardList(@QueryMap body: Map<String, String>): BaseResponse<List<GuardListBean>>?

    // 获取VIP贵宾席配置
    @GET("/api/guard/getGuardConf")
    suspend fun getGuardConf(@QueryMap body: Map<String, String>): BaseResponse<GuardConfDataBean>?

    // 购买贵宾席
    @FormUrlEncoded
    @POST("/api/guard/buyGuard")
    suspend fun buyGuard(@FieldMap body: Map<String, String>): BaseResponse<Boolean>?

    // 贵宾席排行榜
    @GET("/api/guard/getGuardJackRank")
    suspend fun getGuardJackRank(@QueryMap body: Map<String, String>): BaseResponse<List<GuardJackRank>>?
}
