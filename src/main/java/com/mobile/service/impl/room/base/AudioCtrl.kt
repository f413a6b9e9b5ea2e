/*
 * Drives the room's live-audio service from chair and room events. It joins and leaves the
 * channel, mutes the local microphone and mutes remote streams player by player. Chair events
 * about the local user go through updateMasterAudio, which reads the state from the session's
 * master info. Events about other players mute or unmute that player's remote stream directly.
 * onJoinRoom builds the channel parameters from the session when the builder is queried, and the
 * live service gets this controller's worker handler during construction, before any other call on
 * it.
 */
package com.mobile.service.impl.room.base

import com.base.core.service.SC
import com.base.ui.mvvm.DefaultRepository
import com.mobile.service.api.live.DefaultChannelBuilder
import com.mobile.service.api.live.ILiveSvr
import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.base.IChairObserver
import com.dalvenix.core.log.L
import com.dalvenix.core.util.WorkerHandler
import io.agora.rtc2.RtcEngine

class AudioCtrl(override var mRoomSession: IRoomSession, override var mHandler: WorkerHandler) :
    DefaultRepository(), IAudioCtrl, IChairObserver {
    /**
     * Fetched once per controller; every audio operation in this class delegates to this service.
     */
    private val mLiveService = SC.get(ILiveSvr::class.java)

    init {
        mLiveService.setHandler(mHandler)
    }

    /**
     * Routes chair events: an id equal to uid is handled as the local user, any other id as a
     * remote player.
     */
    private fun isMaster(playerId: Long): Boolean {
        return playerId == uid
    }

    override fun onChairMute(isMute: Boolean, playerId: Long) {
        L.info(TAG, "onChairMute:$isMute:$playerId")
        // For the local user, isMute is ignored and the mute state is read again from masterInfo.
        if (isMaster(playerId)) {
            L.info("掉线出问题 ")
             updateMasterAudio()
        } else{
            // For any other player, isMute is applied directly to that player's remote stream.
            mLiveService.muteRemoteAudioStream(playerId,isMute)
        }
    }

    override fun onSpeakOnOff(speakOnOff: Boolean) {
        L.info(TAG, "麦克风开关:$speakOnOff")
        // The flag is only logged; updateMasterAudio reads masterInfo.mIsSpeakOnOff, so the
        // session must already hold the new value when this is called.
        updateMasterAudio()
    }

    override fun onLeaveChair() {
        // Switches the role with false, then mutes the remote stream keyed by the local uid.
        mLiveService.switchRole(false)
        mLiveService.muteRemoteAudioStream(uid,true)
    }

    override fun onSitChair(targetPlayerId: Long, chairId: Int, permissionKey: String?) {
        L.info(TAG, "上麦成功")
        // The arguments are unused; calling onJoinRoom joins again so that isBroadcaster is worked
        // out from the updated chair state.
        onJoinRoom()
    }
    override fun remoteMute(isMute: Boolean) {
        L.info(TAG, "扬声器开关:$isMute")
        // Mutes or unmutes every remote stream through both the plain call and the Ex call.
        mLiveService.muteAllRemoteAudioStreams(isMute)
        mLiveService.muteAllRemoteAudioStreamsEx(isMute);
    } // 收掉所有人声

    override fun onJoinRoom() {
        L.info(TAG, "加入频道:${mRoomSession.roomInfo.roomId}")
        L.debug(TAG, "加入频道key:${mRoomSession.roomInfo.channelKey}")
        // Each builder method reads the session when it is invoked, so it returns the values
        // current at that moment.
        mLiveService.joinChannel(object:DefaultChannelBuilder() {
            override fun channelId(): String {
                return mRoomSession.roomInfo.roomId.toString()
            }

            override fun uid(): Long {
                return uid
            }

            override fun permissionKey(): String {
                return mRoomSession.roomInfo.channelKey
            }

            override fun isBroadcaster(): Boolean {
                // Broadcaster only if all three hold; for example, a player on a chair with the
                // mic on but banned from speaking joins as audience.
                return mRoomSession.masterInfo.mIsOnChair
                        &&mRoomSession.masterInfo.mIsSpeakOnOff &&!mRoomSession.masterInfo.mIsBanSpeak
            }
        }, object : ILiveSvr.OnJoinCallback {
            override fun onJoinSuccess() {
                L.info(TAG, "加入频道成功")
            }

            // Failure is only logged, with no retry and no change to local state.
            override fun onJoinFail(code: Int) {
                L.info(TAG, "加入频道失败:$code")
            }
        })
    }

    /**
     * 房间用户信息更新
     */
    private fun updateRemoteAudioState() {
        L.info(TAG, "updateRemoteAudioState")
        // Applies each chair player's memberMute to that player's remote stream.
        for (info in mRoomSession.roomChairInfo.mChairPlayers) {
            updateRemoteAudioState(info)
        }
    }
    private fun updateRemoteAudioState(info: PlayerInfo?) {
        // Skips empty seats and the local user, whose audio is handled by updateMasterAudio.
        if (info == null || isMaster(info.uid)) {
            return
        }
        L.info(
            TAG,
            "updateRemoteAudioState: ${info.memberMute}" +
                ", uid: ${info.uid}" +
                ", name: ${info.nickname}"
        )
        // Any positive memberMute mutes the stream; zero or a negative value unmutes it. For
        // example, memberMute 1 gives a muted stream.
        if(info.memberMute > 0){
            mLiveService.muteRemoteAudioStream(info.uid,true)
        }else{
            mLiveService.muteRemoteAudioStream(info.uid,false)
        }
    }

    override fun  onLeaveRoom() {
        L.info(TAG, "退出频道")
        // Leaves the chair first, so the role is switched and the own stream muted before the
        // channel is left.
        onLeaveChair()
        mLiveService.leaveChannel()
    }

    private fun updateMasterAudio() {
        L.info(TAG, "麦克风开关:"+ mRoomSession.masterInfo)
        // Off a chair the role is dropped. On a chair and banned, the local audio is muted. On a
        // chair and not banned, the local audio is muted exactly when speaking is off.
        if (mRoomSession.masterInfo.mIsOnChair) {
            if (mRoomSession.masterInfo.mIsBanSpeak) {//全局禁言
                mLiveService.muteLocalAudioStream(true)
            } else {
                mLiveService.muteLocalAudioStream(!mRoomSession.masterInfo.mIsSpeakOnOff)
                // Only switches the role to true; turning speaking off mutes the local audio but
                // does not switch the role back.
                if(mRoomSession.masterInfo.mIsSpeakOnOff){
                    mLiveService.switchRole( mRoomSession.masterInfo.mIsSpeakOnOff)
                }
            }


        } else {
            onLeaveChair()
        }
    }
    fun muteAllRemoteAudioStreamsEx(isMute:Boolean){
        mLiveService.muteAllRemoteAudioStreamsEx(isMute);
    }
    override fun getMuteList(){
        mLiveService.getMuteList()
    }
    /**
     * Hands out the service's RtcEngine directly, read again on every access.
     */
    val musicManager: RtcEngine
        get() = mLiveService.musicManager
    /**
     * Passes the token, room id and mute flag unchanged to the service.
     */
    fun joinPkRoom(token: String, roomId: Long, isMute: Boolean) {
        mLiveService.joinPkRoom(token, roomId, isMute)
    }

    /**
     * 退出PK频道
     */
    fun leaveChannelEx() {
        mLiveService.leaveChannelEx()
    }

    fun setAudioProfile(profile: Int, scenario: Int) {
        mLiveService.setAudioProfile(profile, scenario)
    }

    companion object {
        private const val TAG = "AudioCtrl"
    }
}
