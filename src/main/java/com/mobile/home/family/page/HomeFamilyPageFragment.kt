/*
 * Shows one tab of a paged family list, with the tab index read from the "tabId" argument in
 * setView and the first page requested in onLazyInitView. Results come back through the view
 * model's mFamilyListState, which all tabs share, so each fragment keeps only data posted while
 * the view model's tab equals its own. Refresh and load-more requests arrive as tab numbers on
 * LiveDataBus keys. setAdapter either builds the adapter or replaces or appends rows depending on
 * mPageNum, then updateEmptyView toggles between the list and the empty layout.
 */
package com.mobile.home.family.page

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.home.databinding.HomeFragmentFamilyPageBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.FamilyData
import com.module.room.api.IRoomModuleSvr
import com.pelridor.xchat_framework.util.ListUtils

class HomeFamilyPageFragment : MVVMBaseFragment<HomeFamilyVM>() {

    //<editor-fold defaultstate="collapsed" desc="View">
    private lateinit var mViewBinding: HomeFragmentFamilyPageBinding
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Var">
    //当前页面数据类型
    private var mTabId: Int = 0
    //当前页面
    private var mPageNum = 1
    //适配器
    private var mAdapter: HomeFamilyListAdapter? = null
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Function">
    private fun loadData(tabId: Int) {
        // Tab index maps to the query type; any index above 2 falls back to "month". 40 is the
        // page size.
        mViewModel.queryFamilyList(
            when (tabId) {
                0 -> "active"
                1 -> "newest"
                2 -> "week"
                else -> "month"
            }, mPageNum, 40
        )
    }

    /**
     * The first result creates the adapter and configures the RecyclerView once, without checking
     * mPageNum. Later results replace the rows when mPageNum is 1 (a refresh) and append them
     * otherwise. Example: a first page of 40 rows leaves mPageNum at 2, and a load-more then
     * appends page 2 and moves it to 3.
     */
    private fun setAdapter(list: List<FamilyData>) {
        if (mAdapter == null) {
            mAdapter = HomeFamilyListAdapter(list)
            mViewBinding.homeRvFamilyList.layoutManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
            mViewBinding.homeRvFamilyList.itemAnimator = null
            mViewBinding.homeRvFamilyList.setItemViewCacheSize(10)
            mViewBinding.homeRvFamilyList.isDrawingCacheEnabled = true
            mViewBinding.homeRvFamilyList.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding.homeRvFamilyList.setHasFixedSize(true)
            mViewBinding.homeRvFamilyList.adapter = mAdapter
            // The clicked row is read from the adapter's current data by position. context!!
            // throws if the fragment is no longer attached.
            mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                val result = adapter.data[position] as FamilyData
                SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context!!, result.roomId)
            }
        } else {
            if (mPageNum == 1) {
                mAdapter?.setNewData(list)
            } else {
                // Appending straight to the adapter's list and then calling notifyDataSetChanged
                // rebinds every row, not only the new ones.
                mAdapter?.data?.addAll(list)
                mAdapter?.notifyDataSetChanged()
            }
        }
        // Any non-empty page advances mPageNum, so the next request asks for the following page.
        if (!ListUtils.isListEmpty(list)) {
            mPageNum++
        }
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // A null adapter means no result has arrived yet, and that is treated the same as an empty
        // list.
        if (mAdapter == null || ListUtils.isListEmpty(mAdapter!!.data)) {
            mViewBinding.homeRvFamilyList.visibility = View.GONE
            mViewBinding.homeLlFamilyEmpty.visibility = View.VISIBLE
        } else {
            mViewBinding.homeRvFamilyList.visibility = View.VISIBLE
            mViewBinding.homeLlFamilyEmpty.visibility = View.GONE
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Override">
    override fun setView() {
        // A missing argument gives 0, which loadData maps to "active".
        mTabId = arguments?.getInt("tabId") ?: 0
    }

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyPageBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setListener() {
    }

    override fun initDataObserver() {
        super.initDataObserver()
        //数据回调
        mViewModel.mFamilyListState.observe(this) { listIt: List<FamilyData>? ->
            //只处理当前tab的数据
            if (mViewModel.getTab() == mTabId) {
                // The !! throws if the view model ever posts null.
                setAdapter(listIt!!)
            }
        }
        LiveDataBus.with("HOME_FAMILY_REFRESH", Int::class.java).observe(this) { it: Int ->
            if (it == mTabId) {
                // Resetting to 1 before loading makes setAdapter replace the rows instead of
                // appending.
                mPageNum = 1
                loadData(mTabId)
            }
        }
        // Load-more loads the posted tab with this fragment's page counter, and like refresh it
        // only acts when the tab matches mTabId.
        LiveDataBus.with("HOME_FAMILY_LOAD_MORE", Int::class.java).observe(this) { it: Int ->
            if (it == mTabId) {
                loadData(it)
            }
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Posted every time loading is dismissed, whether the request succeeded, came back empty
        // or failed.
        LiveDataBus.with("HOME_FAMILY_FINISHED").postValue(false)
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // onEmpty and onTip change no data; they only re-evaluate which of the list or the empty
        // layout is shown.
        updateEmptyView()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        updateEmptyView()
    }

    override fun onError(apiCode: Int) {
        // mPageNum is left unchanged on error, so the next load-more asks for the same page again.
        super.onError(apiCode)
        BaseToast.show("")
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // This is the first request for the tab, sent with mPageNum still 1.
        loadData(mTabId)
    }
    //</editor-fold>
}
