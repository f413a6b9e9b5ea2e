package com.mobile.chat.message

import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.view.View
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageBinding
import com.mobile.common.audio.AudioPlayer
import com.mobile.service.api.gift.GiftSelectEventBean
import com.module.chat.api.ChatOpt
import com.module.gift.api.IGiftModuleSvr
import com.dalvenix.core.util.EasyTimer
import com.pelridor.xchat_framework.util.util.TimeUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

class ChatMessageFragment : MVVMBaseFragment<ChatVM>() {
    lateinit var mViewBinding: ChatActivityMessageBinding

    /**
     * 聊天Opt
     */
    var mChatOpt: ChatOpt? = null

    /**
     * 是否为语音输入模式
     */
    private var mIsVoice: Boolean = false

    /**
     * 是否是从派对来的
     */
    var fromParty: Boolean = false

    /*礼物模块*/
    /**
     * 礼物选中的页数,默认0
     */
    var mCurrentPage: Int = 0
        private set
    /**
     * 礼物选中的位置
     */
    var mDefaultGiftSelectedPos: Int = 0
        private set

    /**
     * 录音的timer
     */
    private var mTimer: EasyTimer? = null
    private var mRecordingTime: Long = 0
    private var mTimerDiss: CountDownTimer? = null
    private var mTimerToRoom: CountDownTimer? = null

    /**
     * 是否退出Fragment
     */
    var finishFragment: Boolean = false
        private set

    /**
     * 礼物功能
     */
    private fun showGiftDialog() {
        if (mChatOpt != null) {
            SC.get(IGiftModuleSvr::class.java).showGiftDialog(mChatOpt!!.uid, mChatOpt!!.nick, mChatOpt!!.avatar, false, true, GiftSelectEventBean(mDefaultGiftSelectedPos, mCurrentPage, true), parentFragmentManager)

        }
    }

    private fun showGiftDialogHasGifId(giftId: Int) {
        if (mChatOpt != null) {
            SC.get(IGiftModuleSvr::class.java).showGiftDialog(mChatOpt!!.uid, mChatOpt!!.nick, mChatOpt!!.avatar, false, true, GiftSelectEventBean(mDefaultGiftSelectedPos, mCurrentPage, true), parentFragmentManager, giftId)
        }
    }


    /**
     * 开始录音
     */
    private fun startRecording() {
        // Posted to the handler so the view changes run on the thread that owns it. Any audio that
        // is still playing is stopped first, so it does not overlap the new recording.
        handler.post {
            AudioPlayer.getInstance().stopPlay()
            mViewBinding.chatRlVoiceRecordingView.visibility = View.VISIBLE
            mViewBinding.chatLlRecording.visibility = View.VISIBLE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.down_cancel_send)
            startTimer()
        }
    }

    private fun startTimer() {
        // A timer that is already running is left alone, so repeated calls do not stack ticks. The
        // runnable is attached only when the timer is first created; after that, the same instance
        // is restarted.
        if (mTimer == null || !mTimer!!.isRuning) {
            if (mTimer == null) {
                mTimer = EasyTimer()
                mTimer!!.duration = 1 * 1000
                mTimer!!.setRunnable {
                    // Each tick adds one second. The text is formatted from milliseconds as mm:ss,
                    // so 75 ticks give 75000 ms, shown as "01:15".
                    mRecordingTime += 1
                    val timeString = TimeUtils.getDateTimeString(mRecordingTime * 1000, "mm:ss")
                    mViewBinding.chatTvRecordingTime.text = timeString
                }
            }
            // The first tick fires one second after start, so the label reads "00:01" only after a
            // full second has passed.
            mTimer?.delayedStart(1 * 1000)
        }
    }

    /**
     * 停止录音
     */
    private fun stopAbnormally(status: Int) {
        // Status 4 shows the "too short" tip, and any other status shows the generic failure tip.
        handler.post {
            mViewBinding.chatIvRecordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short)
            mViewBinding.chatLlRecording.visibility = View.VISIBLE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            // 4: 录音时间太短
            if (status == 4) {
                mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.say_time_short)
            } else {
                mViewBinding.chatTvRecordingTips.text = ResUtils.getString(R.string.record_fail)
            }
            stopTimer()
        }
        // The overlay stays up for one second so the tip can be read. This is posted separately
        // from the block above, so it runs about one second after that block is queued.
        handler.postDelayed({
            mViewBinding.chatRlVoiceRecordingView.visibility = View.GONE
        }, 1000)
    }

    private fun stopRecording() {
        // Hiding is delayed by 500 ms, and the counter is reset at the same moment the overlay
        // disappears.
        handler.postDelayed({
            mViewBinding.chatRlVoiceRecordingView.visibility = View.GONE
            mViewBinding.chatLlRecording.visibility = View.GONE
            mViewBinding.chatLlRecordCancel.visibility = View.GONE
            stopTimer()
        }, 500)
    }

    /**
     * Resets the counter to zero and the label to "00:00", so the next recording starts counting
     * from zero. Both countdown timers are cancelled as well, so neither fires after recording
     * ends.
     */
    private fun stopTimer() {
        mTimer?.stop()
        mRecordingTime = 0
        mViewBinding.chatTvRecordingTime.text = "00:00"
        mTimerDiss?.cancel()
        mTimerToRoom?.cancel()
    }

    /*选择一张图片*/
    private fun takePhoto() {
        hideKeyboard()
        // The result arrives with request code 112, and at most one image can be picked.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .theme(R.style.Matisse_Dracula)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.qb_px_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.75f)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(112)
    }

    private fun updateKeyView() {
        // Voice mode swaps in the keyboard button and the hold-to-speak area. Text mode shows the
        // voice button and the text input.
        if (mIsVoice) {
            mViewBinding.chatBtnKeyboard.visibility = View.VISIBLE
            mViewBinding.chatBtnVoice.visibility = View.GONE
            mViewBinding.chatEtInputLin.visibility = View.GONE
            mViewBinding.chatTvTouchSpeak.visibility = View.VISIBLE
        } else {
            mViewBinding.chatBtnKeyboard.visibility = View.GONE
            mViewBinding.chatBtnVoice.visibility = View.VISIBLE
            mViewBinding.chatEtInputLin.visibility = View.VISIBLE
            mViewBinding.chatTvTouchSpeak.visibility = View.GONE
        }
    }

    /**
     * The binding is stored while the view is inflated, so the other methods can reach views
     * through mViewBinding.
     */
    override fun getContentView(): View = ChatActivityMessageBinding.inflate(layoutInflater).apply {
        mViewBinding = this
    }.root


}
