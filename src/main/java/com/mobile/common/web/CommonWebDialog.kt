/*
 * Dialog that hosts a CommonWebFragment as a child fragment, with its url and room id taken from
 * arguments. It closes itself on any webCloseDialog event from LiveDataBus, and its height is
 * either three quarters of the screen or the full height.
 */
package com.mobile.common.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.base.core.base.LiveDataBus
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.CommonConstant
import com.mobile.common.databinding.CommonDialogWebBinding

/**
 * 网页弹窗 (web games in rooms, gift banner pages, agreements): CommonWebFragment at the bottom of
 * the screen, closed by the page through JSInterface.closeWin(). isFullScreen makes it fill the
 * screen height.
 */
class CommonWebDialog() : BaseDialogFragment() {
    /**
     * Values go into arguments rather than fields so they survive the fragment being re-created
     * through the no-argument constructor.
     */
    constructor(url: String, roomId: String = "", isFullScreen: Boolean = false) : this() {
        arguments = bundleOf("url" to url, "roomId" to roomId, "isFullScreen" to isFullScreen)
    }
    /**
     * These are read from arguments on each access. requireArguments() throws if the dialog was
     * made with the no-argument constructor and given no arguments.
     */
    private val url: String get() = requireArguments().getString("url", "")
    private val roomId: String get() = requireArguments().getString("roomId", "")
    private val isFullScreen: Boolean get() = requireArguments().getBoolean("isFullScreen")

    private lateinit var mViewBinding: CommonDialogWebBinding

    override fun getContentView(): View {
        mViewBinding = CommonDialogWebBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * Example: a display 2400 pixels high gives 2400 * 3 / 4 = 1800 in integer math.
     */
    override fun getWindowHeight(): Int {
        return if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT
        else resources.displayMetrics.heightPixels * 3 / 4
    }

    override fun setView() {
        val fragment = CommonWebFragment()
        fragment.arguments = Bundle().apply {
            putString(CommonConstant.URL, url)
            putString("roomId", roomId)
        }
        childFragmentManager.beginTransaction()
            .replace(mViewBinding.mFrameLayout.id, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun setListener() {
        // The event value is ignored, so any post closes the dialog; the state-loss variant allows
        // closing after state was saved.
        LiveDataBus.with("webCloseDialog", Int::class.java).observe(this, Observer {
            dismissAllowingStateLoss()
        })
    }
}
