/*
 * Shows the current user's blacklist and lets them open a blocked user's profile or unblock them.
 * initDataObserver asks the view model for page 1, installs an empty adapter, and then refreshes
 * that adapter whenever the list LiveData emits. An unblock request goes through the view model,
 * and the uid is kept in mRemoveUid. When the removal LiveData fires, the matching row is dropped
 * locally without reloading the list.
 */
package com.mobile.user.setting.black

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.view.EmptyFullView
import com.mobile.service.api.user.UserBlackData
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityBlackListBinding
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.util.DensityUtil

class UserBlackListActivity : MVVMBaseActivity<UserVM>() {
    private lateinit var mViewBinding: UserActivityBlackListBinding
    /**
     * Uid of the pending unblock, where 0 means none. Only one uid is tracked, so a second tap
     * before the first reply overwrites it.
     */
    private var mRemoveUid: Long = 0
    private var mAdapter: UserBlackAdapter? = null
    /**
     * The first call builds the RecyclerView setup. Later calls only replace the data, so
     * decorations and listeners are added once.
     */
    private fun setAdapter(data: List<UserBlackData>) {
        val adapter = mAdapter
        if (null == adapter) {
            mAdapter = UserBlackAdapter(data)
            val emptyFullView = EmptyFullView(this)
            emptyFullView.setEmptyContent(getString(R.string.common_black_nobody))
            mAdapter!!.emptyView = emptyFullView
            val layoutManager = WrapContentLLManager(this, DividerItemDecoration.VERTICAL, false)
            // Spacing of 10dp, converted to pixels for the device density.
            mViewBinding.userRvBlack.addItemDecoration(SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.gContext, 10f)))
            mViewBinding.userRvBlack.layoutManager = layoutManager
            mViewBinding.userRvBlack.itemAnimator = null
            mViewBinding.userRvBlack.setHasFixedSize(true)
            mViewBinding.userRvBlack.adapter = mAdapter
            // The position indexes the adapter's current data, which can shrink after a local
            // removal.
            mAdapter!!.setOnItemClickListener { _, _, position ->
                val svr = SC.get(IUserModuleSvr::class.java)
                svr.startInfo(this, mAdapter!!.data[position].blacklistUid)
            }
            mAdapter!!.mListener = object : UserBlackAdapter.OnRemoveBlackUserListener {
                override fun onRemove(item: UserBlackData) {
                    mRemoveUid = item.blacklistUid
                    e().removeBlackUser(item.blacklistUid)
                }
            }
        } else {
            adapter.setNewData(data)
        }
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityBlackListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarBlack.setOnLeftImgBtnClickListener { finish() }
    }

    override fun initDataObserver() {
        e().queryBlackList(1)
        // An empty list is passed so that the adapter and its empty view exist before any list is
        // delivered.
        setAdapter(ArrayList())
        e().mBlackListLiveData.observe(this) { blackList: List<UserBlackData> -> setAdapter(blackList) }
        e().mRemoveBlackLiveData.observe(this) {
            if (mAdapter != null) {
                val list = mAdapter!!.data
                var index: UserBlackData? = null
                // Looks for the first row whose uid matches the pending removal. If none matches,
                // for example because the list was replaced in the meantime, nothing is removed
                // and mRemoveUid stays set.
                for (item in list) {
                    if (item.blacklistUid == mRemoveUid) {
                        index = item
                        break
                    }
                }
                index?.let {
                    mAdapter!!.data.remove(it)
                    mAdapter!!.notifyDataSetChanged()
                    mRemoveUid = 0
                }
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }
}
