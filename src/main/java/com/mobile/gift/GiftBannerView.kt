/*
 * Plays a queue of broadcast notices as a banner that slides in from the right edge, holds, and
 * slides out to the left, one notice at a time. setData appends to mGiftList, and addAnim either
 * builds the shared AnimatorSet on the first notice or restarts it when it is idle; the head of
 * the list is the notice on screen. When the set ends, the listener drops that head and startAnim
 * shows the next notice, or hides the banner when the list is empty. showLuckView fills in the
 * background, avatar and styled text by route, and getPlayMinerBitmap later swaps a text
 * placeholder for a loaded image.
 */
package com.mobile.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mobile.common.utils.TextViewUtils
import com.mobile.gift.databinding.GiftViewBannerBinding
import com.mobile.service.api.gift.GiftBannerBean
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ScreenUtil

class GiftBannerView(
    context: Context,
    attributeSet: AttributeSet
) : MVVMBaseLinearLayout<GiftVM>(context, attributeSet) {

    /**
     * Assigned only in initContentView; reading it any earlier throws because it is lateinit.
     */
    private lateinit var mViewBinding: GiftViewBannerBinding
    /**
     * Null until the first notice and again after onDestroy; one set is reused for every notice
     * and is restarted from startAnim.
     */
    private var mAnimationSet: AnimatorSet? = null


    /**
     * First-in, first-out queue of notices; index 0 is the one animating and is removed only when
     * its animation ends.
     */
    private val mGiftList: ArrayList<GiftBannerBean> by lazy { ArrayList() }

    /**
     * On first use this creates, configures and starts the set; afterwards a new notice starts it
     * only when it is idle, and otherwise waits in the queue for the end listener.
     */
    private fun addAnim() {
        if (mAnimationSet == null) {
            mAnimationSet = AnimatorSet()
            initAnim()
            startAnim()
            initAnimListener()
        } else {
            if (!mAnimationSet!!.isRunning()) {
                startAnim()
            }
        }
    }

    /**
     * Loads picUrl as a bitmap through Glide with the application context, then overlays each gift
     * placeholder in builder with that image drawn at 18dp square.
     */
    private fun getPlayMinerBitmap(textView: TextView, builder: SpannableStringBuilder, picUrl:  String) {
        Glide.with(BaseApp.getContext()).asBitmap().load(picUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition:  Transition<in Bitmap>?
            ) {
                val w = ScreenUtil.dip2px(18f)
                val h = ScreenUtil.dip2px(18f)

                // 拉伸图片----------
                val drawable: BitmapDrawable = BitmapDrawable(BaseApp.getContext().resources, resource)
                drawable.setBounds(0, 0, w, h);
                // The pattern matches "[:gif", one or more "t", then "]", so it finds the
                // "[:gift]" text from the playMinerRewardNotice branch; every match shares the
                // same drawable.
                val regex = "\\[:gift+]".toRegex()
                regex.findAll(builder.toString()).forEach {
                    val start: Int = it!!.range!!.first
                    // Match ranges are inclusive but setSpan takes an exclusive end, hence the +1:
                    // "[:gift]" at index 20 has range 20..26 and gets a span from 20 to 27.
                    val end: Int = it!!.range!!.last+1
                    val span: ImageSpan = ImageSpan(drawable)
                    builder.setSpan(
                        span,
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The text is set again after the image loads, so the placeholder shows the gift
                // image once Glide delivers the bitmap.
                textView.setText(builder)
            }
        })
    }

    private fun initAnim() {
        // The slide-in starts a full display width to the right, so the banner enters from off
        // screen.
        val width: Float = DensityUtil.getDisplayWidth(context).toFloat()
        // The dimension is already in pixels from getDimension, so it is used as the slide-out
        // distance directly.
        val translationX1: Float =
            resources.getDimension(R.dimen.qb_px_375)
        val animator1: ObjectAnimator =
            ObjectAnimator.ofFloat(mViewBinding.banner, "translationX", width, 0f)
        animator1.duration = 2000
        val animator2: ObjectAnimator =
            ObjectAnimator.ofFloat(mViewBinding.banner, "translationX", 0f, -translationX1)
        animator2.duration = 1500
        // Both after calls apply to animator2. It waits for animator1 (2000 ms) and for a 3500 ms
        // delay counted from the set's start, so the banner slides in for 2 s, rests for 1.5 s,
        // and slides out from 3.5 s to 5 s.
        mAnimationSet!!.play(animator2).after(animator1).after(3500)
    }

    private fun initAnimListener() {
        mAnimationSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // This fires once the whole set, including the slide-out, has finished. The notice
            // just shown is dropped and startAnim moves on to the next one; the size check keeps
            // an empty list from throwing.
            override fun onAnimationEnd(animation: Animator?) {
                if (mGiftList.size > 0) {
                    mGiftList.removeAt(0)
                }
                startAnim()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }

    /**
     * Each route picks its own background and text layout. A route not listed here only hides
     * mLevelView, so the previous notice's background, avatar and text stay.
     */
    private fun showLuckView(data: GiftBannerBean) {
        mViewBinding.mLevelView.setVisibility(View.GONE)
        when (data.route) {
            "userLvUpNotice" -> {
                mViewBinding.banner.setBackgroundResource(R.drawable.user_dialog_level_upgrade_banner_icon)
                mViewBinding.avatar.setFrameImage(data.sendAvatar, false)
                val spanBuilder = SpannableStringBuilder("")
                TextViewUtils.setTextColor(spanBuilder, data.sendNick, "#FFEF15")
                // Type 1 selects the money wording and level type 8; any other type selects the
                // charm wording and 9.
                if (data.type == 1) {
                    TextViewUtils.setTextColor(
                        spanBuilder,
                        ResUtils.getText(R.string.level_money_text),
                        "#ffffff"
                    )
                } else {
                    TextViewUtils.setTextColor(
                        spanBuilder,
                        ResUtils.getText(R.string.level_charm_text),
                        "#ffffff"
                    )
                }
                val giftText1: String =
                    String.format(ResUtils.getText(R.string.level_level_up), data.currentLv)
                TextViewUtils.setTextColor(spanBuilder, giftText1, "#ffffff")
                mViewBinding.text.setText(spanBuilder)
                // Only this route sets mLevelView visible; it is hidden before each notice is
                // shown, so later notices of other routes do not show it.
                mViewBinding.mLevelView.setVisibility(View.VISIBLE)
                mViewBinding.mLevelView.setType(if (data.type == 1) 8 else 9, data.currentLv)
            }
            "luckGiftNotice" -> {
                mViewBinding.banner.setBackgroundResource(R.drawable.icon_gift_banner_luck500)
                mViewBinding.avatar.setFrameImage(data.sendAvatar, false)
                val spanBuilder = SpannableStringBuilder("")
                TextViewUtils.setTextColor(spanBuilder, data.sendNick, "#FFEF15")
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.send_out),
                    "#ffffff"
                )
                TextViewUtils.setTextColor(spanBuilder, data.giftName, "#ffffff")
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.rotatepan_get),
                    "#ffffff"
                )
                var giftText: String =String.format(ResUtils.getText(R.string.doubles), data.number)
                TextViewUtils.setTextColor(spanBuilder, giftText, "#FFEF15")
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.gold_reward),
                    "#ffffff"
                )
                mViewBinding.text.setText(spanBuilder)
            }
            "playZoolRewardNotice" -> {
                mViewBinding.banner.setBackgroundResource(R.drawable.icon_gift_banner_luck500)
                mViewBinding.avatar.setFrameImage(data.sendAvatar, false)
                val spanBuilder = SpannableStringBuilder("")
                // The b3 alpha prefix makes this route's text partly transparent, unlike the
                // opaque six-digit colours of the first two routes.
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.congratulations),
                    "#b3ffffff"
                )
                TextViewUtils.setTextColor(spanBuilder, data.sendNick, "#b3FFE16B")
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.in_animal_park),
                    "#b3ffffff"
                )
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.rotatepan_get),
                    "#b3ffffff"
                )
                TextViewUtils.setTextColor(spanBuilder, "" + data.number, "#b3FFE16B")
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.common_gold_text),
                    "#b3ffffff"
                )
                mViewBinding.text.setText(spanBuilder)
            }
            "playMinerRewardNotice" -> {
                mViewBinding.banner.setBackgroundResource(R.drawable.icon_gift_banner_luck500)
                mViewBinding.avatar.setFrameImage(data.sendAvatar, false)
                val spanBuilder = SpannableStringBuilder("")
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.congratulations),
                    "#b3ffffff"
                )
                TextViewUtils.setTextColor(spanBuilder, data.sendNick, "#b3FFE16B")
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.play_miner_content),
                    "#b3ffffff"
                )
                TextViewUtils.setTextColor(
                    spanBuilder,
                    ResUtils.getText(R.string.rotatepan_get),
                    "#b3ffffff"
                )
                // This placeholder shows as plain text until getPlayMinerBitmap lays the gift
                // image over it.
                TextViewUtils.setTextColor(spanBuilder, "[:gift]", "#b3ffffff")
                TextViewUtils.setTextColor(spanBuilder, "x" + data.number, "#b3FFE16B")
                mViewBinding.text.setText(spanBuilder)
                // Called after setText so the notice appears at once; the image span is added to
                // the same builder when Glide delivers the bitmap.
                getPlayMinerBitmap(mViewBinding.text, spanBuilder, data.giftPic)
            }
        }
    }

    /**
     * Always shows mGiftList[0], so notices appear in the order they were queued. An empty queue
     * hides the banner and leaves the set stopped, so the next setData restarts it through
     * addAnim.
     */
    private fun startAnim() {
        if (mGiftList.size > 0) {
            val data = mGiftList[0]
            showLuckView(data)
            mViewBinding.banner.setVisibility(View.VISIBLE)
            mAnimationSet!!.start()
        } else {
            mViewBinding.banner.setVisibility(View.GONE)
        }
    }

    /**
     * Inflates the binding with its root attached to this layout.
     */
    override fun initContentView() {
        mViewBinding = GiftViewBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The AnimatorSet's listeners are removed and it is cancelled, so it does not restart after
     * destroy; a later notice builds a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAnimationSet?.removeAllListeners()
        mAnimationSet?.cancel()
        mAnimationSet = null
        mViewBinding.banner.clearAnimation()
    }

    /**
     * Null notices are ignored; any other notice joins the end of the queue and is shown after
     * every earlier notice has finished.
     */
    fun setData(data: GiftBannerBean?) {
        if (data == null)
            return
        mGiftList.add(data)
        addAnim()
    }
}
