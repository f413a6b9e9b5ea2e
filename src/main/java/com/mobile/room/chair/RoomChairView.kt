/*
 * Shows one seat in a room: an avatar with frame, a nickname, a role badge or seat number, a
 * speaking-state icon and two SVGA animations. updateView fills the seat from a PlayerInfo and
 * then stops the voice animation, so startVoice must come after each update for the effect to
 * show. startVoice and stopVoice share mVoiceToken, which lets a stop cancel a decode still in
 * flight. Both animations are stopped when the view or its host is destroyed.
 */
package com.mobile.room.chair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.core.service.SC
import com.base.ui.baseview.BaseFrameLayout
import com.base.ui.mvvm.MVVMBaseFrameLayout
import com.mobile.common.utils.SvgaUtil
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomViewChairBinding
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.log.L

class RoomChairView : MVVMBaseFrameLayout<RoomVM> {
    private lateinit var mViewBinding: RoomViewChairBinding
    /**
     * Bumped by each startVoice and stopVoice. A finished decode shows its animation only if the
     * counter still holds the value captured when the decode began.
     */
    private var mVoiceToken = 0

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun resetView() {
        stopVoice()
    }

    override fun initContentView() {
        super.initContentView()
        mViewBinding = RoomViewChairBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopVoice()
        stopEmojiSvga()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopVoice()
        stopEmojiSvga()
    }

    fun startEmojiSvga(path: String) {
        SvgaUtil.startSvgaUrlNoIsAnimating(mViewBinding.emojiSvga, path)
    }

    fun startVoice() {
        // An animation already on screen is left running rather than decoded again.
        if (mViewBinding.roomSvgaChairVoice.visibility == View.VISIBLE) return

        val parser = SVGAParser(context)
        val token = ++mVoiceToken
        parser.decodeFromAssets("room_voice.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // A stopVoice or newer startVoice since this decode began has changed the token,
                // so this stale result is dropped. For example, a decode that captured 3 is
                // ignored once the counter is 4.
                if (token != mVoiceToken) return
                val drawable = SVGADrawable(videoItem)
                mViewBinding.roomSvgaChairVoice.setImageDrawable(drawable)
                mViewBinding.roomSvgaChairVoice.startAnimation()
                mViewBinding.roomSvgaChairVoice.visibility = View.VISIBLE
            }

            override fun onError() {
                // On failure the voice icon stays hidden and only a log entry is written.
                L.error(BaseFrameLayout.TAG, "drawSvgaEffect onError")
            }
        })
    }

    fun stopEmojiSvga() {
        if (mViewBinding.emojiSvga != null) {
            SvgaUtil.stopSvga(mViewBinding.emojiSvga)
        }
    }

    fun stopVoice() {
        // Invalidates any pending decode before hiding, so a late onComplete cannot make the icon
        // visible again.
        mVoiceToken++
        if (mViewBinding.roomSvgaChairVoice != null) {
            mViewBinding.roomSvgaChairVoice.stopAnimation()
            mViewBinding.roomSvgaChairVoice.clearAnimation()
            mViewBinding.roomSvgaChairVoice.visibility = View.GONE
        }
    }

    fun updateView(playerInfo: PlayerInfo, pos: Int) {

        // A positive uid means the seat is taken; otherwise every field is cleared.
        if (playerInfo.uid > 0) {//有人
            mViewBinding.roomIvPlayerAvatar.setFrameImage(playerInfo.avatar, playerInfo.userProp)
            mViewBinding.roomTvChairNick.text = playerInfo.nickname
            // The speak icon appears only when the player's score is positive and the room type is
            // 2; otherwise it is hidden.
            if (playerInfo.score > 0 && SC.get(IRoomSvr::class.java).session.roomInfo.roomType == 2) {
                mViewBinding.roomIvPlayerSpeakState.visibility = View.VISIBLE
                // A positive micMute or micState both show the mute icon; the normal icon appears
                // only when both are zero or less.
                if (playerInfo.micMute > 0) {
                    mViewBinding.roomIvPlayerSpeakState.setImageResource(R.drawable.room_icon_speak_mute)
                } else if (playerInfo.micState > 0) {
                    mViewBinding.roomIvPlayerSpeakState.setImageResource(R.drawable.room_icon_speak_mute)
                } else {
                    mViewBinding.roomIvPlayerSpeakState.setImageResource(R.drawable.room_icon_speak_nor)
                }
            } else {
                mViewBinding.roomIvPlayerSpeakState.visibility = View.GONE
            }

            // Roles 1 to 3 replace the seat number with a badge image; any other role shows the
            // number text.
            when (playerInfo.role) {
                1 -> {
                    mViewBinding.roomIvChairPos.visibility = View.VISIBLE
                    mViewBinding.roomTvChairPos.visibility = View.GONE
                    mViewBinding.roomIvChairPos.setImageResource(R.drawable.room_icon_role_patriarch)
                }
                2 -> {
                    mViewBinding.roomIvChairPos.visibility = View.VISIBLE
                    mViewBinding.roomTvChairPos.visibility = View.GONE
                    mViewBinding.roomIvChairPos.setImageResource(R.drawable.room_icon_role_deputy_patriarch)
                }
                3 -> {
                    mViewBinding.roomIvChairPos.visibility = View.VISIBLE
                    mViewBinding.roomTvChairPos.visibility = View.GONE
                    mViewBinding.roomIvChairPos.setImageResource(R.drawable.room_icon_role_elders)
                }
                else -> {
                    mViewBinding.roomTvChairPos.visibility = View.VISIBLE
                    // The zero-based pos becomes a one-based label, so pos 0 shows 1.
                    mViewBinding.roomTvChairPos.text = "${pos + 1}"
                    mViewBinding.roomIvChairPos.visibility = View.GONE
                }
            }
        } else {
            mViewBinding.roomTvChairNick.text = ""
            mViewBinding.roomTvChairPos.text = ""
            mViewBinding.roomIvPlayerAvatar.setFrameImage("0", null)
            mViewBinding.roomIvChairPos.visibility = View.GONE
            mViewBinding.roomIvPlayerSpeakState.visibility = View.GONE
        }

        // Runs on every bind, occupied or empty, so a rebind always ends with the voice animation
        // stopped.
        resetView()
    }

}
