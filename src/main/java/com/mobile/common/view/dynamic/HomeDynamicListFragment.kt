/*
 * Shows a paged list of dynamic posts, either those of one publisher or those of one feed type,
 * loading pages through CommonVM and patching rows in place when replies or bus events arrive.
 * setView reads the arguments and asks for page 1, load-more asks for the next page, and the
 * mDynamicList observer commits the page and replaces or appends rows. Row clicks store a row
 * position in fields. The matching ViewModel state or LiveDataBus event later reads that position,
 * updates the row and resets it. isZan and isreview block repeat requests until onDismissLoading
 * clears them.
 */
package com.mobile.common.view.dynamic

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.HomeFragmentPartyTabListBinding
import com.mobile.common.view.EmptyFullView
import com.mobile.common.view.EmptyView
import com.mobile.common.view.dynamic.comment.CommentDialog
import com.mobile.service.api.user.ChangeDynamic
import com.mobile.service.api.user.CommentBean
import com.mobile.service.api.user.IUserSvr
import com.module.home.api.IHomeModuleSvr

class HomeDynamicListFragment : MVVMBaseFragment<CommonVM>() {

    private lateinit var mViewBinding: HomeFragmentPartyTabListBinding
    private lateinit var mAdapter: DynamicAdapter
    /**
     * When publishUid is above 0 the list is fetched per user; otherwise type picks the feed and
     * is also matched against HOME_DYNAMIC_REFRESH values.
     */
    private var publishUid = 0L
    private var type = 0
    /**
     * pageNum is the last page applied to the adapter and requestPage is the page asked for;
     * requestPage only becomes pageNum once a list or empty reply arrives.
     */
    private var pageNum = 1
    private var requestPage = 1
    /**
     * isZan and isreview stay true from a click until onDismissLoading, so a second tap before the
     * request ends is ignored.
     */
    private var isZan = false
    private var isreview = false
    /**
     * Position fields use -1 for "nothing pending".
     */
    private var zanPosition = -1
    private var mLiveUid = 0L
    private var reviewPosition = -1
    private var reviewContent = ""
    /**
     * changePosition and changeDynamicId must both match a row before a like, comment or modify
     * event is applied to it.
     */
    private var changePosition = -1
    private var changeDynamicId = -1L

    override fun findView() {

    }

    override fun setView() {
        initAdapter()
        // The `!!` means the fragment must be given arguments; without them this line throws.
        publishUid = arguments?.getLong("publishUid", 0)!!
        type = arguments?.getInt("type", 0)!!
        getDynamicData()
    }

    override fun setListener() {
        mViewBinding.homePartyListRefresh.setOnLoadMoreListener {
            // Deriving from pageNum rather than incrementing requestPage means a failed load is
            // retried on the same page: after page 2 loads, every load-more asks for page 3 until
            // page 3 arrives.
            requestPage = pageNum + 1
            getDynamicData()
        }
    }

    private fun getDynamicData() {
        if (publishUid > 0) {
            mViewModel.dynamicListByUser(publishUid, requestPage)
        } else {
            mViewModel.dynamicList(type, requestPage)
        }
    }

    private fun initAdapter() {
        mAdapter = DynamicAdapter()
        mAdapter.setNewData(ArrayList())
        val manager = LinearLayoutManager(context)
        mViewBinding.homePartyListRecyclerView.layoutManager = manager
        // With no item animator, the frequent notify calls below redraw rows without change
        // animations.
        mViewBinding.homePartyListRecyclerView.itemAnimator = null
        mViewBinding.homePartyListRecyclerView.setItemViewCacheSize(10)
        mViewBinding.homePartyListRecyclerView.setHasFixedSize(true)
        mViewBinding.homePartyListRecyclerView.adapter = mAdapter
        val view = EmptyFullView(context)
        view.setEmptyContent(ResUtils.getText(R.string.common_empty_blog_title))
        mAdapter.emptyView = view
        mAdapter.setOnItemChildClickListener { _, viewChild, position ->
            if (viewChild.id == R.id.ivLove) {
                // The ivLove row is stored so the mZanState reply knows which row to mark.
                if (!isZan) {
                    mViewModel.dynamicHandle(mAdapter.data[position].dynamicId)
                    this.zanPosition = position
                    this.isZan = true
                }

            } else if (viewChild.id == R.id.tvFan) {
                mViewModel.likeUser(mAdapter.data[position].uid, 1)
                this.mLiveUid = mAdapter.data[position].uid
            } else if (viewChild.id == R.id.ivCommentV) {
                if (!isreview) {
                    // The dialog opens only for rows with status 1; HOME_DYNAMIC_MODIFY sets
                    // status to 0, which disables commenting on that row.
                    if (mAdapter.data[position].status == 1) {
                        val c = CommentDialog()
                        c.setCallBack(object : CommentDialog.CallBack {
                            override fun sendMessage(message: String) {
                                mViewModel.reviewDynamic(
                                    mAdapter.data[position].dynamicId,
                                    0,
                                    message
                                )
                                // Content and position are kept so the mReviewState observer can
                                // add the comment locally without reloading.
                                this@HomeDynamicListFragment.reviewContent = message
                                this@HomeDynamicListFragment.reviewPosition = position
                                isreview = true
                                c.dismiss()
                            }
                        })
                        c.show(childFragmentManager, "CommentDialog")
                    }
                }
            } else if (viewChild.id == R.id.tvChangDynimic) {
                // Only the position is stored here; the later events also need changeDynamicId to
                // equal the row's id, and that id is set by HOME_DYNAMIC_POSITION.
                changePosition = position
                val svr = SC.get(IHomeModuleSvr::class.java)
                svr.startDynamicEdit(context!!, mAdapter.data[position].dynamicId)
            }
        }

    }

    override fun getContentView(): View {
        mViewBinding = HomeFragmentPartyTabListBinding.inflate(
            layoutInflater
        )
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        LiveDataBus.with("HOME_DYNAMIC_REFRESH", Int::class.java)
            .observe(this, Observer { value ->
                if (type == value) {
                    pageNum = 1
                    requestPage = 1
                    mViewBinding.homePartyListRefresh.setNoMoreData(false)
                    getDynamicData()
                }
            })
        LiveDataBus.with("HOME_DYNAMIC_FOLLOW", Long::class.java)
            .observe(this, Observer { value ->
                for (bean in mAdapter.data) {
                    // Every row by the followed uid is flagged, since one user can have several
                    // posts in the list.
                    if (value == bean.uid) bean.fans = true
                    mAdapter.notifyDataSetChanged()
                }
            })
        // Remembers the item opened elsewhere so later like, comment and modify events can be applied to it
        LiveDataBus.with("HOME_DYNAMIC_POSITION", ChangeDynamic::class.java)
            .observe(this, Observer { value ->
                changePosition = value.positon
                changeDynamicId = value.dynamicId
            })
        LiveDataBus.with("HOME_DYNAMIC_LIKE", Int::class.java)
            .observe(this, Observer { value ->
                if (changePosition >= 0) {
                    // The size and id checks skip the event if the list was reloaded or reordered
                    // since the position was recorded.
                    if (mAdapter.data.size > changePosition) {
                        if (changeDynamicId == mAdapter.data[changePosition].dynamicId) {
                            mAdapter.data[changePosition].praiseNum = value
                            mAdapter.data[changePosition].praise = true
                            mAdapter.notifyDataSetChanged()
                            changePosition = -1
                            // changeDynamicId is reset to 0 rather than -1; changePosition -1
                            // alone is enough to block further updates.
                            changeDynamicId = 0
                        }
                    }
                }
            })
        LiveDataBus.with("HOME_DYNAMIC_COMMENT", CommentBean::class.java).observe(this, Observer {
            if (changePosition >= 0) {
                if (mAdapter.data.size > changePosition) {
                    if (changeDynamicId == mAdapter.data[changePosition].dynamicId) {
                        mAdapter.data[changePosition].reviewNum =
                            mAdapter.data[changePosition].reviewNum + 1
                        // The preview holds at most three comments, while reviewNum still counts
                        // every comment: a post with 3 previews and reviewNum 7 becomes 3 and 8.
                        if (mAdapter.data[changePosition].commentList.size < 3)
                            mAdapter.data[changePosition].commentList += it
                        mAdapter.notifyDataSetChanged()
                        changePosition = -1
                        changeDynamicId = 0
                    }
                }
            }
        })
        LiveDataBus.with("HOME_DYNAMIC_MODIFY", Boolean::class.java).observe(this, Observer {
            if (changePosition >= 0) {
                if (mAdapter.data.size > changePosition) {
                    if (changeDynamicId == mAdapter.data[changePosition].dynamicId) {
                        mAdapter.data[changePosition].status = 0
                        mAdapter.notifyItemChanged(changePosition)
                        changePosition = -1
                        changeDynamicId = 0
                    }
                }
            }
        })
        mViewModel.mDynamicList.observe(this) {
            // Only a successful list commits requestPage, so a failed load leaves pageNum
            // unchanged.
            pageNum = requestPage
            // A page under 50 rows is taken as the last one; a full page of 50 leaves load-more
            // on, and if the next page is empty onEmpty ends paging.
            if (it.size < 50)
                mViewBinding.homePartyListRefresh.setNoMoreData(true)
            // Page 1 replaces all rows; later pages append.
            if (pageNum == 1) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }
        }

        mViewModel.mZanState.observe(this) {
            // The reply value is the new praise count; it is applied to the row stored by the
            // ivLove click, and the position is cleared either way.
            if (zanPosition >= 0) {
                mAdapter.data[zanPosition].praise = true
                mAdapter.data[zanPosition].praiseNum = it
                mAdapter.notifyItemChanged(zanPosition)
            }
            zanPosition = -1
        }
        mViewModel.mReviewState.observe(this) {
            if (reviewPosition >= 0) {
                mAdapter.data[reviewPosition].reviewNum =
                    mAdapter.data[reviewPosition].reviewNum + 1
                if (mAdapter.data[reviewPosition].commentList.size < 3) {
                    // The preview entry is built locally from the current user's avatar and the
                    // text sent from the dialog.
                    val bean = CommentBean(
                        avatar = SC.get(IUserSvr::class.java).userSession.userInfo.avatar,
                        commentContent = reviewContent
                    )
                    mAdapter.data[reviewPosition].commentList += bean
                }
                mAdapter.notifyItemChanged(reviewPosition)
                reviewPosition = -1
            }
        }
        mViewModel.mLikeState.observe(this) {
            for (bean in mAdapter.data) {
                // mLiveUid is the uid stored by the tvFan click.
                if (mLiveUid == bean.uid) bean.fans = true
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Called when a request finishes loading: it stops the load-more spinner, posts false on
        // HOME_DYNAMIC_FINISHED and releases the like and comment guards.
        mViewBinding.homePartyListRefresh.finishLoadMore()
        LiveDataBus.with("HOME_DYNAMIC_FINISHED").postValue(false)
        isZan = false
        isreview = false
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // An empty reply still counts as reaching that page. On page 1 the empty view depends on
        // the list kind: a per-user list gets EmptyView with no image, and a feed gets
        // EmptyFullView.
        pageNum = requestPage
        if (pageNum == 1) {
            if (publishUid > 0) {
                val view = EmptyView(context)
                view.setEmptyContent(getString(R.string.dynamic_null))
                view.setEmptyImg(0)
                mAdapter.emptyView = view
            } else {
                val view = EmptyFullView(context)
                view.setEmptyContent(ResUtils.getText(R.string.common_empty_blog_title))
                mAdapter.emptyView = view
            }
        }
        // Any empty page, first or later, turns load-more off.
        mViewBinding.homePartyListRefresh.setNoMoreData(true)
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        // The message is shown to the user as a toast.
        BaseToast.show(msg)
    }


}
