/*
 * Shows the user's conversations in a RecyclerView and keeps that list current from LiveDataBus
 * events and a 60-second poll. setView builds the adapter and starts an interval: the first tick
 * loads stored data through ConversationAddOneDataBase, and later ticks ask the view model to
 * query the list again. Each full list arrives on "CHAT_CONVERSATION_LIST", goes to the adapter as
 * a diff, and auto-pins conversations whose intimateHeart is above zero. Changes to single
 * conversations come through a forever observer, which onDestroy must remove. mPosition ties the
 * swipe logic together: onOpen disables swiping, and resetView re-enables it and clears the open
 * row.
 */
package com.mobile.chat

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.lifecycle.Observer

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.gson.Gson
import com.mobile.chat.databinding.ChatFragmentMsgBinding
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.utils.GetExceptionUtils
import com.mobile.common.utils.MapAndStringChangeUtil
import com.mobile.common.view.SwipeLayout
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.chat.ChatConversationOnlyOneBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.mobile.service.api.user.IUserSvr
import com.module.chat.api.ChatOpt
import com.module.chat.api.IChatModuleSvr
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.JsonParserUtil
import com.pelridor.xchat_framework.util.ListUtils
import com.pelridor.xchat_framework.util.util.JavaUtil
import com.pelridor.xchat_framework.util.util.SpUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

class ChatMsgFragment : MVVMBaseFragment<ChatVM>() {

    private val TAG = "ChatMsgFragment"

    /**
     * One instance is kept so the same object passed to observeForever can be removed in
     * onDestroy; a forever observer is not tied to the fragment lifecycle.
     */
    private val contactChangeObsever = ContactChangeObsever()

    private var headView: ChatContactHeadView? = null

    internal var mContactAdapter: ChatContactAdapter? = null

    /**
     * Adapter position of the row whose swipe menu is open, or -1 when none is open. onOpen sets
     * it and resetView clears it. The friend and search buttons check it, so a first tap while a
     * menu is open only closes the menu.
     */
    private var mPosition = -1

    /**
     * Read from the arguments in setView. When true, the title bar is hidden and tapping a
     * one-to-one chat posts on the bus instead of opening the chat screen.
     */
    var fromParty = false

    override fun getContentView(): View {
        mViewBinding = ChatFragmentMsgBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
        // initAdapter adds this view as the adapter header, so it holds whatever value headView
        // has when initAdapter runs.
        headView = ChatContactHeadView(context!!)
    }

    //region 每60秒拉一次会话列表,做聊天列表这一块的逻辑
    private var dispose: Subscription? = null

    override fun initDataObserver() {
        LiveDataBus.with("CHAT_CONVERSATION_LIST_ONLY_ONE", ChatConversationOnlyOneBean::class.java).observeForever(contactChangeObsever)
        LiveDataBus.with("CHAT_CONVERSATION_LIST", ArrayList::class.java).observe(this, {
            it?.run {
                // The bus delivers a raw ArrayList, so this cast is unchecked and the elements are
                // assumed to be V2TIMChatList.
                val list = this as ArrayList<V2TIMChatList>
                setAdapter(list)
                setIntimateTop(list)
            }

        })

        // A successful pin only refreshes the empty-state view here; the list itself is refreshed
        // by the next list event.
        LiveDataBus.with("CHAT_MSG_PIN_SUCCESS").observe(this, {
            if (mContactAdapter != null) {
                updateEmptyView()
            }
        })
    }

    inner class ContactChangeObsever : Observer<ChatConversationOnlyOneBean> {

        override fun onChanged(it: ChatConversationOnlyOneBean) {
            // Runs on GlobalScope, away from the main thread. Any exception from merging the
            // single conversation into the adapter is caught and logged, so it does not escape the
            // coroutine.
            GlobalScope.launch {
                try {
                    ConversationAddOneDataBase.getNewData(mContactAdapter, it)
                } catch (e: Exception) {
                    L.info("手动拦截报错-ContactChangeObsever:", GetExceptionUtils.getMsg(e))
                }
            }

        }
    }

    /**
     * 处理当前的数据
     */
    private fun copyData(itemsCursor: List<V2TIMChatList>?): List<V2TIMChatList> {
        // Always returns a new CopyOnWriteArrayList. Null or empty input gives an empty list.
        if (itemsCursor.isNullOrEmpty()) return CopyOnWriteArrayList()
        val list = CopyOnWriteArrayList<V2TIMChatList>()
        try {
            // Only the first element is checked, and that one check picks the path for every
            // element. Non-Parcelable items are copied by reference.
            if (itemsCursor[0] !is Parcelable) {
                for (itemCsr in itemsCursor) {
                    list.add(itemCsr)
                }
            } else {
                for (itemCsr in itemsCursor) {
                    // Deep copy: the item is written to a Parcel, the Parcel is rewound, and the
                    // class's Parcel constructor is called reflectively to build a new instance.
                    val parcel = Parcel.obtain()
                    (itemCsr as Parcelable).writeToParcel(parcel, 0)
                    // Without rewinding to 0, the constructor would start reading at the end of
                    // the written data.
                    parcel.setDataPosition(0)
                    val con = itemCsr::class.java.getDeclaredConstructor(Parcel::class.java)
                    con.isAccessible = true
                    val csr = con.newInstance(parcel)
                    list.add(csr)
                    parcel.recycle()
                }
            }
        } catch (e: Exception) {
            // On any failure, the elements copied so far are still returned.
            e.printStackTrace()
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the 60-second poll. The null keeps setView's guard consistent if the subscription
        // is checked again.
        dispose?.unsubscribe()
        dispose = null
        ConversationAddOneDataBase.clean()
        LiveDataBus.with("CHAT_CONVERSATION_LIST_ONLY_ONE", ChatConversationOnlyOneBean::class.java).removeObserver(contactChangeObsever)
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        headView?.getNewMessage()
    }

    override fun setListener() {
        mViewBinding.chatBtnFriend.setOnClickListener {
            // While a swipe menu is open, the tap closes it and does not open the contacts screen.
            if (mPosition >= 0) {
                resetView()
                return@setOnClickListener
            }
            SC.get(IUserModuleSvr::class.java).startContactView(it.context, 0);
        }

        mViewBinding.chatBtnSearch.setOnClickListener {
            if (mPosition >= 0) {
                resetView()
                return@setOnClickListener
            }
            SC.get(IHomeModuleSvr::class.java).startSearch(it.context)
        }

        mViewBinding.chatLlRoot.setOnClickListener {
            resetView()
        }

        mViewBinding.ivClose.setOnClickListener {
            // Posts 0 on the dismiss channel for a host dialog to close this view.
            LiveDataBus.with("CHAT_DIALOG_DISMISS").postValue(0)
        }
    }

    override fun setView() {
        // The !! throws if the fragment was created without arguments.
        fromParty = arguments!!.getBoolean("fromParty", false)
        initAdapter()
        if (fromParty) {
            mViewBinding.chatFlTitle.visibility = View.GONE
            mViewBinding.homeTopBg.visibility = View.GONE
            mViewBinding.homeTopBg2.visibility = View.VISIBLE
            mViewBinding.chatRlTop.visibility = View.VISIBLE
        }

        // Guard so a repeated setView does not start a second interval.
        if (dispose == null) {
            dispose =
                    Observable.interval(0, 60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .doOnNext { i: Long? ->
                                if (mViewModel != null) {
                                    L.info("请求会话列表", "每60秒请求一次:$i")
                                    if (i == null || i != 0L) {
                                        mViewModel.queryConversationList(true)
                                    } else {
                                        ConversationAddOneDataBase.firstGetDbData()
                                    }
                                }
                            }.subscribe()
        }
    }

    //endregion

    private fun initAdapter() {
        //与好友聊天的adapter
        if (mContactAdapter == null) {
            // Built only once. The header is added before the adapter is attached to the
            // RecyclerView.
            mContactAdapter = ChatContactAdapter()
            //获取好友界面头部
            mContactAdapter!!.addHeaderView(headView)
            val layoutManager = WrapContentLLManager(context, LinearLayoutManager.VERTICAL, false)
            // 1dp of spacing between rows, converted to pixels.
            mViewBinding.chatRvMessage.addItemDecoration(SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.gContext, 1f)))
            mViewBinding.chatRvMessage.layoutManager = layoutManager
            mViewBinding.chatRvMessage.adapter = mContactAdapter

            mContactAdapter!!.mListener = object : ChatContactAdapter.OnOperateClickListener {
                override fun onOpen(pos: Int) {
                    mPosition = pos
                    mContactAdapter?.run {
                        if (!ListUtils.isListEmpty(data)) {
                            var swipeLayout: SwipeLayout
                            // Walks the RecyclerView's child views by index, up to the data size.
                            // getChildAt returns null past the attached children, and the null
                            // check skips those.
                            for (i in 0 until data.size) {
                                val view = mViewBinding.chatRvMessage.getChildAt(i)
                                if (view != null && view is SwipeLayout) {
                                    swipeLayout = view
                                    swipeLayout.isEnabled = false
                                    swipeLayout.isSwipeEnabled = false
                                }
                            }
                        }
                    }
                }

                override fun onRead(item: V2TIMChatList) {
                    mViewModel.readMsg(item.conversationID)
                }

                override fun onTop(item: V2TIMChatList) {
                    mViewModel.pinConversation(item)
                }

                override fun close() {
                    resetView()
                }

                override fun onDelete(item: V2TIMChatList, position: Int) {
                    mViewModel.deleteRecentContacts(item)
                    //手动删除
                    mContactAdapter?.run {
                        // Adapter position 0 is the header view, so data index = position - 1. For
                        // example, the first conversation at position 1 is data index 0.
                        remove(position - 1)
                        // A separate copy is passed to setDiffList, so the diff does not share the
                        // adapter's own backing list.
                        val list = ArrayList<V2TIMChatList>()
                        list.addAll(mContactAdapter!!.getData())
                        setDiffList(list)

                        // Besides the view-model delete, stored messages between the current
                        // user's uid and this conversation's userID are removed from the local
                        // database.
                        val userMsgDao = AppDatabase.getInstance(BaseApp.getContext()).chatMessageDao()
                        val myId = SC.get(IUserSvr::class.java).getUserSession().userInfo.uid.toString()
                        userMsgDao.deleteAll(myId, item.userID)
                        updateEmptyView()
                    }
                }

                override fun onItemClick(item: V2TIMChatList) {
                    context?.run {
                        when {
                            item.type == V2TIMChatList.V2TIM_C2C -> {
                                //一对一聊天
                                Log.e("=====================送礼消息", Gson().toJson(item))
                                // Rows without a userID do nothing, but the click still returns
                                // normally.
                                if (TextUtils.isEmpty(item.userID)) {
                                    return@run
                                }
                                mViewModel.readMsg(item.userID)
                                val chatOpt = ChatOpt()
                                chatOpt.nick = item.showName
                                // For the literal id compared here, the id is kept as text in
                                // userAccount. Every other id is parsed into the numeric uid.
                                if ("sukie" == item.userID) {
                                    chatOpt.userAccount = item.userID
                                } else {
                                    //一对一聊天
                                    chatOpt.uid = JavaUtil.str2long(item.userID)
                                }
                                // Outside a party, the chat screen is opened directly. Inside one,
                                // the options are sent as JSON so the host can show the chat.
                                if (!fromParty) {
                                    SC.get(IChatModuleSvr::class.java).startChatView(this, chatOpt)
                                } else {
                                    LiveDataBus.with("CHAT_DIALOG_SHOW_HIDE").postValue(JsonParserUtil.toJson(chatOpt))
                                }
                            }
                            item.type == V2TIMChatList.V2TIM_GROUP -> {
                                if (TextUtils.isEmpty(item.groupID)) {
                                    return@run
                                }
                                mViewModel.readGroupMsg(item.groupID)
                                val chatOpt = ChatOpt()
                                chatOpt.nick = item.showName
                                if ("sukie" == item.userID) {
                                    chatOpt.userAccount = item.groupID
                                } else {
                                    chatOpt.uid = JavaUtil.str2long(item.groupID)
                                }
                                chatOpt.isGroup = true
                                //群聊,进入派对房间
                                val svr = SC.get(IRoomModuleSvr::class.java)
                                // Group rows join the party room whose id is the numeric parse of
                                // groupID. The activity!! throws if the fragment is detached.
                                svr.joinPartyRoom(activity!!, item.groupID.let { it1 -> JavaUtil.str2long(it1) })
                            }
                        }
                    }
                }
            }
        }
    }

    //重置显示
    private fun resetView() {
        // Re-enables swiping on every attached SwipeLayout child and closes the one whose child
        // index equals mPosition.
        if (mContactAdapter != null && mPosition >= 0) {
            mContactAdapter?.run {
                if (!ListUtils.isListEmpty(data)) {
                    var swipeLayout: SwipeLayout
                    for (i in 0 until data.size) {
                        val view = mViewBinding.chatRvMessage.getChildAt(i)
                        if (view != null && view is SwipeLayout) {
                            swipeLayout = view
                            swipeLayout.isEnabled = true
                            swipeLayout.isSwipeEnabled = true
                            if (mPosition == i) swipeLayout.close()
                        }
                    }
                }
            }
        }
        // Cleared in every case, even when there is no adapter.
        mPosition = -1
    }


    private fun setAdapter(listdata: List<V2TIMChatList>) {
        mContactAdapter?.setDiffList(listdata)
        //更新会话列表
        updateEmptyView()
        // Tells the chat manager that the conversation list from the database has been loaded.
        SC.get(IChatSvr::class.java).charMgr.isLoadDbConverList(true);
    }

    /**
     * Maps conversationID to true for conversations already auto-pinned. It is saved to SpUtils as
     * a string, so each conversation is auto-pinned only once across launches.
     */
    private var intimateTopMap: HashMap<String, Boolean> = HashMap()//当前亲密度置顶的会话
    private val intimateTopMap_KEY = "intimateTopMap_KEY"

    /**
     * 处理 亲密度置顶功能
     */
    private fun setIntimateTop(arrayList: ArrayList<V2TIMChatList>) {
        try {
            GlobalScope.launch {
                // Reloads the saved map on every call. A non-empty stored string replaces the
                // in-memory map.
                if (SpUtils.get(BaseApp.getContext(), intimateTopMap_KEY, "").toString().isNotEmpty()) {
                    intimateTopMap = MapAndStringChangeUtil.getStringToMap(SpUtils.get(BaseApp.getContext(), intimateTopMap_KEY, "").toString()) as HashMap<String, Boolean>
                }
                // Iterates over a snapshot, so changes to the source list during the loop do not
                // affect it.
                for (item in CopyOnWriteArrayList(arrayList)) {
                    // For example, a conversation with intimateHeart 3 and no map entry is
                    // recorded and pinned. On later calls its entry exists, so it is not pinned
                    // again, even if it was unpinned.
                    if (item.intimateHeart > 0 && intimateTopMap.get(item.conversationID) == null) {
                        intimateTopMap.put(item.conversationID, true)
                        mViewModel.pinConversation(item)
                    }
                }
                SpUtils.put(BaseApp.getContext(), intimateTopMap_KEY, MapAndStringChangeUtil.getMapToString(intimateTopMap))
            }
        } catch (e: Exception) {
            L.info("报错啦", e.message.toString())
        }
    }


    //这个方法暂时没用了
    private fun setRecyclerHeight(listdata: List<V2TIMChatList>) {
        val layoutParams = mViewBinding.chatRvMessage.layoutParams
        // Height = row count × the qb_px_71 dimension. For example, 4 rows give four times that
        // dimension.
        layoutParams.height = (listdata.size * resources.getDimension(R.dimen.qb_px_71)).toInt()
        mViewBinding.chatRvMessage.layoutParams = layoutParams
    }

    private fun updateEmptyView() {
        // The empty view shows when there is no adapter or no data rows. The header view is not
        // counted.
        if (mContactAdapter == null || ListUtils.isListEmpty(mContactAdapter!!.data)) {
            mViewBinding.homeLlMessageEmpty.visibility = View.VISIBLE
            return
        }
        mViewBinding.homeLlMessageEmpty.visibility = View.GONE
    }

    /**
     * Assigned in getContentView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: ChatFragmentMsgBinding
}
