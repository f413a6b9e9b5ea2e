package com.mobile.service.api.room

import java.io.Serializable

/**
 * pk邀请接受 发送消息的自定义消息数据
 * @property type Int 1 pk开始提交数据 2 切换台语提示消息 3 房间内推广消息 4 pk结束惩罚消息
 * @property matchId String 当前匹配id
 * @property uid Long 发起人id
 * @property roomId Long 发起人所在房间id
 * @property roomName String 发起人所在房间名称
 * @property toRoomId Long 被邀请的房间id
 * @property toRoomName String 被邀请房间对应的名称
 * @property pkTime Int pk全程时间 秒
 * @property pkResult Int pk结果 0 平局 1 自己胜利 -1 自己失败
 * @property pkEndTimestamp Long pk结束的时间戳
 * @property againInvite Int 0 未邀请再次pk 1 同意 -1不同意
 * @property interflowEndTimeStamp Int 时间戳
 * @property roomNo Long 房间号
 * @property prohibitAudio Boolean 房间有效分>=房间禁止 pk房间未开放语音聊天
 * @property updateData List<PartyGiftGoldCountNoticeBean>
 * @property avatar String
 * @property toAvatar String
 */
data class PkNoticeVo(
    /**
     * type Int 1 pk开始提交数据 2 切换台语提示消息 3 房间内推广消息 4 pk结束惩罚消息
     */
    var type: Int,
    var inviteId: String,
    /**
     * matchId String 当前匹配id
     */
    val matchId: String,
    /**
     * uid Long 发起人id
     */
    var uid: Long,
    /**
     * roomId Long 发起人所在房间id
     */
    var roomId: Long,
    /**
     * roomName String 发起人所在房间名称
     */
    val roomName: String,
    /**
     * toRoomId Long 被邀请的房间id
     */
    var toRoomId: Long,
    /**
     * toRoomName String 被邀请房间对应的名称
     */
    var toRoomName: String,
    /**
     * pkTime Int pk全程时间 秒
     */
    val pkTime: Int,
    /**
     * pkResult Int pk结果 0 平局 1 自己胜利 -1 自己失败
     */
    val pkResult: Int,
    /**
     * pkEndTimestamp Long pk结束的时间戳
     */
    var pkEndTimestamp: Long,
    /**
     * againInvite Int 0 未邀请再次pk 1 同意 -1不同意
     */
    var againInvite: Int,
    /**
     * interflowEndTimeStamp Int 时间戳
     */
    var interflowEndTimeStamp: Int = 0,
    /**
     * roomNo Long 房间号
     */
    val roomNo: Long,
    /**
     * prohibitAudio Boolean 房间有效分>=房间禁止 pk房间未开放语音聊天
     */
    val prohibitAudio: Boolean,

    /**
     * updateData List<PartyGiftGoldCountNoticeBean>
     */
    var updateData: List<PartyGiftGoldCountNoticeBean>,

    /**
     * avatar String
     */
    val avatar: String,

    val toAvatar: String
) : Serializable
