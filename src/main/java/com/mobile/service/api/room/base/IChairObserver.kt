package com.mobile.service.api.room.base

/**
 * 上麦控制
 */
interface IChairObserver {

    /**
     * 上麦
     *
     * @param targetPlayerId 上麦操作人的ID
     * @param chairId 对应的麦位ID
     * @param permissionKey 权限key
     */
    fun onSitChair(targetPlayerId: Long, chairId: Int, permissionKey: String?)

    /**
     * 下麦
     */
    fun onLeaveChair()

    /**
     * 通知是否静音
     */
    fun onChairMute(isMute: Boolean, playerId: Long)

    /**
     * 麦位音频流控制
     */
    fun remoteMute(isMute: Boolean)

    /**
     * 语音状态的处理
     */
    fun onSpeakOnOff(speakOnOff: Boolean)

    /**
     * 获取麦静音数据
     */
    fun getMuteList()

}
