package com.mobile.gift

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.gift.GiftItem
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.gift.IGiftSvr
import com.mobile.service.api.room.GuardListBean
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.WalletInfo
import com.dalvenix.core.util.JsonParserUtil
import com.pelridor.xchat_framework.util.ListUtils

/**
 * Wraps the gift panel's calls to the gift, user, room and chat services, and exposes the results
 * of network requests through LiveData fields.
 */
class GiftVM : DefaultViewModel<BaseRepository>() {
    /**
     * Filled by queryWalletInfo, which hands this LiveData to the user controller, so observers
     * see each wallet query result here.
     */
    var mWalletInfoState = MutableLiveData<ResponseState<WalletInfo>>()
    val mGetPropListState = MutableLiveData<List<PropList>>()//获取背包道具
    val mWuGuardList = MutableLiveData<List<GuardListBean>>()//获取守护列表

    /**
     * These three getters read the service sessions on every access, so callers always see the
     * session's current objects rather than a copy held by this ViewModel.
     */
    val giftList: MutableList<GiftItem>
        get() = SC.get(IGiftSvr::class.java).giftSession.giftList
    val userInfo: UserInfo
        get() = SC.get(IUserSvr::class.java).userSession.userInfo
    val walletInfo: WalletInfo
        get() = SC.get(IUserSvr::class.java).userSession.walletInfo

    /**
     * 获取背包道具
     */
    fun getGiftPropList(type: Int) {
        val params = AppHttpParam.getParam()
        // The query targets the signed-in user's own bag, filtered by the given prop type.
        params["queryUid"] = userInfo.uid.toString()
        params["propType"] = type.toString()
        // The request lambda and the LiveData are passed together to mRepository.launch, so the
        // response for this request is delivered through mGetPropListState.
        mRepository.launch(
            { AC.get(UserApiService::class.java).getPropList(params) },
            mGetPropListState
        )
    }

    /**
     * Builds the list of gift recipients from the seated players, skipping empty seats and
     * optionally the current user, and may put the room owner first.
     */
    fun getPlayerList(hasOwn: Boolean = false): MutableList<PlayerInfo> {
        var isHasOwner = false
        val playerInfoList = mutableListOf<PlayerInfo>()
        val session = SC.get(IRoomSvr::class.java).session
        //遍历麦位上的用户信息
        if (!ListUtils.isListEmpty(session.roomChairInfo.mChairPlayers)) {
            for ((position, playerInfo) in session.roomChairInfo.mChairPlayers.withIndex()) {
                if (!hasOwn) {
                    //不包含自己,
                    if (playerInfo.uid > 0 && playerInfo.uid != SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        // Positions are 1-based seat numbers taken from the chair index, so a
                        // player in chair index 2 gets position 3. This sets the field on the
                        // session's shared PlayerInfo objects.
                        playerInfo.position = position + 1
                        playerInfoList.add(playerInfo)
                        if (session.roomOwner.uid == playerInfo.uid) {
                            isHasOwner = true
                        }
                    }
                } else {
                    //包含自己
                    if (playerInfo.uid > 0) {
                        playerInfo.position = position + 1
                        playerInfoList.add(playerInfo)
                        if (session.roomOwner.uid == playerInfo.uid) {
                            isHasOwner = true
                        }
                    }
                }
                // The cap counts players added, not chairs scanned, so the loop stops once the
                // tenth recipient is added.
                if (playerInfoList.size >= 10) {
                    break
                }
            }
        }

        //判断是否在麦位钟
        if (session.roomConfig.roomType == 2 || isHasOwner) {
            //在
        } else if (hasOwn || session.roomOwner.uid != SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
            //不在麦位钟，创建虚假用户信息，插入使用
            val roomPlayerInfo = PlayerInfo()
            roomPlayerInfo.position = 1
            roomPlayerInfo.avatar = session.roomOwner.avatar
            roomPlayerInfo.isSelected = session.selectOwner
            roomPlayerInfo.uid = session.roomOwner.uid
            roomPlayerInfo.nickname = session.roomOwner.nickname
            // The owner entry is added after the cap of ten, so the result can hold eleven
            // entries.
            playerInfoList.add(0, roomPlayerInfo)
        }
        return playerInfoList
    }

    fun getWuGuardList(targetUid: Long) {
        val params = AppHttpParam.getParam()
        params["toUid"] = targetUid.toString()
        // The guard list for targetUid is delivered through mWuGuardList.
        mRepository.launch(
            { AC.get(RoomApiService::class.java).getWuGuardList(params) },
            mWuGuardList
        )
    }


    /**
     * 查询礼物列表
     */
    fun queryGiftInfo() {
        SC.get(IGiftSvr::class.java).giftMgr.queryGiftList()
    }

    /**
     * 查询钱包余额
     */
    fun queryWalletInfo() {
        SC.get(IUserSvr::class.java).userMgr.userCtrl.queryUserWallet(mWalletInfoState)
    }

    /**
     * 发送双倍暴击的消息
     */
    fun sendDoubleGiftMessage(giftMessage: GiftMessage) {
        // The message is routed in one of two ways: IM gifts go to the receiver as a chat custom
        // message, and all other gifts are sent as JSON through the gift manager.
        val chatCustomData = ChatCustomData<GiftMessage>()
        chatCustomData.data = giftMessage
        chatCustomData.route = "sendGiftMsgRoute"
        // These flags are set after the message is stored in chatCustomData, but the stored value
        // is the same object, so the sent message carries them.
        giftMessage.isClickEffect = false
        giftMessage.isClickEffectResult = true
        if (giftMessage.isImGift) {
            SC.get(IChatSvr::class.java).charMgr.sendCustomMsg(
                giftMessage.receiveUid.toString(),
                chatCustomData
            )
        } else {
            SC.get(IGiftSvr::class.java).giftMgr.sendGiftMessage(
                JsonParserUtil.toJson(giftMessage)
            )
        }
    }

    fun sendGift(msg: GiftMessage) {
        if (msg.isImGift) {
            // IM gifts get type 1 before being handed to the chat manager, and room gifts are sent
            // unchanged.
            msg.type = 1
            SC.get(IChatSvr::class.java).charMgr.sendGiftMessage(msg)
        } else {
            SC.get(IGiftSvr::class.java).giftMgr.sendGift(msg)
        }
    }

    fun sendPackGift(msg: GiftMessage, propId: Long) {
        // This method follows the same routing as sendGift, and both paths also pass propId to
        // identify the bag item being spent.
        if (msg.isImGift) {
            msg.type = 1
            SC.get(IChatSvr::class.java).charMgr.sendGiftMessage(msg, propId)
        } else {
            SC.get(IGiftSvr::class.java).giftMgr.sendGift(msg, propId)
        }
    }
}
