package com.mobile.service.api.room.base

import com.mobile.service.api.room.PlayerInfo

/**
 * 用户列表处理
 */
interface IUserListCtrl : IBaseCtrl {

    /**
     * 添加用户消息列表
     */
    fun addUser(userVO: PlayerInfo)

    /**
     * 设置是不是管理员标记
     */
    fun setRoleAdmin(isRoleAdmin: Boolean)

    /**
     * 是不是家族管理员
     */
    fun isFamilyAdmin(uid: Long): Boolean

    /**
     * 是不是家族族长
     */
    fun isFamilyPatriarch(uid: Long): Boolean

    /**
     * 是不是家族族长（我的信息）
     */
    fun isFamilyPatriarch(): Boolean

    /**
     * 是不是派对管理员
     */
    fun isPartyAdmin(): Boolean


    /**
     * 用户是否被禁麦
     */
    fun isUserMuteMic(uid: Long): Boolean

    /**
     * 是否用户可以申请上麦
     */
    fun isApplyOnMic(): Boolean

    /**
     * 用户是否被禁言
     */
    fun isUserMuteTalk(uid: Long): Boolean


    /**
     * 查询在线用户
     */
    fun queryOnlineUser(roomId: String = "")

    /**
     * 查询麦上用户
     */
    fun queryPartySeatUser()

    /**
     * 查询PK房间麦上用户
     */
    fun queryRoomPKSeatUser()

    /**
     * 查询排麦用户信息
     */
    fun queryApplyMicUser()

    /**
     * 踢出用户
     *
     * @param uid   用户id
     */
    fun kickUser(uid: Long, nobleLevel: Int, content: String)

    /**
     * 更新在线人数
     */
    fun updateOnlineMore(state: Boolean)

    /**
     * 查询频道的管理员列表
     */
    fun queryPartyAdminList(roomId: String)
}
