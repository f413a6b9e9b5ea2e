/*
 * Turns a press-and-hold button into voice recording, with ChatRecordDialog as the overlay and
 * AudioPlayer as the recorder. Pressing opens the dialog and starts recording, and AudioPlayer's
 * completion lambda hands the result and the current cancel flag to recordComplete. Dragging more
 * than 100 pixels upward switches to the cancel state. Releasing sets the flag from the final
 * position, stops the recorder and closes the dialog. Finished clips reach the RecordDataCallback.
 */
package com.mobile.common.view.quickReply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.audio.AudioPlayer
import com.mobile.common.databinding.RoomViewRecordBinding
import com.mobile.service.api.room.IRoomSvr

class RoomRecordView(
    context: Context, attributeSet: AttributeSet
) : MVVMBaseLinearLayout<CommonVM>(context, attributeSet) {

    /**
     * One lazily created dialog serves every press, and its callback is replaced on each
     * ACTION_DOWN.
     */
    private val dialog: ChatRecordDialog by lazy { ChatRecordDialog() }

    private lateinit var mViewBinding: RoomViewRecordBinding
    private var mAudioCancel = false
    private var mStartRecordY = 0f
    private var recordDataCallback: RecordDataCallback? = null

    override fun initContentView() {
        mViewBinding = RoomViewRecordBinding.bind(LayoutInflater.from(context).inflate(R.layout.room_view_record, this))
    }


    override fun setListener() {
        super.setListener()
        mViewBinding.roomRecord.setOnTouchListener { _, event ->
            val mIsMuteTalk = SC.get(IRoomSvr::class.java).session.masterInfo.mIsMuteTalk
            if (mIsMuteTalk){
                BaseToast.show(context.getString(R.string.cant_send_msg))
                return@setOnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Starting in the cancel state means the first move that stays inside the
                    // threshold calls startRecording again and restores the speaking label.
                    mAudioCancel = true
                    mStartRecordY = event.y
                    dialog.show(activity.supportFragmentManager,"ChatRecordDialog")
                    dialog.setRecordCallback(object : ChatRecordDialog.RecordCallback {
                        override fun finish(duration: Int, mSentContent: String) {
                            recordDataCallback?.finish(duration, mSentContent)
                        }
                    })
                    dialog.startRecording()
                    mViewBinding.roomRecord.setText(ResUtils.getString(R.string.common_speaking))
                    // The lambda reads mAudioCancel when AudioPlayer invokes it, so the value
                    // current at that moment decides between cancel and send.
                    AudioPlayer.getInstance().startRecord { success ->
                        dialog.recordComplete(success, mAudioCancel)
                    }
                }
                //正常录制结束
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // y grows downward, so a negative offset means the finger moved up. Pressing
                    // at 400 and releasing at 250 gives -150, so the clip is cancelled. Releasing
                    // at 350 gives -50, so it is sent.
                    mAudioCancel = event.y - mStartRecordY < -100
                    if (dialog.isAdded)
                        dialog.stopRecording()
                    // Runs even if the dialog is not added; allowing state loss avoids a failure
                    // after the activity state is saved.
                    dialog.dismissAllowingStateLoss()
                    AudioPlayer.getInstance().stopRecord()
                    mViewBinding.roomRecord.setText(ResUtils.getString(R.string.hold_say))
                }
                //手指移动距离大于指定的距离，显示取消发送，否则继续录制
                MotionEvent.ACTION_MOVE -> {
                    mViewBinding.roomRecord.setText(ResUtils.getString(R.string.release_end))
                    //按住说话键，手指拖动超过100，变为取消发送状态
                    if (event.y - mStartRecordY < -100) {
                        mAudioCancel = true
                        if (dialog.isAdded)
                            dialog.cancelRecording()
                        return@setOnTouchListener true
                    }
                    if (mAudioCancel) {
                        if (dialog.isAdded) {
                            dialog.startRecording()
                        }
                        mViewBinding.roomRecord.setText(ResUtils.getString(R.string.common_speaking))
                    }
                    // Cleared after the first in-threshold move, so later moves skip the resume
                    // branch until the finger crosses the threshold again.
                    mAudioCancel = false
                }
                else -> {
                }
            }
            // Returning true consumes ACTION_DOWN, which keeps the following move and up events
            // coming to this listener.
            return@setOnTouchListener true
        }
    }


    //------------ public ------------

    fun getRecordDataCallback() = recordDataCallback

    fun setRecordDataCallback(recordDataCallback: RecordDataCallback?) {
        this.recordDataCallback = recordDataCallback
    }

    interface RecordDataCallback{
        fun finish(duration: Int, mSentContent: String)
    }
}
