/*
 * Shows either the user's own family header or a join prompt, plus a paged list of families,
 * driven by two LiveData streams from the view model. Loads start in onLazyInitView, then again on
 * resume, on pull-to-refresh, on load-more, and on a bus event while the list is empty. Each load
 * asks for both the user's family detail and the list page at mPageNum. setAdapter replaces the
 * list on page 1 or appends later pages, and advances mPageNum only after a full page. setListener
 * dereferences mAdapter, so it must run after setView has created it.
 */
package com.mobile.home.family

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.CommonConstant
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.EmptyFullView
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentFamilyTabNewBinding
import com.mobile.home.family.adapter.HomeFamilyTabAdapter
import com.mobile.service.api.home.FamilyItem
import com.module.home.api.IHomeModuleSvr
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.ListUtils

class HomeFamilyTabNewFragment : MVVMBaseFragment<HomeFamilyVM>() {

    /** view */
    private lateinit var mViewBinding: HomeFragmentFamilyTabNewBinding

    /** adapter */
    private var mAdapter: HomeFamilyTabAdapter? = null

    /** pageIndex */
    private var mPageNum = 1

    /** set once the lazy view initialization has run */
    private var isLazyInitView = false

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyTabNewBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {

    }

    override fun initDataObserver() {
        super.initDataObserver()

        // Requests the family detail as soon as observers are set up, before the lazy first load
        // asks for it again.
        mViewModel.getMineFamily()

        //获取我的家族
        mViewModel.mGetMyFamilyDetailState.observe(this) {
            // A null detail means the user has no family: the join area is shown, the family
            // header is hidden, and the adapter's sign button is enabled.
            mViewBinding.homeRlRvJoinFamily.visibility = if (it == null) View.VISIBLE else View.GONE
            mViewBinding.homeRlHasFamily.visibility = if (it != null) View.VISIBLE else View.GONE
            if (it != null) {
                ImageLoader.loadAvatar(context, it.familyLogo, mViewBinding.homeAvatar)
                mViewBinding.homeTvFamilyName.text = it.familyName

                // Fills the user_id string resource with the family number.
                mViewBinding.homeTvFamilyId.text = String.format(ResUtils.getText(R.string.user_id), it.familyNo)

                mAdapter?.setShowSign(false)
            } else {
                mAdapter?.setShowSign(true)
            }
        }

        //家族列表
        mViewModel.mFamilyListStateNew.observe(this) {
            setAdapter(it!!)
        }

        // Only the event itself matters; the Int payload is not read.
        LiveDataBus.with("USER_GO_FAMILY_TAB", Int::class.java).observe(this) {
            // reload only when no list is shown yet
            if ((mAdapter?.data?.size ?: 0) == 0) {
                mPageNum = 1
                loadData()
            }
        }

    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Both are finished because a load may have been started by either the refresh or the
        // load-more gesture.
        mViewBinding.homeSrlHallRefresh.finishLoadMore()
        mViewBinding.homeSrlHallRefresh.finishRefresh()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        isLazyInitView = true
        //加载数据
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // The first load is run by onLazyInitView, so resume reloads only after that has happened.
        // The reload starts again from page 1, as a refresh does, so no page is appended twice.
        if (isLazyInitView) {
            // Clears the no-more-data state that an earlier short page may have set.
            mViewBinding.homeSrlHallRefresh.setNoMoreData(false)
            mPageNum = 1
            loadData()
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        L.info("加载数据！！！！")
        //获取我的家族
        mViewModel.getMineFamily()
        //获取列表
        mViewModel.queryFamilyListNew(mPageNum)
    }


    /**
     * 设置adapter
     */
    private fun setAdapter(data: List<FamilyItem>) {
        // mPageNum still holds the page just requested, because it is only advanced after a page
        // has been handled here.
        if (mPageNum == 1) {
            mAdapter?.setNewData(data)
        } else {
            // Later pages are appended to the adapter's list, and the whole list is then redrawn.
            mAdapter!!.data.addAll(data)
            mAdapter?.notifyDataSetChanged()
        }
        // For example, a page of 40 items moves mPageNum from 1 to 2 and keeps load-more open,
        // while 25 items mark the end and leave the page number unchanged. An empty page does
        // neither.
        if (!ListUtils.isListEmpty(data)) {
            if (data.size < 40) {
                mViewBinding.homeSrlHallRefresh.finishLoadMoreWithNoMoreData()
            } else {
                mPageNum++
            }
        }
    }


    override fun setListener() {
        mViewBinding.homeSrlHallRefresh.setOnRefreshListener {
            // Refresh undoes any end-of-list state and restarts from page 1, so the result
            // replaces the list instead of being appended.
            mViewBinding.homeSrlHallRefresh.setNoMoreData(false)
            mViewBinding.homeSrlHallRefresh.setEnableLoadMore(true)
            mPageNum = 1
            loadData()
        }
        // Requests the current mPageNum, which setAdapter has already advanced past the last full
        // page.
        mViewBinding.homeSrlHallRefresh.setOnLoadMoreListener { loadData() }

        //搜索
        mViewBinding.homeTvSearch.setOnClickListener {
            SC.get(IHomeModuleSvr::class.java).startSearch(it.context)
        }

        //我的家族
        mViewBinding.homeTvFamily.setOnClickListener {
            CommonConstant.start(activity!!, UserFamilyActivity::class.java)
        }


        // The sign button opens the sign page with the family id as a string. Any other child
        // click opens the family info page with the id as a Long.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_sign) {
                SC.get(IHomeModuleSvr::class.java).startFamilySign(context!!, mAdapter!!.data[position].familyId.toString())
            } else {
                SC.get(IHomeModuleSvr::class.java).startFamilyInfo(requireContext(), (adapter.data[position] as FamilyItem).familyId.toLong())
            }
        }

    }

    override fun setView() {
        // Starts with an empty list, so the empty view is shown until the first page arrives.
        mAdapter = HomeFamilyTabAdapter(ArrayList())
        val view = EmptyFullView(context)
        view.setEmptyContent(ResUtils.getText(R.string.common_empty_family_title))
        mAdapter?.setEmptyView(view)
        val linearLayoutManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
        mViewBinding.homeFamilyListRecyclerView.layoutManager = linearLayoutManager
        mViewBinding.homeFamilyListRecyclerView.itemAnimator = null
        mViewBinding.homeFamilyListRecyclerView.setItemViewCacheSize(10)
        mViewBinding.homeFamilyListRecyclerView.isDrawingCacheEnabled = true
        mViewBinding.homeFamilyListRecyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        mViewBinding.homeFamilyListRecyclerView.setHasFixedSize(true)


        mViewBinding.homeFamilyListRecyclerView.adapter = mAdapter
    }


}
