package com.mobile.common.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.common.CommonVM
import com.mobile.common.databinding.ViewAvatarWBinding
import com.mobile.common.utils.ImageLoader

class AvatarViewLine(context: Context, attributeSet: AttributeSet) : MVVMBaseRelativeLayout<CommonVM>(context, attributeSet) {
    private lateinit var mViewBinding: ViewAvatarWBinding


    override fun initContentView() {
        // Attaching to this layout is required because initContentView adds no child itself.
        ViewAvatarWBinding.inflate(LayoutInflater.from(context), this, true).apply {
            mViewBinding = this
        }
    }

    fun setAvatar(avatar: String, nickName: String) {
        ImageLoader.loadAvatar(context, avatar, mViewBinding.rvAAvatar)
        // An empty nickname hides the label, and a non-empty one shows it again, so a reused view
        // displays a later non-empty name.
        if (nickName.isEmpty()) {
            mViewBinding.tvANick.visibility = GONE
        }else{
            mViewBinding.tvANick.visibility = VISIBLE
            mViewBinding.tvANick.text =nickName
        }

    }
}
