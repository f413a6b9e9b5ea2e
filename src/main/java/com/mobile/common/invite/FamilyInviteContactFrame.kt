/*
 * Fragment that lists chat conversations as invite candidates and hosts the navigation buttons for
 * FamilyInviteDialog. Rows arrive by LiveDataBus rather than as a return value. initDataObserver
 * starts a conversation query, then filters each CHAT_CONVERSATION_LIST emission to entries of
 * type 1 before handing them to the adapter. Button taps post to the dialog's CLOSE_KEY or
 * CHANGE_KEY, which the dialog observes to close or switch tabs.
 */
package com.mobile.common.invite

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.CommonVM
import com.mobile.common.databinding.FrameFamilyInviteContactBinding
import com.mobile.common.view.EmptyFullView
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList

class FamilyInviteContactFrame() : MVVMBaseFragment<CommonVM>() {
    /**
     * Keeps the family ID in arguments, which the fragment manager restores on recreation, while
     * the no-argument constructor lets the framework create the fragment.
     */
    constructor(roomFamilyId: Long) : this() {
        arguments = bundleOf("roomFamilyId" to roomFamilyId)
    }
    /**
     * requireArguments throws if the fragment was built without arguments, so always create it
     * through the Long constructor.
     */
    val roomFamilyId: Long get() = requireArguments().getLong("roomFamilyId")
    private lateinit var mViewBinding: FrameFamilyInviteContactBinding

    private val adapter by lazy {
        FamilyInviteContactAdapter()
    }

    override fun getContentView(): View {
        mViewBinding = FrameFamilyInviteContactBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {}

    override fun initDataObserver() {
        super.initDataObserver()
        // This fragment reads the results only through the CHAT_CONVERSATION_LIST observer below.
        SC.get(IChatSvr::class.java).charMgr.queryConversationList(true)
        LiveDataBus.with("CHAT_CONVERSATION_LIST", ArrayList<V2TIMChatList>().javaClass).observe(this) {
            val list = ArrayList<V2TIMChatList>()
            // Each emission builds a new filtered list and replaces all adapter data; with no
            // type-1 entries, the empty view set in setView appears.
            for(item in it as ArrayList<V2TIMChatList>){
                if(item.type == 1){
                    list.add(item)
                }
            }
            adapter.setNewData(list)
        }
    }

    override fun setListener() {
        mViewBinding.back.setOnClickListener {
            // The dialog dismisses on any CLOSE_KEY value, so the 0 carries no meaning.
            LiveDataBus.with(FamilyInviteDialog.CLOSE_KEY, Int::class.java).postValue(0)
        }
        mViewBinding.cancel.setOnClickListener {
            LiveDataBus.with(FamilyInviteDialog.CLOSE_KEY, Int::class.java).postValue(0)
        }
        mViewBinding.friend.setOnClickListener {
            // 2, 3 and 4 match the showFrame branch in FamilyInviteDialog that shows the shared
            // friend frame with that tab.
            LiveDataBus.with(FamilyInviteDialog.CHANGE_KEY, Int::class.java).postValue(2)
        }
        mViewBinding.follow.setOnClickListener {
            LiveDataBus.with(FamilyInviteDialog.CHANGE_KEY, Int::class.java).postValue(3)
        }
        mViewBinding.fans.setOnClickListener {
            LiveDataBus.with(FamilyInviteDialog.CHANGE_KEY, Int::class.java).postValue(4)
        }
    }

    override fun setView() {
        mViewBinding.contactRecyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.contactRecyclerView.adapter = adapter
        // Passes the family ID down so invite taps carry it.
        adapter.setFamilyId(roomFamilyId)
        val view = EmptyFullView(context)
        adapter.setEmptyView(view)
    }
}
