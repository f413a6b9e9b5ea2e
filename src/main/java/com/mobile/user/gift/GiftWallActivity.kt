/*
 * Shows a user's gift wall: a four-column grid of gifts under a header with the user's avatar,
 * nickname, gender icon and a received/total gift count. The user comes from the intent's
 * "userInfo" extra. initDataObserver reads it first because the header, the empty view and both
 * queries all use it. The gift list and the gift summary arrive as two observed values: the list
 * fills the adapter, and the summary fills the toolbar rank text and the header count.
 */
package com.mobile.user.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.R
import com.mobile.common.base.manager.GridWrapContentLLManager
import com.mobile.common.ui.user.GiftWallAdapter
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.gift.EmptyGiftView
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityGiftBinding
import com.module.chat.api.IChatModuleSvr
import com.pelridor.xchat_framework.util.ListUtils

class GiftWallActivity : MVVMBaseActivity<UserVM>() {

    private lateinit var mViewBinding: UserActivityGiftBinding

    private lateinit var headerView: View

    val adapter =
        GiftWallAdapter(ArrayList())

    private lateinit var mUserInfo: UserInfo


    override fun getContentView(): View {
        mViewBinding = UserActivityGiftBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.toolbar.ivLeft.setOnClickListener {
            finish()
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Precondition: the intent must carry a UserInfo under "userInfo", or this non-null cast
        // throws. It must come before setGiftWallAdapter and initEmptyView, which both read
        // mUserInfo.
        mUserInfo = intent.getSerializableExtra("userInfo") as UserInfo
        setGiftWallAdapter()
        initEmptyView()
        this.e().queryUserGiftWall(mUserInfo.uid, 101)
        this.e().getGiftInfoByUid(mUserInfo.uid)
        // On an empty list the adapter data is not replaced; only a fresh empty view is installed.
        this.e().mGiftWallState.observe(this, {
            if (!ListUtils.isListEmpty(it)) {
                adapter.setNewData(it)
            } else {
                initEmptyView()
            }
        })

        this.e().mGiftInfo.observe(this, {
            // A rank above zero fills the gift_list format, so rank 3 shows that text with 3 in
            // it; zero or below shows the not-ranked text.
            mViewBinding.toolbar.tvRightTitle.text = if (it.receiveGiftRank > 0) {
                String.format(ResUtils.getText(R.string.gift_list), it.receiveGiftRank)
            } else {
                ResUtils.getText(R.string.pk_rank_gift_not)
            }

            // headerView is already set here because setGiftWallAdapter ran earlier in
            // initDataObserver. The text reads received over total, e.g. 12/40.
            headerView.findViewById<TextView>(R.id.tvGiftNum).text =
                "${it.giftReceiveTotalCount}/${it.giftTotalCount}"
        })
    }

    private fun initEmptyView() {
        val emptyView = EmptyGiftView(this)
        emptyView.getmEmptyView().setOnClickListener {
            SC.get(IChatModuleSvr::class.java)
                .startChatView(this@GiftWallActivity, mUserInfo.uid, "")
        }
        // On the user's own wall the tappable area, which opens a chat with this uid, is hidden.
        // On other walls it is shown with a prompt to send gifts.
        if (isSelf()) {
            emptyView.getmEmptyView().visibility = View.GONE
            emptyView.getmTip().text =
                ResUtils.getText(R.string.common_not_receive_gift_tip)
        } else {
            emptyView.getmEmptyView().visibility = View.VISIBLE
            emptyView.getmTip().text =
                ResUtils.getText(R.string.common_send_gift_intimate)
        }
        adapter.emptyView = emptyView
    }

    private fun isSelf(): Boolean {
        // A uid of zero or below counts as not self without checking the session profile.
        return if (mUserInfo.uid > 0) {
            mUserInfo.uid == SC.get(IUserSvr::class.java).userSession.profile.uid
        } else {
            false
        }
    }


    private fun setGiftWallAdapter() {
        mViewBinding.userRvInfoGift.visibility = View.VISIBLE
        mViewBinding.userRvInfoGift.layoutManager =
            GridWrapContentLLManager(this@GiftWallActivity, 4)
        mViewBinding.userRvInfoGift.adapter = adapter
        headerView = layoutInflater.inflate(R.layout.user_view_gift_wall_top, null)
        val userAvatar = headerView.findViewById<ImageView>(R.id.rvAvatar)
        val userName = headerView.findViewById<TextView>(R.id.tvNickName)
        val genderIv = headerView.findViewById<ImageView>(R.id.ivGender)
        ImageLoader.loadAvatar(this@GiftWallActivity, mUserInfo.avatar, userAvatar)
        // Only gender 1 gets the boy icon; every other value gets the girl icon.
        genderIv.setImageResource(if (mUserInfo.gender == 1) R.drawable.icon_boy else R.drawable.icon_girl)
        userName.text = mUserInfo.nickname
        adapter.addHeaderView(headerView)
    }

}
