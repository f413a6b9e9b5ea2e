/*
 * Shows a user's gift wall in a five-column grid, or an empty-state view when there is nothing to
 * show. The grid and adapter are set up in findView. initDataObserver reads the user id and
 * nickname from the fragment arguments, asks CommonUserVM for the gift wall under request code 101
 * and observes mGiftWallState. A non-empty list replaces the adapter data. An empty list, or an
 * error or empty callback for code 101, installs a fresh empty view whose text and chat button
 * depend on whether the user is the signed-in one.
 */
package com.mobile.common.view.gift

import android.view.View
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.R
import com.mobile.common.base.manager.GridWrapContentLLManager
import com.mobile.common.databinding.UserFragmentGiftWallBinding
import com.mobile.common.decoration.GridSpacingItemDecoration
import com.mobile.common.ui.user.CommonUserVM
import com.mobile.common.ui.user.GiftWallAdapter
import com.mobile.service.api.user.IUserSvr
import com.module.chat.api.IChatModuleSvr
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ListUtils
import java.util.ArrayList

/**
 * 礼物墙
 */
class GiftWallFragment : MVVMBaseFragment<CommonUserVM>() {
    private lateinit var mViewBinding: UserFragmentGiftWallBinding
    val adapter: GiftWallAdapter = GiftWallAdapter(ArrayList())
    var mUserId = 0L
    var mNikeName = ""

    override fun getContentView(): View {
        mViewBinding = UserFragmentGiftWallBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
        setGiftWallAdapter()
    }

    override fun setView() {

    }

    override fun setListener() {
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // This runs before mUserId is read below, so isSelf() here sees the field's earlier value,
        // which is 0 unless it was set from outside.
        initEmptyView()
        mUserId = arguments!!.getLong("mUserId", 0)
        mNikeName = arguments!!.getString("mNikeName").toString()
        mViewModel.queryUserGiftWall(mUserId, 101)
        mViewModel.mGiftWallState.observe(
            this
        ) { list ->
            if (!ListUtils.isListEmpty(list)) {

                adapter.setNewData(list)

            } else {
                initEmptyView()
            }
        }
    }


    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        // Only reacts to the request code passed to queryUserGiftWall above.
        if (apiCode == 101) {
            initEmptyView()
        }
    }

    override fun onEmpty(apiCode: Int) {
        if (apiCode == 101) {
            initEmptyView()
        }
    }

    private fun initEmptyView() {
        val emptyGiftView = EmptyGiftView(context)
        emptyGiftView.getmEmptyView()
            .setOnClickListener {
                SC.get(IChatModuleSvr::class.java)
                    .startChatView(context!!, mUserId, mNikeName)

            }

        if (isSelf()) {
            emptyGiftView.getmEmptyView().visibility = View.GONE

            emptyGiftView.getmTip()
                .text = ResUtils.getText(R.string.common_not_receive_gift_tip)
        } else {
            emptyGiftView.getmEmptyView().visibility = View.VISIBLE
            emptyGiftView.getmTip()
                .text = ResUtils.getText(R.string.common_send_gift_intimate)

        }
        adapter.emptyView = emptyGiftView
    }

    private fun isSelf(): Boolean {
        // The mUserId > 0 check keeps the unset default 0 from ever counting as the signed-in
        // user.
        return (mUserId > 0 && mUserId == SC.get(IUserSvr::class.java).userSession.profile.uid)
    }

    /**
     * 设置礼物墙Adapter
     */
    private fun setGiftWallAdapter() {
        mViewBinding.userRvInfoGift.visibility = View.VISIBLE
        val manager = GridWrapContentLLManager(context, 5)
        mViewBinding.userRvInfoGift.layoutManager = manager
        mViewBinding.userRvInfoGift.addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtil.dip2px(context, 24f),
                DensityUtil.dip2px(context, 12f),
                false
            )
        )
        mViewBinding.userRvInfoGift.adapter = adapter
    }
}
