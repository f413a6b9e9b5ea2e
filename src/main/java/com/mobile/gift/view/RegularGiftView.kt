/*
 * Plays gift-sending animations on top of this layout. Each run adds a temporary ImageView or
 * TextView to animatorParent. It moves the view along a straight line between anchor views from
 * the inflated binding, resizes it and changes its alpha, then removes it when the last fade ends.
 * sendGiftAnimation picks one of four sequences from isRoom and giftType. The two room sequences
 * then fly the gift to a seat icon taken from mGiftImageList, so setImageList must have been
 * called with enough entries first. Every sequence reads mViewBinding, so initContentView has to
 * run before any animation starts.
 */
package com.mobile.gift.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.common.utils.ImageLoader
import com.mobile.gift.GiftVM
import com.mobile.gift.R
import com.mobile.gift.databinding.GiftViewNormalBinding
import com.mobile.service.api.gift.GiftMessage
import com.dalvenix.core.log.L

/**
 * 普通礼物动画
 */
class RegularGiftView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseRelativeLayout<GiftVM>(context, attributeSet) {
    /**
     * Filled only by initContentView; each animation method reads anchors and animatorParent from
     * it, and reading it earlier throws because it is lateinit.
     */
    private lateinit var mViewBinding: GiftViewNormalBinding

    /**
     * 放置礼物图标（包含布设礼物图标）
     */
    private var mGiftImageList: List<View> = ArrayList()

    /**
     * 普通礼物动效时长
     */
    val mDuration = 500L
    /**
     * Duration of the flight from the centre to the seat in the regular sequence and of the number
     * text's flight in textNumAnimator; the room gift-bag sequence uses mDuration for that leg
     * instead.
     */
    val mToSit = 500L

    /**
     * 弹幕转礼物动画
     * @param giftMessage 礼物消息
     */
    private fun sendChatFudaiGiftAnimation(giftMessage: GiftMessage) {
        // A fresh view per call, so overlapping gifts each get their own view and own AnimatorSet.
        var chatImageView = ImageView(context)
        chatImageView.visibility = View.GONE
        // With a null or empty giftList nothing is added and the method returns before any
        // animator is built.
        if (null != giftMessage.giftList && giftMessage.giftList.isNotEmpty()) {
            ImageLoader.loadAvatar(context, giftMessage.giftList[0].picUrl, mViewBinding.imageEnd)
            chatImageView.setImageDrawable(mViewBinding.imageEnd.drawable)
            // The view is added at the start size. bigAnimator then resizes it through
            // layoutParams on every frame.
            mViewBinding.animatorParent.addView(chatImageView, mViewBinding.imageStart.width, mViewBinding.imageStart.width)
        } else {
            return
        }
        // Start and end are both read in window coordinates, and translationAnimator writes them
        // straight into translationX/Y.
        val startLoc = IntArray(2)
        // Start and end are both taken in window coordinates.
        mViewBinding.imageFudai.getLocationInWindow(startLoc)
        //移动的终点位置
        val endLoc = IntArray(2)
        mViewBinding.imageEnd.getLocationInWindow(endLoc)
        //透明度动画，顶部显示2s,下一步消失
        val hideAnimator = showAnimator(chatImageView, 2000L)
        chatImageView.translationX = startLoc[0].toFloat()
        chatImageView.translationY = startLoc[1].toFloat()
        chatImageView.alpha = 0f
        chatImageView.visibility = View.VISIBLE
        //平移动画（起始点为弹幕位置，终点是中间大图位置）
        val startAnimator = translationAnimator(chatImageView, startLoc, endLoc, mDuration)
        startAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            // The drawable is copied again when the move starts, 2000 ms after the set begins, so
            // whatever imageEnd holds at that moment is used.
            override fun onAnimationStart(animation: Animator) {
                chatImageView.setImageDrawable(mViewBinding.imageEnd.drawable)
                chatImageView.visibility = View.VISIBLE
            }
        })
        //从小到大动画（移动的终点位置，礼物大图的尺寸）
        val bigAnimator =
            bigAnimator(chatImageView, mViewBinding.imageStart.width, mViewBinding.imageEnd.width, mDuration)
        //中间停留图标消失动效
        val hideAnimator2 = hideAnimator(chatImageView, 500L)
        // In the set this fade follows startAnimator, and its own startDelay adds a pause.
        // Timeline: fade-in 0–2000 ms, move and grow 2000–2500 ms, hold 2500–3500 ms, fade-out
        // 3500–4000 ms.
        hideAnimator2.startDelay = 1000L
        hideAnimator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Removal happens only when the fade ends normally; nothing is done on cancel.
            override fun onAnimationEnd(animation: Animator) {
                mViewBinding.animatorParent.removeView(chatImageView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        //动效集合
        val animatorSet = AnimatorSet()
        // before() makes the right animator start when the left one ends, and with() starts both
        // together; startAnimator joins all three rules.
        animatorSet.play(hideAnimator).before(startAnimator)
        animatorSet.play(startAnimator).with(bigAnimator)
        animatorSet.play(startAnimator).before(hideAnimator2)
        animatorSet.start()
    }

    /**
     * 弹幕转普通礼物飞行动画
     * @param giftMessage 礼物消息
     */
    private fun sendChatGiftAnimation(giftMessage: GiftMessage) {
        // Unlike the gift-bag path, nothing here sets the initial translation or alpha. The view
        // stays GONE until startAnimator starts, and alphaAnimator then raises alpha from 0.
        var chatImageView = ImageView(context)
        chatImageView.visibility = View.GONE
        ImageLoader.loadImage(context, giftMessage.picUrl, chatImageView)
        // 80 is in raw pixels, not passed through dp2px. bigAnimator replaces this size from its
        // first frame.
        mViewBinding.animatorParent.addView(
            chatImageView,
            80,
            80
        )
        val startLoc = IntArray(2)
        // The flight starts at imageStartCenterHor, while the growth starts from imageStart's
        // width.
        mViewBinding.imageStartCenterHor.getLocationInWindow(startLoc)
        //移动的终点位置
        val endLoc = IntArray(2)
        mViewBinding.imageEnd.getLocationInWindow(endLoc)
        //平移动画
        val startAnimator = translationAnimator(chatImageView, startLoc, endLoc, 500)
        startAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                chatImageView.visibility = View.VISIBLE
            }
        })
        //透明度动画
        val transparentAnimator = alphaAnimator(chatImageView, 500)
        //从小到大动画
        val bigAnimator =
            bigAnimator(chatImageView, mViewBinding.imageStart.width, mViewBinding.imageEnd.width, 500L)
        // The count animation starts when the growth ends, at 500 ms. It then runs beside the 1000
        // ms hold before the icon fades.
        bigAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                //礼物数大于1的时候显示礼物数量动画
                if (giftMessage.giftNum > 1) {
                    imTextNumAnimator(giftMessage.giftNum)
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        //中间停留图标消失动效
        val hideAnimator = hideAnimator(chatImageView, 500L)
        // Timeline: move, fade-in and grow 0–500 ms, pause 500–1500 ms, fade-out 1500–2000 ms.
        hideAnimator.startDelay = 1000L
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Casting parent to ViewGroup assumes the view is still attached when the fade ends.
            override fun onAnimationEnd(animation: Animator) {
                (chatImageView.parent as ViewGroup).removeView(chatImageView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        //动效集合
        val animatorSet = AnimatorSet()
        // Three rules keyed on startAnimator, so transparentAnimator and bigAnimator share its
        // start and hideAnimator waits for it.
        animatorSet.play(startAnimator).with(transparentAnimator)
        animatorSet.play(startAnimator).with(bigAnimator)
        animatorSet.play(startAnimator).before(hideAnimator)
        animatorSet.start()
    }

    /**
     * 发福袋动画
     */
    private fun sendFuDaiGiftAnimation(sitPosition: Int, giftMessage: GiftMessage, receiveUId: String) {
        // sitPosition indexes mGiftImageList, and -1 means no seat, which falls back to btnStart.
        // receiveUId chooses which entry of giftList supplies the picture.
        var sitImageView = ImageView(context)
        sitImageView.visibility = View.GONE
        // A null or empty giftList returns before anything is added to animatorParent.
        if (null == giftMessage.giftList || giftMessage.giftList.isEmpty()) {
            return
        } else {
            mViewBinding.animatorParent.addView(
                sitImageView,
                dp2px(72f),
                dp2px(72f)
            )
        }
        // Only the first entry whose receiveUid equals receiveUId is loaded. If none matches, no
        // image is loaded and the sequence still runs.
        for (i in 0 until giftMessage.giftList.size) {
            if (receiveUId == giftMessage.giftList[i].receiveUid) {
                ImageLoader.loadImage(context, giftMessage.giftList[i].picUrl, sitImageView)
                break
            }
        }
        val startLoc = IntArray(2)
        // The start anchor is imageFudai and the centre anchor is imageFudaiBig; their widths also
        // drive bigAnimator below.
        mViewBinding.imageFudai.getLocationInWindow(startLoc)
        //移动的终点位置（中间大图位置）
        val endLoc = IntArray(2)
        mViewBinding.imageFudaiBig.getLocationInWindow(endLoc)
        //透明度动画，顶部显示2s,下一步消失
        val hideTopAnimator = showAnimator(sitImageView, 2000L)
        sitImageView.translationX = startLoc[0].toFloat()
        sitImageView.translationY = startLoc[1].toFloat()
        sitImageView.alpha = 0f
        sitImageView.visibility = View.VISIBLE
        //平移动画（起始点为弹幕位置，终点是中间大图位置）
        val startAnimator = translationAnimator(sitImageView, startLoc, endLoc, mDuration)
        startAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                sitImageView.visibility = View.VISIBLE
            }
        })
        //从小到大动画（移动的终点位置，礼物大图的尺寸）
        val bigAnimator =
            bigAnimator(sitImageView, mViewBinding.imageFudai.width, mViewBinding.imageFudaiBig.width, mDuration)

        //座位图标位置（无座位时为开始按钮位置）
        val lastLoc = IntArray(2)
        // Seat coordinates come from getLocationOnScreen, while startLoc and endLoc came from
        // getLocationInWindow.
        if (sitPosition != -1) {
            mGiftImageList[sitPosition].getLocationOnScreen(lastLoc)
        } else {
            mViewBinding.btnStart.getLocationOnScreen(lastLoc)
        }
        //平移到座位动画
        val hideAnimator1 = translationAnimator(sitImageView, endLoc, lastLoc, mDuration)
        //从大到小动画*（移动的终点位置，礼物大图的尺寸）
        val backAnimator = bigAnimator(
            sitImageView,
            mViewBinding.imageFudaiBig.width,
            if (sitPosition != -1) mGiftImageList[sitPosition].width
            else dp2px(72f),
            mDuration
        )

        // Holds alpha at 1 for 1000 ms after the view reaches the seat, delaying the fade.
        // Timeline: 0–2000 fade-in, 2000–2500 to centre, 2500–3000 to seat and shrink, 3000–4000
        // hold, 4000–4500 fade-out.
        val bigStopAnimator = stopAnimator(sitImageView, 1000L)
        //中间停留图标消失动效
        val hideAnimator2 = hideAnimator(sitImageView, 500L)
        // The view is removed from animatorParent only after the final fade completes.
        hideAnimator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                mViewBinding.animatorParent.removeView(sitImageView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        //动效集合
        val animatorSet = AnimatorSet()
        // bigAnimator is also used for the shrink to the seat. Its linear formula works in either
        // direction, so a start width above the end width shrinks the view.
        animatorSet.play(hideTopAnimator).before(startAnimator)
        animatorSet.play(startAnimator).with(bigAnimator)
        animatorSet.play(startAnimator).before(hideAnimator1)
        animatorSet.play(hideAnimator1).with(backAnimator)
        animatorSet.play(hideAnimator1).before(bigStopAnimator)
        animatorSet.play(bigStopAnimator).before(hideAnimator2)
        animatorSet.start()
    }

    /**
     * 普通礼物动画
     * @param giftMessage 礼物消息
     */
    private fun sendRegularGiftAnimation(sitPosition: Int, giftMessage: GiftMessage) {
        // Same shape as the gift-bag sequence, but it shows giftMessage.picUrl at a 140 dp initial
        // size, has no 2000 ms fade-in, and can start a count animation.
        var sitImageView = ImageView(context)
        sitImageView.visibility = View.GONE
        ImageLoader.loadImage(context, giftMessage.picUrl, sitImageView)
        // 140 dp only sizes the view until bigAnimator's first frame sets it to imageStart's
        // width.
        mViewBinding.animatorParent.addView(
            sitImageView,
            dp2px(140f),
            dp2px(140f)
        )
        val startLoc = IntArray(2)
        mViewBinding.imageStart.getLocationInWindow(startLoc)
        //平移动画（起始点为播放器位置，终点是礼物中心位置）
        val endLoc = IntArray(2)
        mViewBinding.imageEnd.getLocationInWindow(endLoc)
        //透明度动画
        val transparentAnimator = alphaAnimator(sitImageView, 500)
        // A literal 500 is used here rather than mDuration, which holds the same value.
        val startAnimator = translationAnimator(sitImageView, startLoc, endLoc, 500)
        startAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                sitImageView.visibility = View.VISIBLE
            }
        })
        //从小到大动画（移动的终点位置，平移的时间，礼物大图的尺寸）
        val bigAnimator = bigAnimator(sitImageView, mViewBinding.imageStart.width, mViewBinding.imageEnd.width, 500L)

        // The 400 ms hold at the centre also serves as a hook: its start triggers the count text.
        val bigStopAnimator = stopAnimator(sitImageView, 400L)

        bigStopAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {

            }

            // The count runs only for giftNum above 1. It starts at 500 ms, so its seat flight
            // (900–1400 ms) lines up with the gift's flight to the seat.
            override fun onAnimationStart(animation: Animator) {
                //礼物数量文字动画
                if (giftMessage.giftNum > 1) {
                    textNumAnimator(giftMessage.giftNum, sitPosition)
                }
            }

        })

        //座位图标位置（无座位时为开始按钮位置）
        val lastLoc = IntArray(2)
        // mGiftImageList[sitPosition] throws if the index is out of range. With -1 the target is
        // btnStart, but the shrink below still reads mGiftImageList[0], so the list must not be
        // empty.
        if (sitPosition != -1) {
            mGiftImageList[sitPosition].getLocationOnScreen(lastLoc)
        } else {
            mViewBinding.btnStart.getLocationOnScreen(lastLoc)

        }

        //平移到座位动画
        val hideAnimator1 = translationAnimator(sitImageView, endLoc, lastLoc, mToSit)

        //从大到小动画*（移动的终点位置，平移的时间，礼物大图的尺寸）
        val backAnimator = smallAnimator(
            sitImageView,
            mViewBinding.imageEnd.width,
            if (sitPosition != -1) mGiftImageList[sitPosition].width
            else mGiftImageList[0].width,
            mToSit
        )

        //中间停留图标消失动效
        val hideAnimator2 = hideAnimator(sitImageView, 400L)
        // Timeline: move and grow 0–500 ms, hold 500–900, fly and shrink 900–1400, fade-out
        // 1400–1800, then the view is removed.
        hideAnimator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                (sitImageView.parent as ViewGroup).removeView(sitImageView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        //动效集合
        val animatorSet = AnimatorSet()
        // hideAnimator2 is chained after backAnimator rather than hideAnimator1; both last mToSit
        // and start together, so the timing is the same.
        animatorSet.play(startAnimator).with(transparentAnimator)
        animatorSet.play(startAnimator).with(bigAnimator)
        animatorSet.play(startAnimator).before(bigStopAnimator)
        animatorSet.play(bigStopAnimator).before(hideAnimator1)
        animatorSet.play(hideAnimator1).with(backAnimator)
        animatorSet.play(backAnimator).before(hideAnimator2)
        animatorSet.start()
    }

    /**
     * 普通礼物赠送动画，礼物数量动画
     */
    internal fun textNumAnimator(giftNum: Int, sitPosition: Int) {
        // The count text slides right from giftTvSmallNumMore, flies to the seat while shrinking,
        // fades, and is removed.
        val numText = initNumView(giftNum)
        mViewBinding.animatorParent.addView(numText)
        //开始平移位置
        val startLoc = IntArray(2)
        // startLoc and endLoc are read from the same anchor, so the first leg is purely
        // horizontal.
        mViewBinding.giftTvSmallNumMore.getLocationInWindow(startLoc)
        //移动的终点位置
        val endLoc = IntArray(2)
        mViewBinding.giftTvSmallNumMore.getLocationInWindow(endLoc)
        // With density 3, 80 dp becomes 240 px, so the text slides 240 px to the right in 400 ms.
        endLoc[0] += dp2px(80f)
        val numAnimator = translationAnimator(numText, startLoc, endLoc, 400L)
        val lastLoc = IntArray(2)
        // Same seat rule as the gift image: sitPosition indexes mGiftImageList, and -1 falls back
        // to btnStart.
        if (sitPosition != -1) {
            mGiftImageList[sitPosition].getLocationOnScreen(lastLoc)
        } else {
            mViewBinding.btnStart.getLocationOnScreen(lastLoc)
        }
        // The seat target is shifted 20 dp down, for example 53 px at density 2.625.
        lastLoc[1] += dp2px(20f)

        //平移到座位动画
        val hideAnimator1 = translationAnimator(numText, endLoc, lastLoc, mToSit)
        //从大到小缩放动画
        val numTextAnimator = setScaleXAnimator(numText, mToSit)
        //中间停留图标消失动效
        val hideAnimator = hideAnimator(numText, 400L)
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                (numText.parent as ViewGroup).removeView(numText)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })

        //动效集合
        val animatorSet = AnimatorSet()
        // Timeline: slide 0–400 ms, fly to seat and scale 1→0.4 over 400–900, fade 900–1300.
        animatorSet.play(numAnimator).before(hideAnimator1)
        animatorSet.play(hideAnimator1).with(numTextAnimator)
        animatorSet.play(numTextAnimator).before(hideAnimator)
        animatorSet.start()
    }

    /**
     * 弹幕转礼物数量动画
     */
    internal fun imTextNumAnimator(giftNum: Int) {
        // Chat-side count: only the horizontal slide and a fade, with no seat leg.
        val numText = initNumView(giftNum)
        mViewBinding.animatorParent.addView(numText)
        //开始平移位置
        val startLoc = IntArray(2)
        mViewBinding.giftTvSmallNumMore.getLocationInWindow(startLoc)
        //移动的终点位置
        val endLoc = IntArray(2)
        mViewBinding.giftTvSmallNumMore.getLocationInWindow(endLoc)
        // The slide distance matches textNumAnimator, 80 dp, but it lasts 1000 ms instead of 400
        // ms.
        endLoc[0] += dp2px(80f)
        val numAnimator = translationAnimator(numText, startLoc, endLoc, 1000)
        val hideAnimator = hideAnimator(numText, 500L)
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                (numText.parent as ViewGroup).removeView(numText)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        //动效集合
        val animatorSet = AnimatorSet()
        // Slide 0–1000 ms, then fade 1000–1500 ms, then the TextView is removed.
        animatorSet.play(numAnimator).before(hideAnimator)
        animatorSet.start()
    }

    /**
     * 初始化礼物数量textView
     */
    private fun initNumView(giftNum: Int): TextView {
        // Builds a new TextView each call. It is not yet added to any parent; callers add it to
        // animatorParent.
        val numText = TextView(context)
        // Also rewrites the anchor giftTvSmallNumMore with the same text, so the anchor shows the
        // latest count.
        mViewBinding.giftTvSmallNumMore.text = "x$giftNum"
        numText.text = "x$giftNum"
        numText.setBackgroundResource(R.drawable.gift_bg_num_red)
        numText.setTextColor(Color.WHITE)
        // The Kotlin textSize setter goes through setTextSize(float), so this is 30 sp.
        numText.textSize = 30f
        numText.setTypeface(null, Typeface.BOLD_ITALIC)
        return numText
    }

    /**
     * dp转px
     */
    private fun dp2px(dp: Float): Int {
        // The 0.5 rounds to nearest before truncation. For 20 dp at density 2.625: 52.5 + 0.5 =
        // 53.0, so 53 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 透明度动画
     * @param imageView 移动图片
     * @param duration 移动时长
     */
    private fun alphaAnimator(imageView: ImageView, duration: Long): ValueAnimator {
        // Same 0→1 alpha animator as showAnimator, but it only accepts an ImageView.
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = duration
        anim.addUpdateListener {
            val alpha = it.animatedValue as Float
            imageView.alpha = alpha
        }
        return anim
    }

    /**
     * 从大到小尺寸动画
     * @param imageView 移动图片
     * @param startWidth 移动图片长度
     * @param endWidth 移动图片长度
     * @param duration 移动时长
     */
    private fun smallAnimator(
        imageView: View, startWidth: Int, endWidth: Int,
        duration: Long
    ): ValueAnimator {
        // The animated fraction runs 0→1 and is mapped to a width on each frame.
        val bigAnimator = ValueAnimator.ofFloat(0f, 1f)
        bigAnimator.duration = duration
        bigAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            // Mutates the view's existing layoutParams, so the view must already be attached with
            // params, as every caller ensures via addView.
            val params = imageView.layoutParams
            //图片由大到小变化
            val imageWidth = (startWidth - (startWidth - endWidth) * animatedValue).toInt()
            //变化实现大小变化
            params.height = imageWidth
            // Width and height get the same value, so the view stays square. Example: start 300,
            // end 100, fraction 0.25 gives 300 − 200·0.25 = 250.
            params.width = imageWidth
            imageView.layoutParams = params
        }
        return bigAnimator
    }

    /**
     * 从小到大尺寸动画
     * @param imageView 移动图片
     * @param startWidth 移动图片长度
     * @param endWidth 移动图片长度
     * @param duration 移动时长
     */
    private fun bigAnimator(
        imageView: View, startWidth: Int, endWidth: Int,
        duration: Long
    ): ValueAnimator {
        // Linear size interpolation from startWidth to endWidth. It also shrinks when endWidth is
        // smaller.
        val bigAnimator = ValueAnimator.ofFloat(0f, 1f)
        bigAnimator.duration = duration
        bigAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            // Each frame reassigns layoutParams, which requests a new layout of the view.
            val params = imageView.layoutParams
            //图片由小到大变化
            val imageWidth = (startWidth + (endWidth - startWidth) * animatedValue).toInt()
            //变化实现大小变化
            params.height = imageWidth
            // Example: start 100, end 300, fraction 0.5 gives 100 + 200·0.5 = 200 px for both
            // sides.
            params.width = imageWidth
            imageView.layoutParams = params
        }
        return bigAnimator
    }

    /**
     * 停留动画（为了完成渐变动画，设置 start与end 默认为1，保持动画时长）
     * @param imageView 移动图片
     * @param duration 移动时长
     */
    private fun stopAnimator(imageView: View, duration: Long): ValueAnimator {
        // Start and end are both 1, so alpha stays 1 for the whole duration. It adds a timed pause
        // to an AnimatorSet and gives listeners a start/end event.
        val bigAnimator = ValueAnimator.ofFloat(1f, 1f)
        bigAnimator.duration = duration
        bigAnimator.addUpdateListener {
            val alpha = it.animatedValue as Float
            imageView.alpha = alpha
        }
        return bigAnimator
    }

    /**
     * 渐隐消失动画
     * @param imageView 移动图片
     * @param duration 移动时长
     */
    private fun hideAnimator(imageView: View, duration: Long): ValueAnimator {
        // Alpha goes from 1 to 0. Each caller attaches the listener that removes the view when
        // this ends.
        val hideAnimator = ValueAnimator.ofFloat(1f, 0f)
        hideAnimator.duration = duration
        hideAnimator.addUpdateListener {
            val alpha = it.animatedValue as Float
            imageView.alpha = alpha
        }
        return hideAnimator
    }

    /**
     * 缩小渐变动画
     * @param imageView 移动图片
     * @param duration 移动时长
     */
    private fun setScaleXAnimator(imageView: View, duration: Long): ValueAnimator {
        // Scales both axes together from 1 to 0.4, so text shrinks to 40% about its pivot while
        // keeping its layout size.
        val hideAnimator = ValueAnimator.ofFloat(1f, 0.4f)
        hideAnimator.duration = duration
        hideAnimator.addUpdateListener {
            val scale = it.animatedValue as Float
            imageView.scaleX = scale
            imageView.scaleY = scale
        }
        return hideAnimator
    }

    /**
     * 渐显动画
     * @param imageView 移动图片
     * @param duration 移动时长
     */
    private fun showAnimator(imageView: View, duration: Long): ValueAnimator {
        // Alpha goes from 0 to 1 over the given duration. The gift-bag paths use it with 2000 ms
        // as a visible wait before the move.
        val showAnimator = ValueAnimator.ofFloat(0f, 1f)
        showAnimator.duration = duration
        showAnimator.addUpdateListener {
            val alpha = it.animatedValue as Float
            imageView.alpha = alpha
        }
        return showAnimator
    }

    /**
     * 平移动画（普通礼物）
     * @param imageView 移动图片（示例ImageView）
     * @param startLoc 移动的起始位置（示例开始位置）
     * @param endLoc 移动的结束位置（示例结束位置）
     */
    private fun translationAnimator(
        imageView: View, startLoc: IntArray,
        endLoc: IntArray, duration: Long
    ): ValueAnimator {
        // Coordinates are applied as translation offsets from the view's laid-out position, not as
        // layout positions.
        val pxStartX = startLoc[0].toFloat()
        val pxStartY = startLoc[1].toFloat()
        //终点位置
        val pxEndX = endLoc[0].toFloat()
        val pxEndY = endLoc[1].toFloat()
        // The path is a single straight segment, so distance along it maps linearly to position.
        val path = Path()
        //平移移动起点
        path.moveTo(pxStartX, pxStartY)
        //平移移动终点
        path.lineTo(pxEndX, pxEndY)
        // For start (0,0) and end (300,400) the measured length is 500.
        val measure = PathMeasure(path, false)
        //新建平移动画
        val anim = ValueAnimator.ofFloat(0f, measure.length)
        anim.duration = duration
        // The animated value is a distance along the path. In the 300×400 example, 250 maps to the
        // point (150,200).
        anim.addUpdateListener {
            val value = it.animatedValue as Float // current value from 0 to measure.length
            val pointArr = floatArrayOf(0f, 0f)

            // getPosTan fills pointArr with the x,y at that distance; passing null skips the
            // tangent.
            measure.getPosTan(value, pointArr, null)

            // 更新imageView的坐标
            imageView.translationX = pointArr[0]
            // Because only translation changes, layout is not redone for the move itself.
            imageView.translationY = pointArr[1]
        }
        return anim
    }


    /**
     * @param mImageList 座位礼物图标（包含自己的礼物）
     */
    fun setImageList(mImageList: List<View>) {
        // Keeps the caller's list reference. Room sequences index it by seat position and read
        // each entry's screen location and width when the animation is built.
        mGiftImageList = mImageList
    }


    override fun initContentView() {
        // Inflates the layout as children of this view; every animation method then reads its
        // anchors through this binding.
        mViewBinding = GiftViewNormalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * @param isRoom   赠送页面（true：表示语聊房，false：弹幕页面）
     * @param giftType 礼物类型（2：福袋礼物，其他：普通礼物）
     * @param position 座位信息
     * @param giftMessage 礼物消息
     * @param receiveUId 接受者id*/
    fun sendGiftAnimation(
        isRoom: Boolean,
        giftType: Int,
        position: Int,
        giftMessage: GiftMessage,
        receiveUId: String
    ) {
        L.info("座位列表$position")
        // Room mode passes position to both room sequences and receiveUId only to the gift-bag
        // one.
        if (isRoom) {
            //语聊房
            if (giftType == 2) {
                sendFuDaiGiftAnimation(position, giftMessage, receiveUId)
            } else {
                sendRegularGiftAnimation(position, giftMessage)
            }
        } else {
            // The chat sequences ignore position and receiveUId and never touch mGiftImageList.
            if (giftType == 2) {
                sendChatFudaiGiftAnimation(giftMessage)
            } else {
                sendChatGiftAnimation(giftMessage)
            }
        }
    }
}
