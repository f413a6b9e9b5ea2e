/*
 * Shows a queue of banner notices one at a time: each slides in from the right edge, rests, then
 * slides out to the left. Entries are read from the shared listItems list, not from setData's
 * argument. setData only starts the cycle, and each run of the AnimatorSet shows listItems[0] and
 * removes it with removeAtList(0). When a run ends, its listener calls startAnim again, so the
 * loop continues until the list is empty, then hides the banner and waits for the next setData.
 * showLuckView fills either the fixed banner (avatar plus styled text) or, for broadcastsNotice,
 * the allBanner row built from body items, while the text view's tag ties an async gift-icon load
 * to the entry it was made for.
 */
package com.mobile.common.view.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.GiftViewBannerBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.TextViewUtils
import com.mobile.service.api.data.listItems
import com.mobile.service.api.data.removeAtList
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.room.Body
import com.mobile.service.api.room.BroadNoticeData
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ScreenUtil
import com.pelridor.xchat_framework.util.config.BasicConfig

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 礼物横幅
 *
 */
class GiftBannerView(context: Context, attributeSet: AttributeSet)
    : MVVMBaseLinearLayout<CommonVM>(context, attributeSet) {
    private lateinit var mViewBinding: GiftViewBannerBinding

    /**
     * Builds the set only once: the first call creates the animations, starts the first entry and
     * only then attaches the listener (see initAnimListener). Later calls restart the chain only
     * when the set is idle; during a running cycle they do nothing, and the running chain drains
     * listItems on its own.
     */
    private fun addAnim() {
        if (mAnimationSet == null) {
            mAnimationSet = AnimatorSet()
            initAnim()
            startAnim()
            initAnimListener()
        } else if (!mAnimationSet!!.isRunning) {
            startAnim()
        }
    }

    /**
     * Returns the lang entry for app language "zh" or "zhhk", en for any other language, and the
     * plain value only when lang is null; the chosen field may itself be null.
     */
    private fun getContent(item: Body): String? {
        if (item.lang != null) {
            if (BasicConfig.INSTANCE.language == "zh") {
                return item.lang.zh
            } else if (BasicConfig.INSTANCE.language == "zhhk") {
                return item.lang.zhhk
            } else {
                return item.lang.en
            }
        } else {
            return item.value
        }
    }


    /**
     * Marks strBuilder as the text view's current content through the tag, then loads picUrl
     * asynchronously and places it over the gift placeholders in that same builder.
     */
    private fun getPlayMinerBitmap(textView: TextView, strBuilder: SpannableStringBuilder, picUrl: String) {
        textView.setTag(strBuilder)
        // Uses the application context, so the load runs on the app's lifecycle rather than this
        // view's, and the result can arrive after the banner has moved to another entry.
        Glide.with(BaseApp.getContext())
                .asBitmap()
                .load(picUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        // The icon is drawn as an 18dp square whatever the bitmap's own size,
                        // through the drawable's bounds.
                        val width: Int = ScreenUtil.dip2px(18f)
                        val height: Int = ScreenUtil.dip2px(18f)
                        val drawable: Drawable = BitmapDrawable(BaseApp.getContext().getResources(), bitmap)
                        drawable.setBounds(0, 0, width, height)
                        // replace every "[:gift]" placeholder with the gift image
                        val string: String = "\\[:gift+]"
                        // The + applies only to the t, so the pattern matches the "[:gift]" text
                        // that showLuckView appends, and also forms such as "[:giftt]".
                        val p: Pattern = Pattern.compile(string)
                        val m: Matcher = p.matcher(strBuilder.toString())
                        while (m.find()) {
                            // Each match gets its own ImageSpan over the placeholder's characters,
                            // e.g. the 7 characters of "[:gift]" before "x3", so the icon draws in
                            // their place while the string still holds them; all spans share the
                            // one drawable.
                            strBuilder.setSpan(ImageSpan(drawable), m.start(), m.end() + 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // The text is set only after the bitmap arrives. Until then, the
                        // playMinerRewardNotice banner keeps whatever text the view already held,
                        // and it stays that way if the load never completes. A result for an
                        // entry that is no longer shown is ignored.
                        if (textView.getTag() === strBuilder) textView.setText(strBuilder)
                    }
                })
    }

    private fun initAnim() {
        // The banner starts one display width to the right, e.g. 1080 px on a 1080 px wide screen,
        // so it enters from off screen and stops at 0; it leaves by moving qb_px_375 to the left.
        val moveStartX = DensityUtil.getDisplayWidth(getContext()).toFloat()
        val moveStopX = getActivity().getResources().getDimension(R.dimen.qb_px_375)
        val moveInAnim = ObjectAnimator.ofFloat(mViewBinding.rlBanner, "translationX", moveStartX, 0f)
        moveInAnim.duration = 2000
        val moveOutAnim = ObjectAnimator.ofFloat(mViewBinding.rlBanner, "translationX", 0f, -moveStopX)
        moveOutAnim.duration = 1500
        // Both after(moveInAnim) and after(3500L) gate moveOutAnim, so it starts once both are
        // done: moveIn ends at 2000 ms and the delay at 3500 ms, so the banner rests for 1500 ms
        // and slides out from 3500 to 5000 ms.
        mAnimationSet!!.play(moveOutAnim).after(moveInAnim).after(3500L)
    }

    private fun initAnimListener() {
        // The first start happened in startAnim before this listener existed, so onAnimationStart
        // did not fire for it, and this call drops that first shown entry by hand. Attaching the
        // listener before the first start would remove two entries.
        removeAtList(0)
        mAnimationSet!!.addListener(object : Animator.AnimatorListener {

            // Each later run is started by startAnim from onAnimationEnd, which has already bound
            // items[0] to the views, so the entry now on screen leaves the queue here.
            override fun onAnimationStart(animation: Animator) {
                removeAtList(0)
            }

            // Chains the next entry; when the list is empty startAnim hides the banner without
            // restarting, leaving the set idle until addAnim finds it not running.
            override fun onAnimationEnd(animation: Animator) {
                startAnim()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Chooses the layout and text by data.route; a route not matched here leaves every view as the
     * previous entry set it.
     */
    private fun showLuckView(data: GiftBannerBean) {
        if ("luckGiftNotice" == data.route) {
            mViewBinding.banner.setVisibility(View.VISIBLE)
            mViewBinding.allBanner.setVisibility(View.GONE)
            mViewBinding.banner.setBackgroundResource(R.drawable.icon_gift_banner_luck500_b)
            mViewBinding.avatar.setFrameImage(data.sendAvatar, false)
            val strBuilder: SpannableStringBuilder = SpannableStringBuilder("")
            TextViewUtils.setTextColor(strBuilder, data.sendNick, "#FFEF15")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.send_out), "#ffffff")
            TextViewUtils.setTextColor(strBuilder, data.giftName, "#ffffff")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.rotatepan_get), "#ffffff")
            // Formats data.number into the doubles resource to give the highlighted multiplier
            // part of the line.
            val text: String = java.lang.String.format(ResUtils.getText(R.string.doubles), data.number)
            TextViewUtils.setTextColor(strBuilder, text, "#FFEF15")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.gold_reward), "#ffffff")
            mViewBinding.text.setText(strBuilder)

        } else if ("playMinerRewardNotice" == data.route) {
            mViewBinding.banner.setVisibility(View.VISIBLE)
            mViewBinding.allBanner.setVisibility(View.GONE)
            mViewBinding.banner.setBackgroundResource(R.drawable.icon_gift_banner_luck500_b)
            mViewBinding.avatar.setFrameImage(data.sendAvatar, false)
            val strBuilder: SpannableStringBuilder = SpannableStringBuilder("")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.congratulations), "#b3ffffff")
            TextViewUtils.setTextColor(strBuilder, data.sendNick, "#b3FFE16B")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.play_miner_content), "#b3ffffff")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.rotatepan_get), "#b3ffffff")
            // Appends the literal placeholder that getPlayMinerBitmap later covers with the
            // giftPic icon, between the reward text and the xN count.
            TextViewUtils.setTextColor(strBuilder, "[:gift]", "#b3ffffff")
            TextViewUtils.setTextColor(strBuilder, "x${data.number}", "#b3FFE16B")
            getPlayMinerBitmap(mViewBinding.text, strBuilder, data.giftPic)

        } else if ("playZoolRewardNotice" == data.route) {
            mViewBinding.banner.setVisibility(View.VISIBLE)
            mViewBinding.allBanner.setVisibility(View.GONE)
            mViewBinding.banner.setBackgroundResource(R.drawable.icon_gift_banner_luck500_b)
            mViewBinding.avatar.setFrameImage(data.sendAvatar, false)
            val strBuilder: SpannableStringBuilder = SpannableStringBuilder("")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.congratulations), "#b3ffffff")
            TextViewUtils.setTextColor(strBuilder, data.sendNick, "#b3FFE16B")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.in_animal_park), "#b3ffffff")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.rotatepan_get), "#b3ffffff")
            TextViewUtils.setTextColor(strBuilder, "${data.number}", "#b3FFE16B")
            TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.common_gold_text), "#b3ffffff")
            mViewBinding.text.setText(strBuilder)

        } else if ("userLvUpNotice" == data.route) {
            mViewBinding.banner.setVisibility(View.VISIBLE)
            mViewBinding.allBanner.setVisibility(View.GONE)
            mViewBinding.banner.setBackgroundResource(R.drawable.user_dialog_level_upgrade_banner_icon_b)
            mViewBinding.avatar.setFrameImage(data.sendAvatar, false)
            val strBuilder: SpannableStringBuilder = SpannableStringBuilder("")
            TextViewUtils.setTextColor(strBuilder, data.sendNick, "#FFEF15")
            // Type 1 picks the money-level text and level view type 8; any other type picks the
            // charm text and type 9.
            if (data.type == 1) {
                TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.level_money_text), "#ffffff")
            } else {
                TextViewUtils.setTextColor(strBuilder, ResUtils.getText(R.string.level_charm_text), "#ffffff")
            }
            val lvUpText = java.lang.String.format(ResUtils.getText(R.string.level_level_up), data.currentLv)
            TextViewUtils.setTextColor(strBuilder, lvUpText, "#ffffff")
            mViewBinding.text.setText(strBuilder)
            mViewBinding.mLevelView.setVisibility(View.VISIBLE)
            // startAnim hides mLevelView before each entry, so this is the only route that shows
            // it.
            mViewBinding.mLevelView.setType(if (data.type == 1) 8 else 9, data.currentLv)

        } else if ("broadcastsNotice" == data.route) {
            // Without giftdata this route changes none of the views.
            if (data.giftdata != null) {
                mViewBinding.banner.setVisibility(View.GONE)
                mViewBinding.allBanner.setVisibility(View.VISIBLE)
                Log.i("显示文案", "${mViewBinding.banner.getVisibility()}   ${mViewBinding.allBanner.getVisibility()}")
                // allBanner is reused across entries, so the previous broadcast's children are
                // removed before rebuilding.
                mViewBinding.allBanner.removeAllViews()
                ImageLoader.loadImage(context, data.giftdata!!.bannerUrl, mViewBinding.ivBannerBg, R.drawable.icon_gift_banner_luck500_b)
                // Body items are added in list order, so the row reads as the items are listed;
                // any type other than Text or Image adds nothing.
                data.giftdata!!.body.forEach { item ->
                    if (item.type == "Text") {
                        // Each Text item becomes its own 12sp TextView; a null or empty color
                        // gives white text.
                        var textView = TextView(getContext())
                        textView.text = getContent(item)
                        textView.textSize = 12f
                        if (!item.color.isNullOrEmpty() && item.color.length > 0) {
                            textView.setTextColor(Color.parseColor(item.color))
                        } else {
                            textView.setTextColor(Color.WHITE)
                        }
                        mViewBinding.allBanner.addView(textView)
                    } else if (item.type == "Image") {
                        var view = LayoutInflater.from(getContext()).inflate(R.layout.gift_view_item, null)
                        // rounded picks which of the two image views in gift_view_item is made
                        // visible; both paths load item.value through loadAvatar.
                        if (item.rounded) {
                            var imageView = view.findViewById<ImageView>(R.id.avatar)
                            imageView.visibility = View.VISIBLE
                            ImageLoader.loadAvatar(getContext(), item.value, imageView)
                        } else {
                            var imageView = view.findViewById<ImageView>(R.id.gift_iv_icon)
                            imageView.visibility = View.VISIBLE
                            ImageLoader.loadAvatar(getContext(), item.value, imageView)
                        }
                        mViewBinding.allBanner.addView(view)
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.rlBanner.clearAnimation()
        // Listeners go before cancel, because cancelling ends the set and onAnimationEnd would
        // otherwise call startAnim and start it again.
        mAnimationSet?.removeAllListeners()
        mAnimationSet?.cancel()
        // Null lets a later addAnim build a fresh set with its listener.
        mAnimationSet = null
    }

    /**
     * Null until the first addAnim; initAnim, initAnimListener and startAnim dereference it with
     * !!, so they must run only after addAnim has created it.
     */
    private var mAnimationSet: AnimatorSet? = null
    /**
     * Inflates the layout attached to this view; every other member reads mViewBinding, which
     * stays uninitialized until this runs.
     */
    override fun initContentView() {
        mViewBinding = GiftViewBannerBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * data is not read; the shown entry always comes from listItems, so the bean must already be
     * in that list or nothing new appears.
     */
    fun setData(data: GiftBannerBean?) {
        addAnim()
    }

    /**
     * Binds items[0] to the views and starts the set; with an empty list it hides all banner views
     * and leaves the set stopped, which ends the chain.
     */
    private fun startAnim() {
        val items = listItems
        if (items.size > 0) {
            // Clearing the tag makes a gift icon still loading for the previous entry fail the tag
            // check, so its text is not set here.
            mViewBinding.text.setTag(null)
            mViewBinding.mLevelView.setVisibility(View.GONE)
            showLuckView(items[0])
            mViewBinding.rlBanner.setVisibility(View.VISIBLE)
            mViewBinding.ivBannerBg.setVisibility(View.VISIBLE)
            mAnimationSet!!.start()
        } else {
            mViewBinding.rlBanner.setVisibility(View.GONE)
            mViewBinding.ivBannerBg.setVisibility(View.GONE)
            mViewBinding.banner.setVisibility(View.GONE)
            mViewBinding.allBanner.setVisibility(View.GONE)
        }
    }

}
