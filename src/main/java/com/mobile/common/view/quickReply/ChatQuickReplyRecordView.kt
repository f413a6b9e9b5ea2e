/*
 * Turns press-and-hold on the record button into an audio recording with a slide-up-to-cancel
 * gesture. A press shows a ChatRecordDialog and starts AudioPlayer recording. Movement switches
 * the dialog between cancel and recording around a 100px upward threshold, and release or cancel
 * stops both and dismisses the dialog. The recorder's result reaches the dialog with the current
 * cancel flag, and a finished recording reaches recordDataCallback through the dialog's callback.
 */
package com.mobile.common.view.quickReply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.databinding.ChatViewQuickReplyRecordBinding

class ChatQuickReplyRecordView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseLinearLayout<CommonVM>(context, attributeSet) {
    private lateinit var mViewBinding: ChatViewQuickReplyRecordBinding

    private var mStartRecordY = 0f
    /**
     * True while the finger is in the cancel zone; also set on press, so the first move inside the
     * threshold restarts the dialog's recording state.
     */
    private var mAudioCancel = false

    var recordDataCallback: RecordDataCallback? = null

    interface RecordDataCallback {
        fun finish(duration: Int, mSentContent: String)
    }

    override fun initContentView() {
        mViewBinding = ChatViewQuickReplyRecordBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.chat_view_quick_reply_record, this)
        )
    }

    /**
     * One dialog instance is reused for every press.
     */
    private val dialog by lazy {
        ChatRecordDialog()
    }


    override fun setListener() {
        super.setListener()

        mViewBinding.record.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mAudioCancel = true
                    mStartRecordY = event.y
                    dialog.show(activity.supportFragmentManager, "ChatRecordDialog")
                    dialog.setRecordCallback(object : ChatRecordDialog.RecordCallback {
                        override fun finish(duration: Int, mSentContent: String) {
                            recordDataCallback?.finish(duration, mSentContent)
                        }
                    })
                    dialog.startRecording()
                    mViewBinding.record.text = ResUtils.getString(R.string.common_speaking)

                    // The lambda reads mAudioCancel when the recorder reports, not when recording
                    // starts, so it sees the value set on release.
                    AudioPlayer.getInstance().startRecord {
                        dialog.recordComplete(it, mAudioCancel)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    mViewBinding.record.text = ResUtils.getString(R.string.release_end)
                    // Sliding up more than 100px cancels the recording
                    if (event.y - mStartRecordY < -100) {
                        mAudioCancel = true

                        if (dialog.isAdded) {
                            dialog.cancelRecording()
                        }
                    } else {
                        // Only a switch back from the cancel state restarts recording, so ordinary
                        // moves below the threshold don't call startRecording each time.
                        if (mAudioCancel) {
                            if (dialog.isAdded) {
                                dialog.startRecording()
                            }
                            mViewBinding.record.text = ResUtils.getString(R.string.common_speaking)
                        }
                        mAudioCancel = false
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Recomputed from the release point before stopping: starting at y=500 and
                    // lifting at y=380 gives -120, a cancel; lifting at 420 gives -80, a send.
                    mAudioCancel = event.y - mStartRecordY < -100

                    if (dialog.isAdded) {
                        dialog.stopRecording()
                    }

                    dialog.dismissAllowingStateLoss()

                    AudioPlayer.getInstance().stopRecord()

                    mViewBinding.record.text = ResUtils.getString(R.string.hold_say)
                }
            }
            // Consuming every event keeps move and up events coming to this listener.
            true
        }
    }
}
