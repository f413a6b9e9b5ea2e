/*
 * Lists the party admins of a family's room and lets the user remove or add them. A removal comes
 * from a row's delete button through partyAdminAppoint, and an addition comes from the online-user
 * dialog as a Party_Add_Admin event. Each change triggers a fresh queryPartyAdminList. Its result
 * arrives on the PARTY_ADMIN_USER_LIST bus, where it is both shown and kept in mList for the
 * five-admin cap.
 */
package com.mobile.home.family.party.admin

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.view.EmptyFullView
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityPartyAdminBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.party.online.HomePartyOnlineUserDialog
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo

class HomePartyAdminActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private var mFamilyInfo: FamilyInfo? = null
    private var mList: ArrayList<PlayerInfo>? = null

    private lateinit var mViewBinding: HomeActivityPartyAdminBinding
    private val mAdapter: HomePartyAdminAdapter by lazy { HomePartyAdminAdapter() }

    override fun getContentView(): View {
        mViewBinding = HomeActivityPartyAdminBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // familyInfo is read from the launching intent, and its roomId keys every admin-list query
        // below.
        mFamilyInfo = intent.getSerializableExtra("familyInfo") as FamilyInfo?
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        val view = EmptyFullView(this)
        view.setEmptyContent(getString(R.string.no_room_admin))
            mAdapter.setEmptyView(view)
        mViewBinding.mRecyclerView.adapter = mAdapter
    }

    override fun setListener() {
        mViewBinding.mBaseToolBar.setOnLeftImgBtnClickListener { finish() }
        // Only child views that the adapter registered, namely its delete button, reach this
        // listener; the row's uid is passed to partyAdminAppoint with 0 as the second value.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            mViewModel.partyAdminAppoint(mAdapter.data[position].uid, 0)
        }
        mViewBinding.add.setOnClickListener {
            // Opening the picker is blocked once five admins are loaded. Before the first list
            // arrives, mList is null and the dialog still opens.
            if (mList?.size == 5) {
                BaseToast.show(getString(R.string.party_admin_max_count_tips))
                return@setOnClickListener
            }
            HomePartyOnlineUserDialog(mFamilyInfo!!, "addAdmin", null).show(
                supportFragmentManager,
                "HomePartyOnlineUserDialog",
            )
        }
    }


    override fun onTip(msg: String) {
        BaseToast.show(msg)
    }

    override fun initDataObserver() {
        // Requests the current admin list right away; the answer is delivered to the bus observer
        // below rather than returned.
        SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryPartyAdminList(
            mFamilyInfo?.roomId.toString(),
        )
        LiveDataBus.with("PARTY_ADMIN_USER_LIST", ArrayList<PlayerInfo>().javaClass).observe(this, { list ->
            list?.let {
                // A null post is skipped, so the previous list and its count stay in place.
                mList = list
                mAdapter.setNewData(it)
            }

        })
        mViewModel.mPartyAdminAppointState.observe(this) {
            BaseToast.show(getString(R.string.common_take_success))
            SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryPartyAdminList(
                mFamilyInfo?.roomId.toString(),
            )
        }
        // The add dialog reports success through this bus key rather than through the view model.
        LiveDataBus.with("Party_Add_Admin").observe(this, {
            BaseToast.show(getString(R.string.common_take_success))
            SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryPartyAdminList(mFamilyInfo?.roomId.toString())
        })
    }


}
