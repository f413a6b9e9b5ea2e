/*
 * Keeps every piece of per-room state behind IRoomSession in one private Data holder, which each
 * getter and setter reads or writes directly. Getters return the objects stored in Data, not
 * copies, so callers that change a returned list or model change the session itself. Calling reset
 * swaps in a new Data. After that, getters hand out new default objects, while references taken
 * earlier still point at the old ones. The player, admin and PK lists are CopyOnWriteArrayList,
 * but the joy and sud lists are plain ArrayList.
 */
package com.mobile.service.impl.room

import com.joysdk.android.model.JoyGameInfoModel
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.room.GuardListBean
import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.room.MasterInfo
import com.mobile.service.api.room.MicOpen
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomChairInfo
import com.mobile.service.api.room.RoomConfig
import com.mobile.service.api.room.RoomInfo
import com.mobile.service.api.room.RoomJoinInfo
import com.mobile.service.api.room.RoomOwnerInfo
import com.mobile.service.api.room.RoomPKInfo
import com.mobile.service.api.room.RoomPkData
import com.mobile.service.api.room.RoomTalkInfo
import com.mobile.service.api.room.RoomTicket

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class RoomSession : IRoomSession {

    /**
     * Returns the stored mOnChairPlayers list itself, so additions or removals by callers show up
     * here until the next reset.
     */
    override fun getMicOpenPlayers(): CopyOnWriteArrayList<MicOpen> {
        return mData.mOnChairPlayers
    }

    override fun getOnlinePlayers(): CopyOnWriteArrayList<PlayerInfo> {
        return mData.mOnlinePlayers
    }

    override fun getApplyMicPlayers(): CopyOnWriteArrayList<PlayerInfo> {
        return mData.mApplyMicPlayers
    }

    override fun getRoomPKOtherChairInfo(): CopyOnWriteArrayList<RoomPkData> {
        return mData.mRoomPKChairInfo
    }

    override fun getRoomJoinInfo(): RoomJoinInfo {
        return mData.mRoomJoinInfo
    }

    override fun getRoomInfo(): RoomInfo {
        return mData.mRoomInfo
    }

    /**
     * Replaces the whole RoomInfo object, so a reference taken earlier from getRoomInfo no longer
     * reflects the session.
     */
    fun setRoomInfo(info: RoomInfo) {
        mData.mRoomInfo = info
    }

    override fun getRoomTalkInfo(): RoomTalkInfo {
        return mData.mRoomTalkInfo
    }

    override fun getRoomChairInfo(): RoomChairInfo {
        return mData.mRoomChairInfo
    }

    override fun getMasterInfo(): MasterInfo {
        return mData.mMasterInfo
    }

    override fun getWuGuard(): GuardListBean {
        return mData.mWuGuard
    }

    override fun getRoomOwner(): RoomOwnerInfo {
        return mData.mRoomOwnerInfo
    }

    override fun getPartyAdminList(): CopyOnWriteArrayList<PlayerInfo> {
        return mData.mPartyAdminList
    }

    override fun getRoomTicket(): RoomTicket {
        return mData.mRoomTicket
    }

    /**
     * Replaces the ticket object; any reference taken earlier from getRoomTicket keeps the old
     * ticket.
     */
    fun setRoomTicket(ticket: RoomTicket) {
        mData.mRoomTicket = ticket
    }

    override fun getRoomConfig(): RoomConfig {
        return mData.mRoomConfig
    }

    fun setRoomConfig(config: RoomConfig) {
        mData.mRoomConfig = config
    }

    /**
     * Returns a plain ArrayList rather than a CopyOnWriteArrayList like the player lists, and it
     * is the instance held in Data.
     */
    override fun getJoyList(): ArrayList<JoyGameInfoModel> {
        return mData.joyList
    }

    override fun getGameList(): List<String> {
        return mData.games
    }

    override fun getSudList(): ArrayList<BottomBtnBean> {
        return mData.sudList
    }

    override fun setDomain(domain: String) {
        mData.domain = domain
    }

    /**
     * Returns an empty string until setDomain is called, and again after any reset.
     */
    override fun getDomain(): String {
        return mData.domain
    }

    override fun setToken(token: String) {
        mData.token = token
    }

    override fun getToken(): String {
        return mData.token
    }

    override fun getPKInfo(): RoomPKInfo {
        return mData.pkInfo
    }

    /**
     * Stored in Data, so reset sets it back to false.
     */
    override fun setSelectOwner(isSelect: Boolean) {
        mData.isSelectOwner = isSelect
    }

    override fun getSelectOwner(): Boolean {
        return mData.isSelectOwner
    }

    /**
     * lateinit never fails on first access, because init calls reset before any getter can run.
     */
    private lateinit var mData: Data

    init {
        reset()
    }

    /**
     * Drops all state at once: the flag, domain, token, every list and every model. Objects handed
     * out before this call are left detached from the session.
     */
    fun reset() {
        mData = Data()
    }

    /**
     * Fields declared with val can only be replaced as a whole by reset. Fields declared with var
     * can also be swapped individually through the setters above.
     */
    private class Data {
        internal var isSelectOwner: Boolean = false

        internal var mRoomTicket: RoomTicket = RoomTicket()
        internal val mRoomJoinInfo: RoomJoinInfo = RoomJoinInfo()
        internal var mRoomInfo: RoomInfo = RoomInfo()
        internal val mRoomTalkInfo: RoomTalkInfo = RoomTalkInfo()
        internal val mRoomChairInfo: RoomChairInfo = RoomChairInfo()
        internal val mRoomPKChairInfo: CopyOnWriteArrayList<RoomPkData> = CopyOnWriteArrayList()
        internal var mMasterInfo: MasterInfo = MasterInfo()
        internal var mRoomOwnerInfo: RoomOwnerInfo = RoomOwnerInfo()
        internal var mRoomConfig: RoomConfig = RoomConfig()
        internal var mOnChairPlayers: CopyOnWriteArrayList<MicOpen> = CopyOnWriteArrayList()
        internal val mOnlinePlayers = CopyOnWriteArrayList<PlayerInfo>()
        internal val mApplyMicPlayers = CopyOnWriteArrayList<PlayerInfo>()
        internal val mPartyAdminList = CopyOnWriteArrayList<PlayerInfo>()
        internal val mWuGuard: GuardListBean = GuardListBean()
        internal var joyList: ArrayList<JoyGameInfoModel> = ArrayList()
        internal var sudList: ArrayList<BottomBtnBean> = ArrayList()
        internal var games: List<String> = ArrayList()
        internal var domain: String = ""
        internal var token: String = ""
        internal var pkInfo: RoomPKInfo = RoomPKInfo()
    }
}
