/*
 * Shows the length of an audio file in a TextView once the IM SDK reports its download finished.
 * Progress updates are ignored and errors are only logged.
 */
package com.mobile.chat.message

import android.widget.TextView
import com.mobile.common.audio.AudioPlayer
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem

internal class AudioDurationCallback(private val view: TextView, private val path: String) :
    V2TIMDownloadCallback {
    override fun onSuccess() {
        // Integer division by 1000 truncates, so a duration of 4500 shows as 4''.
        view.text = "${(AudioPlayer.getInstance().getDuration(path)) / 1000}''"
    }

    override fun onProgress(currentSize: V2TIMElem.V2ProgressInfo?) {}
    override fun onError(code: Int, msg: String?) {
        L.info("chen", "onSuccess code = ${code}, msg: ${msg}")
    }
}
