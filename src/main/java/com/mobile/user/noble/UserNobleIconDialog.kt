/*
 * Shows one of twelve noble privileges in a centered square dialog, with a title, an image and a
 * tip text, all looked up from a privilege index. The index travels in the arguments bundle: the
 * secondary constructor sets it and the type getter reads it. Because it lives in the bundle, it
 * survives the fragment being recreated by the framework through the no-argument constructor.
 * setView branches on that index, and setListener wires the back view to close the dialog.
 */
package com.mobile.user.noble

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogNobleIconBinding

class UserNobleIconDialog() : BaseDialogFragment() {
    /**
     * Storing type in arguments rather than in a field is what lets it come back after recreation;
     * the primary no-argument constructor alone leaves arguments unset.
     */
    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }
    /**
     * Read from the bundle on every access, not cached; requireArguments throws
     * IllegalStateException if no arguments were set, for example when the no-argument constructor
     * was used directly.
     */
    val type: Int get() = requireArguments().getInt("type")
    private lateinit var mViewBinding: UserDialogNobleIconBinding

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowWidth(): Int {
        // Width and height use the same dimension resource, so the dialog is square; toInt
        // truncates the float pixel value.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogNobleIconBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        // dismissAllowingStateLoss lets the tap close the dialog even after state has been saved.
        mViewBinding.back.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun setView() {
        super.setView()
        // Each index n from 0 to 11 selects the resources numbered n+1; for example, 4 picks the
        // noble_privileges5 string, the noble_icon_tip5 drawable and the noble_icon_tip5 string.
        // There is no else branch, so any other index leaves the title, image and tips as the
        // layout defines them.
        when (type) {
            0 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges1)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip1)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip1)
            }
            1 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges2)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip2)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip2)
            }
            2 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges3)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip3)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip3)
            }
            3 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges4)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip4)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip4)
            }
            4 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges5)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip5)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip5)
            }
            5 -> {
                // The title, image and tip are all set here, like every other entry.
                mViewBinding.title.text = getString(R.string.noble_privileges6)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip6)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip6)
            }
            6 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges7)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip7)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip7)
            }
            7 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges8)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip8)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip8)
            }
            8 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges9)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip9)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip9)
            }
            9 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges10)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip10)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip10)
            }
            10 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges11)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip11)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip11)
            }
            11 -> {
                mViewBinding.title.text = getString(R.string.noble_privileges12)
                mViewBinding.imgShow.setImageResource(R.drawable.noble_icon_tip12)
                mViewBinding.tips.text = getString(R.string.noble_icon_tip12)
            }
        }
    }

}
