/*
 * A bottom-anchored, dimmed dialog lets the user pick one of four beauty presets and remembers the
 * choice in shared preferences. setView reads the stored preset, with 2 as the default, and
 * applies it through selectBeauty. Each button click sets mCheckType and calls selectBeauty again,
 * which maps the number to three levels for setBeauty and then writes the number back.
 */
package com.mobile.room.call.dialog

import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.room.databinding.CallDialogBeautyBinding
import com.pelridor.xchat_framework.util.util.SpUtils

class CallBeautyView : BaseDialogFragment() {
    private lateinit var mViewBinding: CallDialogBeautyBinding

    private val KEY = "CallBeautyView_key"
    /**
     * Starts at preset 2, the same default used when nothing is stored yet.
     */
    private var mCheckType = 2

    override fun getContentView(): View {
        mViewBinding = CallDialogBeautyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.one.setOnClickListener {
            mCheckType = 1
            selectBeauty()
        }
        mViewBinding.two.setOnClickListener {
            mCheckType = 2
            selectBeauty()
        }
        mViewBinding.three.setOnClickListener {
            mCheckType = 3
            selectBeauty()
        }
        mViewBinding.four.setOnClickListener {
            mCheckType = 4
            selectBeauty()
        }
    }

    override fun setView() {
        super.setView()
        // The cast to Int throws ClassCastException if a value of another type was stored under
        // KEY.
        mCheckType =
            SpUtils.get(BaseApp.getContext(), KEY, 2) as Int
        selectBeauty()
    }

    private fun selectBeauty() {
        // Levels go to setBeauty in the order beauty, whiteness, ruddy. For example, preset 3
        // passes 7, 6 and 6. A value outside 1..4 applies nothing, but it is still saved below.
        when (mCheckType) {
            1 -> {
                setBeauty(4f, 4f, 4f)
            }
            2 -> {
                setBeauty(6f, 5f, 5f)
            }
            3 -> {
                setBeauty(7f, 6f, 6f)
            }
            4 -> {
                setBeauty(9f, 9f, 7f)
            }
        }
        // This runs on every selection, including the first one from setView, so the stored value
        // tracks the last preset passed to setBeauty.
        SpUtils.put(BaseApp.getContext(), KEY, mCheckType)
    }

    // Beauty levels are not applied to any engine here.
    private fun setBeauty(beautyLevel: Float, whitenessLevel: Float, ruddyLevel: Float) {
    }

    override fun shouldApplyWindowOnStart() = true
    override fun getGravity() = Gravity.BOTTOM
    override fun isDimEnabled() = true
}
