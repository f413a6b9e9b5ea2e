/*
 * Shows a top-anchored dialog explaining intimacy, listing the content of each box in the bean,
 * one per line. The bean and user info are kept in the arguments. The back button opens
 * IntimateDetailDialog with both and then closes this dialog, while close only dismisses it.
 */
package com.mobile.common.view.intimate

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.CommonVM
import com.mobile.common.databinding.DialogIntimateTipBinding
import com.mobile.service.api.intimate.IntimateInfoBean
import com.mobile.service.api.user.UserInfo

//亲密度说明弹窗
class IntimateTipDialog() : MVVMBaseDialogFragment<CommonVM>() {
    constructor(intimacy: IntimateInfoBean, userInfo: UserInfo) : this() {
        // Both objects go into the arguments Bundle so they can be read back after recreation,
        // even when the no-argument constructor is used.
        arguments = bundleOf("intimacy" to intimacy, "userInfo" to userInfo)
    }
    val intimacy: IntimateInfoBean
        get() = requireArguments().getSerializable("intimacy") as IntimateInfoBean
    val userInfo: UserInfo get() = requireArguments().getSerializable("userInfo") as UserInfo

    private lateinit var mViewBinding: DialogIntimateTipBinding
    override fun getContentView(): View {
        mViewBinding = DialogIntimateTipBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return  true
    }
    override fun getGravity(): Int {
        return Gravity.TOP
    }
    override fun setListener() {
        super.setListener()
        mViewBinding.back.setOnClickListener {
            // The detail dialog is shown on the parent fragment manager before this one is
            // dismissed, so it takes this dialog's place.
            IntimateDetailDialog(intimacy,userInfo).show(parentFragmentManager,"IntimateDetailDialog")
            dismissAllowingStateLoss()
        }
        mViewBinding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun setView() {
        super.setView()
        val builder = StringBuilder()
        // Joins box contents with newlines and adds none after the last one: three boxes give two
        // line breaks, and an empty list gives empty text.
        for (index in intimacy.boxs.indices) {
            if (index == intimacy.boxs.size - 1){
                builder.append(intimacy.boxs[index].content)
            }else{
                builder.append(intimacy.boxs[index].content).append("\n")
            }
        }
        mViewBinding.boxTips.text = builder.toString()
    }
}
