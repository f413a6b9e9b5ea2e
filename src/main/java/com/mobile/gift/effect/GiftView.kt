/*
 * Shows gift animations for a room or chat screen: LiveDataBus channels deliver gift and combo
 * messages, which are fed into three CopyOnWriteArrayList queues, one for the two sliding combo
 * slots, one for full-screen SVGA effects and one for the large banner. Each queue has a lock
 * (slot visibility, mIsGiftEffectRunning, mIsGiftBannerRunning) that is taken when an item starts
 * and released by an animation-end callback, which then pulls the next item through startAnimTask,
 * startGiftEffect or startGiftBanner. Slides chain enter, hold and exit through startEnterAnim,
 * startDurationAnimation and startOutAnimation, ending in nextAnim. A separate combo panel sums
 * repeated sends of one gift, lets the user resend 1, 10, 99, 520 or 1314 copies, and reports the
 * total through the view model when a 3-second countdown runs out. initContentView must run before
 * anything touches mViewBinding.
 */
package com.mobile.gift.effect

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.AssetManager
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.baseview.BaseFrameLayout
import com.base.ui.mvvm.MVVMBaseFrameLayout
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.NumberAccuracyUtils
import com.mobile.common.utils.ViewUtil
import com.mobile.common.view.intimate.IntimateGiftView
import com.mobile.gift.GiftVM
import com.mobile.gift.R
import com.mobile.gift.databinding.GiftViewEffectBinding
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.gift.GiftInfo
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.module.gift.api.IGiftView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.log.L
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.util.SpUtils
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 礼物动画
 */
class GiftView : MVVMBaseFrameLayout<GiftVM>, IGiftView {
    /**
     * True while the combo countdown is ticking; each onTick sets it, and onFinish or a flush for
     * a different gift clears it. onDestroy reads it to decide whether a pending combo total must
     * still be sent.
     */
    var isDoubleGiftRunning = false
    /**
     * Message currently shown in combo slot 1 (giftFlEffectSmall1). nextAnim clears it by identity
     * when the slot slides out, and showDefaultView replaces it when a matching send is merged.
     */
    private var mGiftMessage1: GiftMessage? = null
    /**
     * Same role for combo slot 2 (giftFlEffectSmall2).
     */
    private var mGiftMessage2: GiftMessage? = null
    /**
     * Entries leave from the head through startAnimTask, or from any index through showDefaultView
     * when they merge into a visible slot.
     */
    private val mGiftMessageList: MutableList<GiftMessage> = CopyOnWriteArrayList() //普通礼物
    /**
     * Drained one entry at a time while mIsGiftEffectRunning guards playback.
     */
    private val mGiftEffectList: MutableList<GiftMessage> = CopyOnWriteArrayList() //动画礼物
    /**
     * Drained one entry at a time while mIsGiftBannerRunning guards the banner slide.
     */
    private val mGiftEBannerList: MutableList<GiftMessage> = CopyOnWriteArrayList()//动画礼物和大礼物横幅

    /**
     * Lucky-win counts shown with each slot's badge; setDoubleView1 and setDoubleView2 store the
     * value they display.
     */
    private var mLuckGiftNum1 = 0
    private var mLuckGiftNum2 = 0
    /**
     * Running totals shown in each slot. showDefaultView adds each merged send, so 5 already shown
     * plus a queued 3 of the same gift shows 8.
     */
    private var mGiftNum1 = 0
    private var mGiftNum2 = 0
    private lateinit var mViewBinding: GiftViewEffectBinding


    /**
     * Set in showGiftEffect or showGiftEffectAssets, and cleared by the SVGA onFinished callback
     * or a decode error. While it is true, startGiftEffect leaves the queue untouched.
     */
    private var mIsGiftEffectRunning = false  //礼物特效动画播放状态 true：播放中 false：停止

    //礼物详情数据
    var bannerMessage: GiftMessage? = null

    private val mGiftImageList: MutableList<View> = CopyOnWriteArrayList() //视图list
    /**
     * When true, showNormerGift offsets seat positions by 2 instead of 1.
     */
    private var isPk = false
    /**
     * Combo countdown. Only one instance lives at a time, because startTimer cancels the old one
     * first.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Shared by the lucky badges of both slots.
     */
    private var mLuckTimer: CountDownTimer? = null //幸运礼物倒计时
    /**
     * Cleared only by nextAnim for a view whose tag is not a GiftMessage, which is the banner
     * path.
     */
    private var mIsGiftBannerRunning = false  //大广播动画播放状态 true：播放中 false：停止动画

    /**
     * Milliseconds used both for the combo button bounce and for the delay before a pressed button
     * swaps to its used icon.
     */
    private val mClickedTime = 150L
    /**
     * Latest combo message. Each incoming combo send replaces it, and it is handed to
     * sendDoubleGiftMessage with the totals when the combo ends.
     */
    private var mDoubleGiftMsg: GiftMessage? = null//双倍礼物信息
    /**
     * Sum of giftNum over all combo sends since the last reset; it decides which multiplier
     * buttons are disabled.
     */
    private var mDoubleNum = 0 //双倍送的数量
    /**
     * Sum of rewardDiamond over the combo, added through NumberAccuracyUtils.
     */
    private var mDoubleMoney = 0.0
    /**
     * Per-key sum of luckTimes across room combo sends: {"7":3} followed by {"7":2,"9":1} gives
     * {"7":5,"9":1}.
     */
    private var mDoubleLuckTimes: HashMap<String, Int> = HashMap() //双倍礼物连送幸运礼物使用

    /**
     * Whether effects may play. initContentView and startGiftEffect reread it from the "showGift"
     * preference, and the PARTY_ROOM_CLOSE_OPEN_GIFTSHOW channel sets it.
     */
    private var showGift = true // 默认开启礼物动画

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    //礼物VGV动画播放开始
    private fun startGiftEffect() {
        // The preference is reread on every call, so a value stored through SpUtils takes effect
        // at the next dequeue.
        showGift = SpUtils.get(context, "showGift", true) as Boolean
        // Only one full-screen effect plays at a time, and a running intimate view also counts as
        // busy. When busy, the message stays queued for the onFinished or finish callback to pick
        // up.
        if (!mIsGiftEffectRunning && !mViewBinding.mIntimateGiftView.mIsIntimateGiftRunning && showGift) {
            if (mGiftEffectList.isEmpty().not()) {
                // The message is removed before the room check. A message for another room is
                // discarded, and the next queued entry is tried at once.
                val giftMessage = mGiftEffectList.removeAt(0)
                // A roomId of 0 or less marks a message not tied to a room, which skips the room
                // check.
                if (giftMessage.roomId > 0) {
                    if (giftMessage.roomId != SC.get(IRoomSvr::class.java).session.roomInfo.roomId) {
                        startGiftEffect()
                        return
                    }
                }
                // The 亲密关系 marker sends the message to mIntimateGiftView instead of SVGA; that
                // view's finish callback resumes the queue.
                if (giftMessage.vggUrl == "亲密关系") {
                    mViewBinding.mIntimateGiftView.setView(giftMessage)
                } else {
                    val vgfurl = giftMessage.vggUrl
                    if (vgfurl.contains(".svga") && checkFileExists("${giftMessage.giftId}.svga") && "debug" != "debug") {
                        showGiftEffectAssets("${giftMessage.giftId}.svga");
                    } else {
                        // showGiftEffect takes the lock and decodes the effect from the message
                        // URL.
                        showGiftEffect(giftMessage)
                    }
                }
            }
        } else if (showGift == false) {
            // With effects switched off, the queue is emptied so hidden effects do not pile up.
            mGiftEffectList.clear()
        }
    }

    fun hasFile(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    private fun getSvgaDir(): String {
        try {
            return File(context.getExternalFilesDir(null)?.absolutePath + File.separator + "svga" + File.separator).absolutePath
        } catch (e: NullPointerException) {
            return ""
        }
    }

    /**
     * Scans only the asset root for an exact file name; a listing failure is logged and counted as
     * absent.
     */
    private fun checkFileExists(fileName: String): Boolean {
        val assetManager: AssetManager = context.getAssets()
        try {

            val files: Array<String>? = assetManager.list("")
            if (files != null) {
                for (filename in files) {
                    if (filename == fileName) {
                        return true
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 按接收人查找礼物，找不到时取第一个
     */
    private fun getGiftInfo(giftList: List<GiftInfo>, uid: String): GiftInfo {
        val info = giftList[0]
        for (giftInfo in giftList) {
            if (giftInfo.receiveUid == uid) {
                return giftInfo
            }
        }
        return info
    }

    private fun showGiftEffectLocal(lujing: String) {
        if (mIsGiftEffectRunning) {
            return
        }
        mIsGiftEffectRunning = true
    }

    /**
     * 单个大礼物动画状态更改
     */
    internal fun nextAnim(view: View) {
        // Small slots carry their GiftMessage as the plain tag. The keyed tags set for the banner
        // do not change view.tag, so the banner falls to the else branch.
        val message = view.tag;//当前动画view绑定的消息
        view.visibility = View.GONE
        if (message is GiftMessage) {
            // Identity comparison (===) ties the finished view to the exact slot message it was
            // showing, even when two messages are equal in content. Clearing it lets startAnimTask
            // treat that slot as free.
            if (message === mGiftMessage1) {
                mGiftMessage1 = null;
            } else if (message === mGiftMessage2) {
                mGiftMessage2 = null;
            }
            // startAnimTask checks visibility, already set to GONE above, so the freed slot can be
            // filled again.
            startAnimTask()
        } else {
            // The lock must be released before startGiftBanner, otherwise that call returns at
            // once and the banner queue stalls.
            mIsGiftBannerRunning = false
            startGiftBanner()
        }
    }

    /**
     * 大礼物动画
     */
    private fun startBigGiftAnim(message: GiftMessage) {
        // The message is stored and the lock taken before the views are filled, so a concurrent
        // startGiftBanner call returns early.
        bannerMessage = message
        mIsGiftBannerRunning = true
        mViewBinding.giftIvSendAvatar.setFrameImage(message.sendAvatar, false)
        mViewBinding.giftIvReceiveAvatar.setFrameImage(message.receiveAvatar, false)
        mViewBinding.giftTvSendNick.text = message.sendNick
        mViewBinding.giftTvReceiveNick.text = message.receiveNick
        mViewBinding.giftTvName.text = message.giftName
        ImageLoader.loadImage(context, message.picUrl, mViewBinding.giftIvIcon)
        // Keyed tags override the slide timings for this view only: 1 s in, 5 s hold and 1 s out,
        // instead of the 500 ms, 3000 ms and 500 ms used when no tag is present.
        mViewBinding.giftFlBigBanner.setTag(R.id.gift_banner_in, 1000L)
        mViewBinding.giftFlBigBanner.setTag(R.id.gift_banner_duration, 5000L)
        mViewBinding.giftFlBigBanner.setTag(R.id.gift_banner_out, 1000L)
        startEnterAnim(mViewBinding.giftFlBigBanner, mViewBinding.luckRel1)
    }

    /**
     * 大礼物动画启动
     */
    private fun startGiftBanner() {

        // At most one banner is on screen; nextAnim calls this method again when the current one
        // leaves.
        if (mIsGiftBannerRunning) {
            return
        }
        if (mGiftEBannerList.isNotEmpty()) { //动画状态
            val giftMessage: GiftMessage = mGiftEBannerList.removeAt(0)
            // A message with giftType 2 is dequeued without being shown, and the next queued
            // banner is tried at once.
            if (giftMessage.giftType != 2) {
                startBigGiftAnim(giftMessage)
            } else {
                startGiftBanner()
            }
        }
    }

    private fun startTimer() {
        // Each call restarts the full 3 s window, so every click or new combo panel extends the
        // combo.
        mViewBinding.giftPbDouble.visibility = View.VISIBLE
        cancelTimer()
        mViewBinding.giftPbDouble.progress = 100
        // Ticks every 30 ms. Progress is the remaining milliseconds divided by 30, so 3000 ms left
        // shows 100 and 1500 ms shows 50.
        mTimer = object : CountDownTimer(3000, 30) {
            override fun onFinish() {
                mViewBinding.giftPbDouble.visibility = View.GONE
                // The totals must be sent before resetDoubleView zeroes mDoubleNum and
                // mDoubleMoney and drops mDoubleGiftMsg.
                sendGiftMessage()
                resetDoubleView()
                cancelTimer()
                isDoubleGiftRunning = false
            }

            override fun onTick(l: Long) {
                mViewBinding.giftPbDouble.setProgress((l / 30).toInt())
                isDoubleGiftRunning = true;
            }
        }.start()
    }

    /**
     * 停止双倍礼物计时器
     */
    private fun cancelTimer() {
        // Cancelling and nulling lets startTimer begin from a clean state, and a repeated call
        // does nothing.
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }


    private fun cleanLuckTimer() {
        if (mLuckTimer != null) {
            mLuckTimer?.cancel()
            mLuckTimer = null
        }
    }

    /**
     * 动画进场
     */
    private fun startEnterAnim(view: View, luckRel: View) {
        // The view is made visible before the translation so it is drawn while sliding in.
        view.visibility = View.VISIBLE
        // Starts one screen width plus the view's own width to the right, so the view begins fully
        // off screen, then slides to its laid-out place.
        val enterAnimator = TranslateAnimation(
            (DensityUtil.getDisplayWidth(
                getContext()
            ) + view.getWidth()).toFloat(), 0F, 0.0f, 0.0f)
        // The cast needs the tag to be stored as a Long, as startBigGiftAnim does.
        val time = view.getTag(R.id.gift_banner_in)
        if (time != null) {
            enterAnimator.duration = time as Long
        } else {
            enterAnimator.duration = 500L
        }
        enterAnimator.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The 3000 ms passed here is only the fallback; a gift_banner_duration tag takes
                // precedence.
                startDurationAnimation(view, 3000L, luckRel)
            }
        })
        view.startAnimation(enterAnimator)
    }

    /**
     * 动画停留
     */
    internal fun startDurationAnimation(view: View, duration: Long, luckRel: View) {
        // A zero-distance translation acts only as a timer that keeps the view in place for the
        // hold time.
        val animation = TranslateAnimation(0f, 0f, 0f, 0f)
        val time = view.getTag(R.id.gift_banner_duration)
        if (time != null) {
            animation.duration = time as Long
        } else {
            animation.duration = duration;
        }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                startOutAnimation(view, luckRel)
            }
        })
        view.startAnimation(animation);
    }

    /**
     * 动画离场
     */
    internal fun startOutAnimation(view: View,luckRel: View) {
        // Slides left by the view's own width, away from its laid-out place.
        val outAnimator = TranslateAnimation(0f, (-view.width).toFloat(), 0.0f, 0.0f)
        val time = view.getTag(R.id.gift_banner_out);
        if (time != null) {
            outAnimator.duration = time as Long;
        } else {
            outAnimator.duration = 500L
        }
        outAnimator.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Hides the lucky badge passed in, then nextAnim hides the view and frees its slot
                // or the banner lock.
                luckRel.visibility = View.GONE
                nextAnim(view)
            }
        })
        view.startAnimation(outAnimator)
    }

    /**
     * 重置数据
     */
    private fun reset() {
        // Removing every callback on mHandler drops the pending icon swaps posted by the combo
        // buttons.
        mHandler.removeCallbacksAndMessages(null)
        // stopAnimation(true) clears the SVGA drawable as well as stopping it.
        mViewBinding.giftSvgaEffect.stopAnimation(true)
        cancelTimer()
    }

    /**
     * Returns the combo panel to its start state: all four multiplier buttons enabled with their
     * original images, the panel hidden and the totals zeroed.
     */
    private fun resetDoubleView() {
        mViewBinding.giftIvDouble1314.isEnabled = true
        mViewBinding.giftIvDouble520.isEnabled = true
        mViewBinding.giftIvDouble99.isEnabled = true
        mViewBinding.giftIvDouble10.isEnabled = true
        mViewBinding.giftIvDouble1314.setImageResource(R.drawable.gift_btn_double_1314)
        mViewBinding.giftIvDouble520.setImageResource(R.drawable.gift_btn_double_520)
        mViewBinding.giftIvDouble99.setImageResource(R.drawable.gift_btn_double_99)
        mViewBinding.giftIvDouble10.setImageResource(R.drawable.gift_btn_double_10)
        mViewBinding.giftFlDoubleRoot.visibility = View.GONE
        mDoubleGiftMsg = null
        mDoubleNum = 0
        mDoubleMoney = 0.0
        // A new map is used instead of clear(), because sendGiftMessage gave this map's reference
        // to the sent message, and clearing it would empty that message's luckTimes.
        mDoubleLuckTimes = HashMap()
    }

    /**
     * 放大双倍礼物
     */
    private fun scaleUpDoubleView(view: View) {
        // Bounce: from 0.9 it overshoots to 1.1, then settles through 1.05 to 1, over
        // mClickedTime.
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.1f, 1.05f, 1f)
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.1f, 1.05f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.play(animatorX).with(animatorY)
        animatorSet.duration = mClickedTime
        animatorSet.start()
    }

    /**
     * Writes the combo totals onto the latest combo message and passes it to
     * sendDoubleGiftMessage; with no combo in progress nothing is sent.
     */
    private fun sendGiftMessage() {
        if (mDoubleGiftMsg != null) {
            mDoubleGiftMsg!!.giftNum = mDoubleNum
            mDoubleGiftMsg!!.rewardDiamond = mDoubleMoney
            mDoubleGiftMsg!!.luckTimes = mDoubleLuckTimes
            mViewModel.sendDoubleGiftMessage(mDoubleGiftMsg!!)
        }
    }

    /**
     * Merges queued sends into the two visible slots when sender and receiver match; entries that
     * match neither slot stay queued.
     */
    private fun showDefaultView() {
        var i = 0
        while (i < mGiftMessageList.size) {
            // A match needs the same sendUid and receiveUid. A different giftId still merges but
            // restarts the slot's count, so 5 of gift A followed by 3 of gift B shows 3.
            if (mGiftMessage1 != null && mGiftMessage1!!.sendUid == mGiftMessageList[i].sendUid && mGiftMessageList[i].receiveUid == mGiftMessage1!!.receiveUid) {
                if (mGiftMessage1!!.giftId != mGiftMessageList[i].giftId) {
                    mGiftNum1 = 0
                }
                // The merged message replaces the slot's message and becomes its tag, which keeps
                // nextAnim's identity check in step. The slot's running slide is not restarted.
                mGiftMessage1 = mGiftMessageList.removeAt(i)
                mGiftMessage1!!.time = System.currentTimeMillis()
                mGiftNum1 += mGiftMessage1!!.giftNum
                mViewBinding.giftFlEffectSmall1.tag = mGiftMessage1
                // The lucky count is looked up in luckTimes under the receiver uid. It is 0 when
                // the message is not a lucky effect or has no entry for that uid.
                val luckGiftNum1 = if (mGiftMessage1!!.isLuckEffect && mGiftMessage1!!.luckTimes != null && mGiftMessage1!!.luckTimes[mGiftMessage1!!.receiveUid.toString()] != null) {
                     mGiftMessage1!!.luckTimes[mGiftMessage1!!.receiveUid.toString()]!!;
                } else{
                    0
                };
                setDoubleView1(mGiftMessage1!!, mGiftNum1,luckGiftNum1)
                // The removal shifts the next element into index i, so the loop goes on at the
                // same index without stepping forward.
                continue
            }
            if (mGiftMessage2 != null && mGiftMessage2!!.sendUid == mGiftMessageList[i].sendUid && mGiftMessageList[i].receiveUid == mGiftMessage2!!.receiveUid) {
                if (mGiftMessage2!!.giftId != mGiftMessageList[i].giftId) {
                    mGiftNum2 = 0
                    mLuckGiftNum2 = 0
                }
                mGiftMessage2 = mGiftMessageList.removeAt(i)
                mGiftMessage2!!.time = System.currentTimeMillis()
                mGiftNum2 += mGiftMessage2!!.giftNum
                mViewBinding.giftFlEffectSmall2.tag = mGiftMessage2
                val luckGiftNum2 = if (mGiftMessage2!!.isLuckEffect && mGiftMessage2!!.luckTimes != null && mGiftMessage2!!.luckTimes[mGiftMessage2!!.receiveUid.toString()] != null) {
                    mGiftMessage2!!.luckTimes[mGiftMessage2!!.receiveUid.toString()]!!;
                } else{
                    0
                };
                setDoubleView2(mGiftMessage2!!, mGiftNum2, luckGiftNum2)
                // The decrement and the loop's increment leave i unchanged, as in the slot-1
                // branch, because the removal shifted the next entry into index i.
                i--
            }
            i++
        }
    }

    /**
     * Plays the small flying animation toward each receiver's mic seat. Any exception is
     * swallowed, so a bad message cannot break the caller.
     */
    private fun showNormerGift(giftMessage: GiftMessage) {
        try {
            val receiveUids: String =
                giftMessage.receiveUid //string转为字符串数组，以逗号分隔
            // receiveUid holds comma-separated ids, for example "5,8,9".
            val receiveUid = receiveUids.split(",")
            val playerInfos: List<PlayerInfo> = mViewModel.getPlayerList(true)
            var i = 0
            for (j in playerInfos.indices) {
                // i counts the receivers found on a mic, so the block below knows whether any are
                // left over.
                if (receiveUid.contains(playerInfos[j].uid.toString())) {
                    i += 1;
                    // The seat index passed on is the position minus 1, or minus 2 in PK mode, so
                    // position 3 gives 2 normally and 1 in PK.
                    mViewBinding.giftRgv.sendGiftAnimation(
                        giftMessage.roomId > 0, //房间礼物true，IM礼物false
                        giftMessage.giftType, //礼物类型
                        if (isPk) playerInfos[j].position - 2 else playerInfos[j].position - 1, //麦的位置
                        giftMessage,
                        playerInfos[j].uid.toString() //麦上人唯一标识
                    )
                }
            }
            // Receivers not on a mic animate toward position -1, using the ids left unmatched.
            if (i < receiveUid.size) {
                // With receivers 5, 8 and 9 and players 5 and 9 on mics, two seat animations run
                // above and receiver 8 goes to -1 here.
                for (uid in receiveUid.filter { id -> playerInfos.none { p -> p.uid.toString() == id } }) {
                    mViewBinding.giftRgv.sendGiftAnimation(
                        giftMessage.roomId > 0, //房间礼物true，IM礼物false
                        giftMessage.giftType, //礼物类型
                        -1, //麦的位置
                        giftMessage,
                        uid
                    )
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * IM送礼或非房间礼物
     */
    private fun showNormerGiftIm(giftMessage: GiftMessage) {
        // IM gifts have no seats, so the animation targets position 0 with the room flag false.
        mViewBinding.giftRgv.sendGiftAnimation(
            false, //房间礼物true，IM礼物false
            giftMessage.giftType, //礼物类型
            0, //麦的位置
            giftMessage,
            giftMessage.receiveUid //麦上人唯一标识
        )
    }

    /**
     * Fills free combo slots from the head of mGiftMessageList, slot 1 first and then slot 2. It
     * calls itself after each fill until the queue is empty or both slots are busy.
     */
    private fun startAnimTask() {
        // Any exception ends this pass silently; the next enqueue or nextAnim call runs it again.
        try {
            if (mGiftMessageList.isEmpty()) {
                return;
            }
            if (mViewBinding.giftFlEffectSmall1.visibility == View.GONE) {
                // If the head continues the send already shown in slot 2 (same sender, receiver
                // and gift), it merges there instead of opening a second row for it in slot 1.
                if (mGiftMessage2 != null && mGiftMessageList[0].sendUid == mGiftMessage2!!.sendUid && mGiftMessageList[0].receiveUid == mGiftMessage2!!.receiveUid && mGiftMessage2?.let { mGiftMessageList[0].giftId == it.giftId } == true) {
                    showDefaultView()
                    return
                }
                mViewBinding.giftFlEffectSmall1.visibility = View.VISIBLE
                // A newly opened slot starts its count from the message's own giftNum.
                mGiftMessage1 = mGiftMessageList.removeAt(0)
                mGiftMessage1!!.time = System.currentTimeMillis()
                mViewBinding.giftFlEffectSmall1.tag = mGiftMessage1
                val luckGiftNum1 = if (mGiftMessage1!!.isLuckEffect && mGiftMessage1!!.luckTimes != null && mGiftMessage1!!.luckTimes[mGiftMessage1!!.receiveUid.toString()] != null) {
                    mGiftMessage1!!.luckTimes[mGiftMessage1!!.receiveUid.toString()]!!;
                } else{
                    0
                };
                setDoubleView1(mGiftMessage1!!, mGiftMessage1!!.giftNum,luckGiftNum1)
                // The enter, hold and exit chain ends in nextAnim, which frees the slot and calls
                // back into this method.
                startEnterAnim(mViewBinding.giftFlEffectSmall1,mViewBinding.luckRel1)
            } else if (mViewBinding.giftFlEffectSmall2.visibility == View.GONE) {
                if (mGiftMessage1 != null && mGiftMessage1!!.sendUid == mGiftMessageList[0].sendUid && mGiftMessageList[0].receiveUid == mGiftMessage1!!.receiveUid && mGiftMessage1?.let { mGiftMessageList[0].giftId == it.giftId } == true) {
                    showDefaultView()
                    return
                }
                mViewBinding.giftFlEffectSmall2.visibility = View.VISIBLE
                mGiftMessage2 = mGiftMessageList.removeAt(0)
                mGiftMessage2!!.time = System.currentTimeMillis()
                mViewBinding.giftFlEffectSmall2.tag = mGiftMessage2
                val luckGiftNum2 = if (mGiftMessage2!!.isLuckEffect && mGiftMessage2!!.luckTimes != null && mGiftMessage2!!.luckTimes[mGiftMessage2!!.receiveUid.toString()] != null) {
                    mGiftMessage2!!.luckTimes[mGiftMessage2!!.receiveUid.toString()]!!;
                } else{
                    0
                };
                setDoubleView2(mGiftMessage2!!, mGiftMessage2!!.giftNum, luckGiftNum2)
                startEnterAnim(mViewBinding.giftFlEffectSmall2, mViewBinding.luckRel2)
            } else {
                // Both slots are busy, so only merges are possible; the other entries wait for
                // nextAnim.
                showDefaultView()
                return
            }
            // The recursion fills slot 2 in the same pass when more messages are waiting.
            startAnimTask()
        } catch (e: Exception) {
        }
    }

    override fun initContentView() {
        super.initContentView()
        showGift = SpUtils.get(context, "showGift", true) as Boolean
        // The inflated layout is attached to this view. Every other member reads mViewBinding, so
        // nothing may run before this line.
        mViewBinding = GiftViewEffectBinding.inflate(LayoutInflater.from(context), this, true)
        // The SVGA and intimate callbacks are registered once here, after the binding exists.
        setSvgaView()
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Broadcast banner beans are passed straight to mGiftBannerView.
        LiveDataBus.with("broadcastsNotice", GiftBannerBean::class.java)
            .observe(activity, Observer {
                mViewBinding.mGiftBannerView.setData(it)
            })
        LiveDataBus.with("PARTY_ROOM_CLOSE_OPEN_GIFTSHOW", Boolean::class.java)
            .observe(activity, Observer {
                showGift = it
                if (showGift == false) {
                    mViewBinding.giftSvgaEffect.stopAnimation(true)
                }
            })
        LiveDataBus.with("GIFT_MESSAGE", GiftMessage::class.java)
            .observe(activity, Observer {
                // context.toString() is matched by substring against Activity class names. Taken
                // together, the first two checks drop every gift message while this view is hosted
                // in ChatMessageFragmentActivity.
                if (context.toString()
                        .contains("ChatMessageFragmentActivity") && !it.isImGift
                ) {
                    return@Observer
                }
                if (context.toString()
                        .contains("ChatMessageFragmentActivity") && it.isImGift
                ) {
                    return@Observer
                }
                // These checks compare the top activity of the app stack with the host, skipping
                // messages while a call screen is over a chat host or a profile screen is over a
                // call host.
                if (BaseApp.gStack.topActivity.toString()
                        .contains("CallActivity") && context.toString()
                        .contains("ChatMessageFragmentActivity")
                ) {
                    return@Observer
                }
                if (BaseApp.gStack.topActivity.toString()
                        .contains("UserInfoActivity") && context.toString()
                        .contains("CallActivity")
                ) {
                    return@Observer
                }
                // Every accepted message goes to the combo slots first, whether or not it has an
                // effect.
                startDoubleAnimHasList(it)
                //判断是否有特效
                if (!TextUtils.isEmpty(it.vggUrl)) {
                    // All-room messages only get a banner; no full-screen effect is queued for
                    // them here.
                    if (it.isAllRoomMessage) {
                        mGiftEBannerList.add(it)
                        startGiftBanner()
                    } else {
                        //1.特效队列添加一个单个送礼的信息
                        mGiftEffectList.add(it)
                        //2.横幅礼物队列添加该单个送信息
                        if (it.giftType != 2) {
                            // A giftType 2 message is not bannered as a whole; the branch below
                            // splits it into per-receiver or per-gift copies.
                            mGiftEBannerList.add(it)
                        } else {
                            //全麦送礼处理
                            if (it.playerInfos != null && it.playerInfos.size > 1) {
                                // For multi-receiver sends, a copy with giftNum 1 is built for
                                // each player and each giftList entry addressed to that player
                                // with vggEffect set. For example, 3 players each with one
                                // matching effect gift give 3 effects and 3 banners.
                                it.playerInfos.forEach { bean ->
                                    it.giftList.forEach { giftInfo ->
                                        if (giftInfo.receiveUid == bean.uid.toString() && giftInfo.vggEffect) {
                                            // The copy takes the receiver's nickname and avatar
                                            // from the player entry and keeps isAllRoomMessage
                                            // false, so it plays as a local effect.
                                            val giftMessage = GiftMessage()
                                            // 礼物id
                                            giftMessage.giftId = giftInfo.giftId
                                            // 数量
                                            giftMessage.giftNum = 1
                                            //礼物名称
                                            giftMessage.giftName = giftInfo.giftName
                                            //发送礼物人
                                            giftMessage.sendUid = it.sendUid
                                            giftMessage.sendNick = it.sendNick
                                            giftMessage.sendAvatar = it.sendAvatar
                                            //接收礼物人
                                            giftMessage.receiveNick = bean.nickname
                                            giftMessage.receiveAvatar = bean.avatar
                                            //礼物特效地址
                                            giftMessage.vggUrl = giftInfo.vggUrl
                                            //礼物特效状态
                                            giftMessage.vggEffect = giftInfo.vggEffect
                                            //礼物类型
                                            giftMessage.giftType = giftInfo.giftType
                                            //礼物金币数
                                            giftMessage.goldPrice = it.goldPrice
                                            //礼物图片
                                            giftMessage.picUrl = giftInfo.picUrl
                                            //是否im消息
                                            giftMessage.isImGift = it.isImGift
                                            /*房间id 区分房间礼物（true）还是IM礼物（false） */
                                            giftMessage.roomId = it.roomId
                                            giftMessage.roomType = it.roomType
                                            //是否全场消息
                                            giftMessage.isAllRoomMessage = false//给当前房间特效，取消全场的
                                            giftMessage.isAllMic = it.isAllMic

                                            //是否点击特效
                                            giftMessage.isClickEffect = it.isClickEffect
                                            giftMessage.type = it.type
                                            giftMessage.time = it.time
                                            giftMessage.content = it.content
                                            giftMessage.rewardDiamond = it.rewardDiamond
                                            giftMessage.isHeart = it.isHeart
                                            //3.特效队列添加  单个送的信息 全麦->单送
                                            mGiftEffectList.add(giftMessage)
                                            //4.横幅队列添加  单个送的信息 全麦->单送
                                            mGiftEBannerList.add(giftMessage)
                                        }
                                    }
                                }
                            } else {
                                // With one player or none, each effect gift in giftList gets a
                                // copy that carries the original message's receiver name and
                                // avatar.
                                it.giftList?.let { giftList ->
                                    if (giftList.size > 0) {
                                        //非全麦送礼处理
                                        giftList.forEach { giftInfo ->
                                            if (giftInfo.vggEffect) {
                                                val giftMessage = GiftMessage()
                                                // 礼物id
                                                giftMessage.giftId = giftInfo.giftId
                                                // 数量
                                                giftMessage.giftNum = 1
                                                //礼物名称
                                                giftMessage.giftName = giftInfo.giftName
                                                //发送礼物人
                                                giftMessage.sendUid = it.sendUid
                                                giftMessage.sendNick = it.sendNick
                                                giftMessage.sendAvatar = it.sendAvatar
                                                //接收礼物人
                                                giftMessage.receiveNick = it.receiveNick
                                                giftMessage.receiveAvatar = it.receiveAvatar
                                                //礼物特效地址
                                                giftMessage.vggUrl = giftInfo.vggUrl
                                                //礼物特效状态
                                                giftMessage.vggEffect = giftInfo.vggEffect
                                                //礼物类型
                                                giftMessage.giftType = giftInfo.giftType
                                                //礼物金币数
                                                giftMessage.goldPrice = it.goldPrice
                                                //礼物图片
                                                giftMessage.picUrl = giftInfo.picUrl
                                                //是否im消息
                                                giftMessage.isImGift = it.isImGift
                                                /*房间id 区分房间礼物（true）还是IM礼物（false） */
                                                giftMessage.roomId = it.roomId
                                                giftMessage.roomType = it.roomType
                                                //是否全场消息
                                                giftMessage.isAllRoomMessage = false//给当前房间特效，取消全场的
                                                giftMessage.isAllMic = it.isAllMic

                                                //是否点击特效
                                                giftMessage.isClickEffect = it.isClickEffect
                                                giftMessage.type = it.type
                                                giftMessage.time = it.time
                                                giftMessage.content = it.content
                                                giftMessage.rewardDiamond = it.rewardDiamond
                                                giftMessage.isHeart = it.isHeart
                                                //3.特效队列添加单个送的信息
                                                mGiftEffectList.add(giftMessage)
                                                //4.横幅队列添加单个送的信息
                                                mGiftEBannerList.add(giftMessage)
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        // Both queues are started; each method returns at once if its lock is
                        // held.
                        startGiftEffect()
                        startGiftBanner()
                    }
                } else {
                    // Without an effect URL, only messages that are not all-room show the seat
                    // flying animation.
                    if (!it.isAllRoomMessage) {
                        showNormerGift(it)
                    }
                }
            })
        // Combo sends outside rooms, accepted below only when roomId is 0 or less.
        LiveDataBus.with("CHAT_SEND_GIFT_DOUBLE_MESSAGE", GiftMessage::class.java)
            .observe(activity, Observer {
                // Skips while a chat screen is on top and this view sits in a room host, while a
                // call screen is over a chat host, or while a profile screen is over a call host.
                var currentRoom = BaseApp.gStack.topActivity.toString()
                if (currentRoom.contains("ChatMessageFragmentActivity") && context.toString()
                        .contains("RoomActivity")
                ) {
                    return@Observer
                }
                if (BaseApp.gStack.topActivity.toString()
                        .contains("CallActivity") && context.toString()
                        .contains("ChatMessageFragmentActivity")
                ) {
                    return@Observer
                }
                if (BaseApp.gStack.topActivity.toString()
                        .contains("UserInfoActivity") && context.toString()
                        .contains("CallActivity")
                ) {
                    return@Observer
                }
                if (it.roomId <= 0) {
                    // A send of a different gift ends the running combo first: its totals are sent
                    // and the panel is reset before the new combo begins.
                    if (mDoubleGiftMsg != null && it.giftId != mDoubleGiftMsg!!.giftId) {
                        sendGiftMessage()
                        resetDoubleView()
                        cancelTimer()
                        isDoubleGiftRunning = false;
                    }
                    // The panel and timer start only on the first send of a combo; later sends
                    // only add to the totals.
                    if (mViewBinding.giftFlDoubleRoot.visibility == View.GONE) {
                        mViewBinding.giftFlDoubleRoot.visibility = View.VISIBLE
                        mViewBinding.giftTvDoubleGold.text =
                            it.goldPrice.toString() + ResUtils.getText(R.string.common_gold_text)
                        startTimer()
                    }
                    mDoubleGiftMsg = it
                    // For example, two sends of 10 give mDoubleNum 20, which disables the 10
                    // button in setDoubleViewState.
                    mDoubleNum += it.giftNum
                    mDoubleMoney = NumberAccuracyUtils.add(mDoubleMoney, it.rewardDiamond)
                    setDoubleViewState()
                }
            })
        // Room counterpart of the IM combo channel. It accepts only roomId above 0 and also merges
        // luckTimes.
        LiveDataBus.with("CHAT_SEND_ROOM_GIFT_DOUBLE_MESSAGE", GiftMessage::class.java)
            .observe(activity, Observer {
                var currentRoom = BaseApp.gStack.topActivity.toString()
                if (currentRoom.contains("ChatMessageFragmentActivity") && context.toString()
                        .contains("RoomActivity")
                ) {
                    return@Observer
                }
                if (BaseApp.gStack.topActivity.toString()
                        .contains("CallActivity") && context.toString()
                        .contains("ChatMessageFragmentActivity")
                ) {
                    return@Observer
                }
                if (it.roomId > 0) {
                    if (mDoubleGiftMsg != null && it.giftId != mDoubleGiftMsg!!.giftId) {
                        sendGiftMessage()
                        resetDoubleView()
                        cancelTimer()
                        isDoubleGiftRunning = false;
                    }
                    if (mViewBinding.giftFlDoubleRoot.visibility == View.GONE) {
                        mViewBinding.giftFlDoubleRoot.visibility = View.VISIBLE
                        mViewBinding.giftTvDoubleGold.text =
                            it.goldPrice.toString() + ResUtils.getText(R.string.common_gold_text)
                        startTimer()
                    }
                    mDoubleGiftMsg = it
                    mDoubleNum += it.giftNum
                    mDoubleMoney = NumberAccuracyUtils.add(mDoubleMoney, it.rewardDiamond)
                    // Lucky counts are summed per key, so the final message reports totals for the
                    // whole combo.
                    if (it.isLuckEffect) {
                        val luckTimes = it.luckTimes
                        for ((key, value) in luckTimes) {
                            if (mDoubleLuckTimes[key] != null) {
                                mDoubleLuckTimes[key] = mDoubleLuckTimes[key]!! + value;
                            } else {
                                mDoubleLuckTimes[key] = value;
                            }
                        }
                    }

                    setDoubleViewState()
                }
            })

    }

    /**
     * Splits a gift into one combo entry per receiver and queues each entry; messages for another
     * room are ignored.
     */
    private fun startDoubleAnimHasList(it: GiftMessage) {
        if (it.roomId > 0 && it.roomId != SC.get(IRoomSvr::class.java).session.roomInfo.roomId) {
            return
        }
        val receiveUids =
            it.receiveUid.toString() //string转为字符串数组，以逗号分隔
        val receiveUid = receiveUids.split(",")
        // playerInfos is read at the same index as receiveUid, so it must list the receivers in
        // the same order and have at least as many entries.
        if (receiveUid.size > 1) {
            var i = 0
            while (i < receiveUid.size) {
                val item = GiftMessage()
                item.sendNick = it.sendNick
                item.sendAvatar = it.sendAvatar
                item.receiveUid = receiveUid[i]
                item.receiveNick = it.playerInfos[i].nickname
                item.receiveAvatar = it.playerInfos[i].avatar
                item.giftNum = it.giftNum
                item.giftName = it.giftName
                item.picUrl = it.picUrl
                item.giftId = it.giftId;
                startDoubleAnim(item)
                i++
            }
        } else {
            // For a single receiver the message itself is queued. Its receiveNick is overwritten
            // with the sole player's nickname when exactly one player is given.
            it.run {
                if (it.playerInfos != null && it.playerInfos.size == 1) {
                    this.receiveNick = it.playerInfos[0].nickname
                }
            }
            startDoubleAnim(it)
        }
    }

    /**
     * 加入普通礼物队列并启动动画
     */
    private fun startDoubleAnim(giftMessage: GiftMessage) {
        mGiftMessageList.add(giftMessage)

        startAnimTask()
    }


    /**
     * Stores the count and the lucky value, then fills slot 1's avatar, names, icon and count and
     * shows the slot. ViewUtil.scaleUp animates the count.
     */
    private fun setDoubleView1(giftMessage: GiftMessage, num: Int,luckNum: Int) {
        mGiftNum1 = num
        mLuckGiftNum1 = luckNum
        ImageLoader.loadAvatar(
            context,
            giftMessage.sendAvatar,
            mViewBinding.giftIvSmallAvatar1
        )
        mViewBinding.giftTvSmallSendNick1.text = giftMessage.sendNick
        mViewBinding.giftTvSmallReceiveNick1.text = giftMessage.receiveNick
        ImageLoader.loadImage(context, giftMessage.picUrl, mViewBinding.giftIvSmallIcon1)
        mViewBinding.giftTvSmallNum1.text = "$num "
        mViewBinding.giftFlEffectSmall1.visibility = View.VISIBLE
        setLuckView(luckNum, mViewBinding.luckRel1,mViewBinding.luckImg1,mViewBinding.luckNum1)
        ViewUtil.scaleUp(mViewBinding.giftTvSmallNum1)
    }

    /**
     * Slot 2 counterpart of setDoubleView1.
     */
    private fun setDoubleView2(giftMessage: GiftMessage, num: Int, luckNum: Int) {
        mGiftNum2 = num
        mLuckGiftNum2 = luckNum
        ImageLoader.loadAvatar(
            context,
            giftMessage.sendAvatar,
            mViewBinding.giftIvSmallAvatar2
        )
        mViewBinding.giftTvSmallSendNick2.text = giftMessage.sendNick
        mViewBinding.giftTvSmallReceiveNick2.text = giftMessage.receiveNick
        ImageLoader.loadImage(context, giftMessage.picUrl, mViewBinding.giftIvSmallIcon2)
        mViewBinding.giftTvSmallNum2.text = "$num "
        mViewBinding.giftFlEffectSmall2.visibility = View.VISIBLE
        setLuckView(luckNum, mViewBinding.luckRel2,mViewBinding.luckImg2,mViewBinding.luckNum2)
        ViewUtil.scaleUp(mViewBinding.giftTvSmallNum2)
    }

    /**
     * Shows a slot's lucky badge for a time set by the win size and hides it when the timer ends.
     * A luckNum of 0 or less leaves the badge untouched.
     */
    private fun setLuckView(luckNum: Int, luckRel1: RelativeLayout, luckImg1: ImageView, luckNum1: TextView) {
        if (luckNum > 0) {
            ViewUtil.luckScaleUp(luckRel1)
            var timerTime = 1500L
            luckRel1.visibility = View.VISIBLE
            luckImg1.setImageResource(R.drawable.icon_lucky_win100)
            // Tiers: 1 to 99 shows win100 for 1.5 s, 100 to 499 shows win500 for 2.5 s, and 500 or
            // more shows win1000 for 3.5 s.
            if (luckNum >= 100 && luckNum < 500) {
                timerTime = 2500
                luckImg1.setImageResource(R.drawable.icon_lucky_win500)
            } else if (luckNum >= 500) {
                timerTime = 3500
                luckImg1.setImageResource(R.drawable.icon_lucky_win1000)
            }
            luckNum1.text = luckNum.toString()
            // One timer serves both slots, so a new badge cancels the hide still pending for the
            // other slot.
            cleanLuckTimer();
            // 幸运中奖提示显示一段时间后隐藏
            mLuckTimer = object : CountDownTimer(timerTime, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    luckRel1.visibility = View.GONE
                }
            }.apply { start();};
        }
    }

    /**
     * Disables each multiplier button once the combo total reaches its value. A total of 120
     * disables 10 and 99 and leaves 520 and 1314 active. Only resetDoubleView enables them again.
     */
    private fun setDoubleViewState() {
        if (mDoubleNum >= 10) {
            mViewBinding.giftIvDouble10.isEnabled = false
            mViewBinding.giftIvDouble10.setImageResource(R.drawable.gift_icon_double_10)
        }
        if (mDoubleNum >= 99) {
            mViewBinding.giftIvDouble99.isEnabled = false
            mViewBinding.giftIvDouble99.setImageResource(R.drawable.gift_icon_double_99)
        }
        if (mDoubleNum >= 520) {
            mViewBinding.giftIvDouble520.isEnabled = false
            mViewBinding.giftIvDouble520.setImageResource(R.drawable.gift_icon_double_520)
        }
        if (mDoubleNum >= 1314) {
            mViewBinding.giftIvDouble1314.isEnabled = false
            mViewBinding.giftIvDouble1314.setImageResource(R.drawable.gift_icon_double_1314)
        }
    }

    private fun setSvgaView() {
        // onFinished releases the effect lock and pulls the next queued effect; without it the
        // queue would stop after one effect.
        mViewBinding.giftSvgaEffect.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onRepeat() {}
            override fun onStep(p0: Int, p1: Double) {}
            override fun onFinished() {
                mViewBinding.giftSvgaEffect.visibility = View.GONE
                mIsGiftEffectRunning = false
                startGiftEffect()
            }
        }
        // clearsAfterStop drops the last frame once the single loop set on the next line ends.
        mViewBinding.giftSvgaEffect.clearsAfterStop = true
        mViewBinding.giftSvgaEffect.loops = 1
        // The intimate view's finish also resumes the queue, because startGiftEffect waits while
        // that view is running.
        mViewBinding.mIntimateGiftView.callback = object :IntimateGiftView.CallBack{
            override fun finish() {
                startGiftEffect()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        // A banner click hands this view to jumpToBannerRoom on a GlobalScope coroutine.
        mViewBinding.giftFlBigBanner.setOnClickListener {
            GlobalScope.launch {
                jumpToBannerRoom(this@GiftView)
            }
        }

        // Main combo button: sends one more copy of the current gift through sendPackGift and
        // restarts the 3 s window. With no combo message, only the timer restarts.
        mViewBinding.giftFlDouble.setOnClickListener {
            scaleUpDoubleView(mViewBinding.giftFlDouble)
            if (mDoubleGiftMsg != null) {
                mDoubleGiftMsg!!.giftNum = 1
                mViewModel.sendPackGift(mDoubleGiftMsg!!, mDoubleGiftMsg!!.propId)
            }
            startTimer()
        }

        // Each multiplier button disables itself at once, bounces, swaps to its used icon after
        // mClickedTime, sends that many copies and restarts the timer.
        mViewBinding.giftIvDouble1314.setOnClickListener {
            mViewBinding.giftIvDouble1314.isEnabled = false
            scaleUpDoubleView(mViewBinding.giftIvDouble1314)
            mHandler.postDelayed({
                mViewBinding.giftIvDouble1314.setImageResource(R.drawable.gift_icon_double_1314)
            }, mClickedTime)
            if (mDoubleGiftMsg != null) {
                // giftNum on mDoubleGiftMsg is overwritten before sending; sendGiftMessage later
                // sets it to the accumulated total.
                mDoubleGiftMsg!!.giftNum = 1314
                mViewModel.sendPackGift(mDoubleGiftMsg!!, mDoubleGiftMsg!!.propId)
            }

            startTimer()
        }

        mViewBinding.giftIvDouble520.setOnClickListener {
            mViewBinding.giftIvDouble520.isEnabled = false
            scaleUpDoubleView(mViewBinding.giftIvDouble520)
            mHandler.postDelayed({
                mViewBinding.giftIvDouble520.setImageResource(R.drawable.gift_icon_double_520)
            }, mClickedTime)
            if (mDoubleGiftMsg != null) {
                mDoubleGiftMsg!!.giftNum = 520
                mViewModel.sendPackGift(mDoubleGiftMsg!!, mDoubleGiftMsg!!.propId)
            }
            startTimer()
        }

        mViewBinding.giftIvDouble99.setOnClickListener {
            mViewBinding.giftIvDouble99.isEnabled = false
            scaleUpDoubleView(mViewBinding.giftIvDouble99)
            mHandler.postDelayed({
                mViewBinding.giftIvDouble99.setImageResource(R.drawable.gift_icon_double_99)
            }, mClickedTime)
            if (mDoubleGiftMsg != null) {
                mDoubleGiftMsg!!.giftNum = 99
                mViewModel.sendPackGift(mDoubleGiftMsg!!, mDoubleGiftMsg!!.propId)
            }
            startTimer()
        }

        mViewBinding.giftIvDouble10.setOnClickListener {
            mViewBinding.giftIvDouble10.isEnabled = false
            scaleUpDoubleView(mViewBinding.giftIvDouble10)
            mHandler.postDelayed({
                mViewBinding.giftIvDouble10.setImageResource(R.drawable.gift_icon_double_10)
            }, mClickedTime)
            if (mDoubleGiftMsg != null) {
                mDoubleGiftMsg!!.giftNum = 10
                mViewModel.sendPackGift(mDoubleGiftMsg!!, mDoubleGiftMsg!!.propId)
            }
            startTimer()
        }
    }

    /**
     * The views are copied into this view's own list, so later changes to the caller's list do not
     * reach giftRgv.
     */
    override fun setSitViewList(sitViewList: ArrayList<View>) {
        mGiftImageList.clear()
        mGiftImageList.addAll(sitViewList)
        mViewBinding.giftRgv.setImageList(mGiftImageList) //设置礼物view列表。礼物和坐标点是一一对应的。
    }

    /**
     * Stops the combo timer, the handler callbacks and SVGA playback when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        reset()
        // A combo still counting down is reported before the view goes away, so its totals are not
        // lost.
        if (isDoubleGiftRunning) {
            sendGiftMessage()
        }
        cleanLuckTimer()
    }

    /**
     * 播放在线礼物动画
     * @param giftMessage
     */
    override fun showGiftEffect(giftMessage: GiftMessage) {
        // Guarded like startGiftEffect, so a direct call cannot start a second, overlapping
        // effect.
        if (mIsGiftEffectRunning) {
            return
        }
        mIsGiftEffectRunning = true;
        val parser = SVGAParser(context)
        // The URL is built from vggUrl before decoding, and the result arrives through the
        // callbacks below.
        parser.decodeFromURL(URL(giftMessage.vggUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mViewBinding.giftSvgaEffect.visibility = View.VISIBLE
                val drawable1 = SVGADrawable(videoItem)
                mViewBinding.giftSvgaEffect.setImageDrawable(drawable1)
                mViewBinding.giftSvgaEffect.startAnimation()
                // A giftType 2 gift also plays the seat flying animation next to the effect, on
                // the room or IM path depending on roomId.
                if (giftMessage.giftType == 2) {
                    if (giftMessage.roomId > 0) {
                        showNormerGift(giftMessage)
                    } else {
                        showNormerGiftIm(giftMessage)
                    }
                }
            }

            override fun onError() {
                L.error(BaseFrameLayout.TAG, "drawSvgaEffect onError")
                // On decode failure the lock is released and the next queued effect is tried.
                mIsGiftEffectRunning = false;
                startGiftEffect()
            }
        })
    }

    /**
     * Plays an effect bundled in assets, looked up by file name, under the same lock as
     * showGiftEffect.
     */
    override fun showGiftEffectAssets(vggassets: String) {
        if (mIsGiftEffectRunning) {
            return
        }
        mIsGiftEffectRunning = true;
        val parser = SVGAParser(context)
        parser.decodeFromAssets(vggassets, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mViewBinding.giftSvgaEffect.visibility = View.VISIBLE
                val drawable1 = SVGADrawable(videoItem)
                mViewBinding.giftSvgaEffect.setImageDrawable(drawable1)
                mViewBinding.giftSvgaEffect.startAnimation()
            }

            // On error only the lock is released; queued effects resume on the next
            // startGiftEffect call.
            override fun onError() {
                L.error(BaseFrameLayout.TAG, "drawSvgaEffect onError")
                mIsGiftEffectRunning = false;
            }
        })
    }

    /**
     * Entry point for IM gifts. It queues the combo entry, then either a full effect (plus a
     * banner, unless it carries the intimate marker) or the IM flying animation.
     */
    override fun showImGiftEffect(giftMessage: GiftMessage) {
        startDoubleAnimHasList(giftMessage)
        if (!TextUtils.isEmpty(giftMessage.vggUrl)) {
            mGiftEffectList.add(giftMessage)
            startGiftEffect()
            if (giftMessage.vggUrl != "亲密关系") {
                mGiftEBannerList.add(giftMessage)
                startGiftBanner()
            }
        } else {
            showNormerGiftIm(giftMessage)
        }
    }

    /**
     * Forwards banner data to mGiftBannerView, as the broadcastsNotice channel does.
     */
    override fun startNewBanner(data: GiftBannerBean?) {
        mViewBinding.mGiftBannerView.setData(data)
    }

    /**
     * Stored for the seat offset used by showNormerGift.
     */
    override fun setIsPk(isPk: Boolean) {
        this.isPk = isPk
    }

}
