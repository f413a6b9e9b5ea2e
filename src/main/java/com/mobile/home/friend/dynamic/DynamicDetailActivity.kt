/*
 * Shows one dynamic's detail with its paged comment list, and lets the viewer like it, follow the
 * author, comment or reply, and open a report screen. initDataObserver reads the ids from the
 * intent, requests the detail and subscribes to the view model's live data; the detail observer
 * loads comments only when status is 1, and each comment page reaches the adapter through
 * initAdapter. mPageNum and mRequestPage are shared by the refresh and load-more listeners,
 * onEmpty and the review observer. Likes, comments and follows are posted on LiveDataBus for other
 * screens.
 */
package com.mobile.home.friend.dynamic

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.view.EmptyView
import com.mobile.common.view.dynamic.comment.CommentDialog
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityDynamicDetailBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.service.api.user.ChildCommentBean
import com.mobile.service.api.user.CommentBean
import com.mobile.service.api.user.IUserSvr
import com.module.user.api.IUserModuleSvr

class DynamicDetailActivity : MVVMBaseActivity<HomeFriendVM>() {

    private lateinit var mCommentAdapter: CommentAdapter
    private lateinit var mViewBinding: HomeActivityDynamicDetailBinding

    /**
     * Read from the intent extra "dynamicId" and defaults to 0 when the extra is absent.
     */
    private var dynamicId: Long =  0

    private var authorUId = 0L

    /**
     * Gates liking, commenting and comment loading: only status 1 enables them. It stays 0 until
     * the first detail arrives, so taps made before then do nothing.
     */
    private var dynamicStatus: Int = 0
    private lateinit var popupWindow: PopupWindow
    /**
     * Keeps the last sent text so the mReviewState observer can put it in the broadcast bean after
     * the server accepts it.
     */
    private var reviewContent: String = ""

    /**
     * mPageNum is the last page applied to the list and mRequestPage is the page in flight. For
     * example, with page 2 shown, load-more sets mRequestPage to 3, and mPageNum becomes 3 only
     * when that page or an empty result arrives.
     */
    private var mPageNum = 1
    private var mRequestPage = 1

    /**
     * True only when the comment has no child replies, was addressed to the current user and was
     * not written by them. For example, uid 5, toUid 7, current user 7 and no children gives true.
     */
    private fun canReply(item: ChildCommentBean): Boolean {
        return (item.childComment == null || item.childComment.isEmpty()) && item.toUid == e().getUserInfo().uid && item.uid != e().getUserInfo().uid
    }

    private fun doHandle() {
        if (dynamicStatus == 1) {
            e().dynamicHandle(dynamicId)
        }
    }

    /**
     * The committed page decides the action: page 1 replaces the rows and later pages append. A
     * page with fewer than 50 rows ends paging, so 50 rows keeps load-more on and 12 turns it off.
     */
    private fun initAdapter(param: List<ChildCommentBean>) {
        if (mPageNum == 1) {
            // 初始化数据
            mCommentAdapter.setNewData(param)
        } else {
            // 加载更多
            mCommentAdapter.addData(param)
        }
        if (param.size < 50) {
            mViewBinding.smartRefreshLayout.setNoMoreData(true)
        }
    }

    /**
     * One dialog is reused, and each call to showCommentDialog replaces its callback, so a send
     * always targets the most recent comment id.
     */
    val commentDialog = CommentDialog()

    /**
     * b goes to reviewDynamic unchanged. The dynamic's own buttons pass 0 and reply taps pass the
     * tapped comment's id. The input is cleared before dismissing so the next opening starts
     * empty.
     */
    private fun showCommentDialog(b: Long, toNick: String = "") {
        commentDialog.setCallBack(object : CommentDialog.CallBack {
            override fun sendMessage(message: String) {
                e().reviewDynamic(dynamicId, b, message)
                reviewContent = message
                commentDialog.input.setText("")
                commentDialog.dismiss()
            }
        })
        commentDialog.setToNick(toNick)
        commentDialog.show(supportFragmentManager, "CommentDialog")
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityDynamicDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        dynamicId = intent.getLongExtra("dynamicId",0)
        authorUId = intent.getLongExtra("authorUId",0)
        // The ids must be read from the intent before this request, because dynamicDetails uses
        // dynamicId.
        e().dynamicDetails(dynamicId)
        e().mDynamicDetail.observe(this) {
            mViewBinding.dyDetail.initData(it, true, -1)
            mViewBinding.ivBottomZan.visibility = if (it.praise) View.GONE else View.VISIBLE
            // Builds the label by appending the review count to the localized "comment" string.
            mViewBinding.tvCommentText.text = "" + resources.getText(R.string.comment) + it.reviewNum
            // Each detail update reloads the current page when status is 1. This includes the
            // refresh that follows a new comment.
            if (it.status == 1) {
                e().reviewList(mPageNum, dynamicId)
            }
            dynamicStatus = it.status
        }
        e().mReviewList.observe(this) {
            // Commits the page only now that its data exists, so a failed load-more leaves
            // mPageNum unchanged.
            mPageNum = mRequestPage
            initAdapter(it)
        }
        e().mZanState.observe(this) {
            // Marks the like in the header and hides the bottom like button. The observed value is
            // shown as the new count and broadcast.
            mViewBinding.dyDetail.findViewById<ImageView>(R.id.ivLove).isSelected = true
            mViewBinding.ivBottomZan.visibility = View.GONE
            mViewBinding.dyDetail.findViewById<TextView>(R.id.tvZanNum).text = it.toString()
            LiveDataBus.with<Int>("HOME_DYNAMIC_LIKE").postValue(it)
        }
        e().mReviewState.observe(this) {
            // Resets paging so the detail reload that follows re-fetches page 1 and includes the
            // new comment.
            mPageNum = 1
            mRequestPage = 1
            e().dynamicDetails(dynamicId)
            // The broadcast bean carries the current user's avatar, an empty list and the text
            // that was just sent.
            val bean =  CommentBean(SC.get(IUserSvr::class.java).userSession.userInfo.avatar,mutableListOf(),reviewContent)
            LiveDataBus.with<Any>("HOME_DYNAMIC_COMMENT").postValue(bean)
        }
        e().mLikeState.observe(this) {
            mViewBinding.dyDetail.initFans(true)
            LiveDataBus.with<Any>("HOME_DYNAMIC_FOLLOW").postValue(authorUId)
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Stops both indicators whichever one started, because loading ends the same way for
        // refresh and load-more.
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // An empty result still commits the requested page. The empty view appears only for page
        // 1, so an empty later page just ends paging.
        mPageNum = mRequestPage
        if (mPageNum == 1) {
            val view = EmptyView(this)
            view.setEmptyContent(getString(R.string.comment_null))
            view.setEmptyImg(0)
            mCommentAdapter.setEmptyView(view)
        }
        mViewBinding.smartRefreshLayout.setNoMoreData(true)
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.toolbar.ivLeft.setOnClickListener { finish() }
        mViewBinding.toolbar.ivRight.setOnClickListener {
            // The popup content is measured before showing so its wrap-content size is known.
            popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popupWindow.showAsDropDown(mViewBinding.toolbar.ivRight)
        }
        mViewBinding.dyDetail.findViewById<ImageView>(R.id.ivLove).setOnClickListener { doHandle() }
        mViewBinding.ivBottomZan.setOnClickListener { doHandle() }
        mViewBinding.dyDetail.findViewById<TextView>(R.id.tvFan).setOnClickListener {
            e().likeUser(authorUId,1)
        }
        mViewBinding.dyDetail.findViewById<ImageView>(R.id.ivCommentV).setOnClickListener {
            if (dynamicStatus == 1) {
                showCommentDialog(0)
            }
        }
        mViewBinding.tvSendMessage.setOnClickListener {
            if (dynamicStatus == 1) {
                showCommentDialog(0)
            }
        }
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // Refresh resets both counters, reloads the detail and, if the last known status is 1,
            // reloads page 1 directly.
            mPageNum = 1
            mRequestPage = 1
            e().dynamicDetails(dynamicId)
            if (dynamicStatus == 1) {
                e().reviewList(mPageNum, dynamicId)
            }
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page number advances only when the requested page arrives, so nothing moves when
            // status is not 1 or the request fails.
            mRequestPage = mPageNum + 1
            if (dynamicStatus == 1) {
                e().reviewList(mRequestPage, dynamicId)
            }
        }
    }

    override fun setView() {
        super.setView()
        mCommentAdapter = CommentAdapter()
        mViewBinding.rvComment.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvComment.adapter = mCommentAdapter
        val view: View = layoutInflater.inflate(R.layout.popu_report, null)
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.findViewById<TextView>(R.id.tvText).setOnClickListener {
            val intent = Intent(this, DynamicReportActivity::class.java)
            intent.putExtra("dynamicId", dynamicId)
            startActivity(intent)
            popupWindow.dismiss()
        }
        popupWindow.isOutsideTouchable = true
    }

    /**
     * Each row gets its own CommentReviewAdapter for child replies. At most two children show
     * until the more button is tapped.
     */
    inner class CommentAdapter : BaseQuickAdapter<ChildCommentBean, BaseViewHolder>(R.layout.home_item_detail_comment) {

        override fun convert(helper: BaseViewHolder, item: ChildCommentBean) {
            val reviewAdapter = CommentReviewAdapter()
            helper.setText(R.id.tvNickName, item.nickName)
                    .setText(R.id.ivTime, item.commentTime)
                    .setText(R.id.tvContent, item.commentContent)
                    .setGone(R.id.llMoreReply, item.childComment.isNotEmpty())
                    .setGone(R.id.tvReply, canReply(item))
                    .setGone(R.id.tvMore, item.childComment.isNotEmpty() && item.childComment.size > 2)
                    .setOnClickListener(R.id.tvReply) {
                        // canReply is checked again on tap because the same listener serves both
                        // tvReply and tvContent.
                        if (canReply(item)) {
                            showCommentDialog(item.id, item.nickName)
                        }
                    }
                    .setOnClickListener(R.id.tvContent) {
                        if (canReply(item)) {
                            showCommentDialog(item.id, item.nickName)
                        }
                    }
                    .setOnClickListener(R.id.tvMore) {
                        // 展开更多
                        reviewAdapter.setHasMore(false)
                        reviewAdapter.setNewData(item.childComment)
                        helper.setGone(R.id.tvMore, false)
                    }
                    .setOnClickListener(R.id.avatar) {
                        val svr = SC.get(IUserModuleSvr::class.java)
                        svr.startInfo(mContext, item.uid)
                    }
            reviewAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tvContent) {
                    // A child reply is answerable when the current user wrote it or it is
                    // addressed to them. Clicks only arrive for rows where CommentReviewAdapter
                    // registered tvContent.
                    if (reviewAdapter.data[position].uid == e().getUserInfo().uid || reviewAdapter.data[position].toUid == e().getUserInfo().uid) {
                        showCommentDialog(reviewAdapter.data[position].id, reviewAdapter.data[position].nickName)
                    }
                }

            }
            ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<View>(R.id.avatar) as ImageView)
            if (item.childComment.isNotEmpty()) {
                val view = helper.getView<RecyclerView>(R.id.rlMoreReply)
                view.layoutManager = LinearLayoutManager(mContext)
                view.adapter = reviewAdapter
                // More than two children shows only indices 0 and 1. For example, 5 children show
                // 2 rows plus the more button.
                if (item.childComment.size > 2) {
                    val list: MutableList<ChildCommentBean> = ArrayList()
                    for (i in 0..1) {
                        list.add(item.childComment[i])
                    }
                    reviewAdapter.setHasMore(true)
                    reviewAdapter.setNewData(list)
                } else {
                    reviewAdapter.setHasMore(false)
                    reviewAdapter.setNewData(item.childComment)
                }
            }
        }
    }

    /**
     * Renders each child as "nick + reply text + toNick：content". A name is coloured when it
     * belongs to the dynamic's author and grey otherwise.
     */
    inner class CommentReviewAdapter : BaseQuickAdapter<ChildCommentBean, BaseViewHolder>(R.layout.home_item_text) {

        private var hasMore: Boolean = false

        override fun convert(helper: BaseViewHolder, item: ChildCommentBean) {
            val result = SpannableStringBuilder("")
            TextViewUtils.setTextColor(result, item.nickName, if (item.uid == authorUId) "#FF6F48FF" else "#FFAAAAAA")
            result.append(ResUtils.getText(R.string.reply))
            TextViewUtils.setTextColor(result, item.toNickName, if (item.toUid == authorUId) "#FF6F48FF" else "#FFAAAAAA")
            result.append("：" + item.commentContent)
            TextViewUtils.setTextColor(SpannableStringBuilder(""), ResUtils.getText(R.string.reply), if (item.toUid == authorUId) "#FF6F48FF" else "#FFAAAAAA")
            // The reply tag goes only on the last row of a fully expanded list addressed to the
            // current user. That row alone becomes clickable for the row adapter's child listener.
            if (!hasMore && helper.adapterPosition == data.size - 1 && item.toUid == e().getUserInfo().uid) {
                TextViewUtils.addTagToTextView(mContext, helper.getView(R.id.tvContent), result, result.toString(), ResUtils.getText(R.string.reply))
                helper.addOnClickListener(R.id.tvContent)
            } else {
                helper.setText(R.id.tvContent, result)
            }
        }

        fun setHasMore(more: Boolean) {
            hasMore = more
        }
    }
}
