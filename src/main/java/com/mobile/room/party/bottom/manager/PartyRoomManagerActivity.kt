/*
 * Shows a screen listing the room's party admins and its online players, with an admin count
 * label. On start it asks for the admin list. Each PARTY_ADMIN_USER_LIST event updates the label,
 * rebuilds the admin list from the room session, and then requests online users. Each
 * ROOM_ONLINE_USER_LIST event rebuilds the player list, marking who is not yet an admin.
 * Appointing or removing calls appointRoomRole, and every mSignStatus emission re-requests the
 * admin list, which runs that cycle again.
 */
package com.mobile.room.party.bottom.manager

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.common.base.BaseProgressDialog
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogManagerBinding
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo

class PartyRoomManagerActivity : MVVMBaseActivity<RoomVM>() {
    /**
     * Cap shown in the count label; once the admin count reaches it, the count itself fills both
     * placeholders.
     */
    val maxAdminNum = 30
    private var mProgressDialog: BaseProgressDialog? = null
    private lateinit var mViewBinding: PartyDialogManagerBinding
    /**
     * Builds a fresh adapter on every call instead of updating the old one.
     */
    private fun initAdminAdapter(mangerList: MutableList<PlayerInfo>) {
        var managerAdapter = ManagerUserAdapter(mangerList)
        managerAdapter.setNewData(mangerList)
        val linearLayoutManager = LinearLayoutManager(this).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        mViewBinding.rlManager.layoutManager = linearLayoutManager
        mViewBinding.rlManager.adapter = managerAdapter
        managerAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.tv_remove -> {
                    // Role code 0 is sent with the row's uid as a string; the screen refreshes
                    // only after mSignStatus emits.
                    getMViewModel().appointRoomRole(0, managerAdapter.data[position].uid.toString())
                }
            }
        }
        // The empty view appears when the copied admin list has no entries.
        val tvEmpty = TextView(this)
        tvEmpty.text = "您还没有管理员喔～"
        tvEmpty.setTextColor(Color.parseColor("#99FFFFFF"))
        managerAdapter.setEmptyView(tvEmpty)
    }
    private fun initPlayerAdapter(mangerList: MutableList<PlayerInfo>) {
        for (element in mangerList.withIndex()) {
            // A player is marked selected only when their uid is absent from the session's admin
            // list; for example, admin uid 5 gets false and uid 9 gets true.
            mangerList[element.index].isSelected = !isSetManage(element.value.uid)
        }
        var playerAdapter = PlayerUserAdapter(mangerList)
        playerAdapter.setNewData(mangerList)
        val linearLayoutManager = LinearLayoutManager(this).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        mViewBinding.rlPlayer.layoutManager = linearLayoutManager
        mViewBinding.rlPlayer.adapter = playerAdapter
        playerAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_set -> {
                    // Role code 2 with the tapped player's uid, read from the adapter's current
                    // data.
                    getMViewModel().appointRoomRole(2, playerAdapter.data[position].uid.toString())
                }
            }

        }
    }

    /**
     * Does a linear scan of the session admin list on each call, so the loop in initPlayerAdapter
     * costs players times admins.
     */
    private fun isSetManage(uid: Long): Boolean {
        val mangerList = SC.get(IRoomSvr::class.java).session.partyAdminList
        for (element in mangerList.withIndex()) {
            if (uid == element.value.uid){
                return true
            }
        }
        return false
    }

    override fun getContentView(): View {
        mViewBinding = PartyDialogManagerBinding.inflate(getLayoutInflater())
        return mViewBinding.root
    }


    override fun initDataObserver() {
        super.initDataObserver()
        // Initial admin request; the online player list is requested only from the admin observer
        // below.
        SC.get(IRoomSvr::class.java).getMgr().userListCtrl
            .queryPartyAdminList(getMViewModel().roomInfo.roomId.toString())
        LiveDataBus.with("ROOM_ONLINE_USER_LIST").observe(this, Observer {
            // The event payload is ignored; the list is re-read from the session each time, as a copy:
            // the room service refills the session's list on a worker thread while the screen shows it.
            initPlayerAdapter(SC.get(IRoomSvr::class.java).session.onlinePlayers.toMutableList())
        })
        LiveDataBus.with("PARTY_ADMIN_USER_LIST", ArrayList::class.java)
            .observe(this, Observer {
                // it!! throws on a null payload; 12 admins show 12 and "30", while 30 admins show
                // 30 and 30.
                if (it!!.size<maxAdminNum){
                    mViewBinding.tvManagerNum.text = String.format(
                        ResUtils.getText(R.string.room_manage),
                        it!!.size,
                        maxAdminNum.toString()
                    )
                }else{
                    mViewBinding.tvManagerNum.text = String.format(
                        ResUtils.getText(R.string.room_manage),
                        it!!.size,
                        it.size
                    )
                }

                // The label above counts the event payload, while the list is a copy of the
                // session's partyAdminList.
                initAdminAdapter(SC.get(IRoomSvr::class.java).session.partyAdminList.toMutableList())
                // Chains the online-user request after each admin update, so the player list's
                // admin marks are computed after the admin list changes.
                SC.get(IRoomSvr::class.java).getMgr().userListCtrl
                    .queryOnlineUser()
            })
        // Any emission, whatever its value, shows the success toast and re-requests admins, which
        // refreshes both lists.
        getMViewModel().mSignStatus.observe(this, Observer {
            BaseToast.show(R.string.common_do_success)
            SC.get(IRoomSvr::class.java).getMgr().userListCtrl
                .queryPartyAdminList(getMViewModel().roomInfo.roomId.toString())
        })
    }

    override fun onDismissLoading() {
        // Does nothing if onLoading never created the dialog.
        mProgressDialog?.dismiss()
    }

    override fun onLoading(apiCode: Int) {
        super.onLoading(apiCode)
        // Creates the progress dialog on the first load and reuses it afterward.
        if (mProgressDialog == null) {
            mProgressDialog = BaseProgressDialog(this)
        }
        mProgressDialog?.show()
    }

    override fun setListener() {
        mViewBinding.ivBack.setOnClickListener { finish() }
    }

    override fun setView() {
        super.setView()
        // Shows "0" against the cap until the first admin event arrives.
        mViewBinding.tvManagerNum.text = String.format(
            ResUtils.getText(R.string.room_manage),
            "0",
            maxAdminNum.toString()
        )
    }
}
