/*
 * Presents recommended anchors in a dialog with a horizontal list that snaps one page at a time.
 * The area below shows details for the anchor at the first visible position. setView starts a
 * five-second countdown, wires the adapter and snap helper, and refreshes details and arrows
 * whenever scrolling stops. Until the countdown ends the dialog cannot be cancelled and the close
 * button stays hidden. Every action button works on the item at findFirstVisibleItemPosition.
 */
package com.mobile.home.friend.fateDiamond

import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.home.R
import com.mobile.home.databinding.HomeItemWinAnchorBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.FriendData
import com.module.chat.api.IChatModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.pelridor.xchat_framework.util.ScreenUtil

/**
 * @ 主播推荐
 */
class HomeWinAnchorDialog() : MVVMBaseDialogFragment<HomeFamilyVM>() {
    /**
     * The list is copied into an ArrayList so it can go into the bundle as a Serializable and
     * survive re-creation.
     */
    constructor(friendData: List<FriendData>) : this() {
        arguments = bundleOf("friendData" to ArrayList(friendData))
    }
    private val friendData: List<FriendData>
        get() = requireArguments().getSerializable("friendData") as ArrayList<FriendData>

    lateinit var mViewBinding : HomeItemWinAnchorBinding
    private var mTilteManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * This is set only when the countdown finishes. onStart reads it so a restarted dialog does
     * not lock itself again.
     */
    private var mCountdownFinished = false

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
    override fun getWindowHeight(): Int {
        return  ScreenUtil.getScreenHeight(context)
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }


    override fun getContentView(): View {
        mViewBinding = HomeItemWinAnchorBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Blocks back press and outside taps while the countdown is still running.
        if (!mCountdownFinished) {
            isCancelable = false
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps the timer from touching the binding after the view is gone.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroyView()
    }

    override fun setListener() {
        super.setListener()

        mViewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.ivRight.setOnClickListener{
            mTilteManager.smoothScrollToPosition(
                mViewBinding.rvAchor,
                null,
                mTilteManager.findFirstVisibleItemPosition()+1
            )
        }

        mViewBinding.ivLeft.setOnClickListener{
            // With one page snapped into view the first and last visible positions match. Showing
            // index 2 scrolls back to index 1; at index 0 nothing happens.
            val lastPosition = mTilteManager.findLastVisibleItemPosition() -1
            if (lastPosition >= 0) {
                mTilteManager.smoothScrollToPosition(
                    mViewBinding.rvAchor,
                    null,
                    lastPosition
                )
            }
        }

        // Blacklists the shown anchor through the view model and marks it uninterested, so
        // initInfo disables this button if the anchor is shown again. It then moves to the next
        // page.
        mViewBinding.tvUninterested.setOnClickListener{
            mViewModel.setBlacklist(friendData[mTilteManager.findFirstVisibleItemPosition()].uid)
            friendData[mTilteManager.findFirstVisibleItemPosition()].uninterested = true
            mTilteManager.smoothScrollToPosition(
                mViewBinding.rvAchor,
                null,
                mTilteManager.findFirstVisibleItemPosition()+1
            )
            BaseToast.show(R.string.do_uninterested)
        }

        mViewBinding.llSay.setOnClickListener{
            val info = friendData[mTilteManager.findFirstVisibleItemPosition()]

            // The label set by initInfo picks the action. "Say Hi" opens the greeting dialog and
            // keeps this one open; any other label joins the anchor's party room and closes it.
            if( mViewBinding.tvSay.text =="Say Hi"){
                SC.get(IChatModuleSvr::class.java).showSayHiDialog(parentFragmentManager,info.uid)
            } else{
                SC.get(IRoomModuleSvr::class.java).joinPartyRoom(activity!!,info.roomId,info.uid,info.nickname)
                dismissAllowingStateLoss()
            }


        }
    }

    override fun setView() {
        super.setView()

        // Ticks each second over five seconds; integer division shows 4600 ms left as "4s".
        mCountDownTimer = object : CountDownTimer(5000, 1000) {
                override fun onFinish() {
                    // Finishing unlocks the dialog: the countdown text gives way to the close
                    // button and cancelling is allowed again.
                    mCountdownFinished = true
                    mViewBinding.tvTime.visibility = View.GONE
                    mViewBinding.ivClose.visibility = View.VISIBLE
                    isCancelable = true
                }

                override fun onTick(millisUntilFinished: Long) {
                    mViewBinding.tvTime.text = "${millisUntilFinished/1000}s"
                }

            }.start()

        val anchorAdapter  = AnchorAdapter().apply {
            setNewData(friendData)
        }

        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(mViewBinding.rvAchor)

        mViewBinding.rvAchor.layoutManager = mTilteManager
        mViewBinding.rvAchor.adapter = anchorAdapter

        mViewBinding.rvAchor.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Details and arrows refresh only once scrolling stops. With three anchors,
                // stopping at index 2 hides the right arrow and shows the left one; stopping at 0
                // hides the left one.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    initInfo(friendData[mTilteManager.findFirstVisibleItemPosition()])

                    if(mTilteManager.findFirstVisibleItemPosition() == friendData.size-1){
                        mViewBinding.ivRight.visibility = View.GONE
                    } else{
                        mViewBinding.ivRight.visibility = View.VISIBLE
                    }

                    if(mTilteManager.findFirstVisibleItemPosition() == 0){
                        mViewBinding.ivLeft.visibility = View.GONE
                    } else{
                        mViewBinding.ivLeft.visibility = View.VISIBLE
                    }

                }
            }
        })

        // The list must hold at least one anchor, since the first one is shown straight away
        // before any scroll.
        initInfo(friendData[0])

        if (friendData.size>1) {
            mViewBinding.ivRight.visibility = View.VISIBLE
        }
    }

    private fun initInfo(friendData: FriendData){
        mViewBinding.ivNickName.text = friendData.nickname
        mViewBinding.ivGender.setImageResource(if(friendData.gender == 1)R.drawable.icon_boy else R.drawable.icon_girl)
        mViewBinding.tvSaying.text = friendData.signature
        val weightSum = mViewBinding.charmLevel.weightSum

        if (friendData.nobleLevel >=1000){
            mViewBinding.mNobleView.showNoble(friendData.nobleLevel)
            mViewBinding.mNobleView.visibility = View.VISIBLE
        } else {
            mViewBinding.mNobleView.visibility = View.GONE
        }

        // Each level view gets its own value with the other argument left at 0. diamondLv feeds
        // the charm view and goldLv the money view; a level of 0 hides the view.
        if(friendData.diamondLv > 0){
            mViewBinding.charmLevel.showChatLevel(0,friendData.diamondLv)
            mViewBinding.charmLevel.visibility = View.VISIBLE
        }else{
            mViewBinding.charmLevel.visibility = View.GONE
        }

        if(friendData.goldLv > 0){
            mViewBinding.moneyLevel.showChatLevel(friendData.goldLv,0)
            mViewBinding.moneyLevel.visibility = View.VISIBLE
        }else{
            mViewBinding.moneyLevel.visibility = View.GONE
        }

        mViewBinding.tvUninterested.isEnabled = !friendData.uninterested

        // A positive roomId makes the button offer joining the room; otherwise it reads "Say Hi"
        // and the hear icon shows.
        if(friendData.roomId >0){
            mViewBinding.tvSay.text = ResUtils.getText(R.string.join_room)
            mViewBinding.ivHear.visibility  = View.GONE
        }else{
            mViewBinding.ivHear.visibility  = View.VISIBLE
            mViewBinding.tvSay.text = "Say Hi"
        }
    }
}
