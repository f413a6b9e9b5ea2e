/*
 * Shows a bottom-anchored, full-width settings sheet for one member, whose id and TipData are kept
 * in the fragment arguments. Choosing split settings or removal opens the next dialog on the
 * parent fragment manager and then dismisses this one; cancel only dismisses.
 */
package com.mobile.home.family.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.home.databinding.UserDialogFragmentBottomMemberBinding
import com.mobile.home.family.bean.DialogRang
import com.mobile.service.api.home.TipData

/**
 * 成员设置弹窗
 */
class UserMemberManageDialogFragment() : BaseDialogFragment() {
    /**
     * Stores both values in arguments rather than fields, so they are restored when the framework
     * recreates the fragment through the no-argument constructor.
     */
    constructor(uId: Long, mData: TipData) : this() {
        arguments = bundleOf("uId" to uId, "mData" to mData)
    }
    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * without the two-argument constructor.
     */
    val uId: Long get() = requireArguments().getLong("uId")
    val mData: TipData get() = requireArguments().getSerializable("mData") as TipData

    private lateinit var mViewBinding: UserDialogFragmentBottomMemberBinding

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentBottomMemberBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * Uses mViewBinding, so getContentView must already have run.
     */
    override fun setListener() {
        super.setListener()

        mViewBinding.memberTvBelongingRoom.setOnClickListener {

        }
        // The range dialog gets the avatar and nickname, chatNo and uId converted to strings, and
        // false as the last flag.
        mViewBinding.memberTvSetSplit.setOnClickListener {
            //跳转到设置分成
            UserRangeDialogFragment(
                DialogRang(
                    mData.avatar,
                    mData.nickname,
                    mData.chatNo.toString(),
                    uId.toString(),
                    false)
            ).show(
                parentFragmentManager,
                "UserRangeDialogFragment"
            )
            dismiss()
        }
        mViewBinding.memberTvRemove.setOnClickListener {
            //移除该成员
            UserFamilyTipsDialog(true,mData).show(parentFragmentManager,"UserMemberBelongRoomDialogFragment")
            dismiss()
        }
        mViewBinding.dialogCancel.setOnClickListener {
            dismiss()
        }
    }

}
