/*
 * Shows the result of opening one or more intimacy boxes as a centred dialog, closed by the deter
 * view. The message, the flag and the list are kept in fragment arguments and read back through
 * getters, so the dialog survives recreation through the empty constructor. setView turns the list
 * into one coloured SpannableStringBuilder with two lines per box. haveInitiator decides whether
 * each reward amount comes from gold or from diamond.
 */
package com.mobile.common.view.intimate

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.DialogIntimateOpenBoxBinding
import com.mobile.common.utils.TextViewUtils
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.intimate.IntimateOpenBoxBean

class IntimateOpenBoxDialog() : MVVMBaseDialogFragment<CommonVM>() {
    constructor(
        openIntimateBean: IntimateMessage,
        haveInitiator: Boolean,
        intimateOpenBoxBean: List<IntimateOpenBoxBean>
    ) : this() {
        arguments = bundleOf(
            "openIntimateBean" to openIntimateBean,
            "haveInitiator" to haveInitiator,
            "intimateOpenBoxBean" to ArrayList(intimateOpenBoxBean)
        )
    }
    val openIntimateBean: IntimateMessage
        get() = requireArguments().getSerializable("openIntimateBean") as IntimateMessage
    val haveInitiator: Boolean get() = requireArguments().getBoolean("haveInitiator")
    val intimateOpenBoxBean: List<IntimateOpenBoxBean>
        get() = requireArguments().getSerializable("intimateOpenBoxBean") as ArrayList<IntimateOpenBoxBean>
    private lateinit var mViewBinding: DialogIntimateOpenBoxBinding
    /**
     * Maps box levels 1 to 3 to their label strings. Any other level yields an empty string, which
     * leaves the open line without a level name.
     */
    private fun getBoxLevel(level: Int): String {
        return when (level) {
            1 -> {
                getString(R.string.intimate_box_level1)
            }
            2 -> {
                getString(R.string.intimate_box_level2)
            }
            3 -> {
                getString(R.string.intimate_box_level3)
            }
            else -> ""
        }
    }

    override fun getContentView(): View {
        mViewBinding =
            DialogIntimateOpenBoxBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.deter.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        // Each box adds a line with its level label and "x" count, then a line with the reward
        // amount and the silver label. Labels use the dark colour and numbers use the highlight
        // colour. An empty list leaves the content blank.
        val contentSpan = SpannableStringBuilder("")
        intimateOpenBoxBean.forEachIndexed { index, bean ->
            if (index == 0) {
                TextViewUtils.setTextColor(
                    contentSpan,
                    "${
                        String.format(
                            getString(
                                R.string.intimate_task_open_box_openwhat,
                                getBoxLevel(bean.box.toInt())
                            )
                        )
                    }",
                    "#1B1C33"
                )
                // The count follows the label directly; for example, boxNum 2 appends "x2".
                TextViewUtils.setTextColor(contentSpan, "x${bean.boxNum}", "#FF8386")
                contentSpan.append("\n")
                TextViewUtils.setTextColor(
                    contentSpan,
                    getString(R.string.pay_success_get),
                    "#1B1C33"
                )
                // When haveInitiator is true the amount is bean.gold; otherwise it is
                // bean.diamond.
                TextViewUtils.setTextColor(
                    contentSpan,
                    "${if (haveInitiator) bean.gold else bean.diamond}",
                    "#FF8386"
                )
                TextViewUtils.setTextColor(
                    contentSpan,
                    getString(R.string.common_silver_text),
                    "#1B1C33"
                )
            } else {
                // Only entries after the first start with a newline, so no blank line appears at
                // the top. Two boxes give four lines: open, get, open, get.
                contentSpan.append("\n")
                TextViewUtils.setTextColor(
                    contentSpan,
                    "${
                        String.format(
                            getString(
                                R.string.intimate_task_open_box_openwhat,
                                getBoxLevel(bean.box.toInt())
                            )
                        )
                    }",
                    "#1B1C33"
                )
                TextViewUtils.setTextColor(contentSpan, "x${bean.boxNum}", "#FF8386")
                contentSpan.append("\n")
                TextViewUtils.setTextColor(
                    contentSpan,
                    getString(R.string.pay_success_get),
                    "#1B1C33"
                )
                TextViewUtils.setTextColor(
                    contentSpan,
                    "${if (haveInitiator) bean.gold else bean.diamond}",
                    "#FF8386"
                )
                TextViewUtils.setTextColor(
                    contentSpan,
                    getString(R.string.common_silver_text),
                    "#1B1C33"
                )
            }
        }
        mViewBinding.content.text = contentSpan
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
