/*
 * Shows a bottom sheet listing the guards of the player in the first chair of the room's view
 * model, with pull-to-refresh and load-more paging. initDataObserver reads that player's uid and
 * name, asks for page 1 and observes the view model's guard list. Each delivery commits the
 * requested page as current, then creates the adapter, replaces its rows on page 1, or appends
 * them. setView builds the title and, for another player's list, shows either a badge bar for the
 * session's getWuGuard entry or an activate button. initGuardTime fills the badges and countdown
 * label for that bar and for every list row.
 */
package com.mobile.room.guard

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.TextViewUtils
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomDialogGuardListBinding
import com.mobile.service.api.room.GuardListBean
import com.mobile.service.api.room.IRoomSvr
import com.module.chat.api.IChatModuleSvr
import com.module.user.api.IUserModuleSvr

class PartyGuardListDialogFragment : MVVMBaseDialogFragment<RoomVM>() {
    private lateinit var mViewBinding: RoomDialogGuardListBinding
    /**
     * Set from chairPlayers[0] in initDataObserver and stays 0 before that, so the check in
     * setView sees the real uid only after initDataObserver has run.
     */
    private var targetUid:Long = 0
    /**
     * mPage is the last page whose rows arrived, and mRequestPage is the page last asked for. For
     * example, with mPage 2 a load-more sets mRequestPage to 3, and mPage becomes 3 only when the
     * observer receives those rows.
     */
    private var mPage: Int = 1
    private var mRequestPage: Int = 1
    /**
     * True when the list belongs to the viewer. The adapter reads it to show the private-chat
     * icon.
     */
    private var isMyGuard = false
    private var mAdapter: PartyGuardAdapter? = null
    private var targetName = ""

    override fun getWindowHeight(): Int {
        return (BaseApp.gContext.resources.getDimension(R.dimen.qb_px_473)).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = RoomDialogGuardListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Requires chairPlayers to hold at least one entry, because index 0 throws on an empty
        // list.
        targetUid = mViewModel.chairPlayers[0].uid
        targetName = mViewModel.chairPlayers[0].nickname
        mViewModel.getGuardList(mPage, targetUid)
        // Copying mRequestPage into mPage before initAdapter is what makes initAdapter's page-1
        // check tell a refresh apart from a load-more.
        mViewModel.mGuardList.observe(this) { mData: List<GuardListBean> ->
            mPage = mRequestPage
            initAdapter(mData)
        }
    }

    /**
     * The first delivery also attaches the layout manager and adapter, so its rows are set
     * directly whatever the page number.
     */
    private fun initAdapter(mData: List<GuardListBean>) {
        if (mAdapter == null) {
            mAdapter = PartyGuardAdapter()
            mAdapter?.setNewData(mData)
            mViewBinding.rvGuardList.layoutManager = LinearLayoutManager(context)
            mViewBinding.rvGuardList.adapter = mAdapter
        } else {
            if (mPage == 1) {
                mAdapter?.setNewData(mData)
            } else {
                mAdapter?.addData(mData)
            }
        }

        // A page of fewer than 50 rows is treated as the last one. A full page of exactly 50
        // leaves load-more enabled, and the next request ends paging only if it returns fewer
        // rows. Refresh clears this flag again.
        if(mData.size < 50) {
            mViewBinding.smartRefreshLayout.setNoMoreData(true)
        }
    }

    /**
     * Stops both the refresh and load-more indicators, so whichever one started the request is
     * ended.
     */
    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Renew and activate share this listener. It posts 0 on the "ROOM_OPEN_GUARD_BUY" bus
        // channel and closes the sheet so the buy flow can open.
        val click = View.OnClickListener {
            LiveDataBus.with("ROOM_OPEN_GUARD_BUY").postValue(0)
            dismissAllowingStateLoss()
        }

        mViewBinding.tvRenew.setOnClickListener(click)

        mViewBinding.tvActivate.setOnClickListener(click)

        // Resetting both counters to 1 makes the next delivery replace the rows instead of
        // appending to them.
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            mViewBinding.smartRefreshLayout.setNoMoreData(false)
            mPage = 1
            mRequestPage = 1
            mViewModel.getGuardList(mPage, targetUid)
        }

        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The next page becomes the current one only when its rows arrive, so a failed request
            // asks for the same page again.
            mRequestPage = mPage + 1
            mViewModel.getGuardList(mRequestPage, targetUid)
        }
    }

    override fun setView() {
        super.setView()
        // Filled only for another player's list: the name in one colour, followed by the guards
        // suffix in black.
        val guardTitle = SpannableStringBuilder("")
        // For the viewer's own list, the bottom bar and activate button keep whatever visibility
        // the layout gives them.
        if(mViewModel.chairPlayers[0].uid == mViewModel.uid) {
            mViewBinding.buyGuardTitle.text = (getText(R.string.guards_my))
            isMyGuard = true
        } else {
            TextViewUtils.setTextColor(guardTitle, targetName, "#FF9158FF")
            TextViewUtils.setTextColor(guardTitle, ResUtils.getText(R.string.guards), "#FF000000")
            mViewBinding.buyGuardTitle.text = (guardTitle)

            // The bottom bar shows the getWuGuard entry's badges only when its uid is positive.
            // Otherwise the activate button is offered instead.
            if(SC.get(IRoomSvr::class.java).getSession().getWuGuard().uid > 0) {
                mViewBinding.llBottomMyGuard.visibility = View.VISIBLE

                val wuGuard = SC.get(IRoomSvr::class.java).getSession().getWuGuard()

                initGuardTime(wuGuard, mViewBinding.llBadge, mViewBinding.tvTime)
            } else {
                mViewBinding.llBottomMyGuard.visibility = View.GONE
                if(targetUid != mViewModel.uid) {
                    mViewBinding.tvActivate.visibility = View.VISIBLE
                } else {
                    mViewBinding.tvActivate.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The adapter is an inner class so it can read isMyGuard, share initGuardTime and dismiss the
     * sheet.
     */
    inner class PartyGuardAdapter :
        BaseQuickAdapter<GuardListBean, BaseViewHolder>(R.layout.item_party_room_guard) {
        override fun convert(helper: BaseViewHolder, item: GuardListBean) {
            ImageLoader.loadAvatar(this@PartyGuardListDialogFragment.context, item.avatar, helper.getView<ImageView>(R.id.ivAvatar))
            helper.setText(R.id.ivNickname, item.nickName)

            val timeLine = helper.getView<LinearLayout>(R.id.llBadge)
            val tvTime = helper.getView<TextView>(R.id.tvTime)
            initGuardTime(item, timeLine, tvTime)

            // In this adapter library's version, the boolean means visible, so the chat icon shows
            // only in the viewer's own list.
            helper.setGone(R.id.ivChat, this@PartyGuardListDialogFragment.isMyGuard)
            helper.setOnClickListener(R.id.ivChat
            ) { //进入私聊
                val svr = SC.get(IChatModuleSvr::class.java)
                svr.startChatView(mContext, item.uid, item.nickName)
            }

            // Opening a profile also closes the sheet, so the profile is not left underneath it.
            helper.setOnClickListener(R.id.ivAvatar) {
                val svr = SC.get(IUserModuleSvr::class.java)
                svr.startInfo(mContext, item.uid)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * All three badges write to the one time label. Tapping a badge replaces the label with that
     * tier's countdown, converted by DateTimeUtil.secondConvertDay. Each badge is set to VISIBLE
     * or GONE on every call, so a recycled row never keeps another row's badges.
     */
    private fun initGuardTime(item: GuardListBean, line: LinearLayout, tvTime: TextView) {
        val ivGold = line.findViewById<ImageView>(R.id.ivGold)
        val ivSilver = line.findViewById<ImageView>(R.id.ivSilver)
        val ivBronze = line.findViewById<ImageView>(R.id.ivBronze)

        // Badges are checked gold, then silver, then bronze; the first one present sets the
        // initial countdown text. A row with none of the three shows an empty time label,
        // which matters for recycled rows.
        var firstItem = true
        tvTime.text = ""

        if (item.goldVo != null) {
            ivGold.visibility = View.VISIBLE
            firstItem = false
            tvTime.text = String.format(ResUtils.getText(R.string.guard_gold_day), DateTimeUtil.secondConvertDay(item.goldVo!!.countdown))

            ImageLoader.loadImage(context, item.goldVo!!.icon, ivGold, R.drawable.icon_badge_gold, R.drawable.icon_badge_gold)

            ivGold.setOnClickListener {
                tvTime.text = String.format(ResUtils.getText(R.string.guard_gold_day), DateTimeUtil.secondConvertDay(item.goldVo!!.countdown))
            }
        } else {
            ivGold.visibility = View.GONE
        }

        if (item.silverVo != null) {
            ivSilver.visibility = View.VISIBLE
            if(firstItem) {
                firstItem = false
                tvTime.text = String.format(ResUtils.getText(R.string.guard_silver_day), DateTimeUtil.secondConvertDay(item.silverVo!!.countdown))
            }

            ImageLoader.loadImage(context, item.silverVo!!.icon, ivSilver, R.drawable.icon_badge_silver, R.drawable.icon_badge_silver)

            ivSilver.setOnClickListener {
                tvTime.text = String.format(ResUtils.getText(R.string.guard_silver_day), DateTimeUtil.secondConvertDay(item.silverVo!!.countdown))
            }
        } else {
            ivSilver.visibility = View.GONE
        }

        if (item.copperVo != null) {
            ivBronze.visibility = View.VISIBLE

            // Bronze takes the label only when neither gold nor silver is present. For example, a
            // row with silver and bronze first shows silver's text, and tapping bronze switches
            // it.
            if(firstItem) {
                tvTime.text = String.format(ResUtils.getText(R.string.guard_bronze_day), DateTimeUtil.secondConvertDay(item.copperVo!!.countdown))
            }

            ImageLoader.loadImage(
                context,
                item.copperVo!!.icon,
                ivBronze,
                R.drawable.icon_badge_bronze,
                R.drawable.icon_badge_bronze
            )

            ivBronze.setOnClickListener {
                tvTime.text = String.format(ResUtils.getText(R.string.guard_bronze_day), DateTimeUtil.secondConvertDay(item.copperVo!!.countdown))
            }
        } else {
            ivBronze.visibility = View.GONE
        }
    }
}
