/*
 * Shows a paged list of gift records from the shared RoomVM, with pull-to-refresh and load-more,
 * and adds two gold totals at the bottom when the type argument is nonzero. setView reads the
 * type, sends the first requests and builds the adapter. LiveData observers then replace the list
 * on page 1 and append any later page. The requested page is kept apart from the confirmed page,
 * so a load-more that returns nothing leaves the counter where it was.
 */
package com.mobile.room.party.gift

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyFragmentGiftListBinding

class PartyRoomGiftListFragment : MVVMBaseFragment<RoomVM>() {
    private lateinit var mViewBinding: PartyFragmentGiftListBinding
    private lateinit var mAdapter: PartyRoomGiftListAdapter
    /**
     * 0 means records only. 1 titles the totals as sent and 2 titles them as received.
     */
    private var mType = 0
    /**
     * The last page whose data reached the adapter.
     */
    private var mPageNum: Int = 1
    /**
     * The page most recently asked for. It becomes mPageNum only when data for it arrives.
     */
    private var mRequestPage: Int = 1
    override fun getContentView(): View {
            mViewBinding = PartyFragmentGiftListBinding.inflate(layoutInflater)
            return mViewBinding.root
        }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mGiftRecord.observe(this) {
            // Confirms the requested page now that its data has arrived.
            mPageNum = mRequestPage
            if (mPageNum == 1) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }
            // a page shorter than 40 items is the last one
            if (it.size < 40) {
                mViewBinding.smartRefreshLayout.setNoMoreData(true)
            }
        }
        mViewModel.mTotalGiftGold.observe(this) {
            mViewBinding.giftlTvGold1.text = it.totalGold
            mViewBinding.giftlTvGold2.text = it.todayGold
        }
    }

    override fun findView() {}

    @Suppress("DEPRECATION")
    private fun initList() {
        mAdapter = PartyRoomGiftListAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding.giftlist.layoutManager = layoutManager
        mViewBinding.giftlist.adapter = mAdapter
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * An empty response also turns off load-more.
     */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        mViewBinding.smartRefreshLayout.setNoMoreData(true)
    }

    override fun setListener() {
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            mPageNum = 1
            mRequestPage = 1
            mViewModel.getGiftRecord(mType, mPageNum)
            // Turns load-more back on after a short or empty page had turned it off.
            mViewBinding.smartRefreshLayout.setNoMoreData(false)
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Asks for the next page, so page 1 is followed by 2, 3 and so on. The counter
            // advances only when that page's data arrives.
            mRequestPage = mPageNum + 1
            mViewModel.getGiftRecord(mType, mRequestPage)
        }
    }

    override fun setView() {
        // Fails if the fragment was created without arguments.
        mType = arguments!!.getInt("type", 0)
        mViewModel.getGiftRecord(mType, mPageNum)
        // For type 0 the totals request is skipped and the bottom bar keeps its layout visibility.
        if (mType != 0) {
            mViewModel.getRoomTotalGiftGold(mType)
            mViewBinding.giftlLlBottom.visibility = View.VISIBLE
        }
        if (mType == 1) {
            mViewBinding.giftlTvTitle1.text = getText(R.string.common_gift_total_send)
            mViewBinding.giftlTvTitle2.text = getText(R.string.common_gift_today_send)
        } else if (mType == 2) {
            mViewBinding.giftlTvTitle1.text = getText(R.string.common_gift_total_get)
            mViewBinding.giftlTvTitle2.text = getText(R.string.common_gift_today_get)
        }
        initList()
    }
}
