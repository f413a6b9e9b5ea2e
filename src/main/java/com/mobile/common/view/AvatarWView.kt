/*
 * A frame layout that inflates a circular avatar layout into itself, loads an image URL into it
 * through ImageLoader, and can resize it to a square. Every constructor calls initView, so the
 * binding exists before setImage or setLength can touch it.
 */
package com.mobile.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.ui.baseview.BaseFrameLayout
import com.mobile.common.databinding.CommonItemAvatarCircularBinding
import com.mobile.common.utils.ImageLoader

class AvatarWView : BaseFrameLayout {

    private lateinit var mViewBinding: CommonItemAvatarCircularBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mViewBinding = CommonItemAvatarCircularBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setImage(url: String) {
        ImageLoader.loadAvatar(context, url, mViewBinding.rvAAvatar)
    }

    /**
     * Changes the existing layout params of rlAAvatar in place, while setImage targets rvAAvatar.
     * The value is in pixels, so 120 gives a 120 by 120 square.
     */
    fun setLength(sideLength: Int) {
        val layoutParams = mViewBinding.rlAAvatar.layoutParams
        layoutParams.width = sideLength
        layoutParams.height = sideLength
    }

}
