/*
 * Shows a user's props of one type as a three-column grid of current items, with a footer list of
 * invalid items below it, and lets the user use, unload, view or rebuy them. The type comes from
 * the arguments written by newInstant and is read in initDataObserver. That method asks UserVM for
 * both lists and binds its LiveData results to the two adapters. The lists are reloaded on resume,
 * after a use result, and whenever a USER_CHANGE_PROP event arrives on LiveDataBus. Clicks route
 * by type: type 4 opens UserPropSilverDialog, and other types open UserPropShowDialog or call the
 * view model.
 */
package com.mobile.user.prop

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.view.EmptyFullView
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentPropAvatarFrameBinding
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L

class UserPropFragment : MVVMBaseFragment<UserVM>() {

    companion object {
        /**
         * Stores type under the "type" key, which initDataObserver reads back; a fragment built
         * without this factory falls back to type 1.
         */
        fun newInstant(type: Int): UserPropFragment {
            val fragment = UserPropFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mViewBinding: UserFragmentPropAvatarFrameBinding

    private val mAdapter: UserPropAdapter by lazy { UserPropAdapter() }

    private val mInvalidAdapter: UserPropInvalidAdapter by lazy {
        UserPropInvalidAdapter()
    }

    /**
     * Prop category used for every request and click branch; it starts at 1 and is replaced from
     * the arguments in initDataObserver.
     */
    private var type = 1

    override fun getContentView(): View {
        mViewBinding = UserFragmentPropAvatarFrameBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun initDataObserver() {
        // Reading type before the requests below keeps every later getPropList call on the same
        // category; setView also reads type, so it sees the argument value only if it runs after
        // this line.
        type = arguments?.getInt("type") ?: 1
        mViewModel.getPropList(type)
        mViewModel.getSevenDayExpiredProp(type)
        // Main list results replace the grid's data wholesale, and invalid list results replace
        // the footer adapter's data.
        mViewModel.mGetPropListState.observe(this, Observer {
            mAdapter.setNewData(it!!)
        })
        mViewModel.mGetInvalid.observe(this, Observer {
            mInvalidAdapter.setNewData(it)
        })
        // A use result reloads only the main list, not the invalid one.
        mViewModel.mGetPropUseState.observe(this, Observer {
            mViewModel.getPropList(type)
        })
        // Any event on this channel, whatever its string, reloads both lists.
        LiveDataBus.with("USER_CHANGE_PROP", String::class.java).observe(this, Observer {
            mViewModel.getPropList(type)
            mViewModel.getSevenDayExpiredProp(type)
        })
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // For apiCode 2001 the invalid-list footer is dropped as well, and it comes back only when
        // addInvalid runs again.
        if (apiCode == 2001) {
            L.info("没有道具！！！")
            mAdapter.removeAllFooterView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads both lists on each resume, so they follow changes made while the fragment was
        // not in front.
        mViewModel.getPropList(type)
        mViewModel.getSevenDayExpiredProp(type)
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if (type == 4) {
                UserPropSilverDialog(mAdapter.data[position]).show(
                    childFragmentManager,
                    "UserPropSilverDialog"
                )
            } else {
                // A new dialog for each tap, with its own copy of this fragment's arguments.
                showPropDialog = UserPropShowDialog()
                showPropDialog.setIsBuy(false)
                showPropDialog.arguments = arguments?.let { Bundle(it) } ?: Bundle()
                showPropDialog.arguments!!.putSerializable("prop", mAdapter.data[position])
                showPropDialog.show(activity!!.supportFragmentManager, "UserPropShowDialog")
            }
        }
        mInvalidAdapter.setOnItemClickListener { _, _, position ->
            if (type == 4) {
                UserPropSilverDialog(mInvalidAdapter.data[position]).show(
                    childFragmentManager,
                    "UserPropSilverDialog"
                )
            } else {
                // Items from the invalid list open the dialog in buy mode.
                showPropDialog = UserPropShowDialog()
                showPropDialog.setIsBuy(true)
                showPropDialog.arguments = arguments?.let { Bundle(it) } ?: Bundle()
                showPropDialog.arguments!!.putSerializable("prop", mInvalidAdapter.data[position])
                showPropDialog.show(activity!!.supportFragmentManager, "UserPropShowDialog")
            }
        }
        // Only the use button of an item with belongActivity 0 opens the buy dialog; items with
        // belongActivity 1, which the adapter labels as event-exclusive, ignore the tap.
        mInvalidAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.use && mInvalidAdapter.data[position].belongActivity == 0) {
                SC.get(IUserModuleSvr::class.java).showBuyPropDialog(parentFragmentManager, mInvalidAdapter.data[position])
            }
        }
        // Use on an item with status 0 requests use by id; every other child click, including use
        // on an item with any other status, unloads that prop by id.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.use && mAdapter.data[position].status == 0) {
                mViewModel.getPropUse(mAdapter.data[position].id)
            } else {
                mViewModel.unloadProp(mAdapter.data[position].id)
            }
        }
    }

    /**
     * The dialog last shown; each click creates a new one with its own buy flag and "prop".
     */
    private var showPropDialog = UserPropShowDialog()

    override fun setView() {
        // Three columns for current props; the invalid list sits below them as this adapter's
        // footer.
        mViewBinding.recyclerview.layoutManager = GridLayoutManager(context, 3)
        mViewBinding.recyclerview.adapter = mAdapter
        addInvalid()
        val emptyView = EmptyFullView(context)
        // Only types 1, 2, 6 and 7 get a message, built from the unavailable prefix joined with
        // that category's name string; other types set no message.
        when (type) {
            1 -> {//头像框
                emptyView.setEmptyContent(getString(R.string.currently_unavailable) + getString(R.string.avatar_frame))
            }
            2 -> {//坐骑
                emptyView.setEmptyContent(getString(R.string.currently_unavailable) + getString(R.string.comein_svga))
            }
            6 -> {//聊天框
                emptyView.setEmptyContent(getString(R.string.currently_unavailable) + getString(R.string.bubble_frame))
            }
            7 -> {//房间背景
                emptyView.setEmptyContent(getString(R.string.currently_unavailable) + getString(R.string.party_set_room_bg))
            }
        }
        // The empty view's shop button is forced visible and calls startPropStop on the user
        // module service.
        val tvGoShop = emptyView.findViewById<TextView>(R.id.tvGoShop)
        tvGoShop.visibility = View.VISIBLE
        tvGoShop.setOnClickListener {
            SC.get(IUserModuleSvr::class.java).startPropStop(context!!)
        }
        mAdapter.setEmptyView(emptyView)
        mAdapter.type = type
    }

    private fun addInvalid() {
        val invalidView =
            layoutInflater.inflate(R.layout.user_fragment_prop_invalid, null)
        invalidView.findViewById<RecyclerView>(R.id.rvInvalid).adapter = mInvalidAdapter
        invalidView.findViewById<TextView>(R.id.tvGoShop).setOnClickListener {
            SC.get(IUserModuleSvr::class.java)
                .startPropStop(context!!)
        }
        // Clearing first keeps a single footer when setView runs again.
        mAdapter.removeAllFooterView()
        mAdapter.setFooterView(invalidView)
    }
}
