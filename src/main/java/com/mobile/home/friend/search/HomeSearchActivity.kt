/*
 * Search screen. The IME search action sends the trimmed text to the view model, and each
 * mSearchState result replaces the list. A tap on a row's like button stores its uid and asks the
 * view model to like that user. When mLikeState fires, the user rows with that uid are marked and
 * the list is redrawn. An empty result from the base class clears the list and shows an empty
 * view. Tips appear as toasts.
 */
package com.mobile.home.friend.search

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.dalvenix.core.util.ImeUtil
import com.mobile.common.view.EmptyView
import com.mobile.home.HomeConstant
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivitySearchBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.service.api.home.HomeSearchData

/**
 * 搜索界面: rooms, families and users whose name or id matches the typed text, in one list.
 */
class HomeSearchActivity : MVVMBaseActivity<HomeFriendVM>() {
    private lateinit var mViewBinding: HomeActivitySearchBinding
    private val mAdapter = HomeSearchAdapter(ArrayList())
    /**
     * Uid of the last like tap. The mLikeState observer ignores the emitted value and matches rows
     * against this uid.
     */
    private var mLikeUid = 0L

    override fun getContentView(): View {
        mViewBinding = HomeActivitySearchBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        mViewBinding.homeRvSearch.layoutManager = LinearLayoutManager(this)
        mViewBinding.homeRvSearch.adapter = mAdapter
    }

    override fun setListener() {
        mViewBinding.homeTvSearchCancel.setOnClickListener { finish() }
        // Only clears the field; the shown results stay until the next search.
        mViewBinding.homeIvSearchClean.setOnClickListener {
            mViewBinding.homeEtSearchContent.setText("")
        }
        // Returning true consumes the search action. Any other action is left to the default
        // handling.
        mViewBinding.homeEtSearchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            false
        }
        mAdapter.mOnLikeListener = object : HomeSearchAdapter.OnLikeListener {
            override fun onLikeClicked(uid: Long) {
                mLikeUid = uid
                mViewModel.likeUser(uid, 1)
            }
        }
        mAdapter.onHideIMEListener = object : HomeSearchAdapter.OnHideIMEListener {
            override fun click() {
                // Lets the adapter close the keyboard when a row asks for it.
                ImeUtil.hideIME(this@HomeSearchActivity)
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.mSearchState.observe(this) { list: List<HomeSearchData> ->
            mAdapter.setNewData(list)
        }
        // A followed user's button turns into "look", which opens the profile.
        mViewModel.mLikeState.observe(this) {
            for (item in mAdapter.data) {
                // Only user rows are checked, because a room or family id could equal the liked
                // uid.
                if (item.type != HomeConstant.HOME_SEARCH_FAMILY && item.type != HomeConstant.HOME_SEARCH_ROOM && item.id == mLikeUid) {
                    item.haveLiked = true
                }
            }
            // Refreshes the whole list, because any number of rows may have changed.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An empty text is not sent; the user is asked to type something first.
     */
    private fun search() {
        // The text is trimmed, so text of only spaces counts as empty.
        val text = mViewBinding.homeEtSearchContent.text.toString().trim()
        if (text.isEmpty()) {
            BaseToast.show(getString(R.string.home_search_content_empty))
            return
        }
        ImeUtil.hideIME(this)
        mViewModel.search(text)
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // Clears the old results first, so the empty view shows instead of stale rows.
        mAdapter.setNewData(ArrayList())
        mAdapter.setEmptyView(EmptyView(this))
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }
}
