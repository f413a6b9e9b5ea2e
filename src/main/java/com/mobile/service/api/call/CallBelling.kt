/*
 * Plays one looping ringtone at a time, either the dialing tone or the ringing tone, loaded from
 * raw resources with the app context. The tone keeps looping until stopMusic stops and releases
 * it.
 */
package com.mobile.service.api.call

import android.content.Context
import android.media.MediaPlayer
import com.base.core.BaseApp
import com.jaldavia.service.api.R
import com.dalvenix.core.log.L
import java.io.IOException

object CallBelling {
    private var mContext: Context = BaseApp.gContext
    private var mRingPlayer: MediaPlayer? = null

    private fun start(resMP3: Int) {
        try {
            // Any playing tone is stopped first, so switching from dialing to ringing does not
            // leave two players running.
            stopMusic()
            mRingPlayer = MediaPlayer.create(mContext, resMP3)
            mRingPlayer!!.isLooping = true
            mRingPlayer!!.start()
        } catch (e: IOException) {
            L.error(e.message)
        }
    }

    fun startCallBell() {
        start(R.raw.phone_dialing)
    }

    fun startBeCallBell() {
        start(R.raw.phone_ringing)
    }

    fun stopMusic() {
        if (null != mRingPlayer) {
            mRingPlayer!!.stop()
            mRingPlayer!!.release()
            // Nulling the player after release makes a second stopMusic call do nothing.
            mRingPlayer = null
        }
    }
}
