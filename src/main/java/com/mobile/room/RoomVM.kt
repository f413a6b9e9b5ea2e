/*
 * Exposes the current room's state to the room screens and turns user actions into room-manager
 * calls, chat messages or server requests. Most properties are getters that look up the room or
 * user service through SC on every read, so they always show the session's present values rather
 * than a copy held here. Seat, mic and online-list actions delegate to the manager's chairCtrl and
 * userListCtrl. Chat sends build RoomMessage/RoomTalkBean or ChatCustomData here and pass them to
 * the chat service. Server requests start from AppHttpParam.getParam(), add their keys, and go to
 * mRepository.launch together with the MutableLiveData field that observers watch for that
 * request; most read roomInfo.roomId at call time, so the session must already hold the joined
 * room.
 */
package com.mobile.room

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.google.gson.Gson
import com.joysdk.android.model.JoyGameInfoModel
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatOfficialNoticeBean
import com.mobile.service.api.chat.EmojiSvgaBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.gift.GiftListData
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.GameToken
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.home.JoyConfig
import com.mobile.service.api.home.RejectTimeBean
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.intimate.IntimateSocketBean
import com.mobile.service.api.room.BlackBean
import com.mobile.service.api.room.GuardConfDataBean
import com.mobile.service.api.room.GuardJackRank
import com.mobile.service.api.room.GuardListBean
import com.mobile.service.api.room.IRoomMgr
import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.InviteRoomVo
import com.mobile.service.api.room.MicOpen
import com.mobile.service.api.room.PKDetailsVo
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomBackgroundBean
import com.mobile.service.api.room.RoomConfig
import com.mobile.service.api.room.RoomInfo
import com.mobile.service.api.room.RoomJoinInfo
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomMusicInfoBean
import com.mobile.service.api.room.RoomOwnerInfo
import com.mobile.service.api.room.RoomPKInfo
import com.mobile.service.api.room.RoomPkData
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.room.TotalGiftGold
import com.mobile.service.api.room.roomdata.RoomListInfo
import com.mobile.service.api.room.rotatepan.RotatePanUserBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.WalletInfo
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMMessage

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RoomVM : DefaultViewModel<BaseRepository>() {

    /**
     * Resolved through SC on each access and never cached, so every call reaches whatever manager
     * the room service holds at that moment.
     */
    private val mgr: IRoomMgr
        get() = SC.get(IRoomSvr::class.java).mgr

    private val session: IRoomSession
        get() = SC.get(IRoomSvr::class.java).session

    /**
     * The signed-in user's id, read fresh on every access; the seat lookups, isOnChair, the chair
     * actions and isSelf all compare against this value.
     */
    val uid: Long
        get() = SC.get(IUserSvr::class.java).getUserSession().userInfo.uid

    val sudList: ArrayList<BottomBtnBean>
        get() = session.sudList

    val joyList: ArrayList<JoyGameInfoModel>
        get() = session.joyList

    val gameList: MutableList<String>
        get() = session.gameList

    /**
     * A live list from the session, not a snapshot; its index positions are what
     * getPartyPlayerChairPos returns and what isCompere and isAnchorRadio test at fixed indexes.
     */
    val chairPlayers: MutableList<PlayerInfo>
        get() = session.roomChairInfo.mChairPlayers

    val pKRoomInfo: RoomPKInfo
        get() = session.getPKInfo()

    /**
     * Seat lists of the PK rooms; getPartyOtherPlayerChairPos skips the entry whose roomId matches
     * the current room.
     */
    val pKOtherChairInfo: List<RoomPkData>
        get() = session.roomPKOtherChairInfo

    val roomInfo: RoomInfo
        get() = session.roomInfo

    val micMutePlay: MutableList<MicOpen>
        get() = SC.get(IRoomSvr::class.java).session.micOpenPlayers

    val applyMicInfos: MutableList<PlayerInfo>
        get() = session.applyMicPlayers

    val onlineInfos: MutableList<PlayerInfo>
        get() = session.onlinePlayers

    val talkMessage: MutableList<RoomMessage>
        get() = session.roomTalkInfo.mTalkMessageList

    val joinInfo: RoomJoinInfo
        get() = session.roomJoinInfo

    val roomOwner: RoomOwnerInfo
        get() = session.roomOwner

    val roomConfig: RoomConfig
        get() = SC.get(IRoomSvr::class.java).session.roomConfig

    /**
     * Both token and domain write straight through to the session; this ViewModel stores neither.
     */
    var token: String
        get() = session.token
        set(value) {
            session.token = value
        }
    var domain: String
        get() = session.domain
        set(value) {
            session.domain = value
        }


    /**
     * Each LiveData below is passed to exactly one method of this class (mostly through
     * mRepository.launch), and observers subscribe to it for that call's outcome.
     */
    val mWalletInfoState = MutableLiveData<WalletInfo>()
    val mReportLiveData = MutableLiveData<String>()
    val mGetFamilyDetailState = MutableLiveData<FamilyInfo>()
    val mFamilyInfoData: MutableLiveData<FamilyInfo> =
        MutableLiveData()
    val mRejectTimeBean: MutableLiveData<RejectTimeBean> =
        MutableLiveData()
    val mFollowPartyState = MutableLiveData<Boolean>()

    val mGiftData = MutableLiveData<List<HomeRankData>>()

    /**
     * Filled by setRoomConfig.
     */
    val mSetRoomConfigState = MutableLiveData<Boolean>()

    val mSetRoomSeatLockState = MutableLiveData<Boolean>()


    val mGetMusicInfoState = MutableLiveData<RoomMusicInfoBean>()


    val mGetPushNewMessageState = MutableLiveData<List<ChatOfficialNoticeBean>>()

    val mGetGameToken = MutableLiveData<GameToken>()

    val mJoyConfig = MutableLiveData<JoyConfig>()
    val mResetPrestige = MutableLiveData<Boolean>()

    val mGiftRecord = MutableLiveData<List<GiftListData>>()
    val mTotalGiftGold = MutableLiveData<TotalGiftGold>()
    val mCountDown = MutableLiveData<Boolean>()
    /**
     * Filled by handleRoomPwd, and only when the password passes the length check.
     */
    val mhandleRoomPwd = MutableLiveData<Boolean>()
    val mRoomBackground = MutableLiveData<List<RoomBackgroundBean>>()
    val mBghandle = MutableLiveData<Boolean>()
    /**
     * Filled by appointRoomRole, despite its name.
     */
    val mSignStatus = MutableLiveData<Boolean>()


    val mBlackList = MutableLiveData<List<BlackBean>>()
    val mSetBlackListState = MutableLiveData<Boolean>()
    val mGuardConfBean = MutableLiveData<GuardConfDataBean>()
    val mBuyGuard = MutableLiveData<Boolean>()
    val mGuardList = MutableLiveData<List<GuardListBean>>()
    val mWuGuardList = MutableLiveData<List<GuardListBean>>()
    val mGuardJackRankList = MutableLiveData<List<GuardJackRank>>()

    /**
     * Filled by checkWhetherMaySeat.
     */
    val mWhether = MutableLiveData<Boolean>()

    val mInviteRoomVo = MutableLiveData<List<InviteRoomVo>>()

    val mRoomPkDetails = MutableLiveData<List<PKDetailsVo>>()

    val mPkHandle = MutableLiveData<Boolean>()
    val mPkLeave = MutableLiveData<Boolean>()
    /**
     * Filled by invitePk; it is typed Any, so observers must know what shape that call delivers.
     */
    val mStartPK = MutableLiveData<Any>()
    val mPkMute = MutableLiveData<Boolean>()

    /**
     * Not filled through mRepository; getSudInfoList hands this object to the room manager.
     */
    val mSudList = MutableLiveData<List<BottomBtnBean>>()

    val queryJoinRotateBean = MutableLiveData<Boolean>()
    val queryRotateUserListBean = MutableLiveData<List<RotatePanUserBean>>()
    val queryOnOffRotateBean = MutableLiveData<Int>()
    val queryStartRotateBean = MutableLiveData<Boolean>()

    /**
     * Searches onlineInfos, not chairPlayers, so the result is the user's index in the online
     * list, or -1 when absent. Example: online uids [5, 9, 12] and uid 9 give 1.
     */
    fun getPlayerChairPos(uid: Long): Int {
        for (i in onlineInfos.indices) {
            val player = onlineInfos[i]
            if (player.uid == uid) {
                return i
            }
        }
        return -1
    }


    /**
     * Same search as getPlayerChairPos, but a matching player only counts when score > 0; a listed
     * player with score 0 yields -1.
     */
    fun getPlayerChairPosOnMic(uid: Long): Int {
        for (i in onlineInfos.indices) {
            val player = onlineInfos[i]
            if (player.uid == uid && player.score > 0) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns the index in chairPlayers, which callers treat as the seat position; -1 for an empty
     * list or an absent uid.
     */
    fun getPartyPlayerChairPos(uid: Long): Int {

        if (chairPlayers.size == 0) {
            return -1
        }

        for (i in chairPlayers.indices) {
            val player = chairPlayers[i]
            if (player.uid == uid) {
                return i
            }
        }
        return -1
    }

    /**
     * Scans every PK entry except the current room's and returns the index within the first seat
     * list that holds the uid. The result does not say which room matched, and -1 means no other
     * room seats that user.
     */
    fun getPartyOtherPlayerChairPos(uid: Long): Int {

        if (pKOtherChairInfo.size == 0) {
            return -1
        }

        for (data in pKOtherChairInfo) {

            if (data.roomId != roomInfo.roomId) {

                for (i in data.roomSeatList.indices) {
                    val player = data.roomSeatList[i]
                    if (player.uid == uid) {
                        return i
                    }
                }

            }
        }
        return -1
    }


    /**
     * For type 1 rooms the roomId itself serves as the family id; otherwise roomInfo.familyId is
     * used. isFamilyMember and isUserFamilyAdmin both depend on this choice.
     */
    fun getRoomFamilyId(): Long {
        return if (roomInfo.type == 1) roomInfo.roomId else roomInfo.familyId
    }

    /**
     * Returns the seatNo stored on the user's chair entry rather than a list index. 0 covers both
     * "not on a chair" and "on a chair but not found in chairPlayers", so callers cannot tell
     * those two cases apart.
     */
    fun getSeatNo(): Int {

        if (!isOnChair()) {
            return 0
        }

        for (players in chairPlayers) {
            if (players.uid == uid) {
                return players.seatNo.toInt()

            }
        }

        return 0

    }


    fun isApplyOnMic(): Boolean {
        return mgr.userListCtrl.isApplyOnMic()
    }

    fun isCompere(): Boolean {
        // Which index counts as the host seat depends on roomType: index 0 when roomType is 2,
        // index 2 when it is below 2, and false for any larger roomType. It expects chairPlayers
        // to already hold at least that many entries.
        if (roomConfig.roomType == 2 && chairPlayers[0].uid == uid || roomConfig.roomType < 2 && chairPlayers[2].uid == uid) {
            return true
        }

        return false
    }

    fun isAnchorRadio(): Boolean {

        // The isOnChair check comes first, so a user who is not seated gets false even when they
        // match index 0.
        if (!isOnChair()) {
            return false
        }

        return chairPlayers[0].uid == uid
    }

    fun isFamilyMember(): Boolean {
        // Both family ids must be non-zero and equal. Example: user familyId 0 gives false even in
        // a room whose family id is also 0.
        if (SC.get(IUserSvr::class.java).getUserSession().userInfo.familyId == 0L) {
            return false
        }
        if (getRoomFamilyId() == 0L) {
            return false
        }
        return SC.get(IUserSvr::class.java).getUserSession().userInfo.familyId == getRoomFamilyId()
    }

    fun queryFamilyInfo(familyId: Long) {
        val map = AppHttpParam.getParam()
        // roomId is added only for type 1 rooms; for other types the familyId argument is not
        // sent, and the request carries only the base parameters.
        if (roomInfo.type == 1)
            map["roomId"] = familyId.toString()
        mRepository.launch({ queryFamilyInfo(map) }, mGetFamilyDetailState)
    }

    fun queryMyFamily(uid: Long) {
        val map = AppHttpParam.getParam()
        map["queryUid"] = uid.toString()
        mRepository.launch({ queryMyFamily(map) }, mFamilyInfoData)
    }

    fun reportUser(uid: Long, type: Int) {
        val map = AppHttpParam.getParam()
        map["type"] = type.toString()
        map["violationUid"] = uid.toString()
        // The outcome is posted as a String to mReportLiveData.
        mRepository.launch({ reportUser(map) }, mReportLiveData)
    }

    fun followParty(flag: Int) {
        val map = AppHttpParam.getParam()
        map["roomId"] = roomInfo.roomId.toString()
        // flag is passed through unchanged; this method does not interpret its values.
        map["flag"] = flag.toString()
        mRepository.launch({ followParty(map) }, mFollowPartyState)
    }

    //  同意上麦
    fun agreeChair( uid: Long,type: Int,seatNo: String = ""){
        // Passes the target uid, not the signed-in user's; seatNo defaults to an empty string when
        // no seat is chosen.
        mgr.chairCtrl.agreeChair(uid,type,seatNo)
    }

    fun onVoiceClicked(){
        // Toggles by sending the opposite of the current mIsMuteVoice flag; onVoiceUpdate resends
        // the current flag, and onVoiceClose always sends false.
        mgr.chairCtrl.remoteMute(!isMuteVoice())
    }

    fun onVoiceUpdate(){
        mgr.chairCtrl.remoteMute(isMuteVoice())
    }
    fun onVoiceClose(){
        mgr.chairCtrl.remoteMute(false)
    }

    // 送礼
    fun queryGiftSend(type: Int = 0) {

        val map = AppHttpParam.getParam()
        map["roomId"] = SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString()
        // type is sent only when positive, so the default 0 leaves the key out of the request.
        if (type > 0) {
            map["type"] = type.toString()
        }
        mRepository.launch({ queryGiftSend(map) }, mGiftData)
    }

    fun sendText(content: String) {
        // Plain text goes through talkCtrl; dice and emoji messages are instead assembled below
        // and sent straight to the chat service.
        mgr.talkCtrl.sendText(content)
    }


    /**
     * Builds a ROOM_TALK_DICE message with the number as its content and the sender's avatar, nick
     * and noble fields, serializes it with Gson, and sends it to the group whose id is roomId as a
     * string.
     */
    fun sendGroupDice(num: Int) {

        val user = SC.get(IUserSvr::class.java).getUserSession().userInfo

        val msg = RoomMessage()
        msg.type = RoomTalkType.ROOM_TALK_DICE
        val talkBean = RoomTalkBean()
        talkBean.avatar = user.avatar
        talkBean.uid = user.uid
        talkBean.nick = user.nickname
        talkBean.content = num.toString()
        talkBean.nobleLevel = user.nobleLevel
        talkBean.nobleName = user.nobleName

        // 特权图标相关处理
        if (user.userProp != null) {
            // Bubble fields are copied only when the user has a bubbleBox whose propType is 6;
            // otherwise they keep their defaults.
            when {
                user.userProp!!.bubbleBox != null -> {
                    val bubble = user.userProp!!.bubbleBox!!.propType == 6
                    when {
                        bubble -> {
                            talkBean.bubbleUrl = user.userProp!!.bubbleBox!!.picUrl
                            talkBean.bubbleLeftUrl = user.userProp!!.bubbleBox!!.vggUrl
                            talkBean.bubbleRightUrl = user.userProp!!.bubbleBox!!.mountVggUrl
                            talkBean.bubbleEdgeInsets = user.userProp!!.bubbleBox!!.bubbleEdgeInsets
                        }
                    }
                }

            }
        }
        // Guard level is set only in roomType 2 rooms. The first matching check wins, so gold
        // gives 1, silver 2, copper 3 and none 0, even when several guard records are present.
        if (roomConfig.roomType == 2) {
            // 聊天用户是我？ 判断我是否守护
            when {
                isGoldGuard() -> talkBean.guardLv = 1
                isSilverGuard() -> talkBean.guardLv = 2
                isCopperGuard() -> talkBean.guardLv = 3
                else -> talkBean.guardLv = 0
            }
        }

        L.info("守护消息!!! ${talkBean.guardLv}")
        msg.talkBean = talkBean

        // Addressed by roomId, unlike voice, image, read and fetch-type calls, which use partyId
        // or familyId.
        SC.get(IChatSvr::class.java).charMgr.sendGroupMessage("${roomInfo.roomId}", Gson().toJson(msg))
    }

    /**
     * Builds the same sender, noble, bubble and guard fields as sendGroupDice, but as a
     * ROOM_TALK_FACE message carrying the emoji's svga path.
     */
    fun sendGroupEmojiSvga(emojiSvgaBean: EmojiSvgaBean) {

        val user = SC.get(IUserSvr::class.java).getUserSession().userInfo

        val msg = RoomMessage()
        msg.type = RoomTalkType.ROOM_TALK_FACE
        val talkBean = RoomTalkBean()
        talkBean.avatar = user.avatar
        talkBean.uid = user.uid
        talkBean.nick = user.nickname
        talkBean.path = emojiSvgaBean.svga
        msg.talkBean = talkBean

        talkBean.nobleLevel = user.nobleLevel
        talkBean.nobleName = user.nobleName

        // 特权图标相关处理
        if (user.userProp != null) {
            when {
                user.userProp!!.bubbleBox != null -> {
                    val bubble = user.userProp!!.bubbleBox!!.propType == 6
                    when {
                        bubble -> {
                            talkBean.bubbleUrl = user.userProp!!.bubbleBox!!.picUrl
                            talkBean.bubbleLeftUrl = user.userProp!!.bubbleBox!!.vggUrl
                            talkBean.bubbleRightUrl = user.userProp!!.bubbleBox!!.mountVggUrl
                            talkBean.bubbleEdgeInsets = user.userProp!!.bubbleBox!!.bubbleEdgeInsets
                        }
                    }
                }

            }
        }
        if (roomConfig.roomType == 2) {
            // 聊天用户是我？ 判断我是否守护
            when {
                isGoldGuard() -> talkBean.guardLv = 1
                isSilverGuard() -> talkBean.guardLv = 2
                isCopperGuard() -> talkBean.guardLv = 3
                else -> talkBean.guardLv = 0
            }
        }

        SC.get(IChatSvr::class.java).charMgr.sendGroupMessage("${roomInfo.roomId}", Gson().toJson(msg))
    }

    fun sendGroupVoice(path: String, duration: Int) {

        // The target group is partyId for type 1 rooms and familyId otherwise; sendGroupImage,
        // readGroupMsg and setGroupGetType use the same rule.
        SC.get(IChatSvr::class.java).charMgr.sendGroupVoice("${if (roomInfo.type == 1) roomInfo.partyId else roomInfo.familyId}", path, duration)


    }

    fun sendGroupImage(path: String) {

        SC.get(IChatSvr::class.java).charMgr.sendGroupImage("${if (roomInfo.type == 1) roomInfo.partyId else roomInfo.familyId}", path)

    }

    fun getMusicInfo() {
        val map = AppHttpParam.getParam()
        // Sends the room's roomId under the key familyId.
        map["familyId"] = SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString()
        mRepository.launch({ getMusicInfo(map) }, mGetMusicInfoState)
    }

    fun addRoomMessage(content: V2TIMMessage) {
        // Forwards an incoming IM message to talkCtrl, which handles adding it to the room's talk
        // list.
        mgr.talkCtrl.addRoomMessage(content)
    }


    fun getPushNewMessage() {
        val map = AppHttpParam.getParam()

        mRepository.launch({ getPushNewMessage(map) }, mGetPushNewMessageState)
    }

    fun getGameToken() {
        val map = AppHttpParam.getParam()

        mRepository.launch({ getGameToken(map) }, mGetGameToken)
    }


    /**
     * Each guard check needs wuGuard.uid > 0 plus its own tier object. The three checks are
     * independent, so more than one can be true at once.
     */
    fun isCopperGuard(): Boolean {
        return SC.get(IRoomSvr::class.java).session.wuGuard.uid > 0 &&
                SC.get(IRoomSvr::class.java).session.wuGuard.copperVo != null
    }

    fun isSilverGuard(): Boolean {
        return SC.get(IRoomSvr::class.java).session.wuGuard.uid > 0 &&
                SC.get(IRoomSvr::class.java).session.wuGuard.silverVo != null
    }

    fun isGoldGuard(): Boolean {
        return SC.get(IRoomSvr::class.java).session.wuGuard.uid > 0 &&
                SC.get(IRoomSvr::class.java).session.wuGuard.goldVo != null
    }

    fun getJoyConfig() {

        val map = AppHttpParam.getParam()

        mRepository.launch({ getJoyConfig(map) }, mJoyConfig)
    }

    fun resetPrestige(roomId: String, uId: String) {
        val map = AppHttpParam.getParam()
        map["roomId"] = roomId
        map["targetUid"] = uId

        mRepository.launch({ resetPrestige(map) }, mResetPrestige)

    }

    fun getGiftRecord(mType: Int, pageNum: Int) {
        val map = AppHttpParam.getParam()
        map["type"] = mType.toString()
        map["pageNum"] = pageNum.toString()
        // Page size is fixed at 40; callers supply only the type and the page number.
        map["pageSize"] = 40.toString()
        map["roomId"] = roomInfo.roomId.toString()


        mRepository.launch({ getGiftRecord(map) }, mGiftRecord)
    }


    fun getRoomTotalGiftGold(mType: Int) {
        val map = AppHttpParam.getParam()
        map["type"] = mType.toString()
        map["roomId"] = roomInfo.roomId.toString()

        // Only type and roomId are sent; there is no paging here.
        mRepository.launch({ roomTotalGiftGold(map) }, mTotalGiftGold)
    }

    fun setCountDown(countDown: Int, seatNo: String) {

        val map = AppHttpParam.getParam()
        map["countDown"] = countDown.toString()
        // seatNo is passed as a string, exactly as given.
        map["seatNo"] = seatNo
        map["roomId"] = roomInfo.roomId.toString()


        mRepository.launch({ setCountDown(map) }, mCountDown)
    }

    /**
     * Wraps sender and receiver ids and avatars plus the socket bean's heart, orderId, boxs and
     * imUid in ChatCustomData routed as "sendIntimateMsgRoute". It sends this to the other user's
     * uid as the conversation id.
     */
    fun sendIntimacyIm(intimateSocketBean: IntimateSocketBean, otherUserInfo: PlayerInfo) {

        val user = SC.get(IUserSvr::class.java).getUserSession().userInfo

        val customBean = ChatCustomData<IntimateMessage>()
        val msgData = IntimateMessage(
            user.uid.toString(),
            user.avatar,
            otherUserInfo.uid.toString(),
            otherUserInfo.avatar,
            intimateSocketBean.heart,
            intimateSocketBean.orderId,
            intimateSocketBean.boxs,
            intimateSocketBean.imUid
        )
        customBean.data = msgData
        customBean.route = "sendIntimateMsgRoute"

        SC.get(IChatSvr::class.java).charMgr.sendCustomMsg("${otherUserInfo.uid}", customBean, false, false)

    }

    fun setBackhandle(backId: String) {
        val map = AppHttpParam.getParam()
        map["backId"] = backId
        // type is fixed at "1" for every background change made here.
        map["type"] = "1"
        map["roomId"] = roomInfo.roomId.toString()

        mRepository.launch({ setBackhandle(map) }, mBghandle)
    }

    fun appointRoomRole(role: Int, targetUid: String) {
        val map = AppHttpParam.getParam()
        map["role"] = role.toString()
        map["roomId"] = roomInfo.roomId.toString()
        map["targetUid"] = targetUid

        // Its result lands in mSignStatus.
        mRepository.launch({ appointRoomRole(map) }, mSignStatus)
    }

    fun isUserFamilyAdmin(): Boolean {
        // Type 1 rooms defer to userListCtrl.isPartyAdmin. Otherwise the user's familyId must
        // equal getRoomFamilyId and the role must be patriarch, deputy patriarch or elder. There
        // is no zero check as in isFamilyMember, so two zero ids fall through to the role test.
        if (roomInfo.type == 1) {
            return mgr.userListCtrl.isPartyAdmin()
        } else {
            if (SC.get(IUserSvr::class.java).getUserSession().userInfo.familyId == getRoomFamilyId()) {
                val role = SC.get(IUserSvr::class.java).getUserSession().userInfo.familyRole
                when (role) {
                    FamilyConstant.FAMILY_MEMBER_PATRIARCH, FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH, FamilyConstant.FAMILY_MEMBER_ELDER -> return true
                    else -> return false
                }
            } else {
                return false
            }
        }
    }

    fun getBackList() {
        val map = AppHttpParam.getParam()


        map["roomId"] = roomInfo.roomId.toString()

        mRepository.launch({ getBackList(map) }, mRoomBackground)
    }

    fun handleRoomPwd(type: Int, roomPwd: String, roomId: Long = 0) {
        // A password shorter than 4 characters shows an error toast and returns without a request
        // or any LiveData update. Example: "123" stops here, while "1234" is sent.
        if (roomPwd.length < 4) {
            BaseToast.show(R.string.party_set_room_pwd_error)
            return
        }
        // The default roomId of 0 means "use the session's current room"; any other value targets
        // that room instead.
        val rid = if (roomId.toInt() == 0) SC.get(IRoomSvr::class.java).session.roomInfo.roomId else roomId

        val map = AppHttpParam.getParam()
        map["roomId"] = rid.toString()
        map["roomPwd"] = roomPwd
        map["type"] = type.toString()

        mRepository.launch({ handleRoomPwd(map) }, mhandleRoomPwd)
    }

    fun isFamilyPatriarch(): Boolean {
        return mgr.userListCtrl.isFamilyPatriarch()
    }

    fun isFamilyAdmin(): Boolean {
        return mgr.userListCtrl.isFamilyAdmin(uid)
    }

    fun isMuteTalk(): Boolean {
            // Reads the local mute-talk flag; the overload taking a Boolean writes the same field.
            return session.masterInfo.mIsMuteTalk
    }



    fun getBlackList(pageNum: Int) {
        val map = AppHttpParam.getParam()
        map["roomId"] = roomInfo.roomId.toString()
        map["pageNum"] = pageNum.toString()
        // Page size is fixed at 40, as with gift records.
        map["pageSize"] = 40.toString()

        mRepository.launch({ getBlackList(map) }, mBlackList)
    }


    //    设置房间黑名单
    fun setBlackList(targetUid: Long, type: Int) {
        val map = AppHttpParam.getParam()

        map["roomId"] = roomInfo.roomId.toString()
        map["targetUid"] = targetUid.toString()
        // type is passed through; this method does not decide between adding and removing.
        map["type"] = type.toString()

        mRepository.launch({ setBlackList(map) }, mSetBlackListState)

    }

    fun getGuardConf() {
        val map = AppHttpParam.getParam()

        mRepository.launch({ getGuardConf(map) }, mGuardConfBean)
    }

    fun buyGuard(toUid: Long, guardId: Int) {
        val map = AppHttpParam.getParam()
        map["toUid"] = toUid.toString()
        map["guardId"] = guardId.toString()
        map["roomId"] = roomInfo.roomId.toString()

        mRepository.launch({ buyGuard(map) }, mBuyGuard)
    }


    fun getGuardList(mPage: Int, toUid: Long) {
        val map = AppHttpParam.getParam()
        map["toUid"] = toUid.toString()
        map["pageNum"] = mPage.toString()
        // Page size is fixed at 50 here, unlike the 40 used by the gift and blacklist pages.
        map["pageSize"] = 50.toString()

        mRepository.launch({ getGuardList(map) }, mGuardList)
    }

    fun getGuardJackRank(toUid: Long) {
        val map = AppHttpParam.getParam()
        map["toUid"] = toUid.toString()

        // This is the only request that passes a third argument (10015) to mRepository.launch.
        mRepository.launch({ getGuardJackRank(map) }, mGuardJackRankList, 10015)
    }

    fun checkWhetherMaySeat(uid: Long, seatNo: String) {
        val map = AppHttpParam.getParam()

        map["seatUid"] = uid.toString()
        // Checks seat eligibility for the given uid, which need not be the signed-in user.
        map["seatNo"] = seatNo
        map["roomId"] = roomInfo.roomId.toString()

        mRepository.launch({ checkWhetherMaySeat(map) }, mWhether)
    }

    fun getWuGuardList(targetUid: Long) {
        val map = AppHttpParam.getParam()
        map["toUid"] = targetUid.toString()

        mRepository.launch({ wuGuardList(map) }, mWuGuardList)
    }

    fun getIntimacyToIm(intimateSocketBean: IntimateSocketBean) {
        // Runs on GlobalScope, so it is not cancelled when this ViewModel is cleared. The uids are
        // compared as strings, and nothing is sent when the other user is not in onlineInfos.
        GlobalScope.launch {
            // 在在线列表中找到对方后发送亲密度消息
            val otherUser = onlineInfos.firstOrNull { it.uid.toString() == intimateSocketBean.imUid.toString() }
            if (otherUser != null) {
                sendIntimacyIm(intimateSocketBean, otherUser)
            }
        }
    }

    fun getInviteRoomList(mPageNum: Int, roomNo: String) {
        val map = AppHttpParam.getParam()
        map["pageNum"] = mPageNum.toString()
        map["pageSize"] = 50.toString()
        map["roomId"] = roomInfo.roomId.toString()
        // Both roomId and a caller-supplied roomNo are sent, with a fixed page size of 50.
        map["roomNo"] = roomNo

        mRepository.launch({ getInviteRoomList(map) }, mInviteRoomVo)
    }

    fun getRoomPkDetails() {
        val map = AppHttpParam.getParam()
        map["roomId"] = roomInfo.roomId.toString()


        mRepository.launch({ getRoomPkDetails(map) }, mRoomPkDetails)
    }

    fun inviteHandle(type: Int, inviteId: String, againInvite: Int) {
        val map = AppHttpParam.getParam()
        map["type"] = type.toString()
        map["inviteId"] = inviteId
        map["roomId"] = roomInfo.roomId.toString()
        // againInvite is passed through unchanged; invitePk sends the same key.
        map["againInvite"] = againInvite.toString()

        mRepository.launch({ inviteHandle(map) }, mPkHandle)
    }

    fun quitRoomPk() {
        val map = AppHttpParam.getParam()

        map["roomId"] = roomInfo.roomId.toString()

        // Only roomId is sent; the outcome goes to mPkLeave.
        mRepository.launch({ quitRoomPk(map) }, mPkLeave)
    }

    fun invitePk(pkTime: String, toRoomId: Long, againInvite: Int) {
        val map = AppHttpParam.getParam()
        map["pkTime"] = pkTime
        map["roomId"] = roomInfo.roomId.toString()
        map["toRoomId"] = toRoomId.toString()
        map["againInvite"] = againInvite.toString()

        mRepository.launch({ invitePk(map) }, mStartPK)
    }

    fun getRoomPkData() {
        // Returns nothing itself; it only asks userListCtrl to query the PK seat users.
        SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryRoomPKSeatUser()
    }

    fun setRoomPkMute(type: Int) {
        val map = AppHttpParam.getParam()
        map["roomId"] = roomInfo.roomId.toString()
        map["type"] = type.toString()

        mRepository.launch({ setRoomPkMute(map) }, mPkMute)
    }

    fun setRoomConfig(flag: Int, roomConfigType: String) {
        val map = AppHttpParam.getParam()
        map["roomId"] = SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString()
        map["flag"] = flag.toString()
        map["roomConfigType"] = roomConfigType

        mRepository.launch({ setRoomConfig(map) }, mSetRoomConfigState)
    }

    fun setRoomSeatLock(flag: Int, seatNo: String) {
        val map = AppHttpParam.getParam()
        map["roomId"] = SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString()
        map["flag"] = flag.toString()
        map["seatNo"] = seatNo

        mRepository.launch({ setRoomSeatLock(map) }, mSetRoomSeatLockState)
    }

    fun getSudInfoList() {
        // The manager receives mSudList directly instead of the request going through mRepository.
        SC.get(IRoomSvr::class.java).mgr.getSudInfoList(mSudList)
    }

    fun queryMicList() {
        SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryApplyMicUser()
    }

    /**
     *  1、查询是否是转盘成员
     */
    fun queryJoinRotate(){
        // The map is built first, but when roomId is 0 the method returns before any request, so
        // no LiveData updates without a joined room. The other rotate queries and queryRejectTime
        // share this guard.
        var map = AppHttpParam.getParam()
        map["uid"] = uid.toString()
        map["roomId"] = roomInfo.roomId.toString()
        if (roomInfo.roomId == 0L){
            return
        }
        mRepository.launch({ queryJoinRotate(map) }, queryJoinRotateBean)
    }

    /**
     *  获取转盘成员信息
     */
    fun queryRotateUserList(){

        var map = AppHttpParam.getParam()
        map["uid"] = uid.toString()
        map["roomId"] = roomInfo.roomId.toString()
        if (roomInfo.roomId == 0L){
            return
        }
        mRepository.launch({ queryRotateUserList(map) }, queryRotateUserListBean)
    }

    /**
     *  3、查询转盘面板是否开启
     */
    fun queryOnOffRotate(){

        var map = AppHttpParam.getParam()
        map["uid"] = uid.toString()
        map["roomId"] = roomInfo.roomId.toString()
        if (roomInfo.roomId == 0L){
            return
        }
        mRepository.launch({ queryOnOffRotate(map) }, queryOnOffRotateBean)
    }

    /**
     *  4、查询是否可以开启转盘
     */
    fun queryStartRotate(){

        var map = AppHttpParam.getParam()
        map["uid"] = uid.toString()
        map["roomId"] = roomInfo.roomId.toString()
        if (roomInfo.roomId == 0L){
            return
        }
        mRepository.launch({ queryStartRotate(map) }, queryStartRotateBean)
    }

    fun queryRejectTime(){
        val map = AppHttpParam.getParam()
        // The same roomId-0 guard applies here; only roomId is sent.
        map["roomId"] = roomInfo.roomId.toString()

        if (roomInfo.roomId == 0L){
            return
        }
        mRepository.launch({ queryRejectTime(map) }, mRejectTimeBean)
    }

    ////申请上麦
    fun applyChair( type: Int, seatNo: String = ""){
        // Always applies for the signed-in user's own uid; agreeChair and rejectChair take a
        // target uid instead.
        mgr.chairCtrl.applyChair(uid,type,seatNo)
    }

    fun sitChair(seatNo: String = ""){
        mgr.chairCtrl.sitChair(uid,seatNo)
    }

    fun leaveChair(){
        // Leaves the signed-in user's own chair.
        mgr.chairCtrl.leaveChair(uid, false)
    }

    fun rejectChair(uid: Long,type: Int){
        mgr.chairCtrl.rejectChair( uid,type)
    }

    fun isOnChair(): Boolean {
        // getSeatNo and isAnchorRadio both rely on this check before reading chairPlayers.
        return mgr.chairCtrl.isOnChair(uid)
    }

    fun onChairCount(): Int {
        return mgr.chairCtrl.onChairCount()
    }

    fun isMuteVoice(): Boolean {
        return session.masterInfo.mIsMuteVoice
    }

    fun isOpenMic(): Boolean {
        return session.masterInfo.mIsSpeakOnOff
    }

    /**
     * This overload only sets the local speak flag and does not call chairCtrl, unlike both
     * onMicClicked overloads.
     */
    fun isOpenMic(isOpen: Boolean){
        session.masterInfo.mIsSpeakOnOff = isOpen
    }

    fun isBanMic(): Boolean {
        return session.masterInfo.mIsBanSpeak
    }

    /**
     * Writes the flag that isMuteTalk() reads; no server call is made.
     */
    fun isMuteTalk(isOpen: Boolean){
        session.masterInfo.mIsMuteTalk = isOpen
    }

    fun setAudioProfile(profile: Int, scenario: Int){
        SC.get(IRoomSvr::class.java).mgr.setAudioProfile(profile, scenario)
    }

    fun updateOnlineMore(state:Boolean){
        mgr.userListCtrl.updateOnlineMore(state)
    }

    fun updateOnlineMore(){
        // Toggles by passing the opposite of joinInfo.isOnlineMore.
        mgr.userListCtrl.updateOnlineMore(!joinInfo.isOnlineMore)
    }

    fun onMicClicked() {
        Log.e("=====================","开关麦克风状态")
        L.info("setClientRole Room c")
        // Toggles by sending the opposite of the current mIsSpeakOnOff flag to chairCtrl.
        mgr.chairCtrl.setChairSpeakOnOff(!isOpenMic())
    }

    /**
     * Records the current room in the local room list with sudGameId 0 and the current time. The
     * DAO insert is called directly on the caller's thread.
     */
    fun addRoomData() {
        val room = RoomListInfo()
        room.uid = uid.toString()
        room.sudGameId = 0
        room.roomId = roomInfo.roomId
        room.title = roomInfo.roomName
        room.imageUrl = roomInfo.logo
        room.roomType = roomInfo.roomType
        room.time = System.currentTimeMillis()
        AppDatabase.getInstance(BaseApp.context).roomListDao().insertRoomListInfo(room)
    }


    fun getPlayerInfo(): PlayerInfo? {
        for (info in onlineInfos) {
            if (info.uid == uid) {
                return info
            }
        }
        // The current user is not in the online list.
        return null
    }

    /**
     * Sets the speak state to the given value instead of toggling it.
     */
    fun onMicClicked(isopen: Boolean) {
        L.info("setClientRole Room onMicClicked")
        mgr.chairCtrl.setChairSpeakOnOff(isopen)
    }

    fun queryWalletInfo(){
        val map = AppHttpParam.getParam()
        // Takes the uid from the session profile rather than from userInfo, which the uid property
        // uses.
        map["uid"] = SC.get(IUserSvr::class.java).getUserSession().profile.uid.toString()
        mRepository.launch({ queryWalletInfo(map) }, mWalletInfoState)
    }

    fun queryUserInfo(){
        // Returns nothing; it only triggers a user-info query for the signed-in user.
        SC.get(IUserSvr::class.java).userMgr.userCtrl.queryUserInfo(uid)
    }

    /**
     * 是否是本人
     */
    fun isSelf(uid: Long): Boolean {
        // Compares against the signed-in user's uid, which is read fresh on each call.
        return this.uid == uid
    }
    fun readGroupMsg(){
        SC.get(IChatSvr::class.java).charMgr.readGroupMsg("${if (roomInfo.type == 1) roomInfo.partyId else roomInfo.familyId}")
    }

    fun setGroupGetType(){
        SC.get(IChatSvr::class.java).charMgr.setGroupGetType("${if (roomInfo.type == 1) roomInfo.partyId else roomInfo.familyId}")
    }

}
