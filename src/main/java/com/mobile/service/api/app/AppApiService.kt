package com.mobile.service.api.app

import com.base.http.model.BaseResponse
import com.mobile.service.api.user.UserRegisterReward
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * App-wide endpoints that belong to no single module: the register reward and the banners.
 */
interface AppApiService {

    //注册奖励
    @GET("/api/user/register/reward")
    suspend fun queryReward(@QueryMap body: Map<String, String>): BaseResponse<UserRegisterReward>?

    //轮播图，按展示位置 viewSite 查询
    @GET("/api/banner/list")
    suspend fun queryBanner(@QueryMap body: Map<String, String>): BaseResponse<List<BannerInfo>>?

    //活动列表：进行中与预告
    @GET("/api/banner/activity")
    suspend fun getActivityList(@QueryMap body: Map<String, String>): BaseResponse<BannerList>?
}
