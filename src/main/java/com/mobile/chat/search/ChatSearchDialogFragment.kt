/*
 * Searches a list of chat entries, supplied by the caller, by display name inside a full-screen
 * dialog. Each edit in the search field debounces a search on the fragment's handler using one
 * shared runnable, and onDestroy cancels it. handlerSearch filters mSearchData and passes the
 * matches to setAdapter. The first call to setAdapter builds and configures the list; later calls
 * only replace its data. Tapping a result opens that user's chat and then closes the dialog.
 */
package com.mobile.chat.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.baseview.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.chat.ChatContactAdapter
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatDialogFragmentSearchBinding
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.module.chat.api.IChatModuleSvr
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.ImeUtil
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * 按名称搜索会话
 */
class ChatSearchDialogFragment(private val mSearchData: MutableList<V2TIMChatList>) : BaseDialogFragment() {

    /**
     * Wall-clock time of the most recent text edit, updated in afterTextChanged.
     */
    private var mSearchTime: Long = 0
    /**
     * Stays null until the first search completes; setAdapter creates it exactly once.
     */
    private var mAdapter: ChatContactAdapter? = null
    private lateinit var mViewBinding: ChatDialogFragmentSearchBinding

    /**
     * Kept as one instance so that removeCallbacks can cancel a pending search by reference.
     */
    private val mSearchRunnable = Runnable { handlerSearch() }

    override fun getContentView(): View {
        mViewBinding = ChatDialogFragmentSearchBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = dialog?.window
        if (null != window) {
            window.setWindowAnimations(R.style.common_dialog_empty_animation)
        }
        // Opens the keyboard on the search field 200 ms after creation. The block reads
        // mViewBinding, so the content view must exist by the time it runs.
        CoreUtils.runInMainThreadDelay(Runnable {
            mViewBinding.chatEtSearchContent.clearFocus()
            ImeUtil.showIME(context, mViewBinding.chatEtSearchContent)
        }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced search so handlerSearch cannot run after the fragment is
        // destroyed.
        handler.removeCallbacks(mSearchRunnable)
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setListener() {
        mViewBinding.chatEtSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Debounce: every edit cancels the queued search and schedules a new one 500 ms
                // later. Typing "abc" quickly therefore runs only one search, about 500 ms after
                // the "c".
                handler.removeCallbacks(mSearchRunnable)
                handler.postDelayed(mSearchRunnable, 500)
                mSearchTime = System.currentTimeMillis()
            }

        })
    }

    private fun handlerSearch() {
        // Input is trimmed, so a field containing only spaces clears the result list instead of
        // matching names.
        val searchContent = mViewBinding.chatEtSearchContent.text.toString().trim()
        if (TextUtils.isEmpty(searchContent)) {
            setAdapter(ArrayList())
        } else {
            // Declared as List, so each add must cast it back to ArrayList.
            val searchData: List<V2TIMChatList> = ArrayList<V2TIMChatList>()
            //查找
            for (o in mSearchData) {
                val showName = o.showName
                // Case-sensitive substring match. "Al" matches "Alice" and "Sal" but not "alice".
                if (showName.contains(searchContent)) {
                    (searchData as ArrayList<V2TIMChatList>).add(o)
                }
            }
            setAdapter(searchData)
        }

    }

    private fun setAdapter(data: List<V2TIMChatList>) {
        // The branches differ only in first-time setup: the layout manager, spacing, caching and
        // click handling are attached once, and both paths end with setNewData.
        if (null == mAdapter) {
            mAdapter = ChatContactAdapter()
            val linearManager: WrapContentLLManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
            mViewBinding.chatRvSearch.addItemDecoration(SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.gContext, 1f)))
            mViewBinding.chatRvSearch.layoutManager = linearManager
            mViewBinding.chatRvSearch.itemAnimator = null
            mViewBinding.chatRvSearch.setItemViewCacheSize(10)
            mViewBinding.chatRvSearch.setDrawingCacheEnabled(true)
            mViewBinding.chatRvSearch.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
            mViewBinding.chatRvSearch.setHasFixedSize(true)
            mViewBinding.chatRvSearch.adapter = mAdapter
            // Opens the chat using the tapped entry's userID parsed as a Long, and only when the
            // ID is non-empty. The dialog is dismissed in every case, even when no chat is opened.
            mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                if(null != context && null != adapter.data) {
                    val bean = adapter.data[position] as V2TIMConversation
                    if (!TextUtils.isEmpty(bean.userID)) {
                        SC.get(IChatModuleSvr::class.java).startChatView(context!!, bean.userID.toLong(), bean.showName)
                    }
                }
                dismissAllowingStateLoss()
            })
            mAdapter?.setNewData(data)
        } else {
            mAdapter?.setNewData(data)
        }
    }
}
