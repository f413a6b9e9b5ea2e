/*
 * Shows the recording overlay for a press-and-hold voice input and reports a finished clip. The
 * owning view drives it with startRecording, cancelRecording and stopRecording as the touch moves.
 * It calls recordComplete once AudioPlayer finishes, which shows an error tip, switches to the
 * cancel layout, or hides the overlay and passes the duration and path to the RecordCallback. UI
 * changes are posted through the inherited handler, and a one-second EasyTimer drives the
 * elapsed-time label.
 */
package com.mobile.common.view.quickReply

import android.view.Gravity
import android.view.View

import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.databinding.ChatDialogRecordBinding
import com.dalvenix.core.util.EasyTimer
import com.pelridor.xchat_framework.util.util.TimeUtils

class ChatRecordDialog: MVVMBaseDialogFragment<CommonVM>() {

    /**
     * Created on first start and then reused, so its runnable keeps updating mRecordingTime, the
     * count of whole seconds shown in the label.
     */
    private var mTimer: EasyTimer? = null
    private var mRecordingTime:Long = 0

    private var recordCallback: RecordCallback? = null
    private lateinit var mViewBinding: ChatDialogRecordBinding

    override fun getContentView(): View {
        mViewBinding = ChatDialogRecordBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun shouldApplyWindowOnStart(): Boolean = true

    interface RecordCallback {
        fun finish(duration: Int, mSentContent: String)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    fun startRecording() {
        // Can run again when the finger moves back out of the cancel zone; that restores the
        // recording layout, and startTimer ignores the call while the timer is running.
        handler.post {
            // 停止播放
            AudioPlayer.getInstance().stopPlay()
            mViewBinding.chatRlVoiceRecordingView.visibility = View.VISIBLE
            mViewBinding.chatLlRecording.visibility = View.VISIBLE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.down_cancel_send)
            startTimer()
        }
    }

    private fun startTimer() {
        // Keeps a repeated start from restarting the count; a stopped timer is started again with
        // the same runnable.
        if(mTimer != null && mTimer!!.isRuning) return
        if (mTimer == null) {
            mTimer = EasyTimer()
            mTimer!!.setDuration(1000)
            mTimer!!.setRunnable {
                mRecordingTime += 1
                // Ticks are seconds, so multiplying by 1000 gives milliseconds for the mm:ss
                // pattern; after 65 ticks the value is 65000.
                mViewBinding.chatTvRecordingTime.text = TimeUtils.getDateTimeString(mRecordingTime * 1000, "mm:ss")
            }
        }
        mTimer?.delayedStart(1000)
    }

    fun cancelRecording() {
        handler.post {
            mViewBinding.chatLlRecording.visibility = View.GONE
            mViewBinding.chatLlRecordCancel.visibility = View.VISIBLE
            stopTimer()
        }
    }

    fun stopRecording() {
        handler.postDelayed({
            mViewBinding.chatRlVoiceRecordingView.visibility = View.GONE
            mViewBinding.chatLlRecording.visibility = View.GONE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            stopTimer()
        }, 500)
    }

    /**
     * Checks run in this order: a failed or zero-length recording comes first, then cancel, then
     * too-short. With duration 800 and mAudioCancel true, the cancel layout shows. With
     * mAudioCancel false, the too-short tip shows instead. Only a clip of at least 1000 reaches
     * the callback.
     */
    fun recordComplete(success: Boolean, mAudioCancel: Boolean) {
        val duration = AudioPlayer.getInstance().duration
        if (!success || duration == 0) {
            stopAbnormally(ChatMsgType.RECORD_FAILED)
            return
        }
        if (mAudioCancel) {
            cancelRecording()
            return
        }
        if (duration < 1000) {
            stopAbnormally(ChatMsgType.RECORD_TOO_SHORT)
            return
        }

        stopRecording()
        if (success) {
            val mSentContent = AudioPlayer.getInstance().path
            recordCallback?.finish(duration, mSentContent)
        }
    }

    /**
     * Shows the warning icon and a tip chosen by status, resets the timer, and then hides the
     * whole overlay one second later.
     */
    private fun stopAbnormally(status: Int) {
        handler.post {
            mViewBinding.chatIvRecordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short)
            mViewBinding.chatLlRecording.visibility = View.VISIBLE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            if (status == ChatMsgType.RECORD_TOO_SHORT) {
                mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.say_time_short)
            } else {
                mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.record_fail)
            }
            stopTimer()
        }
        handler.postDelayed({
           mViewBinding.chatRlVoiceRecordingView.visibility  = View.GONE
        }, 1000)
    }

    /**
     * Also runs from onDestroy; clearing mRecordingTime makes the next recording count from zero.
     */
    private fun stopTimer() {
        mTimer?.stop()
        mRecordingTime = 0
        mViewBinding.chatTvRecordingTime.text = ("00:00")
    }

    object ChatMsgType {
        const val RECORD_START = 1
        const val RECORD_STOP = 2
        const val RECORD_CANCEL = 3
        const val RECORD_TOO_SHORT = 4
        const val RECORD_FAILED = 5
        const val CHAT_MSG_TIME = 0
        const val DEFAULT_MAX_SIZE = 540
        const val DEFAULT_RADIUS = 10
    }


    //------------ public ------------

    fun getRecordCallback() = recordCallback

    fun setRecordCallback(recordCallback: RecordCallback?) {
        this.recordCallback = recordCallback
    }


}
