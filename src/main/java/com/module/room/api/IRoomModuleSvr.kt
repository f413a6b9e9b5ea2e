/*
 * Declares the room module's contract: registering chat row holders by Int type, opening call
 * screens, entering or leaving party rooms, showing dialogs and starting a game screen.
 */
package com.module.room.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.mobile.service.api.user.UserMsgConfig
import com.module.room.api.talk.RoomTalkHolder

interface IRoomModuleSvr {
    /**
     * Pairs an Int type with a RoomTalkHolder, the per-message row contract declared in the talk
     * package.
     */
    fun registerRoomTalk(type: Int, holder: RoomTalkHolder)
    fun showCallInviteDialog(fragmentManager: FragmentManager, mMsgConfig: UserMsgConfig, uid: Long)
    fun startCallView(context:Context,toString:String,isCaller:Boolean)
    fun startCallEndView(context:Context,uid:String,isCaller:Boolean,callMoney:Long)
    fun startJoinPartyRoom(context: Context, roomId: Long)
    /**
     * Overload that adds a target uid and nickname to the plain room id variant.
     */
    fun startJoinPartyRoom(context: Context, roomId: Long, toUid:Long,toNickname:String)
    fun joinPartyRoom(context: Context, roomId: Long)
    /**
     * Mirrors the startJoinPartyRoom overloads with the same two parameter lists.
     */
    fun joinPartyRoom(context: Context, roomId: Long, toUid:Long,toNickname:String)
    fun leaveRoom()
    fun showPartyRoomPwdOpenDialog(dialogID: Int, roomId: Long)

    fun startSudGame(
        context: Context,
        roomName: String,
        roomNo: String,
        roomId: String,
        mgId: Long,
        pic: String,
        gameName: String
    )
}
