/*
 * Shows a room's chat messages in a RecyclerView for one of three tabs, chosen by the "tabId"
 * argument. Tab 1 gives the adapter the view model's talkMessage list, while tabs 2 and 3 copy
 * only matching message types into roomList. New messages arrive over LiveDataBus and pass through
 * AddMessageObsever to addMessage and then showTalkMessage. showTalkMessage puts the family notice
 * in front as a system row, trims the list at 200 items and scrolls to the end while the user is
 * at the bottom. A scroll listener tracks whether the list is at the bottom and shows or hides the
 * tip view, and autoScroll marks scrolls the code starts itself.
 */
package com.mobile.room.party.talk

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.gson.Gson
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomFragmentTalkBinding
import com.mobile.room.talk.RoomTalkAdapter
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomSetNoticeBean
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.module.chat.api.IChatModuleSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.DensityUtil

class PartyTalkFragment : MVVMBaseFragment<RoomVM>() {

    /**
     * Tab id read in initDataObserver; setView branches on it, so it must be set first. Any value
     * other than 1, 2 or 3 never creates the adapter, and every later refresh then returns early.
     */
    private var mType: Int = 0

    private lateinit var mViewBinding: RoomFragmentTalkBinding

    private var mTalkAdapter: RoomTalkAdapter? = null

    private var mLayoutManager: WrapContentLLManager? = null

    /**
     * True while the last item is in view; showTalkMessage only scrolls to the end while this
     * holds.
     */
    private var isScrollBottom = true

    /**
     * Stays null until ROOM_FAMILY_INFO posts, and showTalkMessage refreshes nothing before then.
     */
    private var mFamilyInfo: FamilyInfo? = null

    /**
     * Kept in a field so onDestroy can remove the same instance that was registered.
     */
    private var addMessageObsever: AddMessageObsever = AddMessageObsever()

    /**
     * Set just before a scroll the code starts itself, so an onScrolled callback that lands away
     * from the bottom does not mark the user as scrolled up; onScrolled clears it again.
     */
    private var autoScroll = false

    /**
     * Filtered list for tabs 2 and 3, handed to the adapter by setView.
     */
    var roomList: ArrayList<RoomMessage> = ArrayList()

    override fun getContentView(): View {
        mViewBinding = RoomFragmentTalkBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Throws if the fragment has no arguments; a missing key gives 0, which matches no tab.
        mType = arguments!!.getInt("tabId", 0)
        LiveDataBus.with("ROOM_FAMILY_INFO", FamilyInfo::class.java).observe(this) {
            mFamilyInfo = it
        }

        LiveDataBus.with("ROOM_TALK_MESSAGE", RoomMessage::class.java).observe(this, addMessageObsever)
        LiveDataBus.with("ROOM_TALK_ALL_MESSAGE", Int::class.java).observe(this) {
            if (mType == 1) {
                L.info("isScrollBottom   " + "查询IM本地数据库消息:" + "成功 size $it")
            }
            // A positive count forces a scroll to the end and a refresh; zero or a negative count
            // clears the list.
            if (it > 0) {
                isScrollBottom = true
                showTalkMessage()
            } else {
                clearTalkAdapter()
            }

        }
        LiveDataBus.with("ROOM_SET_NOTICE", RoomSetNoticeBean::class.java).observe(this) {
            // Only the "roomAllClearScreen" route clears the list; a null payload throws here.
            if (it!!.imRouteName.equals("roomAllClearScreen")) {
                clearTalkAdapter()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.with("ROOM_TALK_MESSAGE", RoomMessage::class.java).removeObserver(addMessageObsever)
    }

    override fun setListener() {
        mViewBinding.roomTvTalkTipParty.setOnClickListener {
            if (mTalkAdapter != null) {
                // The tip jumps to the last item; autoScroll keeps the scroll this starts from
                // setting isScrollBottom back to false.
                isScrollBottom = true
                autoScroll = true
                mLayoutManager?.scrollToPositionWithOffset(mTalkAdapter!!.itemCount - 1, 0)
            }
        }
    }

    override fun findView() {}

    override fun setView() {
        // tab 1 shows every message, tabs 2 and 3 only certain message types
        when (mType) {
            // The adapter gets the view model's list itself; showTalkMessage later edits
            // talkMessage and calls notifyDataSetChanged.
            1 -> showTalkAllMessage(mViewModel.talkMessage)

            2 -> {
                mViewModel.talkMessage.forEach {
                    if (it.type == RoomTalkType.ROOM_TALK_TEXT || it.type == RoomTalkType.ROOM_TALK_FACE) {
                        roomList.add(it)
                    }
                }
                showTalkAllMessage(roomList)
            }
            3 -> {
                mViewModel.talkMessage.forEach {
                    // Tab 3 keeps only messages of type 6 or 3, and addMessage uses the same test.
                    if (it.type == 6 || it.type == 3) {
                        roomList.add(it)
                    }
                }
                showTalkAllMessage(roomList)

            }

        }

    }

    /**
     * Messages without a talkBean are dropped entirely. Tab 1 appends nothing to roomList here.
     * Tabs 2 and 3 append only the types setView keeps, and every accepted message then triggers
     * showTalkMessage.
     */
    private fun addMessage(it: RoomMessage) {
        it.talkBean?.let { talkBean ->
            when (mType) {
                1 -> {
                }
                2 -> {
                    if (it.type == RoomTalkType.ROOM_TALK_TEXT || it.type == RoomTalkType.ROOM_TALK_FACE) {
                        roomList.add(it)
                    }
                }
                3 -> {
                    if (it.type == 6 || it.type == 3) {
                        roomList.add(it)
                    }
                }
            }
            if (it.type == RoomTalkType.ROOM_TALK_FOLLOW_ENTER) {
                L.info("有新消息 $mType 数据 ${Gson().toJson(it)}  ")
            }
            showTalkMessage()
        }
    }

    /**
     * Does nothing before the adapter exists. On tab 1 with a non-empty notice, the notice row is
     * put back at index 0 of talkMessage, so the cleared list starts with it again.
     */
    private fun clearTalkAdapter() {
        if (mTalkAdapter != null) {
            mTalkAdapter!!.data.clear()
            if (mType == 1) {
                mFamilyInfo?.let {
                    if (!TextUtils.isEmpty(it.notice)) {
                        var message = RoomMessage()
                        val bean = RoomTalkBean()
                        bean.content = it.notice.toString()
                        message.talkBean = bean
                        //部分定义为提示
                        message.type = RoomTalkType.ROOM_TALK_SYSTEM
                        mViewModel.talkMessage.add(0, message)
                        L.info("添加公告消息", "添加公告消息 clearTalkAdapter")
                    }
                }
            }

            mTalkAdapter!!.notifyDataSetChanged()
        }
    }

    private var mLastVisibleItemPosition = 0
    /**
     * Returns 0 without a layout manager. Otherwise it caches and returns
     * findLastVisibleItemPosition, which is -1 when no item is shown.
     */
    private fun getLastVisibleItem(): Int {
        if (mLayoutManager == null) {
            return 0
        } else {
            mLastVisibleItemPosition = mLayoutManager!!.findLastVisibleItemPosition()
        }
        return mLastVisibleItemPosition
    }

    /**
     * Builds the adapter and list setup only once; when an adapter already exists the call does
     * nothing.
     */
    private fun setTalkAdapter(talkData: MutableList<RoomMessage>) {
        if (mTalkAdapter == null) {
            mTalkAdapter = RoomTalkAdapter(talkData, true)
            // A tap on ll_bg with route "follow_leave" opens a chat with the user in
            // talkBean.userInfo. With "follow_anchor_leave" it uses the bean's own uid and
            // nickname, and any other route does nothing.
            mTalkAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.ll_bg) {
                    var data = mTalkAdapter!!.data[position]
                    val bean = data.talkBean!!
                    if (bean.route.equals("follow_leave")) {
                        SC.get(IChatModuleSvr::class.java)
                            .startChatView(requireContext(), bean.userInfo!!.uid, bean.userInfo!!.nickname)
                    } else if (bean.route.equals("follow_anchor_leave")) {
                        SC.get(IChatModuleSvr::class.java)
                            .startChatView(requireContext(), bean.uid, bean.nickname)
                    }
                }
            }
            mTalkAdapter!!.setRecyclerView(mViewBinding.roomRvTalkParty)
            mLayoutManager = WrapContentLLManager(context, LinearLayoutManager.VERTICAL, false)
            mViewBinding.roomRvTalkParty.layoutManager = mLayoutManager
            mViewBinding.roomRvTalkParty.addItemDecoration(
                SpacesItemDecoration(0, DensityUtil.dip2px(context, 10f))
            )
            // With no item animator, the frequent notifyDataSetChanged and remove calls redraw
            // without change animations.
            mViewBinding.roomRvTalkParty.itemAnimator = null
            mViewBinding.roomRvTalkParty.setItemViewCacheSize(15)
            mViewBinding.roomRvTalkParty.isDrawingCacheEnabled = false
            mViewBinding.roomRvTalkParty.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding.roomRvTalkParty.setHasFixedSize(false)
            mViewBinding.roomRvTalkParty.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (mTalkAdapter == null) {
                        return
                    }

                    mLastVisibleItemPosition = getLastVisibleItem()
                    L.info(
                        "isScrollBottom " + "滑动监听 ? " + mLastVisibleItemPosition + " " + mTalkAdapter!!.itemCount
                    )
                    // Example: with 50 items and last visible position 49, 49 + 1 == 50, so the
                    // list counts as at the bottom and the tip hides. At position 40 a user scroll
                    // sets isScrollBottom false and shows the tip. A value of -1 (nothing visible)
                    // also counts as the bottom.
                    if (mLastVisibleItemPosition + 1 == mTalkAdapter!!.itemCount || mLastVisibleItemPosition == -1) {
                        isScrollBottom = true
                        mViewBinding.roomTvTalkTipParty.visibility = View.GONE
                    } else {
                        if (!autoScroll) {
                            isScrollBottom = false
                            mViewBinding.roomTvTalkTipParty.visibility = View.VISIBLE
                        }
                    }
                    if (mType == 1) {
                        L.info("isScrollBottom " + "滑动监听 $isScrollBottom")
                    }
                    // Cleared after every callback, so autoScroll covers just one scroll event.
                    autoScroll = false
                }
            })
            mViewBinding.roomRvTalkParty.adapter = mTalkAdapter
        }
    }

    /**
     * The first call builds the adapter. Later calls swap in the new list and post a scroll to the
     * last item, skipped when the list has at most one item.
     */
    private fun showTalkAllMessage(talkData: MutableList<RoomMessage>) {
        if (mTalkAdapter == null) {
            setTalkAdapter(talkData)
        } else {
            mTalkAdapter!!.setNewData(talkData)
            val position = mTalkAdapter!!.itemCount - 1
            if (position <= 0 || mLayoutManager == null) {
                return
            }
            mViewBinding.roomRvTalkParty.post {
                mViewBinding.roomRvTalkParty.scrollToPosition(position)
            }

        }
    }

    /**
     * Returns silently until both the adapter and the family info exist.
     */
    private fun showTalkMessage() {
        try {
            if (mTalkAdapter == null) {
                return
            }
            if (mFamilyInfo == null) {
                return
            }
            var messageList: MutableList<RoomMessage>
            messageList = mViewModel.talkMessage

            if (messageList.size > 0) {
                // The notice goes in only when the first row is not already a system row, so
                // repeated calls add no second notice.
                if (messageList[0].type != RoomTalkType.ROOM_TALK_SYSTEM) {
                    if (!TextUtils.isEmpty(mFamilyInfo!!.notice)) {
                        var message = RoomMessage()
                        val bean = RoomTalkBean()
                        bean.content = mFamilyInfo!!.notice
                        message.talkBean = bean
                        //部分定义为提示
                        message.type = RoomTalkType.ROOM_TALK_SYSTEM
                        messageList.add(0, message)
                        L.info("添加公告消息", "首次先添加系统通告 showTalkMessage")
                    }
                }
            }

            mTalkAdapter!!.notifyDataSetChanged()
            try {
                // At 200 items the oldest real message is dropped from both the local chat table
                // and the adapter; index 0 is skipped only when it holds the notice row (type 8).
                if (mTalkAdapter!!.itemCount >= 200) {
                    val trimIndex = if (mTalkAdapter!!.data[0].type == RoomTalkType.ROOM_TALK_SYSTEM) 1 else 0
                    val dataMsg = mTalkAdapter!!.data[trimIndex]
                    val msgID = dataMsg.msgID
                    // The deleted row is keyed by the viewer's uid as text, "group_" plus the room
                    // id, and the message id. Example: 200 items with the notice at 0 removes the
                    // row at index 1, leaving 199 items.
                    AppDatabase.getInstance(BaseApp.getContext()).chatMessageDao()
                        .deleteOne(
                            mViewModel.uid.toString() + "",
                            "group_" + mViewModel.roomInfo.roomId,
                            msgID
                        )
                    mTalkAdapter!!.remove(trimIndex)
                    mTalkAdapter!!.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                L.info("showTalkMessage trim Exception", e.message)
            }

            // Posted so the scroll runs after the list has been laid out with the new data;
            // autoScroll is set inside the post, just before the scroll.
            if (isScrollBottom) {
                mViewBinding.roomRvTalkParty.post {
                    autoScroll = true
                    mLayoutManager?.scrollToPositionWithOffset(mTalkAdapter!!.itemCount - 1, 0)
                }
            }
        } catch (e: Exception) {
            // Any failure while refreshing is only logged, so a bad message leaves the list as it
            // was instead of crashing.
            L.info("showTalkMessage Exception", e.message)
        }
    }

    /**
     * Inner class so the bus callback can reach the fragment's private addMessage.
     */
    inner class AddMessageObsever : Observer<RoomMessage> {
        override fun onChanged(it: RoomMessage) {
            addMessage(it)
        }
    }
}
