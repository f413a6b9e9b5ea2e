/*
 * A ranking list page that reads tabId and dayId from its arguments and asks RoomRankVM for the
 * sent-gift ranking (tab 1) or the received-gift ranking (any other tab). Results go into a
 * RecyclerView whose adapter is built on the first result and refilled on later ones. Events on
 * the LiveDataBus key "ROOM_RANK_TAB_POPUP" that match this tab and day trigger a new query using
 * the event's type. For tab 2 with dayId below 3, and only when roomInfo.uid equals the view
 * model's uid, a data row shows gold, minutes and days. setView reads tabId and dayId, which stay
 * 0 until initDataObserver assigns them.
 */
package com.mobile.room.party.rank

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.room.R
import com.mobile.room.databinding.RoomFragmentRankBinding
import com.mobile.room.rank.RoomRankAdapter
import com.mobile.room.rank.RoomRankVM
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.room.RoomRankPopTabBean
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.util.DensityUtil

class PartyRoomRankFragment : MVVMBaseFragment<RoomRankVM>() {
    private lateinit var mViewBinding: RoomFragmentRankBinding
    /**
     * Stays null until the first ranking data arrives; setAdapter creates it only once.
     */
    private var adapter: RoomRankAdapter? = null
    private var tabId = 0
    private var dayId = 0
    override fun getContentView(): View {
        mViewBinding = RoomFragmentRankBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {}
    override fun setListener() {}

    override fun initDataObserver() {
        super.initDataObserver()
        // Bundle.getInt returns 0 for a missing key, and null arguments also give 0, so a missing
        // tab id falls into the received branch.
        tabId = arguments?.getInt("tabId") ?: 0
        dayId = arguments?.getInt("dayId") ?: 0
        // For example, tabId 1 with dayId 0 calls queryGiftSend(0), while tabId 2 calls
        // queryGiftReceive(0).
        if (tabId == 1) {
            mViewModel.queryGiftSend(dayId)
        } else {
            mViewModel.queryGiftReceive(dayId)
        }
        mViewModel.mGiftData.observe(this) { data ->
            setAdapter(data)
        }
        mViewModel.mGetAnchorDataData.observe(this) { data ->
            mViewBinding.rankDataAll.text = " ${data.goldNum.toInt()}"
            mViewBinding.rankDataTime.text = " ${data.minutes.toInt()}min"
            mViewBinding.rankDataDay.text =
                " ${String.format(getString(R.string.room_rank_anchor_data4), data.days)}"
        }
      // Events whose tabId and dayId differ from this page are ignored. For a matching event, its
      // type takes the place dayId had in the first query.
      LiveDataBus.with("ROOM_RANK_TAB_POPUP",RoomRankPopTabBean::class.java)
            .observe(this) {
                if (it.tabId==tabId&&it.dayId==dayId){
                    if (tabId == 1) {
                        mViewModel.queryGiftSend(it.type)
                    } else {
                        mViewModel.queryGiftReceive(it.type)
                    }
                    /*主播才能看*/
                    if (tabId==2&&dayId<3&&mViewModel.roomInfo.uid==mViewModel.uid)
                        mViewModel.getAnchorData(it.type)
                }
            }
    }

    override fun onEmpty(apiCode: Int) {
        // When adapter is still null, the ?. call skips the clear.
        super.onEmpty(apiCode)
        /*无数据时清空列表*/
        adapter?.setNewData(ArrayList())
    }

    override fun setView() {
        /*主播才能看*/
        if (tabId==2&&dayId<3&&mViewModel.roomInfo.uid==mViewModel.uid){
            mViewBinding.rankDataLin.visibility=View.VISIBLE
            mViewModel.getAnchorData(dayId)
        }else{
            mViewBinding.rankDataLin.visibility=View.GONE
        }
    }

    private fun setAdapter(mData: List<HomeRankData>) {
        // The first call builds the adapter with this page's tabId, the layout manager and the
        // spacing. Later calls only replace the data, so the decoration is not added again.
        if (adapter == null) {
            adapter = RoomRankAdapter(mData).apply {
                this.tabId = this@PartyRoomRankFragment.tabId
            }
            val layout = WrapContentLLManager(context, LinearLayoutManager.VERTICAL, false)
            // Items are spaced by 0 and by 10 dp converted to pixels.
            mViewBinding.roomRvRank.addItemDecoration(
                SpacesItemDecoration(
                    0,
                    DensityUtil.dip2px(BaseApp.gContext, 10f)
                )
            )
            mViewBinding.roomRvRank.layoutManager = layout
            /*防闪烁  视情况添加以下代码 */
            mViewBinding.roomRvRank.itemAnimator = null
            /*预加载 两屏左右*/
            mViewBinding.roomRvRank.setItemViewCacheSize(10)
            mViewBinding.roomRvRank.isDrawingCacheEnabled = true
            mViewBinding.roomRvRank.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            /*让容器变成设计好的大小*/
            mViewBinding.roomRvRank.setHasFixedSize(true)
            mViewBinding.roomRvRank.adapter = adapter
            // A tap on an item opens the info page for the uid of the clicked row through the user
            // module service.
            adapter!!.setOnItemClickListener { _, v, pos ->
                val bean = adapter!!.data[pos]
                SC.get(IUserModuleSvr::class.java).startInfo(v.context, bean.uid)
            }
        } else {
            adapter?.setNewData(mData)
        }
    }
}
