/*
 * Bottom-anchored help dialog that explains ranking rules, with text chosen by the current room's
 * type. mViewBinding is assigned in getContentView and read by setListener and setView, so those
 * two rely on getContentView having run first.
 */
package com.mobile.room.rank.help

import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.room.R
import com.mobile.room.databinding.RoomDialogFragmentRankHelpBinding
import com.mobile.service.api.room.IRoomSvr

class RoomRankHelpDialogFragment : BaseDialogFragment() {
    private lateinit var mViewBinding: RoomDialogFragmentRankHelpBinding

    override fun getWindowHeight(): Int {
        // Height comes from the qb_px_630 dimension resource; the pixel value is truncated to Int.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_630).toInt()
    }

    override fun getContentView(): View {
        mViewBinding = RoomDialogFragmentRankHelpBinding.inflate(layoutInflater)
        return mViewBinding.getRoot()
    }

    override fun setListener() {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        mViewBinding.roomIvRankBack.setOnClickListener(View.OnClickListener { v: View? -> dismissAllowingStateLoss() })
    }

    override fun setView() {
        super.setView()
        // Room type 1 gets party-specific help text; any other type, such as 0 or 2, gets the
        // common text.
        when (SC.get(IRoomSvr::class.java).session.roomInfo.type) {
            1 -> mViewBinding.content.setText(getString(R.string.party_rank_help))
            else -> mViewBinding.content.setText(getString(R.string.common_rank_content))
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    protected override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
