/*
 * Bottom-anchored, dimmed dialog that lists the room's online players from RoomVM.onlineInfos and
 * opens a user's info dialog when a row is tapped. setView feeds the list to setAdapter. The first
 * call builds the adapter, layout manager and click handler, and later calls only swap the data.
 * The binding is lateinit, so getContentView must have run before setView.
 */
package com.mobile.room.online

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomDialogFragmentOnlineBinding
import com.mobile.service.api.room.PlayerInfo
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.ListUtils

class RoomOnlineDialog : MVVMBaseDialogFragment<RoomVM>() {
    private var mAdapter: RoomOnlineAdapter? = null
    private lateinit var mViewBinding: RoomDialogFragmentOnlineBinding
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    private fun setAdapter(data: MutableList<PlayerInfo>?) {
        // The RecyclerView is wired only once. After that, setNewData replaces the rows and keeps
        // the existing click listener.
        if (mAdapter == null) {
            mAdapter = RoomOnlineAdapter(data)
            val layoutManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
            mViewBinding.roomRvOnline.layoutManager = layoutManager
            mViewBinding.roomRvOnline.adapter = mAdapter
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                mAdapter?.let {
                    if (!ListUtils.isListEmpty(it.data)) {
                        // The size check skips taps whose position no longer exists in the current
                        // data, for example after setNewData has shrunk the list.
                        if (it.data.size > position) {
                            val svr: IUserModuleSvr = SC.get(
                                IUserModuleSvr::class.java
                            )
                            svr.showInfoDialog(childFragmentManager, it.data[position].uid)
                        }
                    }
                }

            }
        } else {
            mAdapter?.setNewData(data)
        }
    }

    override fun getWindowHeight(): Int {
       // The height is a fixed dimension resource converted to whole pixels, not the content
       // height.
       return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_390).toInt()
    }

    override fun getContentView(): View {
        mViewBinding =
            RoomDialogFragmentOnlineBinding.inflate(layoutInflater)

        return mViewBinding.root
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun setView() {
        super.setView()
        setAdapter(mViewModel.onlineInfos)
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
