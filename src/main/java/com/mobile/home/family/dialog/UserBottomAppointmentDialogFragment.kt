/*
 * Shows a bottom sheet listing people who can be given the role passed in as roleId, and sends the
 * appointment when a row's right-hand button is tapped. In family mode it pages through the family
 * member list with an optional search. In party mode with a non-zero roleId it pages through the
 * online users of roomId, and with roleId 0 it shows only the list passed in the arguments.
 * Requests go through the view model, whose LiveData results fill the adapters, and a successful
 * appointment closes both this sheet and the caller through CallBack.
 */
package com.mobile.home.family.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.home.R
import com.mobile.home.databinding.UserDialogFragmentAppointmentBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.memberManage.UserFamilyAppointmentDialogAdapter
import com.mobile.home.family.memberManage.UserRoomAppointmentDialogAdapter
import com.mobile.service.api.room.PlayerInfo
import com.dalvenix.core.util.ImeUtil

class UserBottomAppointmentDialogFragment() : MVVMBaseDialogFragment<HomeFamilyVM>() {
    /**
     * Stores the role in arguments rather than in fields so the values survive the fragment being
     * recreated through the no-argument constructor.
     */
    constructor(roleId: Int, roleName: String) : this() {
        arguments = bundleOf("roleId" to roleId, "roleName" to roleName)
    }
    /**
     * Reads the bundle on each access; requireArguments throws if the fragment was made with the
     * no-argument constructor and never given arguments.
     */
    private val roleId: Int get() = requireArguments().getInt("roleId")
    private val roleName: String get() = requireArguments().getString("roleName", "")
    private var callBack: CallBack? = null
    private lateinit var mViewBinding: UserDialogFragmentAppointmentBinding

    private lateinit var mAdapter: UserFamilyAppointmentDialogAdapter
    private lateinit var mRoomAdapter: UserRoomAppointmentDialogAdapter
    /**
     * pageNum is the last page actually loaded and only moves when a result arrives, while
     * requestPage is the page asked for, so a failed request leaves pageNum unchanged and the next
     * load more asks for the same page again.
     */
    private var pageNum = 1
    private var requestPage = 1
    private var deleteList: ArrayList<PlayerInfo>? = null
    private var searchText = ""
    private var isParty = false
    private var roomId = ""


    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_458).toInt()
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun shouldApplyWindowOnStart(): Boolean = true

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentAppointmentBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Party mode with roleId 0 has no server query because its list comes from the arguments, so
     * only the refresh and load-more spinners are stopped.
     */
    private fun getMyFamilyUserList() {
        if (isParty) {
            if (roleId != 0) {
                mViewModel.queryOnlineUser(requestPage, roomId)
            } else {
                mViewBinding.smartRefreshLayout.finishRefresh()
                mViewBinding.smartRefreshLayout.finishLoadMore()
            }
        } else {
            mViewModel.getMyFamilyUserList(requestPage, searchText, "")
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mListUser.observe(this) { list ->
            pageNum = requestPage
            mViewBinding.smartRefreshLayout.finishRefresh()
            mViewBinding.smartRefreshLayout.finishLoadMore()
            mViewBinding.smartRefreshLayout.setEnableLoadMore(list.size == 20)
            if (pageNum == 1) {
                mAdapter.setNewData(list)
            } else {
                mAdapter.addData(list)
            }
        }
        mViewModel.mPlayerInfo.observe(this) { list ->
            pageNum = requestPage
            mViewBinding.smartRefreshLayout.finishRefresh()
            mViewBinding.smartRefreshLayout.finishLoadMore()
            mViewBinding.smartRefreshLayout.setEnableLoadMore(list.size == 20)
            if (pageNum == 1) {
                mRoomAdapter.setNewData(list)
            } else {
                mRoomAdapter.addData(list)
            }
        }
        mViewModel.mSignStatus.observe(this) {
            callBack?.dismiss()
            dismiss()
        }

        mViewModel.roleAppoint.observe(this) {
            callBack?.dismiss()
            dismiss()
        }
        // Failures arrive on the shared bus rather than from the view model, so the spinners are
        // stopped here and the message is shown as a toast.
        LiveDataBus.with<String>("USER_FAIL_MESSAGE").observe(this
        ) { message: String ->
         mViewBinding.smartRefreshLayout.finishRefresh()
         mViewBinding.smartRefreshLayout.finishLoadMore()
         BaseToast.show(message)
        }
    }

    override fun setListener() {
        super.setListener()
        // The adapters are lateinit and created in setView according to isParty and roleId, so
        // this must run after setView and attaches the listener to the same adapter that setView
        // chose.
        if (isParty) {
            if (roleId == 0) {
                mAdapter.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.user_tv_right) {
                        mViewModel.appointRoomRole(
                            roleId,
                            roomId,
                            mAdapter.data[position].uid.toString()
                        )
                    }
                }
            } else {
                mRoomAdapter.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.user_tv_right) {
                        mViewModel.appointRoomRole(
                            roleId,
                            roomId,
                            mRoomAdapter.data[position].uid.toString()
                        )

                    }
                }
            }


        } else {
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.user_tv_right) {
                    mViewModel.appointRole(roleId, mAdapter.data[position].uid.toString())
                }
            }
        }


        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            requestPage = 1
            // A short page on the previous list turned load more off, so a refresh turns it back
            // on.
            mViewBinding.smartRefreshLayout.setEnableLoadMore(true)
            getMyFamilyUserList()
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Requests the page after the last loaded one, for example pageNum 2 asks for page 3.
            requestPage = pageNum + 1
            getMyFamilyUserList()
        }
        mViewBinding.userEtSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    pageNum = 1
                    requestPage = 1
                    searchText = v.text.toString()
                    getMyFamilyUserList()
                    ImeUtil.hideIME(context, mViewBinding.userEtSearch)
                }
                else -> {

                }
            }
            // Returning false leaves the editor action unconsumed, so the default handling of the
            // action still runs.
            return@setOnEditorActionListener false
        }
    }

    /**
     * 赋值ui
     */
    override fun setView() {
        super.setView()
        isParty = arguments?.getBoolean("isParty", false) ?: false
        roomId = arguments?.getString("roomId") ?: ""
        mViewBinding.userTvNameTitle.text =
            String.format(ResUtils.getText(R.string.user_be_appointed), roleName)
        mViewBinding.userRlApp.layoutManager = LinearLayoutManager(context)
        if (isParty) {
            if (roleId == 0) {
                deleteList =
                    arguments?.getSerializable("mamgerList") as ArrayList<PlayerInfo>?
                mAdapter = UserFamilyAppointmentDialogAdapter(deleteList!!)
                mAdapter.setRoom(true)
                mViewBinding.userRlApp.adapter = mAdapter
            } else {
                mRoomAdapter = UserRoomAppointmentDialogAdapter(arrayListOf(), roleId)
                mViewBinding.userRlApp.adapter = mRoomAdapter
            }

            // Party queries ignore searchText, so the search box is hidden.
            mViewBinding.userEtSearch.visibility = View.GONE
        } else {
            mAdapter = UserFamilyAppointmentDialogAdapter(arrayListOf())
            mViewBinding.userRlApp.adapter = mAdapter
        }

        getMyFamilyUserList()
    }

    interface CallBack {
        fun dismiss()
    }
}
