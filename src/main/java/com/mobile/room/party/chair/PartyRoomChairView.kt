/*
 * Renders one seat of a party room and plays that seat's animations. updateView stores the
 * PlayerInfo and fills in the avatar, nickname, prestige value, mic icon and either a role badge
 * or a seat number; a seat with no occupant instead shows an empty or locked label. The dice and
 * emoji methods act only when the stored uid matches the caller's uid, or is positive, so
 * updateView has to run first. The voice effect is decoded asynchronously, and a token counter
 * drops decodes that finish after a stop or a newer start.
 */
package com.mobile.room.party.chair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFrameLayout
import com.mobile.common.utils.SvgaUtil
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyRoomViewChairBinding
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.log.L

class PartyRoomChairView : MVVMBaseFrameLayout<RoomVM> {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * Set by updateView; the dice, emoji and voice methods check its uid before playing anything.
     */
    private var mPlayerInfo: PlayerInfo? = null
    private var position = -1
    /**
     * Raised by stopVoice and by each startVoice; a decode callback applies its result only while
     * its captured value still equals this field.
     */
    private var mVoiceToken = 0
    /**
     * Assigned in initContentView; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: PartyRoomViewChairBinding

    /**
     * Called at the end of every updateView, so any seat update stops the voice effect and it must
     * be started again afterwards.
     */
    private fun resetView() {
        stopVoice()
    }

    /**
     * Stops emojiSvga as well as hiding the dice image, because the dice SVGA plays in that same
     * view.
     */
    private fun stopDiceSvga() {
        mViewBinding.mDice.visibility = GONE
        if (null != mViewBinding.emojiSvga) {
            SvgaUtil.stopSvga(mViewBinding.emojiSvga)
        }
    }

    private fun stopSvga() {
        stopVoice()
        stopEmojiSvga()
        stopDiceSvga()
    }

    override fun initContentView() {
        super.initContentView()
        // attachToRoot is true, so the inflated layout becomes this frame's child.
        mViewBinding = PartyRoomViewChairBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both destroy callbacks stop every effect so that no SVGA keeps animating on a detached
        // view.
        stopSvga()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopSvga()
    }

    /**
     * Shows a static dice face whose drawable id ResUtils resolves from content and "dice"; a uid
     * that does not match the stored player clears the dice instead.
     */
    fun startDiceImg(content: String, uid: Long) {
        if (mPlayerInfo?.uid == uid) {
            SvgaUtil.stopSvga(mViewBinding.emojiSvga)
            mViewBinding.mDice.visibility = VISIBLE
            mViewBinding.mDice.setImageResource(ResUtils.getResId(content, "dice"))
        } else {
            stopDiceSvga()
        }
    }

    fun startDiceSvga(uid: Long) {
        if (mPlayerInfo?.uid == uid) {
            // Hides any static face first, then plays dice.svga in the shared emoji view.
            stopDiceSvga()
            SvgaUtil.startSvgaNoIsAnimating(mViewBinding.emojiSvga, "dice.svga")
        } else {
            stopDiceSvga()
        }
    }

    fun startEmojiSvga(path: String) {
        // Checks the stored player, not a parameter; with no player or uid 0 the emoji is stopped.
        if ((mPlayerInfo?.uid ?: 0L) <= 0L){
            stopEmojiSvga()
        }else{
            SvgaUtil.startSvgaUrlNoIsAnimating(mViewBinding.emojiSvga, path)
        }
    }

    fun startVoice() {

        // With no player set yet the voice effect still plays
        if (mPlayerInfo != null && mPlayerInfo!!.uid <= 0L){
            stopVoice()
            return
        }
        // An effect that is already showing is not restarted by repeated calls.
        if (mViewBinding.roomSvgaChairVoiceParty.isVisible) {
            return
        }
        // Visibility changes only after decoding, so calls made during a decode start new decodes;
        // two quick calls take tokens 1 and 2, and only decode 2 is shown.
        val token = ++mVoiceToken
        SVGAParser(context).decodeFromAssets(
            "room_voice.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The effect was stopped or superseded while the file was decoding.
                    if (token != mVoiceToken) return
                    val drawable = SVGADrawable(videoItem)
                    mViewBinding.roomSvgaChairVoiceParty.setImageDrawable(drawable)
                    mViewBinding.roomSvgaChairVoiceParty.startAnimation()
                    mViewBinding.roomSvgaChairVoiceParty.visibility = VISIBLE
                }

                // On a decode error the view stays hidden and only a log line is written.
                override fun onError() {
                    L.error(TAG, "drawSvgaEffect onError")
                }
            })
    }

    fun stopDice() {
        stopDiceSvga()
    }

    fun stopEmojiSvga() {
        if (null != mViewBinding.emojiSvga) {
            SvgaUtil.stopSvga(mViewBinding.emojiSvga)
        }

    }

    fun stopVoice() {
        // Invalidates any decode still in flight before its callback can show the effect.
        mVoiceToken++
        if (null != mViewBinding.roomSvgaChairVoiceParty){
            mViewBinding.roomSvgaChairVoiceParty.stopAnimation()
            mViewBinding.roomSvgaChairVoiceParty.clearAnimation()
            mViewBinding.roomSvgaChairVoiceParty.visibility = GONE
        }

    }

    fun updateView(playerInfo: PlayerInfo, pos: Int) {
        mPlayerInfo = playerInfo
        position = pos
        if (playerInfo.uid > 0L) {
            mViewBinding.value.text = playerInfo.partyPrestige.toString()
            // The value is shown only when the seat has a number and the room's goldCount is above
            // 0.
            mViewBinding.value.isVisible = !playerInfo.seatNo.isNullOrEmpty() && mViewModel.roomConfig.goldCount > 0
            mViewBinding.roomIvPlayerAvatarParty.setFrameImage(playerInfo.avatar, playerInfo.userProp)
            mViewBinding.roomTvChairNickParty.text = playerInfo.nickname
            //有人上麦显示麦克风状态，否则隐藏该标记
            if (playerInfo.score > 0 && SC.get<IRoomSvr>(
                    IRoomSvr::class.java
                ).session.roomInfo.roomType == 2) {
                // The mic icon appears only when score is above 0 and the room type is 2; a
                // positive micMute or micState both give the mute icon.
                mViewBinding.roomIvPlayerSpeakStateParty.visibility = VISIBLE
                if (playerInfo.micMute > 0) {
                    mViewBinding.roomIvPlayerSpeakStateParty.setImageResource(R.drawable.room_icon_speak_mute)
                } else {
                    if (playerInfo.micState > 0) {
                        mViewBinding.roomIvPlayerSpeakStateParty.setImageResource(R.drawable.room_icon_speak_mute)
                    } else {
                        mViewBinding.roomIvPlayerSpeakStateParty.setImageResource(R.drawable.room_icon_speak_nor)
                    }
                }
            } else {
                mViewBinding.roomIvPlayerSpeakStateParty.visibility = GONE
            }


            /** ---- 显示用户座位号和在房间的角色 ----  */
            when (playerInfo.role) {
                // Roles 1 to 3 swap the seat number for a badge image.
                1 -> {
                    mViewBinding.roomIvChairPosParty.visibility = VISIBLE
                    mViewBinding.roomTvChairPosParty.visibility = GONE
                    mViewBinding.roomIvChairPosParty.setImageResource(R.drawable.room_icon_role_patriarch)
                }
                2 -> {
                    mViewBinding.roomIvChairPosParty.visibility = VISIBLE
                    mViewBinding.roomTvChairPosParty.visibility = GONE
                    mViewBinding.roomIvChairPosParty.setImageResource(R.drawable.room_icon_role_deputy_patriarch)
                }
                3 -> {
                    mViewBinding.roomIvChairPosParty.visibility = VISIBLE
                    mViewBinding.roomTvChairPosParty.visibility = GONE
                    mViewBinding.roomIvChairPosParty.setImageResource(R.drawable.room_icon_role_elders)
                }
                else -> {
                    mViewBinding.roomTvChairPosParty.visibility = VISIBLE
                    // With no seat number the seat falls back to pos + 1, so pos 0 shows "1".
                    mViewBinding.roomTvChairPosParty.text = if (playerInfo.seatNo.isNullOrEmpty()) {
                        (pos + 1).toString()
                    } else {
                        playerInfo.seatNo
                    }
                    mViewBinding.roomIvChairPosParty.visibility = GONE
                }
            }
        } else {
            // Seat with no occupant: the value, nickname, badge and mic icon are cleared below.
            mViewBinding.value.isVisible = false
            if (playerInfo.seatNo.isNullOrEmpty()){
                mViewBinding.roomTvChairPosParty.visibility = GONE
                mViewBinding.roomTvChairPosParty.text = ""
                // With no seat number the label is hidden and the avatar is reset with "0".
                mViewBinding.roomIvPlayerAvatarParty.setFrameImage("0", null)
            }else{
                mViewBinding.roomTvChairPosParty.visibility = VISIBLE
                mViewBinding.roomTvChairPosParty.text = playerInfo.seatNo
                /** ---- 显示用户锁座或者无人的标签 ----  */
                if (playerInfo.seatStatus == 0) {
                    // Only seatStatus 0 and 2 set a label; any other status leaves the previous
                    // avatar frame in place.
                    mViewBinding.roomIvPlayerAvatarParty.setFrameImage("无人", true)
                } else if (playerInfo.seatStatus == 2) {
                    mViewBinding.roomIvPlayerAvatarParty.setFrameImage("锁座", true)
                }
            }

            mViewBinding.roomTvChairNickParty.text = ""
            mViewBinding.roomIvChairPosParty.visibility = GONE
            mViewBinding.roomIvPlayerSpeakStateParty.visibility = GONE
        }
        resetView()
    }
}
