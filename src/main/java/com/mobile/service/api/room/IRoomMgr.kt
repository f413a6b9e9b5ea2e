package com.mobile.service.api.room

import androidx.lifecycle.MutableLiveData
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.base.IChairCtrl
import com.mobile.service.api.room.base.ISettingCtrl
import com.mobile.service.api.room.base.ITalkCtrl
import com.mobile.service.api.room.base.IUserListCtrl

/**
 * Room operations are fire-and-forget here: results arrive through session state or the LiveData
 * passed in, not return values.
 */
interface IRoomMgr {
    // 语音 相关ctrl
    fun getTalkCtrl(): ITalkCtrl

    // 用户列表相关ctrl
    fun getUserListCtrl(): IUserListCtrl


    //房间选项设置
    fun getSettingCtrl(): ISettingCtrl

    /**
     * Seat control, grouped with the other per-feature controllers above.
     */
    fun getChairCtrl(): IChairCtrl

    // 查询房间设置
    fun queryRoomConfig(roomId: String = "")

    //加入房间 ---
    fun joinRoom(ticket: RoomTicket, type: String = "pubilc")

    //加入PK房间
    fun joinPkRoom(toke: String, roomId: Long, isMute: Boolean)

    //离开房间
    fun leaveRoom()

    //查询被禁言用户列表
    fun getMuteList()

    //静音全部远端音频流
    fun muteAllRemoteAudioStreamsEx(isMute: Boolean)

    //获取PK房间的token
    fun getPKToken(roomId: Long, isMute: Boolean)
    //离开频道
    fun leaveChannelEx()

    /**
     * 设置音频配置与场景
     */
    fun setAudioProfile(profile: Int, scenario: Int)
    //获取我的房间
    fun getMineRoom(mMyRoomInfo: MutableLiveData<FamilyInfo>)


    /**
     * 通过密码加入房间
     */
    fun joinRoomByPwd(pwd: String)


    /**
     * 获取房间公聊按键
     */
    fun getSudInfoList(mSudList: MutableLiveData<List<BottomBtnBean>>)
}
