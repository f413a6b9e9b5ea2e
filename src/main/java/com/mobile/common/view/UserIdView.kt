/*
 * Shows a user ID in one of five layouts picked by a mode number, and copies the ID to the
 * clipboard when any of its ID views is tapped. The first mode comes from an XML attribute read in
 * init. After that, showUserId replaces the mode and the ID and redraws through showView, which
 * toggles the binding's child views and writes the ID into the visible one. The ID text's original
 * colors are saved once, so a mode that forces black can later be undone.
 */
package com.mobile.common.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.ViewUserIdBinding

/**个人中心id view判断*/
class UserIdView(context: Context, attributeSet: AttributeSet) : MVVMBaseLinearLayout<CommonVM>(context, attributeSet) {

    /**
     * Mode chosen in showView: 0 plain, 1 pretty, 2 family, 3 yearly, 4 cabin. Any other value
     * leaves the views as they are.
     */
    private var mWhere = 0//显示位置
    private var userId = ""// ID
    var callback: Callback? = null
    private var mClipboardManager: ClipboardManager? = null
    private lateinit var mViewBinding: ViewUserIdBinding
    /**
     * Captured in init before any mode recolors the text, so mode 0 can restore it after mode 4
     * set black.
     */
    private var mDefaultIdColors: ColorStateList? = null

    init {
        // The binding must already be assigned by initContentView here; reading the lateinit field
        // otherwise throws.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyUserId);
        mWhere = typedArray.getInt(R.styleable.MyUserId_MyUserId_where, 0)
        mDefaultIdColors = mViewBinding.tvMeUserId.textColors
        // userId is still empty at this point, so mode 0 or 4 shows just "ID:" until showUserId is
        // called.
        showView()
        typedArray.recycle()
    }

    interface Callback {
        fun click()
    }

    /**
     * 复制ID
     */
    private fun copyID() {
        // The label comes from a string resource; the clip text is the raw ID without the "ID:"
        // prefix that modes 0 and 4 display.
        val pData: ClipData = ClipData.newPlainText(ResUtils.getText(R.string.common_copy_share), userId)
        // The clipboard manager is looked up once and reused on later taps.
        if (mClipboardManager == null) {
            mClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        if (mClipboardManager != null) {
            mClipboardManager!!.setPrimaryClip(pData)
        }
        BaseToast.show(ResUtils.getText(R.string.common_copy_user_id_cpde))
    }

    /**
     * 显示id
     */
    private fun showView() {
        // There is no else branch, so an unknown mode keeps the previous layout and text.
        when (mWhere) {
            //没有
            0 -> {
                mViewBinding.apply {
                    tvMeUserId.visibility = View.VISIBLE
                    rlPrettyUserId.visibility = View.GONE
                    homeTvFamilyId.visibility = View.GONE
                    tvMeUserId.text = "ID:" + userId
                    // Resets the color that mode 4 may have changed, since the same TextView is
                    // shared.
                    mDefaultIdColors?.let { tvMeUserId.setTextColor(it) }
                    llInfoId.visibility = View.GONE
                    ivCopy.visibility = View.VISIBLE
                }
            }

            //靓号
            1 -> {
                mViewBinding.apply {
                    tvMeUserId.visibility = View.GONE
                    rlPrettyUserId.visibility = View.VISIBLE
                    homeTvFamilyId.visibility = View.GONE
                    tvPrettyUserId.text = userId
                    llInfoId.visibility = View.GONE
                    ivCopy.visibility = View.VISIBLE
                }
            }

            //家族
            2 -> {
                // ivCopy's visibility is not set here, so it keeps whatever the previous mode
                // left.
                mViewBinding.apply {
                    tvMeUserId.visibility = View.GONE
                    rlPrettyUserId.visibility = View.GONE
                    homeTvFamilyId.visibility = View.VISIBLE
                    homeTvFamilyId.text = userId
                    llInfoId.visibility = View.GONE
                }
            }

            //年度id
            3 -> {
                mViewBinding.apply {
                    tvMeUserId.visibility = View.GONE
                    rlPrettyUserId.visibility = View.GONE
                    homeTvFamilyId.visibility = View.GONE
                    llInfoId.visibility = View.VISIBLE
                    ivCopy.visibility = View.VISIBLE
                    tvUserId.text = userId
                }
            }

            //小屋位置
            4 -> {
                mViewBinding.apply {
                    tvMeUserId.visibility = View.VISIBLE
                    rlPrettyUserId.visibility = View.GONE
                    homeTvFamilyId.visibility = View.GONE
                    tvMeUserId.text = "ID:" + userId
                    // The forced black stays until a switch to mode 0 restores the saved colors.
                    tvMeUserId.setTextColor(Color.BLACK)
                    llInfoId.visibility = View.GONE
                    // The copy icon is hidden, but tvMeUserId still copies on tap through
                    // setListener.
                    ivCopy.visibility = View.GONE
                }
            }
        }
    }

    override fun initContentView() {
        mViewBinding = ViewUserIdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setListener() {
        // All five views share one handler, so tapping whichever is visible copies the current
        // userId.
        mViewBinding.tvMeUserId.setOnClickListener { copyID() }
        mViewBinding.rlPrettyUserId.setOnClickListener { copyID() }
        mViewBinding.homeTvFamilyId.setOnClickListener { copyID() }
        mViewBinding.llInfoId.setOnClickListener { copyID() }
        mViewBinding.ivCopy.setOnClickListener { copyID() }
    }

    /**
     * 显示id
     */
    fun showUserId(idType: Int, userId: String) {
        // For example, showUserId(4, "123") shows "ID:123" in black with no copy icon.
        mWhere = idType
        this.userId = userId
        showView()
    }
}
