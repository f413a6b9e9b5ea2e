/*
 * Shows one rank tab, picking its data source from the "type" and "tabId" arguments and sending
 * the result into one shared adapter. initDataObserver starts a request on HomeFriendVM and
 * observes the matching LiveData. Type 4 uses the PK rank, which also fills the "my rank" header;
 * every other type uses the global list. setView attaches the adapter to the RecyclerView.
 * Clicking a row opens the user info page, and an empty first page shows a full empty view.
 */
package com.mobile.home.friend.rank.date

import android.view.View
import android.widget.LinearLayout
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.rank.HomeRankDateAdapter
import com.mobile.common.view.EmptyFullView
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentRankDateBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.service.api.home.HomeRankData
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L

/**
 * <pre>
 *     @des   排行榜子TAB Fragment
 * </pre>
 */
class HomeRankDateFragment : MVVMBaseFragment<HomeFriendVM>() {
    /**
     * Assigned only in getContentView. setView and the PK observer read it, so those must run
     * after inflation or the lateinit access throws.
     */
    private lateinit var mViewBinding: HomeFragmentRankDateBinding
    private val adapter = HomeRankDateAdapter(arrayListOf())
    /**
     * Read only by onEmpty, which shows the empty view only while this is 1.
     */
    private var mPageNum = 1 //设置初始页
    private var mType = 0
    private var mTabId = 0
    override fun getContentView() = HomeFragmentRankDateBinding.inflate(layoutInflater).run {
        mViewBinding = this
        root
    }

    override fun findView() {

    }

    override fun setListener() {

    }

    override fun initDataObserver() {
        // A missing bundle or missing key both give 0.
        mType = arguments?.getInt("type") ?: 0
        mTabId = arguments?.getInt("tabId") ?: 0
        // Only type 4 takes the PK path. Any other type asks for mType + 1, so type 2 requests
        // list 3.
        if (mType != 4) {
            //取实际值 需要加1
            mViewModel.getGlobalList(mType + 1, mTabId)

            mViewModel.mConsumeState.observe(this, {
                run {
                    setAdapter(it)
                }
            })
        } else {
            mViewModel.getRank(mTabId)
            mViewModel.mPKConsumeState.observe(this, {
                L.info("获取数据啦!!!!!  $mTabId")
                adapter.setIsPk(true)
                setAdapter(it.rankList)
                mViewBinding.apply {
                    ivMyRank.visibility = View.VISIBLE
                    // Rank 0 means the user's room is unranked, so the label shows the "not
                    // ranked" text and the score row is hidden.
                    if (it.rank == 0) {
                        tvMyRoom.text = ResUtils.getText(R.string.pk_rank_my_room) + ResUtils.getText(R.string.pk_rank_not)
                        llMyRank.visibility = View.GONE
                    } else {
                        // Rank 1 also hides llMyRank, but still sets the rank text and score.
                        if (it.rank == 1) {
                            llMyRank.visibility = View.GONE
                        }
                        tvMyRoom.text = ResUtils.getText(R.string.pk_rank_my_room) + " " + it.rank
                        tvWin.text = it.parentScore.toString() + ResUtils.getText(R.string.pk_rank_text)

                    }

                }

            })
        }

    }

    private fun setAdapter(itBA: List<HomeRankData>) {
        adapter.setNewData(itBA)

        // The listener is set again on every update, replacing the earlier one. It reads
        // adapter.data when the click happens, so it always uses the latest list.
        adapter.setOnItemClickListener { ba, _, position ->
            val rankListData = adapter.data[position]
            // Rows with a uid of 0 or below do nothing when clicked.
            if (rankListData.uid > 0) {
                // context!! throws if a click arrives after the fragment has detached.
                SC.get(IUserModuleSvr::class.java).startInfo(context!!, rankListData.uid)
            }
        }
    }

    override fun setView() {
        val layoutManager =
            WrapContentLLManager(context, LinearLayout.VERTICAL, false)

        mViewBinding.homeRvRank.run {
            this.layoutManager = layoutManager
            // With no item animator, setNewData swaps rows without change animations.
            itemAnimator = null
            setItemViewCacheSize(10)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            setHasFixedSize(true)
            adapter = this@HomeRankDateFragment.adapter
        }
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        L.info("空数据")

        // Later pages that come back empty keep the current rows instead of showing the empty
        // view.
        if (mPageNum == 1) {
            L.info("空数据")
            adapter.setEmptyView(EmptyFullView(context))
        }
    }
}
