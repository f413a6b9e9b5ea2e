/*
 * Shows a full-screen, vertically paged video feed in which one shared MyVideoView is moved into
 * whichever RecyclerView page is current, with ViewPagerLayoutManager reporting page changes. The
 * first list can arrive as JSON in the launching Intent; if it doesn't, the view model is queried
 * in pages of 40, and later pages come through SmartRefreshLayout refresh and load-more. Each
 * result reaches the mVideoListState observer, which uses requestPage to choose between replacing
 * and appending. The same screen also runs a first-exit guide animation, a report dialog, and a
 * low-balance prompt that appears only while the screen is resumed.
 */
package com.mobile.home.friend.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.utils.NoMoneyUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.video.view.MyVideoView
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityVideoBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.home.friend.video.weight.OnMoreTouchListener
import com.mobile.home.friend.video.weight.OnViewPagerListener
import com.mobile.home.friend.video.weight.ViewPagerLayoutManager
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.home.HomeVideoData
import com.module.user.api.IUserModuleSvr
import com.opensource.svgaplayer.SVGACallback
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.pelridor.xchat_framework.util.util.SpUtils

class HomeVideoActivity : MVVMBaseActivity<HomeFriendVM>() {

    private val mAdapter: HomeVideoAdapter by lazy { HomeVideoAdapter() }
    /**
     * Filled only from the Intent JSON; when it stays null, initDataObserver fetches the first
     * page itself.
     */
    private var data: List<HomeVideoData>? = null
    /**
     * A single player instance serves every page: start reparents it and removeView releases it.
     */
    private val player: MyVideoView by lazy { MyVideoView(this) }
    private lateinit var mViewBinding: HomeActivityVideoBinding
    /**
     * Gates the low-balance prompt, so a message that arrives while paused or in the background is
     * dropped.
     */
    private var isResumed = false   //是否可见

    /**
     * page is the last page whose result was applied and requestPage is the page in flight. For
     * example, with page 2 a load-more sets requestPage to 3, and page only becomes 3 when that
     * data arrives.
     */
    private var page = 1
    private var requestPage = 1
    /**
     * Stays -1 when no extra was passed; only values above 0 cause a scroll, since position 0 is
     * already on screen.
     */
    private var jumpPosition = -1

    private val FIRST_COMEIN_VIDEO = "FIRST_COMEIN_VIDEO"   //第一次进入视频
    /**
     * Makes the jump to jumpPosition happen once, on whichever data arrives first: Intent data in
     * setView or the first network result.
     */
    private var isFirstComeIn = true


    override fun getContentView(): View {
        mViewBinding = HomeActivityVideoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {

        mViewBinding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is left unchanged here, so a failed request does not skip a page.
                requestPage = page + 1
                mViewModel.queryVideoData(40, requestPage)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Both counters are reset so that the observer sees page 1 and replaces the list.
                page = 1
                requestPage = 1
                mViewModel.queryVideoData(40, page)
            }
        }).setRefreshHeader(MaterialHeader(this)).setRefreshFooter(ClassicsFooter(this))
                .setEnableScrollContentWhenLoaded(false).setEnableFooterTranslationContent(false)

        mAdapter.callback = object : HomeVideoAdapter.Callback {
            override fun back() {
                // The flag defaults to true when it is absent. On the first back press it is set
                // to false and the guide animation plays instead of closing, so only later presses
                // finish the activity.
                val isGuide = SpUtils.get(BaseApp.getContext(), FIRST_COMEIN_VIDEO, true) as Boolean
                if (isGuide) {
                    SpUtils.put(BaseApp.getContext(), FIRST_COMEIN_VIDEO, false)
                    mViewBinding.svgaLin.visibility = View.VISIBLE
                    SvgaUtil.startSvga(mViewBinding.svga, "video_tips.svga")
                } else
                    finish()
            }

            override fun info(item: HomeVideoData) {
                SC.get(IUserModuleSvr::class.java).startInfo(this@HomeVideoActivity, item.uid.toLong())
            }

            override fun report(item: HomeVideoData) {
                showReportDialog(item.uid)
            }

        }

        mViewBinding.svga.callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {

            }

            override fun onFinished() {
                // Hides the guide overlay once the animation ends, so that the next back press is
                // reached.
                mViewBinding.svgaLin.visibility = View.GONE
            }

            override fun onRepeat() {

            }

            override fun onPause() {

            }

        }


        player.palyCallback = object : MyVideoView.PalyCallback {
            override fun preparing() {
            }

            override fun prepared() {
            }

            override fun finish() {
            }

            override fun palying() {
            }

        }

        LiveDataBus.with("COMMON_DEFAULT_MSG", BaseErrorData::class.java).observe(this, Observer {
            if (isResumed) {
                // Only code 10305 is handled here; every other error code on this bus is ignored
                // by this screen.
                if (it.code == 10305) {
                    NoMoneyUtils.show(it, this, supportFragmentManager, it.type, it.money)
                }
            }

        })

    }

    override fun setView() {
        super.setView()
        jumpPosition = intent.getIntExtra("jumpPosition", -1)
        // Defaults to 1 when absent, which is also the page that initDataObserver requests if no
        // list was passed.
        page = intent.getIntExtra("page", 1)
        val str = intent.getStringExtra("data")
        // A null or empty string leaves data null, so the list is loaded from the network.
        if (str != null && str.isNotEmpty()) {
            data = Gson().fromJson(str, object : TypeToken<List<HomeVideoData>>() {}.type)
        }

        player.setLooping(true)
        player.setScreenScaleType(5)
        val viewPagerLayoutManager = ViewPagerLayoutManager(this)
        viewPagerLayoutManager.setOnViewPagerListener(onViewPagerListener)
        viewPagerLayoutManager.setOnMoreTouchListener(onMoreTouchListener)
        mViewBinding.mRecyclerView.setLayoutManager(viewPagerLayoutManager)
        mViewBinding.mRecyclerView.setAdapter(mAdapter)
        if (data != null) {
            mAdapter.setNewData(data)
            // Scrolls only on the first fill; isFirstComeIn is then cleared so that later updates
            // keep the current position.
            if (isFirstComeIn && jumpPosition > 0) {
                mViewBinding.mRecyclerView.scrollToPosition(jumpPosition)
            }
            isFirstComeIn = false
        }

    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The network query is skipped when the Intent already provided a list; the observer is
        // registered either way.
        if (data == null) {
            mViewModel.queryVideoData(40, page)
        }
        mViewModel.mVideoListState.observe(this, Observer {
            // page takes requestPage only once data arrives; page 1 replaces the list and any
            // later page appends.
            page = requestPage
            if (page == 1)
                mAdapter.setNewData(it)
            else
                mAdapter.addData(it)
            val size = it.size
            mViewBinding.mSmartRefreshLayout.finishRefresh()
            // A short page marks the end, so 25 items shows the no-more-data footer and exactly 40
            // leaves load-more enabled.
            if (size < 40) {
                mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mViewBinding.mSmartRefreshLayout.finishLoadMore()
            }
            if (isFirstComeIn && jumpPosition > 0) {
                mViewBinding.mRecyclerView.scrollToPosition(jumpPosition)
            }
            isFirstComeIn = false

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here because it is owned by the activity and not by any page.
        player.release()
    }


    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // On an empty result with code 111, page still advances and load-more is closed as
        // finished.
        if (apiCode == 111) {
            page = requestPage
            mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        // Unlike onEmpty, page is not advanced here, so requestPage is not adopted.
        if (apiCode == 111) {
            mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Playback follows the visible page: it is torn down when a page leaves and started when a
     * page is selected or first laid out.
     */
    private val onViewPagerListener = object : OnViewPagerListener {
        override fun onPageRelease(isNext: Boolean, position: Int, itemView: View) {
            removeView(itemView)
        }

        override fun onPageSelected(position: Int, itemView: View, isBottom: Boolean) {
            start(itemView, position)
        }

        override fun onInitComplete(itemView: View, position: Int) {
            start(itemView, position)
        }
    }


    /**
     * For every FrameLayout child, the shared player is paused and released and the container is
     * cleared and hidden. Because the player is shared, this also stops it if it had already been
     * moved to the next page.
     */
    private fun removeView(itemView: View) {
        val itemView = itemView as ViewGroup
        val childCount = itemView.childCount
        for (i in 0 until childCount) {
            val childAt = itemView.getChildAt(i)
            if (childAt is FrameLayout) {
                val videoView = itemView.getChildAt(i) as FrameLayout
                player.pause()
                player.release()
                videoView.removeAllViews()
                videoView.visibility = View.GONE
            }
        }
    }

    /**
     * Puts the shared player into each FrameLayout child of the page and plays the item at
     * position. position must be a valid index into mAdapter.data.
     */
    private fun start(itemView: View, position: Int) {
        val itemView = itemView as ViewGroup
        val childCount = itemView.childCount
        for (i in 0 until childCount) {
            val childAt1 = itemView.getChildAt(i)
            if (childAt1 is FrameLayout) {
                // The player is detached from its previous page first, because Android's addView
                // throws when a view already has a parent.
                if (player.parent != null) {
                    (player.parent as ViewGroup).removeView(player)
                }
                val videoView = itemView.getChildAt(i) as FrameLayout
                videoView.visibility = View.VISIBLE
                player.setUrl(mAdapter.data[position].videoUrl)
                player.setCover(mAdapter.data[position].coverImg)
                player.start()
                videoView.addView(player)
            }
        }
    }

    private val onMoreTouchListener = object : OnMoreTouchListener {
        override fun onRightMove() {

        }

        override fun onLeftMove() {

        }

        override fun onSingle(position: Int) {

        }

        override fun onDouble(position: Int) {
        }

    }


    override fun onPause() {
        super.onPause()
        // Playback pauses with the screen, and the flag stops low-balance prompts from showing
        // over other screens.
        player.pause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        player.resume()
        isResumed = true
    }


    /**
     * Offers four report reasons whose ids 1 to 4 are sent as the report type.
     */
    private fun showReportDialog(uid: Int) {
        val items = ArrayList<BaseItem>()

        items.add(BaseItem(1, ResUtils.getText(R.string.common_spam_text)))
        items.add(BaseItem(2, ResUtils.getText(R.string.common_political_rumors)))
        items.add(BaseItem(3, ResUtils.getText(R.string.common_vulgar_language)))
        items.add(BaseItem(4, ResUtils.getText(R.string.common_insult_text)))

        val dialog = BaseItemDialog(items)
        dialog.arguments = Bundle()
        dialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                mViewModel.reportUser(uid.toLong(), type)
                // The toast appears as soon as the report is sent, without waiting for its result.
                BaseToast.show(R.string.family_report_toast)
            }
        }
        dialog.show(this.supportFragmentManager, "Report")
    }

    companion object {
        /**
         * data must be a JSON array of HomeVideoData; page is the page that list corresponds to,
         * so that load-more continues from page + 1.
         */
        fun start(context: Context, jumpPosition: Int, page: Int, data: String) {
            val intent = Intent(context, HomeVideoActivity::class.java)
            intent.putExtra("jumpPosition", jumpPosition)
            intent.putExtra("page", page)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

}
