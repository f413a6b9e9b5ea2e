/*
 * Builds the room's bottom button list from the user's gender, web config strings and family-admin
 * status. It shows the list in a grid of at most five columns and routes item taps to Callback by
 * button type. setListener dereferences adapter, which setView creates, so setView must have run
 * before it. showHideAll toggles between the first five buttons and the full list, reporting the
 * new state through ShowAllCallback.
 */
package com.mobile.room.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.databinding.ViewRecyclerviewBinding
import com.mobile.common.decoration.AutoGridItemDecoration
import com.mobile.common.web.WebConfig
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.user.IUserSvr

class RoomBottomBtnView(context: Context, attributeSet: AttributeSet) : MVVMBaseLinearLayout<RoomVM>(context, attributeSet) {
    private lateinit var mViewBinding: ViewRecyclerviewBinding
    private var adapter: RoomBottomBtnAdapter? = null

    private var isShowAll = false
    private var mList: ArrayList<BottomBtnBean>? = null
    var callback: Callback? = null
    var showAllCallback: ShowAllCallback? = null

    interface Callback {
        fun quickreply()

        fun goldReward()

        fun diamondReward()

        fun gift()

        fun animalPark()

        fun playMiner()

        fun photo()
        fun inviteFamily()
    }

    interface ShowAllCallback {
        fun showAll(isShow: Boolean)
    }

    /**
     * Adds button types 0 to 8 in grid order, so this order decides which five appear when
     * collapsed. Gender 1 gets gold (1), and any other gender gets diamond (2), each only when its
     * config string is non-empty. Type 6 is added only for family admins.
     */
    private fun addData() {
        mList = ArrayList()
        mList!!.add(BottomBtnBean(R.drawable.room_icon_bottom_quick_reply, 0))
        if (SC.get(IUserSvr::class.java).userSession.userInfo.gender == 1) {
            if (WebConfig.goldAward.isNotEmpty()) mList!!.add(BottomBtnBean(R.drawable.room_icon_btn_gold, 1))
        } else {
            if (WebConfig.diamondAward.isNotEmpty()) mList!!.add(BottomBtnBean(R.drawable.room_icon_btn_diamond, 2))
        }
        mList!!.add(BottomBtnBean(R.drawable.room_btn_gift, 3))
        if (WebConfig.animalPark.isNotEmpty()) mList!!.add(BottomBtnBean(R.drawable.room_btn_animal_park, 4))
        if (WebConfig.playMiner.isNotEmpty()) mList!!.add(BottomBtnBean(R.drawable.room_btn_play_miner, 5))
        if (mViewModel.isUserFamilyAdmin()) mList!!.add(BottomBtnBean(R.drawable.room_rotate_isopen, 6))
        mList!!.add(BottomBtnBean(R.drawable.room_icon_btn_invite_family, 7))
        if (WebConfig.image.isNotEmpty()) mList!!.add(BottomBtnBean(R.drawable.room_icon_bottom_photo, 8))
    }

    private fun  changeItemImg(img: Int, position: Int) {
        mViewBinding.more.setImageResource(img)
    }

    override fun initContentView() {
        mViewBinding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.more.setOnClickListener { showHideAll() }
        // Type 6 has no case here, so a tap on the rotate-pan cell triggers no callback from this
        // listener.
        adapter!!.setOnItemClickListener { _, _, i ->

            when (adapter!!.data[i].type) {
                0 -> callback?.quickreply()
                1 -> callback?.goldReward()
                2 -> callback?.diamondReward()
                3 -> callback?.gift()
                4 -> callback?.animalPark()
                5 -> callback?.playMiner()
                8 -> callback?.photo()
                7-> callback?.inviteFamily()
            }
        }
    }

    override fun setView() {
        super.setView()
        addData()
        // The expand button appears only with more than five items. With exactly five, the
        // collapsed sublist already holds every item.
        mViewBinding.more.visibility = if (mList!!.size > 5) View.VISIBLE else View.GONE
        adapter = RoomBottomBtnAdapter()
        // The column count is the item count capped at five: 3 items give 3 columns, and 7 items
        // give 5.
        val span = if (mList!!.size >= 5) 5 else mList!!.size
        val layoutManager = GridLayoutManager(
            context,
            span
        )
        mViewBinding.mRecyclerView.layoutManager = layoutManager
        mViewBinding.mRecyclerView.adapter = adapter

        // Uses 27f spacing for five or more items and 36f for fewer.
        val f = if (mList!!.size >= 5) 27f else 36f
        mViewBinding.mRecyclerView.addItemDecoration(AutoGridItemDecoration(f))
        // isShowAll starts false, so this first call takes the collapse branch. It shows the first
        // five items and sets isShowAll to true, so the next tap on the more button expands.
        showHideAll()

    }

    /**
     * Passing true expands and passing false collapses. Afterwards isShowAll holds the opposite
     * value, because it marks what the next toggle will do.
     */
    fun showAll(showAll: Boolean) {
        isShowAll = showAll
        showHideAll()
    }

    fun showHideAll() {
        if (isShowAll) {
            isShowAll = false
            adapter!!.setNewData(mList)
            showAllCallback?.showAll(true)
            changeItemImg(R.drawable.room_icon_hide_more, 5)
        } else {
            isShowAll = true
            // subList is a view backed by mList. mList is rebuilt only in addData.
            adapter!!.setNewData(if (mList!!.size >= 5) mList!!.subList(0, 5) else mList)
            showAllCallback?.showAll(false)
            changeItemImg(R.drawable.room_icon_show_more, 5)
        }

    }
}
