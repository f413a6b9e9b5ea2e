package com.mobile.service.api.room.base

import com.mobile.service.api.room.PlayerInfo
import io.agora.rtc2.RtcEngine

/**
 * 座位控制
 */
interface IChairCtrl : IBaseCtrl {

    /**
     * 添加座位信息
     */
    fun addChairInfo(info: PlayerInfo)

    /**
     * 更新座位状态信息
     */
    fun updateChairState(info: PlayerInfo)


    /**
     * 拒绝邀请上麦
     */
    fun rejectInviteSitChair(uid: Long)

    /**
     * 麦克风处理
     */
    fun muteMic(type: Int)

    /**
     * 是否在麦位上
     */
    fun isOnChair(uid: Long): Boolean

    /**
     * 所在的麦位
     */
    fun chairSeatNo(uid: Long): String


    /**
     * 获得麦上人数的个数
     */
    fun onChairCount(): Int

    /**
     * 麦位禁麦
     */
    fun muteChair(uid: Long, nobleLevel: Int, type: Int, time: Int, content: String)

    /**
     * 权限设置
     */
    fun roomAllType(route: String, type: Int)

    /**
     * 语音控制
     */
    fun setChairSpeakOnOff(speakOnOff: Boolean)

    /**
     * 获取静音列表
     */
    fun getMuteList()

    /**
     * 申请上麦
     */
    fun applyChair(uid: Long, type: Int, seatNo: String)

    /**
     * 同意上麦请求
     */
    fun agreeChair(uid: Long, type: Int, seatNo: String)

    /**
     * 拒绝上麦请求
     */
    fun rejectChair(uid: Long, type: Int)

    /**
     * 响应后台切换上麦的数据
     */
    fun chairCallBack(score: Long, uid: Long)

    /**
     * 远程静音的处理
     */
    fun remoteMute(isMute: Boolean)

    /**
     * 麦静音
     */
    fun muteAllRemoteAudioStreamsEx(isMute: Boolean)

    /**
     * 离开通道
     */
    fun leaveChannelEx()


    /**
     * 请求上麦
     */
    fun sitChair(uid: Long, seatNo: String = "")

    /**
     * 下麦请求派对聊天室请求
     */
    fun leaveChair(uid: Long, content: String)

    /**
     * 下麦请求
     */
    fun leaveChair(uid: Long, state: Boolean)

    /**
     * 邀请上麦下麦
     */
    fun inviteSitChair(
        uid: Long,
        state: Boolean,
        content: String,
        seatNo: String = ""
    )

    /**
     * 同意邀请上麦
     */
    fun agressInviteSitChair(
        uid: Long,
        content: String,
        seatNo: String = ""
    )

    /**
     * 获取音频引擎
     */
    fun getMusicManager(): RtcEngine?

    /**
     * 语音类型
     */
    fun setAudioProfile(profile: Int, scenario: Int)


    /**
     * 加入PK房间
     */
    fun joinPKRoom(token: String, joinPkRoom: Long, isMute: Boolean)
}
