/*
 * Shows a paged list of past contacts under a header that states how many there are. onResume
 * resets paging and asks ChatVM for the first history page and for the push counts. The load-more
 * listener asks for later pages. Two counters work together: mRequestPage is the page asked for,
 * and mPage moves to it only when the list observer or onEmpty runs, which decides whether results
 * replace or extend the adapter. mHistoryNum comes from the launch extra and is then overwritten
 * by the push-count observer, and each change re-renders the header through showTip.
 */
package com.mobile.chat.oldcontact

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityOldContactBinding
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.view.EmptyFullView

class OldContactActivity : MVVMBaseActivity<ChatVM>() {

    /**
     * Count shown in the header; read from the "historyNum" extra in setView, then replaced by
     * push data.
     */
    private var mHistoryNum = 0
    private lateinit var mViewBinding: ChatActivityOldContactBinding
    private val mAdapter: OldContactAdapter by lazy { OldContactAdapter() }
    /**
     * Last page actually received; compared with 1 to choose replace or append.
     */
    private var mPage = 1
    /**
     * Page most recently requested; it becomes mPage only once its response or empty result
     * arrives.
     */
    private var mRequestPage = 1
    private val mLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    companion object {
        fun start(
            context: Context,
            mHistoryNum: Int
        ) {
            // The extra key must match the one setView reads, or the header falls back to 0.
            val intent = Intent(context, OldContactActivity::class.java)
            intent.putExtra("historyNum", mHistoryNum)
            context.startActivity(intent)
        }
    }

    /**
     * An empty first page clears the list, and any empty result turns off load-more, so a stale
     * page is not left showing.
     */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        mPage = mRequestPage
        if (mPage == 1) {
            mAdapter.setNewData(ArrayList())
        }
        mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun getContentView(): View {
        mViewBinding = ChatActivityOldContactBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Both counters reset so the response replaces the list; returning from a chat therefore
        // reloads from page 1 instead of appending duplicates.
        mPage = 1
        mRequestPage = 1
        e().getImUserlistHistory(mPage)
        e().getPushNewMessage()
    }

    override fun setListener() {
        mViewBinding.toolbar.setOnBackBtnListener {
            finish()
        }
        mViewBinding.toolbar.setOnRightImgBtnClickListener {
            OldContactTipsDialogFragment().show(supportFragmentManager, "OldContactTipsDialogFragment")
        }
        // Load-more asks for the next page, which becomes mPage only when it arrives; the list
        // observer then appends it because mPage is above 1.
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener { mLayout ->
            mRequestPage = mPage + 1
            e().getImUserlistHistory(mRequestPage)
        }
    }

    override fun initDataObserver() {
        e().mGetPushNewMessageState.observe(this) {
            if (it != null) {
                // Only the first entry of the push result carries the count used here.
                mHistoryNum = it[0]!!.historyNum
                val historyNum = it[0]!!.historyNum
                // Unlike setView, this branch can also show the row again once the count rises
                // above zero.
                if (historyNum == 0) {
                    mViewBinding.count.visibility = View.GONE
                } else {
                    mViewBinding.count.visibility = View.VISIBLE
                }
                showTip()
            }
        }
        e().mGetImUserlistHistoryState.observe(this) {
            // Commit the requested page before choosing: page 1 replaces the list, and page 3
            // after page 2 appends.
            mPage = mRequestPage
            if (mPage == 1) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }
            val size = it.size
            // a full page of 20 means more pages may follow
            if (size == 20) {
                // With 20 items on page 2, load-more stays enabled for page 3; with 7 items, the
                // footer switches to no-more-data.
                mViewBinding.smartRefreshLayout.finishLoadMore()
            } else {
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun setView() {
        super.setView()
        mHistoryNum = intent.getIntExtra("historyNum", 0)
        // This only hides the row; the push-count observer may show it later.
        if (mHistoryNum == 0){
            mViewBinding.count.visibility = View.GONE
        }
        showTip()


        mViewBinding.recyclerView.layoutManager = mLayoutManager
        mViewBinding.recyclerView.adapter = mAdapter

        // The adapter shows this view whenever its data is empty, such as after onEmpty clears
        // page 1.
        val emptyFullView = EmptyFullView(this)
        emptyFullView.setEmptyContent(getString(R.string.chat_old_contact_empty))
        mAdapter.setEmptyView(emptyFullView)

    }

    /**
     * Builds one spanned line: a prefix string, then the count in its own color, then a suffix in
     * the prefix's color.
     */
    fun showTip(){
        val builder = SpannableStringBuilder("")
        TextViewUtils.setTextColor(builder, getString(R.string.chat_old_contact_count21), "#8D8E99")
        TextViewUtils.setTextColor(builder, mHistoryNum.toString(), "#FF8386")
        TextViewUtils.setTextColor(builder, getString(R.string.chat_old_contact_count22), "#8D8E99")
        mViewBinding.count.text = builder
    }

}
