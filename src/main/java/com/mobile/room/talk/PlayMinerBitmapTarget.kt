/*
 * Draws a downloaded gift bitmap into chat text: Glide hands the bitmap to onResourceReady, which
 * sizes it to a 24dp square, lays an ImageSpan over each "[:gift]" marker in the shared builder
 * and then sets the builder on the TextView again.
 */
package com.mobile.room.talk

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import com.base.core.BaseApp
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelridor.xchat_framework.util.ScreenUtil

class PlayMinerBitmapTarget(private val builder: SpannableStringBuilder, private val view: TextView) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        var w = ScreenUtil.dip2px(24f)
        var h = ScreenUtil.dip2px(24f)
        var d = BitmapDrawable(BaseApp.getContext().resources, resource)
        d.setBounds(0, 0, w, h)

        val regex = Regex(pattern = "\\[:gift+]")
        regex.findAll(builder.toString()).forEach {
            val start: Int = it.range.first
            // The match range is inclusive but setSpan's end is exclusive: a marker starting at 10
            // gives range 10..16, so end is 17.
            val end: Int = it.range.last + 1
            //定义ImageSpan
            val span = ImageSpan(d)
            //添加表情的显示
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The TextView holds a copy of the text set earlier, so the new spans only appear once the
        // builder is set again.
        view.text = builder
    }
}
