package com.mobile.service.api.room

import com.joysdk.android.model.JoyGameInfoModel
import com.mobile.service.api.chat.BottomBtnBean

/**
 * Read side of the current room; getters return live session state, and the mutable lists are
 * shared rather than snapshot.
 */
interface IRoomSession {

    // 房间配置
    fun getRoomConfig(): RoomConfig

    //房间会话信息
    fun getRoomJoinInfo(): RoomJoinInfo

    // 房间域名
    fun getDomain():String
    /**
     * Overwrites the domain that getDomain returns for the rest of the session.
     */
    fun setDomain(domain : String)


    //房间入场信息
    fun getRoomTicket(): RoomTicket

    fun getRoomInfo(): RoomInfo

    fun getRoomOwner(): RoomOwnerInfo

    fun getRoomChairInfo(): RoomChairInfo

    fun getRoomTalkInfo(): RoomTalkInfo

    fun getMasterInfo(): MasterInfo

    /**
     * Returns a non-null bean even with no guards; check each tier Vo for null.
     */
    fun getWuGuard(): GuardListBean

    fun getOnlinePlayers(): List<PlayerInfo>

    //游戏列表数据
    fun getGameList(): MutableList<String>

    // joy游戏列表数据
    fun getJoyList(): ArrayList<JoyGameInfoModel>

    // 房间管理员列表
    fun getPartyAdminList(): MutableList<PlayerInfo>

    // 申请上麦的玩家
    fun getApplyMicPlayers(): MutableList<PlayerInfo>

    // 麦上的玩家
    fun getMicOpenPlayers(): MutableList<MicOpen>

    // pk
    fun getPKInfo(): RoomPKInfo

    /**
     * Seat data of the opposing room during a PK.
     */
    fun getRoomPKOtherChairInfo(): MutableList<RoomPkData>

    //pkToken
    fun getToken(): String

    //pkToken
    fun setToken(token: String)

    //公聊按键
    fun getSudList(): ArrayList<BottomBtnBean>

    //当前选着的房主
    fun getSelectOwner(): Boolean

    //当前选着的房主
    fun setSelectOwner(isSelect: Boolean)


}
