/*
 * Groups one user's avatar, nickname and uid with optional gold, silver and copper guard entries,
 * each defaulting to null.
 */
package com.mobile.service.api.room

data class GuardListBean(
    var avatar: String="",          // 头像
    var goldVo: GuardItemVo? = null,        // 金守护
    var silverVo: GuardItemVo? = null,        // 银守护
    var copperVo: GuardItemVo? = null,        // 铜守护
    var nickName: String="",        // 名字
    var uid: Long=0L,                // 用户ID
)
