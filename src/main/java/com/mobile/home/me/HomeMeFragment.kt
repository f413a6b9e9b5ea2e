/*
 * Renders the "me" tab: a profile header (avatar, nickname, social counts, levels, VIP card),
 * wallet balances and a grid of shortcut tiles whose clicks open other modules through services
 * looked up with SC.get. Data arrives through HomeMeVM LiveData (wallet, tasks, own room, pending
 * counts) and the USER_INFO_KEY event on LiveDataBus, and each source is routed into updateView,
 * updateWalletView or the grid adapter. onResume re-requests user, wallet and count data, so the
 * screen refreshes each time it becomes visible. The tile list starts from the parallel iconList
 * and titleList and can grow at runtime, so clicks are matched by title resource rather than by
 * position.
 */
package com.mobile.home.me

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.CommonConstant
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.banner.BannerActivity
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.WebConfig
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentMeBinding
import com.mobile.home.family.UserFamilyActivity
import com.mobile.home.family.create.HomeFamilyCreateActivity
import com.mobile.home.friend.adapter.HomeCommentAdapter
import com.mobile.home.me.task.HomeMeTaskDialog
import com.mobile.service.api.home.HomeCommentData
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.WalletInfo
import com.module.chat.api.IChatModuleSvr
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.util.TimeUtils
import java.util.Locale

class HomeMeFragment : MVVMBaseFragment<HomeMeVM>() {
    /**
     * Assigned in getContentView, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: HomeFragmentMeBinding

    /**
     * Created with the fragment, so tiles inserted later by the mHandleNum observer stay in this
     * adapter's data for the fragment's lifetime.
     */
    private var homeCommentAdapter: HomeCommentAdapter = HomeCommentAdapter()
    private var hasCard = false
    /**
     * Stays 0 until mMyRoomInfo emits, and the my_room tile treats any value of 0 or less as
     * having no room.
     */
    private var myRoomId: Long = 0
    /**
     * Set only after both the anchor and family tiles are inserted, so repeated mHandleNum
     * emissions never insert them twice.
     */
    private var hasFamily = false

    companion object {
        const val TAG = "HomeMeFragment"

        /**
         * Parallel lists where entry i of each forms one tile: setView walks iconList's indices
         * and reads titleList at the same index, so titleList needs at least as many entries as
         * iconList, and both hold seven.
         */
        val iconList: ArrayList<Int> = arrayListOf(
            R.drawable.icon_home_me_my_room, R.drawable.icon_home_me_prop, R.drawable.icon_home_me_shop,
            R.drawable.icon_home_me_activity, R.drawable.icon_home_me_feedback, R.drawable.icon_home_me_chat_admin,
            R.drawable.icon_home_me_setting
        )

        var titleList: ArrayList<Int> = arrayListOf(
            R.string.my_room, R.string.my_prop, R.string.my_shop,
            R.string.common_home_activity, R.string.my_feedback, R.string.my_chat_admin,
            R.string.common_setting_text
        )

        /**
         * Insert index for the anchor tile, with the family tile going to the next index; with the
         * seven base tiles, index 3 is common_home_activity, so afterwards anchor sits at 3,
         * family at 4 and activity moves to 5.
         */
        var anchorPosition: Int = 3

    }

    override fun getContentView(): View {
        mViewBinding = HomeFragmentMeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun initDataObserver() {
        mViewModel.queryWalletInfo()
        // The event's value is ignored, and the header is redrawn from the user session as it
        // stands when the event fires.
        LiveDataBus.with("USER_INFO_KEY").observe(this) {
            updateView(SC.get(IUserSvr::class.java).userSession.userInfo)
        }
        mViewModel.mWalletInfoState.observe(this) {
            updateWalletView(it)
        }
        mViewModel.queryUserTask()
        mViewModel.mTaskInfoState.observe(this) {
            // The dot shows when at least one normal-list task has status 3, and an empty list
            // makes any() false, which hides it.
            val hasTask = it.normalList.any { task ->
                task.status == 3
            }
            mViewBinding.redDot.isVisible = hasTask
        }
        // Only a success value of 0 is acted on; the first such emission inserts the two extra
        // tiles, and every such emission refreshes the family tile's badge.
        mViewModel.mHandleNum.observe(this) { handleNum ->
            if (!hasFamily && handleNum.success == 0) {
                homeCommentAdapter.addData(
                    anchorPosition,
                    HomeCommentData(R.drawable.icon_home_me_anchor, R.string.home_anchor_content)
                )
                homeCommentAdapter.addData(
                    anchorPosition + 1,
                    HomeCommentData(R.drawable.icon_home_me_family, R.string.msg_type_me)
                )
                hasFamily = true
            }
            if (handleNum.success == 0) {
                // Example: auditNum 2 and signNum 1 give 3 on the tile at index 4; that index
                // holds the family tile because the insertion above ran in this or an earlier
                // successful emission.
                val num = handleNum.auditNum + handleNum.signNum
                homeCommentAdapter.data[anchorPosition + 1].num = num
                // The num field is changed in place, which the adapter cannot detect, so this
                // notify is what redraws the badge.
                homeCommentAdapter.notifyItemChanged(anchorPosition + 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Wallet and pending-count results come back through the mWalletInfoState and mHandleNum
        // observers registered in initDataObserver.
        mViewModel.queryUserInfo()
        mViewModel.queryWalletInfo()
        mViewModel.getHandleNum()
        if (!hasCard && "release" != "release" && WebConfig.getRechargeUrl().isNotEmpty()) {
            homeCommentAdapter.addData(
                homeCommentAdapter.data.size - 2,
                HomeCommentData(R.drawable.icon_home_me_card, R.string.common_card_text)
            )
            hasCard = true
        }
    }

    override fun onTip(msg: String) {
        // Keeps the base handling and also shows the message as a toast.
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.homeViewInfo.setOnClickListener {
            L.info("点击点击")
            startInfoView()
        }
        mViewBinding.homeViewMeWallet.setOnClickListener {
            startWalletView()
        }
        mViewBinding.homeViewMeIncome.setOnClickListener {
            startDiamondView()
        }
        // Each count and its label open the same contact list: type 3 for fans, 1 for friends and
        // 2 for follows.
        mViewBinding.homeTvMeFans.setOnClickListener {
            startContactView(3)
        }
        mViewBinding.homeTvMeFansText.setOnClickListener {
            startContactView(3)
        }
        mViewBinding.homeTvMeFriend.setOnClickListener {
            startContactView(1)
        }
        mViewBinding.homeTvMeFriendText.setOnClickListener {
            startContactView(1)
        }
        mViewBinding.homeTvMeFollow.setOnClickListener {
            startContactView(2)
        }
        mViewBinding.homeTvMeFollowText.setOnClickListener {
            startContactView(2)
        }

        mViewBinding.mNobleView.setOnClickListener {
            // activity?.run makes a click after the fragment is detached do nothing.
            activity?.run {
                CommonConstant.start(
                    this,
                    getString(R.string.noble_center),
                    WebConfig.getNobleLevelUrl(),
                    CommonWebActivity::class.java
                )
            }
        }

        // Opens the same level page as mLevelDView, but with "level=2" appended to the URL.
        mViewBinding.mLevelView.setOnClickListener {
            activity?.run {
                CommonConstant.start(
                    this,
                    getString(R.string.me_my_level),
                    WebConfig.getFamilyMyLevelUrl() + "level=2",
                    CommonWebActivity::class.java
                )
            }
        }

        mViewBinding.mLevelDView.setOnClickListener {
            activity?.run {
                CommonConstant.start(
                    this,
                    getString(R.string.me_my_level),
                    WebConfig.getFamilyMyLevelUrl(),
                    CommonWebActivity::class.java
                )
            }
        }

        mViewBinding.vipItem.setOnClickListener {
            activity?.run {
                SC.get(IUserModuleSvr::class.java).startVip(this)
            }
        }

        mViewBinding.topTask.setOnClickListener {
            val dialog = HomeMeTaskDialog()
            dialog.show(childFragmentManager, "HomeMeTaskDialog")
            // When the dialog reports finish, tasks are queried again, so mTaskInfoState
            // recomputes the red dot.
            dialog.callback = object : HomeMeTaskDialog.Callback {
                override fun finish() {
                    mViewModel.queryUserTask()
                }
            }
        }
        // The VIP badge and the vipItem card both open the same VIP screen.
        mViewBinding.userVip.setOnClickListener {
            activity?.run {
                SC.get(IUserModuleSvr::class.java).startVip(this)
            }
        }
        mViewBinding.inviteCode.setOnClickListener {
            val svr = SC.get(IUserModuleSvr::class.java)
            svr.showUserInviteCodeDialogFragment(childFragmentManager)
        }
    }

    override fun setView() {
        mViewModel.getMineRoom()
        // Only records the id; the my_room tile reads it at click time, so a click before the
        // first emission sees 0.
        mViewModel.mMyRoomInfo.observe(this) {
            myRoomId = it.roomId.toLong()
        }

        // The header is drawn only for a uid above 0; otherwise it keeps its layout defaults until
        // USER_INFO_KEY fires.
        if (SC.get(IUserSvr::class.java).userSession.userInfo.uid > 0) {
            updateView(SC.get(IUserSvr::class.java).userSession.userInfo)
        }

        val homeCommentDataList: MutableList<HomeCommentData> = ArrayList()
        iconList.indices.forEach {
            homeCommentDataList.add(HomeCommentData(iconList[it], titleList[it]))
        }

        // Replaces the adapter data with the seven base tiles built above.
        homeCommentAdapter.setNewData(homeCommentDataList)
        // Four columns give two rows for the seven base tiles (4 + 3) and three rows once anchor
        // and family make nine.
        mViewBinding.rvCommentFun.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.rvCommentFun.adapter = homeCommentAdapter
        homeCommentAdapter.setOnItemClickListener { _, _, position ->
            val title = homeCommentAdapter.data[position].title
            if (title == R.string.my_room) {
                if (myRoomId > 0) {
                    val svr = SC.get(IRoomModuleSvr::class.java)
                    // context!! throws if the fragment is detached when the click arrives.
                    svr.joinPartyRoom(context!!, myRoomId)
                } else {
                    // With no room yet, the create screen opens with type 1.
                    val intent = Intent(context, HomeFamilyCreateActivity::class.java)
                    intent.putExtra("type", 1)
                    context?.startActivity(intent)
                }
            } else if (title == R.string.my_prop) {
                activity?.run {
                    SC.get(IUserModuleSvr::class.java).startProp(this)
                }
            } else if (title == R.string.my_shop) {
                activity?.run {
                    SC.get(IUserModuleSvr::class.java).startPropStop(this)
                }
            } else if (title == R.string.home_anchor_content) {
                startAutorCenter()
            } else if (title == R.string.msg_type_me) {
                activity?.run {
                    CommonConstant.start(this, UserFamilyActivity::class.java)
                }
            } else if (title == R.string.common_home_activity) {
                if (activity != null) {
                    context?.startActivity(Intent(context, BannerActivity::class.java))
                }
            } else if (title == R.string.my_feedback) {
                startFeedback()
            } else if (title == R.string.common_card_text) {
                // The recharge URL is read again on every click rather than cached.
                val top = WebConfig.getRechargeUrl()
                CommonConstant.start(
                    activity!!,
                    getString(R.string.common_card_text),
                    top,
                    CommonWebActivity::class.java
                )
            } else if (title == R.string.my_chat_admin) {
                val svr = SC.get(IChatModuleSvr::class.java)
                svr.startChatCustomerService(requireActivity())
            } else if (title == R.string.common_setting_text) {
                if (activity != null) {
                    val svr = SC.get(IUserModuleSvr::class.java)
                    svr.startSetting(requireActivity())
                }
            }
        }
    }

    private fun updateView(userInfo: UserInfo) {
        mViewBinding.homeIvMeAvatar.setFrameImage(userInfo.avatar, userInfo.userProp)
        mViewBinding.homeTvMeNick.text = userInfo.nickname
        mViewBinding.homeTvMeFriend.text = userInfo.friendNum.toString()
        mViewBinding.homeTvMeFollow.text = userInfo.followNum.toString()
        mViewBinding.homeTvMeFans.text = userInfo.fansNum.toString()
        // The chat number is passed as a string together with its level.
        mViewBinding.userId.showUserId(userInfo.chatNoLevel, userInfo.chatNo.toString())
        // inviteCode shows when inputCode is true, userAuth when realPerson is nonzero, and
        // userAdmin only when defUser equals 2.
        mViewBinding.inviteCode.isVisible = userInfo.inputCode
        mViewBinding.userAuth.isVisible = userInfo.realPerson != 0
        mViewBinding.userAdmin.isVisible = userInfo.defUser == 2
        // A null anywhere in the safe-call chain compares unequal to 1, so missing prop data
        // counts as not VIP.
        val isVip = userInfo.userProp?.vipInfo?.vip == 1
        mViewBinding.userVip.setImageResource(if (isVip) R.drawable.common_icon_vip else R.drawable.common_icon_no_vip)
        // When userLv is null both level views keep whatever they showed before.
        userInfo.userLv?.apply {
            mViewBinding.mLevelView.showGoldLevel(this.diamondLv)
            mViewBinding.mLevelDView.showDiamondLevel(this.goldLv)
        }
        // showVip repeats the same vip == 1 check to restyle the VIP card and the nickname.
        showVip(userInfo)
        mViewBinding.mNobleView.showNoble(userInfo.nobleLevel)
    }

    private fun updateWalletView(it: WalletInfo) {
        mViewBinding.homeTvMeGold.text = it.goldNum.toString()
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; for
        // example 3.5 is shown as "3.50".
        mViewBinding.homeTvMeDiamond.text = String.format(
                Locale.ENGLISH,
                "%.2f",
                it.diamondNum
        )
    }


    private fun startAuthView() {
        if (activity != null) {
            val svr = SC.get(IUserModuleSvr::class.java)
            svr.startAuthView(requireActivity())
        }
    }

    private fun startAutorCenter() {
        context?.run {
            // Opens the part center with the arguments false and 0 from whichever context is
            // attached, and does nothing when none is.
            SC.get(IHomeModuleSvr::class.java).startPartCenter(this, false, 0)
        }
    }

    private fun startFeedback() {
        if (activity != null) {
            val svr = SC.get(IUserModuleSvr::class.java)
            svr.startFeedback(requireActivity())
        }
    }

    private fun startDiamondView() {
        if (activity != null) {
            val svr = SC.get(IUserModuleSvr::class.java)
            svr.startDiamond(requireActivity())
        }
    }

    private fun startWalletView() {
        if (activity != null) {
            val svr = SC.get(IUserModuleSvr::class.java)
            svr.startWallet(requireActivity())
        }
    }

    private fun startContactView(type: Int) {
        context?.run {
            SC.get(IUserModuleSvr::class.java).startContactView(this, type)
        }
    }

    /**
     * The uid comes from the session profile, not from the userInfo used to draw the header.
     */
    private fun startInfoView() {
        if (activity != null) {
            val svr = SC.get(IUserModuleSvr::class.java)
            svr.startInfo(
                    requireActivity(),
                    SC.get(IUserSvr::class.java).userSession.profile.uid.toLong()
            )
        }
    }

    /**
     * Both branches set the same card image, text, button text, color, background and nickname
     * style, so switching VIP status fully overwrites the previous look.
     */
    private fun showVip(userInfo: UserInfo) {
        val isVip = userInfo.userProp?.vipInfo?.vip == 1
        if (isVip) {
            mViewBinding.vipItemBg.setImageResource(R.drawable.outside_vip_bg_isopen1)
            // A null expiry date puts an empty string into the "enjoy until" template instead of a
            // date.
            val date = userInfo.userProp?.vipInfo?.expiredDate
            val time = if (date != null) {
                // The expiry is formatted as year-month-day using the yyyy-MM-dd pattern.
                TimeUtils.getDateTimeString(date, "yyyy-MM-dd")
            } else {
                ""
            }
            mViewBinding.vipText.text = String.format(getString(R.string.enjoy_vip_time_to), time)
            mViewBinding.vipBtn.text = getString(R.string.vip_privileges_gift)
            mViewBinding.vipBtn.setTextColor(Color.parseColor("#FFFF5300"))
            mViewBinding.vipBtn.setBackgroundResource(R.drawable.common_shape_ffffff_12)
            TextGradientUtil.showVipNick(mViewBinding.homeTvMeNick, true)
        } else {
            mViewBinding.vipItemBg.setImageResource(R.drawable.outside_vip_bg1)
            mViewBinding.vipText.text = getString(R.string.open_vip_enjoy_more)
            mViewBinding.vipBtn.text = getString(R.string.activate_now)
            mViewBinding.vipBtn.setTextColor(Color.parseColor("#A25837"))
            mViewBinding.vipBtn.setBackgroundResource(R.drawable.common_shape_fdeed7_f8d49a_13dp)
            TextGradientUtil.showVipNick(mViewBinding.homeTvMeNick, false)
        }
    }
}
