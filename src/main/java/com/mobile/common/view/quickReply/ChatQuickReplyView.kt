/*
 * Shows the current user's saved quick replies and toggles that panel for the host. Each onResume
 * reloads the JSON list from preferences under the uid-prefixed key that ChatQuickReplyAdapter
 * writes on delete. It then switches between the list and an empty state and forwards tapped
 * entries to itemClickCallback. The empty view and the settings button open the quick-reply
 * screen, and the reload on resume picks up edits made there.
 */
package com.mobile.common.view.quickReply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.ChatViewQuickReplyBinding
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.user.IUserSvr
import com.module.chat.api.IChatModuleSvr
import com.pelridor.xchat_framework.util.util.SpUtils
import java.lang.reflect.Type

class ChatQuickReplyView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseRelativeLayout<CommonVM>(context, attributeSet) {
    /**
     * Built without delete buttons, so rows here cannot be removed.
     */
    private val adapter by lazy { ChatQuickReplyAdapter(false) }
    private lateinit var mViewBinding: ChatViewQuickReplyBinding
    private var saveList: ArrayList<ChatQuickReplyBean>? = null
    private var uid = SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()

    var showCallback: ShowCallback? = null

    interface ShowCallback {
        fun finish(visibility: Int)
    }

    var itemClickCallback: ItemClickCallback? = null

    var showLisiner: ShowLisiner? = null

    interface ShowLisiner {
        fun finish(visibility: Int)
    }

    interface ItemClickCallback {
        fun finish(any: ChatQuickReplyBean)
    }

    override fun initContentView() {
        mViewBinding = ChatViewQuickReplyBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.chat_view_quick_reply, this)
        )
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.mRecyclerView.adapter = adapter
        getData()
    }

    private fun getData() {
        // A missing key returns the empty default, which becomes an empty list instead of being
        // parsed.
        val data = SpUtils.get(BaseApp.getContext(), uid + "QuickReply_Key", "") as String
        if (data.isEmpty()) {
            saveList = ArrayList()
        } else {
            // TypeToken keeps the generic element type, so Gson builds ChatQuickReplyBean objects
            // rather than maps.
            val type: Type = object : TypeToken<List<ChatQuickReplyBean>>() {}.type
            saveList = Gson().fromJson(data, type)
        }

        // Both branches above assign saveList, so the assertion holds even for a missing key.
        val size = saveList!!.size
        if (size > 0) {
            mViewBinding.hasData.visibility = VISIBLE
            mViewBinding.empty.visibility = GONE
        } else {
            mViewBinding.hasData.visibility = GONE
            mViewBinding.empty.visibility = VISIBLE
        }
        adapter.setNewData(saveList)
        // Replaced on each reload; the position indexes the adapter's current data.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                if (itemClickCallback != null)
                    itemClickCallback?.finish(adapter.data[i] as ChatQuickReplyBean)
            }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.empty.setOnClickListener {
            SC.get(IChatModuleSvr::class.java).startQuickReply(activity)
        }
        mViewBinding.set.setOnClickListener {
            SC.get(IChatModuleSvr::class.java).startQuickReply(activity)
        }
    }

    /**
     * Notifies only showLisiner; showCallback is not told about this hide.
     */
    fun gone() {
        showLisiner?.finish(GONE)
        mViewBinding.item.visibility = GONE
    }

    /**
     * The passed callback replaces any earlier showCallback, even when it is null.
     */
    fun show(showCallbacks: ShowCallback?) {
        showCallback = showCallbacks
        // VISIBLE becomes GONE, while GONE or INVISIBLE becomes VISIBLE; the new value then goes
        // to both callbacks.
        mViewBinding.item.visibility = if (mViewBinding.item.visibility != VISIBLE) VISIBLE else GONE

        showCallback?.finish(mViewBinding.item.visibility)
        showLisiner?.finish(mViewBinding.item.visibility)
    }
}
