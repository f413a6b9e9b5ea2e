/*
 * Shows a paged, vertically scrolling list of users for one of two tabs picked by the "tabId"
 * argument, loading pages through the view model and replacing or appending rows as results arrive
 * on mFriendListState. Tapping a row opens that user's profile; tapping its heart either opens a
 * chat or calls strikeUp, and each "HOME_MSG_STRIKE_UP" event then marks the row as talked, plays
 * its heart animations and adds to a tap count. Taps that land within 3 seconds of the previous
 * success are merged, and mHeartRunnable sends one scaled message when that window ends.
 * isLoveClick, mCurrentClickIndex, mGiftNum and mGiftMessage are shared by the click listeners,
 * the bus observers and the runnable.
 */
package com.mobile.home.friend

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.utils.NumberAccuracyUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.ViewUtil
import com.mobile.common.view.EmptyView
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentMeetBinding
import com.mobile.home.friend.adapter.HomeFriendAdapter
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.FriendData
import com.module.chat.api.IChatModuleSvr
import com.module.user.api.IUserModuleSvr
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.xchat_framework.util.ListUtils

class HomeMeetFragment : MVVMBaseFragment<HomeFriendVM>() {


    private var mType: Int = 0//0:交友 1：漫天对话
    /**
     * Next page to request; it is reset to 1 on a tab refresh and advanced only after a full page
     * of 40 rows arrives.
     */
    private var mPageNum = 1


    private lateinit var mViewBinding: HomeFragmentMeetBinding
    private var mAdapter: HomeFriendAdapter? = null

    /**
     * 当前点击的item Index
     */
    var mCurrentClickIndex = -1

    /**
     * 上一次连击的消息
     */
    private var mGiftMessage: GiftMessage? = null

    /**
     * 爱心点击的请求进行中
     */
    private var isLoveClick = false


    /**
     * 连击数量
     */
    private var mGiftNum = 0

    /**
     * Runs 3 seconds after the last strike-up success and turns the whole combo into one message
     * by scaling the last message by the tap count, e.g. mGiftNum 3 with msgGold 10 sends msgGold
     * 30 and giftNum 3; it then clears isLoveClick and mCurrentClickIndex so other rows can be
     * tapped.
     */
    private val mHeartRunnable = Runnable {

        mGiftMessage?.apply {
            this.giftNum = mGiftNum
            rewardDiamond = NumberAccuracyUtils.multiply(mGiftNum.toDouble(), this.rewardDiamond)
            msgGold = mGiftNum * msgGold
            isLoveClick = false
            mViewModel.sendMessage(this)
            LiveDataBus.with("HOME_SHOW_HEART").postValue(mGiftMessage)
        }

        mCurrentClickIndex = -1
        mGiftNum = 0
    }

    override fun getContentView(): View {
        mViewBinding = HomeFragmentMeetBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The tab type defaults to 0 when "tabId" is absent, and it is read before the first load
        // so getListData picks the right query.
        mType = arguments!!.getInt("tabId", 0)
        getListData()
        // Empty results are ignored here, so the current rows stay; empty and error states reach
        // the screen through onEmpty and onError instead.
        mViewModel.mFriendListState.observe(this, {
            if (!ListUtils.isListEmpty(it)) {
                setAdapter(it)
            }
        })
        LiveDataBus.with("HOME_REFRESH", Int::class.java).observe(this) {
            // Bus value 1 reloads only type 0 and value 2 reloads only type 1; resetting to page 1
            // makes setAdapter replace the rows instead of appending.
            if ((it == 1 && mType == 0) || (it == 2 && mType == 1)) {
                mPageNum = 1
                getListData()
            }
        }
        LiveDataBus.with("HOME_MSG_STRIKE_UP", GiftMessage::class.java).observe(this) {
            onStrikeUpSuccess(it)

        }
        // Clears the pending-heart flag on this bus event, so row and heart clicks are accepted
        // again without waiting for the runnable.
        LiveDataBus.with("COMMON_DEFAULT_MSG", BaseErrorData::class.java).observe(this) {
            isLoveClick = false
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Ends both spinners whether the finished request was a first load or a load-more, and
        // tells listeners on "HOME_REFRESH_FINISH" that loading stopped.
        LiveDataBus.with("HOME_REFRESH_FINISH").postValue(true)
        mViewBinding.homeSrlFriend.finishRefresh()
        mViewBinding.homeSrlFriend.finishLoadMore()
    }

    private fun getListData() {
        if (mType == 0) {
            // The 40 passed here is the same page size that setAdapter compares against to decide
            // whether more pages exist.
            mViewModel.queryFriendData(40, mPageNum)
        } else {
            mViewModel.plazaList(mPageNum)
        }
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // Only api code 111 changes the list footer; other codes are left to the base class.
        if (apiCode == 111) {
            updateEmptyView()
        }
    }

    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        if (apiCode == 111) {
            updateEmptyView()
        }
    }

    private fun updateEmptyView() {
        // With no rows the empty view is shown and load-more is turned off; with rows already
        // shown, only the load-more spinner is stopped.
        if (mAdapter == null || ListUtils.isListEmpty(mAdapter!!.data)) {
            val emptyView = EmptyView(context)
            emptyView.setmEmptvBig(ResUtils.getText(R.string.common_empty_home_title))
            mAdapter!!.setEmptyView(emptyView)
            mViewBinding.homeSrlFriend.finishLoadMoreWithNoMoreData()
        } else {
            mViewBinding.homeSrlFriend.finishLoadMore()
        }
    }

    override fun setListener() {
        mViewBinding.homeSrlFriend.setOnLoadMoreListener {
            getListData()
        }
    }

    override fun setView() {
        // Pull-to-refresh is off, so page 1 is reloaded only through the "HOME_REFRESH" bus event.
        mViewBinding.homeSrlFriend.setEnableRefresh(false)
        mViewBinding.homeSrlFriend.setEnableLoadMore(true)
        // Builds the adapter and its listeners once with an empty list; later calls from the
        // observer take the else branch.
        setAdapter(arrayListOf())
    }

    private fun setAdapter(data: List<FriendData>) {
        mViewBinding.homeRvFriend.visibility = View.VISIBLE
        if (mAdapter == null) {
            mAdapter = HomeFriendAdapter(data)
            val wrapContentLLManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
            mViewBinding.homeRvFriend.layoutManager = wrapContentLLManager
            mViewBinding.homeRvFriend.itemAnimator = null
            mViewBinding.homeRvFriend.setItemViewCacheSize(10) //设置缓存view数目，避免重复创建。
            mViewBinding.homeRvFriend.isDrawingCacheEnabled = true
            mViewBinding.homeRvFriend.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            //设置每个item视图的高度大小是固定的
            mViewBinding.homeRvFriend.setHasFixedSize(true)
            mViewBinding.homeRvFriend.adapter = mAdapter
            // Profile opening is blocked while isLoveClick is set, so a row tap during a heart
            // combo does nothing.
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (!isLoveClick) {
                    val data1 = adapter.data[position] as FriendData
                    SC.get<IUserModuleSvr>(IUserModuleSvr::class.java).startInfo(
                        view.context, data1.uid
                    )
                }
            }

            mAdapter!!.mListener = object : HomeFriendAdapter.OnLoveClickedListener {
                override fun onLoveClicked(item: FriendData, index: Int) {
                    // Once a strike-up has marked the row haveTalked, the heart opens a chat, but
                    // only outside a combo, because isLoveClick stays true until the runnable or
                    // the default-message event clears it.
                    if (item.haveTalked && !isLoveClick) {
                        SC.get<IChatModuleSvr>(IChatModuleSvr::class.java).startChatView(
                            context!!, item.uid, item.nickname
                        )
                    } else {
                        //第一次点击和再次点击的是同一个item(头像对应才能连击)
                        if (mCurrentClickIndex == -1 || mCurrentClickIndex == index) {
                            Log.e(
                                "=========爱心点击","$mCurrentClickIndex" + "____" + index
                            )
                            // Locks the combo to this row; hearts on other rows are ignored until
                            // mHeartRunnable sets the index back to -1.
                            mCurrentClickIndex = index
                            isLoveClick = true
                            mViewModel.strikeUp(item.uid, item.avatar?:"")
                        }

                    }
                }
            }
        } else {
            // Page 1 replaces the data and later pages are appended, so mPageNum must not be
            // advanced before this check.
            if (mPageNum == 1) {
                mAdapter?.setNewData(data)
            } else {
                mAdapter!!.data.addAll(data)
                mAdapter?.notifyDataSetChanged()
            }
        }
        if (!ListUtils.isListEmpty(data)) {
            // A short page ends paging, e.g. 25 rows turns off load-more, while exactly 40 moves
            // mPageNum from 1 to 2.
            if (data.size < 40) {
                mViewBinding.homeSrlFriend.finishLoadMoreWithNoMoreData()
            } else {
                mPageNum++
            }
        }
    }

    /**
     * 播放一次爱心的SVGA
     */
    private fun startOnceSvga(svga: SVGAImageView) {
        // The heart burst hides its view when the single loop ends; if parsing fails the view is
        // left as it was.
        svga.callback = object : SVGACallback {
            override fun onFinished() {
                svga.visibility = View.GONE
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        svga.loops = 1
        //开始播放动画
        val parser = SVGAParser(svga.context)
        parser.parse("home_heart.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                svga.visibility = View.VISIBLE
                svga.setImageDrawable(drawable)
                svga.startAnimation()
            }

            override fun onError() {
            }
        })
    }

    /**
     * 开始播放打招呼的SVGA
     */
    private fun startLoveSvga(svga: SVGAImageView, root: View, love: ImageView) {
        svga.callback = object : SVGACallback {
            override fun onFinished() {
                onLoveSvgaFinish(svga, root, love)
            }

            override fun onPause() {

            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        // The love icon is hidden before parsing so the greeting animation takes its place, and
        // both the finish and error paths restore it through onLoveSvgaFinish.
        love.visibility = View.INVISIBLE
        svga.loops = 1
        val parser = SVGAParser(svga.context)
        parser.parse("home_sayhi.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                svga.visibility = View.VISIBLE
                root.visibility = View.VISIBLE
                svga.setImageDrawable(drawable)
                svga.startAnimation()
            }

            override fun onError() {
                onLoveSvgaFinish(svga, root, love)
            }
        })
    }

    private fun onLoveSvgaFinish(svga: SVGAImageView, root: View, love: ImageView) {
        // Hides the greeting container and shows the love icon with the home_btn_love_pre image,
        // so the row keeps that icon after the greeting animation ends or fails.
        root.visibility = View.GONE
        love.setImageResource(R.drawable.home_btn_love_pre)
        love.visibility = View.VISIBLE
        svga.visibility = View.GONE
    }

    /**
     * 握手或者打招呼成功
     */
    private fun onStrikeUpSuccess(msg: GiftMessage) {
        // Both tabs (friends, plaza) hear every strike-up; only the one whose heart was tapped sends its combo.
        if (mCurrentClickIndex == -1) return
        // The count restarts at 0 when there is no earlier message or the receiver changed; for
        // the same receiver it keeps adding, e.g. three events with giftNum 1 give mGiftNum 3.
        if (mGiftMessage != null) {
            if (mGiftMessage!!.receiveUid != msg.receiveUid) {
                mGiftNum = 0
            }
        } else {
            mGiftNum = 0
        }
        mGiftMessage = msg

        if (mAdapter == null || ListUtils.isListEmpty(mAdapter!!.data)) {
            return
        }
        var index = 0
        for (data in mAdapter!!.data) {
            // Rows are matched by turning the row uid into a string and comparing it to
            // receiveUid.
            if (data.uid.toString() == msg.receiveUid) {
                data.haveTalked = true
                // Removing before posting restarts the 3-second window on every success, so the
                // send happens only after the taps stop.
                handler.removeCallbacks(mHeartRunnable)
                handler.postDelayed(mHeartRunnable, 3000)
                mGiftNum += msg.giftNum
                val mLayoutManager = mViewBinding.homeRvFriend.layoutManager
                // Only a visible row has a view; an off-screen match still marks haveTalked, counts
                // and schedules the send, but skips the animation and counter label.
                val findViewByPosition = mLayoutManager!!.findViewByPosition(index)
                if (findViewByPosition != null) {
                    val ll = findViewByPosition.findViewById<View>(R.id.home_ll_friend_heart)
                    val iv = findViewByPosition.findViewById<ImageView>(R.id.home_iv_friend_love)
                    val tvSmall =
                        findViewByPosition.findViewById<TextView>(R.id.home_tv_heart_small_num)
                    val svgaMore =
                        findViewByPosition.findViewById<SVGAImageView>(R.id.home_svga_friend_heart)
                    val svgaLove = findViewByPosition.findViewById<SVGAImageView>(R.id.homeSvgaLove)
                    SvgaUtil.stopSvga(svgaMore)
                    SvgaUtil.stopSvga(svgaLove)
                    // The view updates are posted after both animations are stopped, and the label
                    // shows mGiftNum as it is when the post runs.
                    handler.post {
                            tvSmall.text = "x$mGiftNum"
                            ViewUtil.scaleUp(tvSmall)
                            startOnceSvga(svgaMore)
                            startLoveSvga(svgaLove, ll, iv)
                    }
                }

                // Only the first row with a matching uid is updated and counted.
                break
            }
            index++
        }
    }
}
