/*
 * A linear layout that shows a text in collapsed form or in full, and switches between the two
 * through clickable labels. setText rebuilds the click spans on two shared label strings,
 * capturing the given text, and then shows the collapsed form. showView hands the collapsing to
 * TextViewUtils.toggleEllipsize. hideView shows the full text followed by the collapse label,
 * whose span calls back into showView.
 */
package com.mobile.common.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.mobile.common.R
import com.mobile.common.databinding.ViewExpandtextviewBinding
import com.mobile.common.utils.TextViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExpandTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * View.inflate with this as the root attaches the layout during construction, and bind wraps
     * what it returns. The property is nullable, but every use dereferences it with !!.
     */
    private var mViewBinding: ViewExpandtextviewBinding? =
        ViewExpandtextviewBinding.bind(View.inflate(context, R.layout.view_expandtextview, this))
    /**
     * Both labels are fields shared across setText calls. Their leading spaces separate each label
     * from the text it follows.
     */
    private val showText: SpannableString = SpannableString("    展开")
    private val hideText: SpannableString = SpannableString("    收起")

    private fun getDesignationLines(startLines: Int, endLines: Int): String {
        var ischeck = ""
        val text = mViewBinding!!.text.text.toString()
        val layout = mViewBinding!!.text.layout
        var start = 0
        for (i in startLines until endLines) {
            val end = layout.getLineEnd(i)
            val text1 = text.substring(start, end)
            ischeck += text1
            start = end
        }
        Log.e("==============================", ischeck)

        return ischeck
    }

    /**
     * The work is posted so that it runs after the text view has been laid out. It replaces the
     * text with the full string and appends hideText with its click span.
     */
    private fun hideView(text: String) {
        mViewBinding!!.text.post {
            val with = mViewBinding!!.text.width.toFloat()
            val i = Math.round(with / mViewBinding!!.text.textSize)
            GlobalScope.launch(Dispatchers.Main) {
                mViewBinding!!.text.text = text
                mViewBinding!!.text.append(hideText)
                // Without LinkMovementMethod, the ClickableSpan in hideText would not receive
                // taps.
                mViewBinding!!.text.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Sets the plain text first, then passes the view, a line count of 2, the text, the open
     * string, a color resource and false to TextViewUtils.toggleEllipsize.
     */
    private fun showView(text: String) {
        mViewBinding!!.text.text = text
        TextViewUtils.toggleEllipsize(mViewBinding!!.text, 2, text, context.resources.getString(R.string.open)
            , R.color.color_170B1D,false)
    }

    /**
     * Old ClickableSpans are stripped first. Otherwise each call would stack another handler on
     * the same shared strings, each capturing an older text. Because the new spans capture this
     * call's text, toggling always restores the most recent text.
     */
    fun setText(text:String){
        showText.getSpans(0, showText.length, ClickableSpan::class.java).forEach { showText.removeSpan(it) }
        hideText.getSpans(0, hideText.length, ClickableSpan::class.java).forEach { hideText.removeSpan(it) }
        showText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                hideView(text)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
                ds.color = Color.parseColor("#170B1D") //设置颜色
            }
        }, 0, showText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        hideText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showView(text)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
                ds.color = Color.parseColor("#170B1D") //设置颜色
            }
        }, 0, hideText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Every new text starts in the collapsed form.
        showView(text)
    }


}
