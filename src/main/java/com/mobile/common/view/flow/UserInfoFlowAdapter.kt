/*
 * Binds each UserInfoFlowBean to one text chip whose text, size, height and margins come from
 * three adapter fields, while item.type picks extra styling and whether a tap copies the text.
 * setType sets those fields from a screen name and must run before setNewData for new bindings to
 * use them. Chips bound earlier keep their old sizes until they are rebound. Because views are
 * recycled, convert first restores the layout's own colour, background and padding, then applies
 * the type's look.
 */
package com.mobile.common.view.flow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.service.api.user.UserInfoFlowBean
import com.pelridor.xchat_framework.util.ScreenUtil

class UserInfoFlowAdapter :
    BaseQuickAdapter<UserInfoFlowBean, BaseViewHolder>(R.layout.item_userinfo_flowlayout) {

    /**
     * These are the values before any setType call; setType overwrites all three together, and an
     * unrecognised string leaves the current values.
     */
    var mHeight = ScreenUtil.dip2px(20f)

    var mSize: Float = 12f

    var mMargin = ScreenUtil.dip2px(6f)

    /**
     * Views are recycled, so every property set in one branch must be set in all branches or reset
     * first: padding, text colour, background and icon are reset before the type's own look.
     */
    override fun convert(helper: BaseViewHolder, item: UserInfoFlowBean) {
        val mTextView = helper.getView<TextView>(R.id.text)
        mTextView.text = item.text
        val layoutParams = mTextView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = mHeight

        // There is no top margin, so the bottom margin is the gap between rows. Since the margins
        // sit inside the item, FlowLayoutManager sees a chip 2 × mMargin wider than its text view.
        layoutParams.setMargins(mMargin, 0, mMargin, mMargin)
        mTextView.layoutParams = layoutParams

        // Every type starts with 10 dp side padding and types 0 and 1 then narrow it to 5 dp.
        // Resetting it here keeps a recycled chip's 5 dp from carrying over to other types.
        mTextView.setPadding(ScreenUtil.dip2px(10f), 0, ScreenUtil.dip2px(10f), 0)
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSize)

        // The layout's text colour and background, kept on the view at its first binding, and no
        // icon: a view that showed a gender item gets them back. Types 4 to 10 change only the
        // icon, so they keep the layout's text colour and background.
        val layoutLook = mTextView.getTag(R.id.text) as Pair<*, *>?
            ?: Pair(mTextView.textColors, mTextView.background).also { mTextView.setTag(R.id.text, it) }
        mTextView.setTextColor(layoutLook.first as ColorStateList)
        mTextView.background = layoutLook.second as Drawable?
        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Types 0 and 1 get white text, their own background and a left icon. Types not listed,
        // such as 2, keep the restored layout look with no icon.
        when (item.type) {
            0 -> {
                mTextView.setTextColor(Color.parseColor("#ffffff"))
                mTextView.setBackgroundResource(R.drawable.common_shape_bbc4ff_8592fe_10dp)
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.common_icon_gender_man_white, 0, 0, 0
                )
                mTextView.setPadding(ScreenUtil.dip2px(5f), 0, ScreenUtil.dip2px(5f), 0)
            }
            1 -> {
                mTextView.setTextColor(Color.parseColor("#ffffff"))
                mTextView.setBackgroundResource(R.drawable.common_shape_ffacc9_ff7499_10dp)
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.common_icon_gender_woman_white, 0, 0, 0
                )
                mTextView.setPadding(ScreenUtil.dip2px(5f), 0, ScreenUtil.dip2px(5f), 0)
            }

            4 -> {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_userinfo_tab_height, 0, 0, 0
                )
            }
            5 -> {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_userinfo_tab_weight, 0, 0, 0
                )
            }
            6 -> {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_userinfo_tab_work, 0, 0, 0
                )
            }
            7 -> {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_userinfo_tab_income, 0, 0, 0
                )
            }
            8 -> {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_userinfo_tab_star, 0, 0, 0
                )
            }
            9 -> {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_userinfo_tab_marriage, 0, 0, 0
                )
            }
            10 -> {
                mTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_userinfo_tab_edu, 0, 0, 0
                )
            }
        }

        // A new listener is set on every bind, so a recycled view never keeps a previous item's
        // text. Only type 2 acts: it puts item.text on the clipboard as plain text through the top
        // activity's clipboard service, then shows a toast.
        mTextView.setOnClickListener {
            if (item.type == 2) {
                val clipData = ClipData.newPlainText("Label", item.text)
                val cmb =
                    BaseApp.gStack.topActivity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                cmb!!.setPrimaryClip(clipData)
                BaseToast.show(ResUtils.getText(R.string.common_copy_success))
            }
        }
    }

    /**
     * Matches the caller's screen name exactly. UserInfoActivity gives 30 dp chips, 12 sp text and
     * 6 dp margins; ChatMessageActivity gives 20 dp, 10 sp and 4 dp.
     */
    fun setType(type: String) {
        when {
            type == "UserInfoActivity" -> {
                mHeight = ScreenUtil.dip2px(30f)
                mSize = 12f
                mMargin = ScreenUtil.dip2px(6f)
            }
            type == "ChatMessageActivity" -> {
                mHeight = ScreenUtil.dip2px(20f)

                mSize = 10f
                mMargin = ScreenUtil.dip2px(4f)
            }
        }
    }
}
