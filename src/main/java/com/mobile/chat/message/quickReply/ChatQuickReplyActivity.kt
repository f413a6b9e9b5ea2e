/*
 * Shows the current user's saved quick replies, stored as a JSON list under a key made of the user
 * id plus QuickReply_Key. setView sets up the RecyclerView with an empty-state view and loads the
 * list once. The add button opens ChatQuickReplySetDialog, and getData reloads the list when that
 * dialog's finish callback runs. saveList keeps the most recently loaded list and is used to
 * refuse adding once it holds ten entries.
 */
package com.mobile.chat.message.quickReply

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityQuickReplyBinding
import com.mobile.common.view.EmptyFullView
import com.mobile.common.view.quickReply.ChatQuickReplyAdapter
import com.mobile.service.api.chat.ChatQuickReplyBean
import com.mobile.service.api.user.IUserSvr
import com.pelridor.xchat_framework.util.util.SpUtils

class ChatQuickReplyActivity : MVVMBaseActivity<ChatVM>() {
    private lateinit var mViewBinding: ChatActivityQuickReplyBinding
    /**
     * Null until getData first runs, and while it is null the ten-entry check does not block
     * adding.
     */
    private var saveList: ArrayList<ChatQuickReplyBean>? = null
    private val adapter: ChatQuickReplyAdapter by lazy { ChatQuickReplyAdapter(true) }
    /**
     * Read once when the activity is built; as a key prefix, uid 42 gives "42QuickReply_Key".
     */
    private var uid: String = SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()

    override fun getContentView(): View {
        mViewBinding = ChatActivityQuickReplyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.toolbar.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.add.setOnClickListener {
            // Adding is refused when the loaded list holds exactly ten entries.
            if (saveList?.size == 10) {
                BaseToast.show(R.string.quick_reply_set_add_count_more)
                return@setOnClickListener
            }
            val dialog = ChatQuickReplySetDialog()
            dialog.show(supportFragmentManager, "ChatQuickReplySetDialog")
            // Reloading on the dialog's finish makes any change it saved show in the list.
            dialog.updataDataCallBack = object : ChatQuickReplySetDialog.UpdataDataCallBack {
                override fun finish() {
                    getData()
                }
            }
        }
    }

    override fun setView() {
        super.setView()
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        val view = EmptyFullView(this)
        view.setEmptyContent(getString(R.string.quick_reply_nomsg))
        // The empty view shows the no-replies text whenever the loaded list is empty.
        adapter.emptyView = view
        mViewBinding.mRecyclerView.adapter = adapter
        getData()
    }

    private fun getData() {
        val str = SpUtils.get(
            BaseApp.getContext(), uid + QuickReply_Key, "")
        Log.e("快捷回复", str as String)
        // An empty stored string means nothing has been saved yet, so an empty list is used
        // instead of parsing.
        saveList = if (str.isNotEmpty()) {
            // The TypeToken gives Gson the element type, so entries are built as
            // ChatQuickReplyBean objects.
            Gson().fromJson(str, object : TypeToken<List<ChatQuickReplyBean>>() {}.type)
        } else {
            ArrayList<ChatQuickReplyBean>()
        }
        adapter.setNewData(saveList)
    }

    companion object {
        val QuickReply_Key = "QuickReply_Key"
        fun start(context: Context) {
            val intent = Intent(context, ChatQuickReplyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
