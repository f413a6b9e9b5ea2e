/*
 * Declares the HTTP endpoints the client calls for accounts, profiles, wallets, props, combine and
 * chamber roles, contact lists, the dynamic feed, invites, ranks, charging and sign-in, as a
 * Retrofit interface whose implementation Retrofit generates. Every method takes a single string
 * map. On a GET, Retrofit turns each entry into a query parameter. On a @FormUrlEncoded POST, each
 * entry becomes a form field. Every result is wrapped in BaseResponse. Most methods are suspend
 * functions that run when called from a coroutine, while the five start*Login methods and
 * getCosToken return a Call that the caller must execute or enqueue.
 */
package com.mobile.service.api.user

import com.base.http.model.BaseResponse
import com.mobile.service.api.InitData
import com.mobile.service.api.app.AppCosToken
import com.mobile.service.api.chat.EmojiSvgaBean
import com.mobile.service.api.home.HandleNum
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.home.HomeTopRank
import com.mobile.service.api.home.PKHomeRankData
import com.mobile.service.api.home.PendingItem
import com.mobile.service.api.home.RoleGroup
import com.mobile.service.api.home.RoomItem
import com.mobile.service.api.home.TaskInfo
import com.mobile.service.api.home.UserGift
import com.mobile.service.api.intimate.IntimateInfoBean
import com.mobile.service.api.intimate.IntimateOpenBoxBean
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.web.WebConfigBean

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Return types mix nullable and non-null BaseResponse wrappers. A caller of a method declared with
 * a trailing question mark must handle a null wrapper at compile time, while the rest hand back
 * the wrapper directly.
 */
interface UserApiService {

    /**
     * Each map entry is appended to the query string in the map's iteration order. An empty map
     * sends the bare path with no query.
     */
    @GET("/api/system/app-boot")
    suspend fun getAppBoot(@QueryMap body: Map<String, String>): BaseResponse<Boolean>

    @FormUrlEncoded
    @POST("/acc/cancel")
    suspend fun accountCancel(@FieldMap body: Map<String?, String?>): BaseResponse<Boolean>


    /**
     * A non-2xx HTTP status makes this suspend call throw retrofit2.HttpException instead of
     * returning a BaseResponse, so callers must catch it as well as check the wrapper.
     */
    @GET("/api/user/getInfo")
    suspend fun queryUserInfo(@QueryMap body: Map<String, String>): BaseResponse<UserInfo>

    @GET("/api/user/purse/lv")
    suspend fun getLevelInfo(@QueryMap body: Map<String, String>): BaseResponse<UserLevelInfo>

    /**
     * Takes the same query-map input as queryUserInfo but carries the larger UserDetailInfo
     * payload.
     */
    @GET("/api/user/getDetail")
    suspend fun queryUserDetailInfo(@QueryMap body: Map<String, String>): BaseResponse<UserDetailInfo>

    //直播间数据封装：
    //房间列表
    @GET("/api/chamber/list")
    suspend fun getRoomList(@QueryMap body: Map<String, String>): BaseResponse<List<RoomItem>>?

    //来刷新token
    @FormUrlEncoded
    @POST("/acc/refreshToken")
    suspend fun refreshToken(@FieldMap body: Map<String?, String?>): BaseResponse<UserProfile>?

    @GET("/api/prop/getSevenDayExpiredProp")
    suspend fun getSevenDayExpiredProp(@QueryMap body: Map<String, String>): BaseResponse<List<PropList>>?

    @GET("/api/prop/gold/mall")
    suspend fun getGoldMall(@QueryMap body: Map<String, String>): BaseResponse<List<PropList>>?

    @GET("/api/prop/my/list")
    suspend fun getPropList(@QueryMap body: Map<String, String>): BaseResponse<List<PropList>>?

    @FormUrlEncoded
    @POST(" /api/prop/my/unload")
    suspend fun unloadProp(@FieldMap body: Map<String?, String?>): BaseResponse<Any>?

    @GET("/api/prop/my/use")
    suspend fun getPropUse(@QueryMap body: Map<String, String>): BaseResponse<Any>?

    //获取法务编辑
    @GET("/api/web/url")
    suspend fun getWebConfig(@QueryMap body: Map<String, String>): BaseResponse<WebConfigBean>?

    //获取白银商城列表
    @GET("/api/prop/silver/mall")
    suspend fun getSilverMall(@QueryMap body: Map<String, String>): BaseResponse<List<PropList>>?

    //购买白银商城道具
    @FormUrlEncoded
    @POST("/api/prop/silver/mallExchange")
    suspend fun getSilverExchange(@FieldMap body: Map<String?, String?>): BaseResponse<Any>?

    @GET("/api/combine/audit/list")
    suspend fun getAuditList(@QueryMap body: Map<String, String>): BaseResponse<List<PendingItem>>?

    @GET("/api/combine/sign/list")
    suspend fun getSignList(@QueryMap body: Map<String, String>): BaseResponse<List<PendingItem>>?

    @FormUrlEncoded
    @POST("/api/combine/sign/audit")
    suspend fun signAudit(@FieldMap body: Map<String, String>): BaseResponse<PendingItem>

    /**
     * Unlike the list calls above it, this declares a non-null BaseResponse, so the caller reads
     * the PlayerInfo list without a null check on the wrapper.
     */
    @GET("/api/combine/user/list")
    suspend fun getFamilyUserList(@QueryMap body: Map<String, String>): BaseResponse<List<PlayerInfo>>

    //黄金商城兑换商品接口
    @FormUrlEncoded
    @POST("/api/prop/gold/mallExchange")
    suspend fun mallExchange(@FieldMap body: Map<String, String>): BaseResponse<ExchangeBean>?

    //谷歌 开放渠道
    @GET("/acc/tokenSignIn")
    fun startGoogleLogin(@QueryMap body: Map<String, String>): @JvmSuppressWildcards Call<BaseResponse<UserProfile>>

    /**
     * GET whose only result is a Boolean payload, with all input carried in the query map.
     */
    @GET("/api/chargeProd/zeroCharge")
    suspend fun getZeroCharge(@QueryMap body: Map<String, String>): BaseResponse<Boolean>


    /**
     * A POST used to fetch data: its inputs go as form fields, and the emoji list comes back as
     * List<EmojiSvgaBean>.
     */
    @FormUrlEncoded
    @POST("/api/system/emoji/dynamic")
    suspend fun getEmojiSvga(@FieldMap body: Map<String, String>): BaseResponse<List<EmojiSvgaBean>>


    /**
     * Keys and values are nullable here, so the Retrofit rule for maps applies: remove null
     * entries before calling, or request building fails.
     */
    @GET("api/system/init")
    suspend fun getSystemInit(@QueryMap body: Map<String?, String?>): BaseResponse<InitData>?


    //开放渠道
    @GET("/acc/third/login/line")
    fun startLineLogin(@QueryMap body: Map<String, String>): @JvmSuppressWildcards Call<BaseResponse<UserProfile>>

    /**
     * Takes a MutableMap, but Retrofit only reads it, turning each entry into a query parameter.
     * The same map instance can be reused for the fans and flow calls.
     */
    @GET("/api/user/listFriend")
    suspend fun queryFriendData(@QueryMap body: MutableMap<String?, String?>): BaseResponse<List<UserContactBean>>

    /**
     * Shares the UserContactBean list payload and map type with queryFriendData and queryFlowData.
     */
    @GET("/api/user/listFans")
    suspend fun queryFansData(@QueryMap body: MutableMap<String?, String?>): BaseResponse<List<UserContactBean>>

    @GET("/api/user/listFlow")
    suspend fun queryFlowData(@QueryMap body: MutableMap<String?, String?>): BaseResponse<List<UserContactBean>>


    /**
     * Returns UserBlackData items rather than the UserContactBean type used by the other user
     * lists.
     */
    @GET("/api/user/blacklist/listUser")
    suspend fun queryBlackList(@QueryMap body: MutableMap<String?, String?>): BaseResponse<List<UserBlackData>>

    /**
     * Changes server state through a GET, driven only by query parameters. The Boolean payload
     * carries the outcome.
     */
    @GET("/api/user/blacklist/addUser")
    suspend fun addBlackUser(@QueryMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    /**
     * Counterpart of addBlackUser, but it takes a non-null Map<String, String>, so null keys or
     * values are rejected at compile time instead of at request time.
     */
    @GET("/api/user/blacklist/delUser")
    suspend fun removeBlackUser(@QueryMap body: Map<String, String>): BaseResponse<Boolean>

    /**
     * Returns a Boolean payload from the inBlacklist path. The user to check travels in the query
     * string.
     */
    @GET("/api/user/blacklist/inBlacklist")
    suspend fun checkIsBlack(@QueryMap body: Map<String, String>): BaseResponse<Boolean>

    /**
     * Same UserContactBean list payload as the friend, fans and flow calls, but with non-null map
     * types.
     */
    @GET("/api/user/listIntimacy")
    suspend fun queryIntimacyData(@QueryMap body: Map<String, String>): BaseResponse<List<UserContactBean>>

    /**
     * Read side of savePayonner and delPayonner. Its UserPayoneer payload sits in a non-null
     * wrapper, unlike savePayonner's nullable one.
     */
    @GET("/api/user/purse/getPayonner")
    suspend fun queryPayoneer(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserPayoneer>

    //保存 Payoneer 收款账户
    @FormUrlEncoded
    @POST("/api/user/purse/savePayonner")
    suspend fun savePayonner(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>?

    @GET("/api/user/purse/getPurse")
    suspend fun queryUserWallet(@QueryMap body: Map<String?, String?>): BaseResponse<WalletInfo>?

    @GET("/api/user/purse/listDiamond")
    suspend fun queryUserListDiamond(@QueryMap body: Map<String?, String?>): BaseResponse<MutableList<WalletDiamondDetail>>?

    @GET("/api/user/purse/listGold")
    suspend fun queryUserListGold(@QueryMap body: Map<String?, String?>): BaseResponse<MutableList<WalletGoldDetail>>?

    @GET("/api/v2/act/daily/getInfo")
    suspend fun queryUserTask(@QueryMap body: MutableMap<String?, String?>): BaseResponse<TaskInfo>?

    @GET("/api/v2/act/daily/signIn")
    suspend fun signInUserDailyTask(@QueryMap body: MutableMap<String?, String?>): BaseResponse<String>?

    @FormUrlEncoded
    @POST("/api/user/purse/withdraw")
    suspend fun withdrawMoney(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Int>

    /**
     * Form POST whose payload type is Any, so callers receive the parsed body with no concrete
     * type and must cast it or ignore it.
     */
    @FormUrlEncoded
    @POST("api/user/purse/goldExchangeSilver")
    suspend fun getGoldExchangeSilver(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Any>

    /**
     * Returns a Double payload inside a nullable wrapper, unlike the non-null withdraw and
     * goldExchangeSilver responses around it.
     */
    @FormUrlEncoded
    @POST("/api/user/purse/exchangeGold")
    suspend fun exchangeGold(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Double>?


    @GET("/api/user/realPerson/getInfo")
    suspend fun queryUserPhoto(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserAuthData>?

    @FormUrlEncoded
    @POST("/api/user/photo/delPhoto")
    suspend fun delPhoto(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    /**
     * The new order is sent as form fields. The payload is a String, not the reordered list, so
     * callers keep their own copy of the order.
     */
    @FormUrlEncoded
    @POST("/api/user/photo/sortPhoto")
    suspend fun sortPhoto(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>

    /**
     * The upload goes as form fields rather than multipart, so whatever identifies the photo must
     * be a string value in the map.
     */
    @FormUrlEncoded
    @POST("/api/user/photo/upload")
    suspend fun uploadPhoto(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>

    /**
     * Form POST that returns a String payload, like sortPhoto and uploadPhoto.
     */
    @FormUrlEncoded
    @POST("/api/user/realPerson/pushAudit")
    suspend fun pushAudit(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>

    /**
     * GET returning UserPhoneData. bindPhone posts to the matching setting path.
     */
    @GET("/api/user/setting/getPhone")
    suspend fun queryUserPhone(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserPhoneData>


    /**
     * Returns all settings as one UserAllSetBean, while each setting write goes to its own path,
     * such as setMessagePrice or setMatchFlag.
     */
    @GET("/api/user/setting/getSetting")
    suspend fun queryAllSet(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserAllSetBean>

    /**
     * Returns a MutableList of RoleGroup, so a caller may change the list in place after receiving
     * it.
     */
    @GET("/api/combine/role/group")
    suspend fun getRoleGroup(@QueryMap body: MutableMap<String?, String?>): BaseResponse<MutableList<RoleGroup>>

    /**
     * Returns a single HandleNum object from the combine path.
     */
    @GET("/api/combine/handleNum")
    suspend fun getHandleNum(@QueryMap body: MutableMap<String?, String?>): BaseResponse<HandleNum>

    /**
     * The combine appoint call takes a non-null Map<String, String>, while appointRoomRole for the
     * chamber path takes nullable types. Both return a Boolean payload.
     */
    @FormUrlEncoded
    @POST("/api/combine/role/appoint")
    suspend fun appointRole(@FieldMap body: Map<String, String>): BaseResponse<Boolean>

    @FormUrlEncoded
    @POST("/api/chamber/role/appoint")
    suspend fun appointRoomRole(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    /**
     * Returns a PendingItem payload, as signAudit does, rather than a Boolean.
     */
    @FormUrlEncoded
    @POST("/api/combine/audit/submit")
    suspend fun auditSubmit(@FieldMap body: Map<String, String>): BaseResponse<PendingItem>

    @FormUrlEncoded
    @POST("/api/combine/role/delete")
    suspend fun deleteRole(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    /**
     * A single form POST to the like path, where the Boolean payload is the only result returned.
     */
    @FormUrlEncoded
    @POST("/api/user/like")
    suspend fun follow(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    @FormUrlEncoded
    @POST("/api/user/operator/feedback")
    suspend fun feedback(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    /**
     * Returns a String payload, while feedback under the same operator path returns Boolean.
     */
    @FormUrlEncoded
    @POST("/api/user/operator/report")
    suspend fun reportUser(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>

    /**
     * Reads the Int value that setMessagePrice writes.
     */
    @GET("/api/user/setting/getMessagePrice")
    suspend fun queryMessagePrice(@QueryMap body: MutableMap<String?, String?>): BaseResponse<Int>

    @FormUrlEncoded
    @POST("/api/user/setting/setMessagePrice")
    suspend fun setMessagePrice(@FieldMap body: MutableMap<String?, String?>): BaseResponse<@JvmSuppressWildcards Boolean>

    /**
     * Returns UserMsgConfig from the talkConf path.
     */
    @GET("/api/user/talkConf")
    suspend fun queryUserConfig(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserMsgConfig>

    @FormUrlEncoded
    @POST("/api/user/setting/matchFlag")
    suspend fun setMatchFlag(@FieldMap body: MutableMap<String?, String?>): BaseResponse<@JvmSuppressWildcards Boolean>

    /**
     * Profile fields travel as form fields. A field left out of the map is simply not sent.
     */
    @FormUrlEncoded
    @POST("/api/user/saveInfo")
    suspend fun saveInfo(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    /**
     * The payload is a Long room id, boxed because it is a generic type argument.
     */
    @GET("/api/room/getFastAccessRoomId")
    suspend fun getFastAccessRoomId(@QueryMap body: MutableMap<String?, String?>): BaseResponse<Long>

    //绑定邀请码
    @FormUrlEncoded
    @POST("/api/user/invite/bind")
    suspend fun bindInviteCode(@FieldMap body: MutableMap<String?, String?>): BaseResponse<@JvmSuppressWildcards Boolean>

    /**
     * Returns InviteInfo, while the income, rank and users calls below return their own payload
     * types.
     */
    @GET("/api/user/invite/getInfo")
    suspend fun queryInviteInfo(@QueryMap body: MutableMap<String?, String?>): BaseResponse<InviteInfo>

    @GET("/api/user/invite/inviteIncome")
    suspend fun queryInviteIncome(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserInviteIncome>

    /**
     * Returns the rank entries as a MutableList of UserInviteData.
     */
    @GET("/api/user/invite/listRank")
    suspend fun queryInviteRank(@QueryMap body: MutableMap<String?, String?>): BaseResponse<MutableList<UserInviteData>>

    /**
     * Reuses UserInviteIncome as its payload type, the same as queryInviteIncome.
     */
    @GET("/api/user/invite/inviteUsers")
    suspend fun queryInviteUsers(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserInviteIncome>

    /**
     * Returns the UserGift payload for the uid given in the query map.
     */
    @GET("/api/gift/getGiftInfoByUid")
    suspend fun getGiftInfoByUid(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserGift>
    /**
     * Returns a MutableList of HomeRankData from the global rank list.
     */
    @GET("/api/rank/global/list")
    suspend fun getGlobalList(@QueryMap body: MutableMap<String?, String?>): BaseResponse<MutableList<HomeRankData>>
    /**
     * Removes the account that savePayonner stored and returns a Boolean payload.
     */
    @FormUrlEncoded
    @POST("/api/user/purse/delPayonner")
    suspend fun delPayonner(@FieldMap body: MutableMap<String?, String?>): BaseResponse<@JvmSuppressWildcards Boolean>

    /**
     * The password travels in the form body, not in the URL query string.
     */
    @FormUrlEncoded
    @POST("/api/user/setting/setLoginPassword")
    suspend fun setLoginPassword(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    /**
     * Returns a single HomeTopRank object, not a list, unlike getGlobalList.
     */
    @GET("/api/rank/global/listUserFamilyRank")
    suspend fun getListUserFamilyRank(@QueryMap body: MutableMap<String?, String?>): BaseResponse<HomeTopRank>


    /**
     * Sends the code as query parameters, and the payload is typed Any.
     */
    @GET("/acc/checkSmsCode")
    suspend fun checkSmsCode(@QueryMap body: Map<String, String>): BaseResponse<Any>

    // 广场动态列表
    @GET("/api/dynamic/dynamicList")
    suspend fun dynamicList(@QueryMap body: Map<String, String?>): BaseResponse<MutableList<DynamicBean>>
    //我的动态列表
    @GET("/api/dynamic/dynamicListByUser")
    suspend fun dynamicListByUser(@QueryMap body: Map<String, String?>): BaseResponse<MutableList<DynamicBean>>

    // 广场动态详情
    @GET("/api/dynamic/dynamicDetails")
    suspend fun dynamicDetails(@QueryMap body: Map<String, String?>): BaseResponse<DynamicBean>

    // 广场动态点赞
    @FormUrlEncoded
    @POST("/api/dynamic/dynamicHandle")
    suspend fun dynamicHandle(@FieldMap body: Map<String, String?>): BaseResponse<Int>

    // 广场动态发布
    @FormUrlEncoded
    @POST("/api/dynamic/publishDynamic")
    suspend fun publishDynamic(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    // 广场动态评论
    @FormUrlEncoded
    @POST("/api/dynamic/reviewDynamic")
    suspend fun reviewDynamic(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    // 广场动态二级评论
    @GET("/api/dynamic/reviewList")
    suspend fun reviewList(@QueryMap body: Map<String, String?>): BaseResponse<MutableList<ChildCommentBean>>

    // PK排行榜
    @GET("/api/room/pk/getRank")
    suspend fun getRank(@QueryMap body: Map<String?, String?>): BaseResponse<PKHomeRankData>

    // 重置声望
    @FormUrlEncoded
    @POST("/api/room/user/resetPrestige")
    suspend fun resetPrestige(@FieldMap body: Map<String?, String?>): BaseResponse<Boolean>

    // 举报动态
    @FormUrlEncoded
    @POST("/api/dynamic/reportDynamic")
    suspend fun reportDynamic(@FieldMap body: Map<String, String?>): BaseResponse<Boolean>

    /**
     * Returns the token as a String payload.
     */
    @GET("/api/video/rtcToken")
    suspend fun rtcToken(@QueryMap body: MutableMap<String?, String?>): BaseResponse<String>

    /**
     * Not suspend: it returns a Call, so the request runs only when the caller executes or
     * enqueues it. A Call is single-use, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("/api/system/cos/token")
    fun getCosToken(@FieldMap body: MutableMap<String?, String?>): @JvmSuppressWildcards Call<BaseResponse<AppCosToken>>

    //亲密度
    @GET("/api/user/initmacy/getInfo")
    suspend fun getInitmacyInfo(@QueryMap body: MutableMap<String?, String?>): BaseResponse<IntimateInfoBean>?

    @GET("/api/user/initmacy/getReward")
    suspend fun getInitmacyOpenBox(@QueryMap body: MutableMap<String?, String?>): BaseResponse<MutableList<IntimateOpenBoxBean>>?

    //公会首页-
    @FormUrlEncoded
    @POST("/api/combine/mine")
    suspend fun getMineFamily(@FieldMap body: MutableMap<String?, String?>): BaseResponse<FamilyDetailBean>?

    //公会首页-
    @FormUrlEncoded
    @POST("/api/combine/detail")
    suspend fun getDetailFamily(@FieldMap body: MutableMap<String?, String?>): BaseResponse<FamilyDetailBean>?

    //获取vip 列表
    @GET("/api/chargeProd/listVip")
    suspend fun getChargeVipList(@QueryMap body: MutableMap<String?, String?>): BaseResponse<MutableList<ChargeVipItem>>?

    //开始谷歌支付---》支付状态返回
    @FormUrlEncoded
    @POST("/api/charge/googlePay/createOrder")
    suspend fun createOrder(@FieldMap body: MutableMap<String?, String?>): BaseResponse<ChargeProduct>?

    //开始谷歌支付---》checkpay
    @FormUrlEncoded
    @POST("api/system/pay/callback")
    suspend fun checkGooglePayWay(@FieldMap body: MutableMap<String?, String?>): BaseResponse<Int>

    //开始谷歌支付---》开始检查
    @FormUrlEncoded
    @POST("/api/charge/googlePay/checkOrder")
    suspend fun checkOrder(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>

    //获取充值，钻石，黄金列表
    @GET("/api/chargeProd/listProd")
    suspend fun queryChargeList(@QueryMap body: MutableMap<String?, String?>): BaseResponse<MutableList<ChargeItem>>

    //获取充值首页-在线客服
    @GET("/api/chargeProd/guide")
    suspend fun getGuide(@QueryMap body: MutableMap<String?, String?>): BaseResponse<UserGuideBean>

    //获取短信验证码
    @GET("/acc/sms")
    suspend fun querySmsCode(@QueryMap body: Map<String, String>): BaseResponse<String>

    //用金币购买vip
    @FormUrlEncoded
    @POST("/api/user/vip/buyVipByGold")
    suspend fun buyVipByGold(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>

    /**
     * Returns regions as a MutableList of RegionBean.
     */
    @GET("/api/system/region/list")
    suspend fun getRegion(@QueryMap body: Map<String, String>): BaseResponse<MutableList<RegionBean>>

    /**
     * Returns countries as a MutableList of CountryBean.
     */
    @GET("/api/system/country/list")
    suspend fun getCountry(@QueryMap body: Map<String, String>): BaseResponse<MutableList<CountryBean>>

    /**
     * Returns CountryRegionBean items as a read-only List, while getRegion and getCountry return
     * MutableList.
     */
    @GET("/api/system/country/all")
    suspend fun getgetCountryRegion(@QueryMap body: Map<String, String>): BaseResponse<List<CountryRegionBean>>

    /**
     * A POST that reads data: the nickname comes back as RandomNickData.
     */
    @FormUrlEncoded
    @POST("/api/user/setting/getUserRandomNickName")
    suspend fun getUserRandomNickName(@FieldMap body: MutableMap<String?, String?>): BaseResponse<RandomNickData>


    //setting
    // 查询交易密码状态
    @GET("/api/user/setting/getTransactionPwd")
    suspend fun queryTransactionPwd(@QueryMap body: MutableMap<String?, String?>): BaseResponse<Boolean>

    /**
     * Writes the transaction password. queryTransactionPwd reads its Boolean state, and
     * checkTranPwd posts to checkPwd and returns a String.
     */
    @FormUrlEncoded
    @POST("/api/user/setting/setTransactionPwd")
    suspend fun setTransactionPwd(@FieldMap body: MutableMap<String?, String?>): BaseResponse<@JvmSuppressWildcards Boolean>

    @FormUrlEncoded
    @POST("/api/user/setting/checkPwd")
    suspend fun checkTranPwd(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>

    /**
     * Nullable map types: null entries must be dropped before the call, or Retrofit fails to build
     * the request.
     */
    @FormUrlEncoded
    @POST("/api/user/setting/bindPhone")
    suspend fun bindPhone(@FieldMap body: Map<String?, String?>): BaseResponse<Boolean>


    //验证码登录
    @FormUrlEncoded
    @POST("/acc/signup")
    fun startPhoneLogin(@FieldMap body: Map<String?, String?>): @JvmSuppressWildcards Call<BaseResponse<UserProfile>>

    //密码登录
    @FormUrlEncoded
    @POST("/acc/pwdLogin")
    fun startPwdLogin(@FieldMap body: Map<String?, String?>): @JvmSuppressWildcards Call<BaseResponse<UserProfile>>

    //选择渠道
    @FormUrlEncoded
    @POST("/api/system/sms/platform")
    suspend fun getCodePlatform(@FieldMap body: Map<String, String?>): BaseResponse<String>


    @GET("/acc/third/login/facebook")
    fun startFacebookLogin(@QueryMap body: Map<String, String>): @JvmSuppressWildcards Call<BaseResponse<UserProfile>>

    //登出
    @FormUrlEncoded
    @POST("/acc/logout")
    suspend fun logout(@FieldMap body: MutableMap<String?, String?>): BaseResponse<String>?


}
