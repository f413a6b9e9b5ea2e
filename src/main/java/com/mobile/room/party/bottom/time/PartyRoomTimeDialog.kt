/*
 * Shows a bottom dialog for starting a room countdown. The user picks a duration from a
 * three-column grid of presets plus a custom cell, and picks which seated players it applies to.
 * On confirm, both choices go to the view model's setCountDown. The grid selection lives in the
 * TimeBean isSelect flags, and its index reads seconds from the parallel mTime array. The custom
 * value arrives from PartyRoomTimeSeleteDialog over the "PARTY_TIME_SETTING" LiveDataBus channel.
 * Player choice lives in the GiftPlayerAdapter items' isSelected flags, and the all-mic toggle
 * mirrors whether every item is selected.
 */
package com.mobile.room.party.bottom.time

import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogTimeBinding
import com.mobile.room.party.bottom.PartyRoomSetMenuDiallogAdapter
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.dalvenix.core.util.DensityUtil

class PartyRoomTimeDialog : MVVMBaseDialogFragment<RoomVM>() {
    private lateinit var mViewBinding: PartyDialogTimeBinding
    /**
     * True when every listed player is selected; it drives the all-mic button's selected look and
     * background.
     */
    private var mIsAllMic = false
    private var mGiftPlayerAdapter: GiftPlayerAdapter? = null

    /**
     * Grid labels, index-aligned with mTime; index 5 is the custom cell.
     */
    private var title = arrayOf(
        "30s",
        "3min",
        "5min",
        "10min",
        "30min",
        ResUtils.getString(R.string.party_set_room_time_custom),
    )
    /**
     * Seconds for each label, e.g. "3min" is 3 * 60 = 180. Slot 5 holds the custom value and goes
     * back to 0 whenever a preset is tapped.
     */
    private var mTime = arrayOf(
        30,
        3 * 60,
        5 * 60,
        10 * 60,
        30 * 60,
        0
    )
    var mAdapter = PartyRoomSetMenuDiallogAdapter()
    /**
     * Compares the selected count with the item count (3 of 3 selected gives true), then repaints
     * the button; with no adapter the flag keeps its old value.
     */
    private fun allMicState() {
        mGiftPlayerAdapter?.let {
            mIsAllMic = getSelectSize() == it.data.size
        }
        setAllMicView()
    }

    /**
     * Returns 0 when the player adapter does not exist yet.
     */
    private fun getSelectSize(): Int {
        var size = 0
        mGiftPlayerAdapter?.let { adapter ->
            adapter.data.forEach {
                if (it.isSelected) size++
            }
        }
        return size
    }

    override fun setView() {
        super.setView()
        initAdapter()
    }

    /**
     * Adds one TimeBean per label with the first one selected, so the default choice is 30
     * seconds.
     */
    private fun initAdapter() {
        for ((index, value) in title.withIndex()) {
            val info = TimeBean(false, value)
            if (index == 0) {
                info.isSelect = true
            }
            mAdapter.addData(info)
        }
        mAdapter.data[0].isSelect = true
        mViewBinding.rvTime.layoutManager = GridLayoutManager(context, 3)
        mViewBinding.rvTime.adapter = mAdapter
        // Tapping the last cell opens the custom-entry dialog and leaves the selection unchanged.
        // Tapping a preset selects it and resets the custom cell to its plain label with 0
        // seconds.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == mAdapter.data.size - 1) {
                PartyRoomTimeSeleteDialog().show(activity!!.supportFragmentManager, "PartyRoomTimeSeleteDialog")
            } else {
                selectTime(position)
                mAdapter.data[5] = TimeBean(false,  ResUtils.getString(R.string.party_set_room_time_custom))
                mTime[5] = 0
            }
        }
        // Only players on seats numbered above 2 are offered for selection.
        val list = mutableListOf<PlayerInfo>()
        SC.get(IRoomSvr::class.java).getSession().roomChairInfo.mChairPlayers.forEach {
            if (it.seatNo.toInt() > 2) {
                list.add(it)
            }
        }
        setGiftPlayerAdapter(list)
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = PartyDialogTimeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mViewBinding.btnSure.setOnClickListener {
            // Falls back to 30 seconds if no cell is selected; the first selected cell wins.
            var time = 30
            for ((index, item) in mAdapter.data.withIndex()) {
                if (item.isSelect) {
                    time = mTime[index]
                    break
                }
            }
            // Joins the selected players' seat numbers with commas, e.g. seats 3 and 5 give "3,5".
            var seatids : String = ""
            mGiftPlayerAdapter!!.data.forEach {
                if (it.isSelected) {
                    if (seatids.isNotEmpty()) {
                        seatids += ","
                    }
                    seatids += it.seatNo
                }
            }
            // At least one player must be chosen before the request is sent.
            if (seatids.isEmpty()) {
                BaseToast.show(R.string.please_choose_user)
                return@setOnClickListener
            }
            mViewModel.setCountDown(time, seatids)
        }
        mViewBinding.giftFlAllMic.setOnClickListener {
            onAllMicClicked()
        }

    }
    override fun initDataObserver() {
        super.initDataObserver()
        // A custom value from the entry dialog selects slot 5, relabels it in seconds (90 gives
        // "90s") and stores 90 in mTime[5].
        LiveDataBus.with("PARTY_TIME_SETTING", Int::class.java).observe(this) {
            selectTime(5)
            mAdapter.data[5] = TimeBean(true, "${it}s")
            mTime[5] = it
            mAdapter.notifyItemChanged(5)
        }
        // The dialog closes only when the view model reports true.
        mViewModel.mCountDown.observe(this){
            if(it){
                dismiss()
            }
        }
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    /**
     * Keeps a single selection: it clears every flag, marks index i and refreshes the whole grid.
     */
    private fun selectTime(i: Int) {
        mAdapter.data.forEach {
            it.isSelect = false
        }
        mAdapter.data[i].isSelect = true
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Flips the flag, repaints the button, then copies the new state onto every player item.
     */
    private fun onAllMicClicked() {
        mIsAllMic = !mIsAllMic
        setAllMicView()
        setAllMicState(mIsAllMic)
    }

    private fun setAllMicState(isAllMic: Boolean) {
        mIsAllMic = isAllMic
        mGiftPlayerAdapter?.let {
            for (i in 0 until it.data.size) {
                it.data[i].isSelected = isAllMic
            }
            mGiftPlayerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Background resource 0 removes the selected-state background.
     */
    private fun setAllMicView() {
        mViewBinding.giftIvAllMic.isSelected = mIsAllMic
        mViewBinding.giftTvAllMic.isSelected = mIsAllMic
        if (mIsAllMic) {
            mViewBinding.giftFlAllMic.setBackgroundResource(R.drawable.gift_icon_player_selected)
        } else {
            mViewBinding.giftFlAllMic.setBackgroundResource(0)
        }
    }
    /**
     * The first call creates the adapter with a horizontal layout and 4dp spacing; later calls
     * only swap in the new list. The all-mic button is hidden when the list is empty.
     */
    private fun setGiftPlayerAdapter(list: MutableList<PlayerInfo>) {
        if (mGiftPlayerAdapter == null) {
            mGiftPlayerAdapter = GiftPlayerAdapter(list)
            mViewBinding.giftRvPlayer.layoutManager = WrapContentLLManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            mViewBinding.giftRvPlayer.addItemDecoration(
                SpacesItemDecoration(
                    DensityUtil.dip2px(BaseApp.gContext, 4f),
                    0
                )
            )
            mViewBinding.giftRvPlayer.adapter = mGiftPlayerAdapter
            mGiftPlayerAdapter?.setOnItemClickListener { // 多选，至少保留一个选中
                _, _, position ->
                if (mGiftPlayerAdapter!!.data.size > position) {
                    if (isSelectedOnce(position)) {
                        return@setOnItemClickListener
                    }
                    mGiftPlayerAdapter?.data!![position].isSelected =
                        !mGiftPlayerAdapter?.data!![position].isSelected
                    mGiftPlayerAdapter!!.notifyItemChanged(position, "1")
                    allMicState()
                }
            }
        } else {
            mGiftPlayerAdapter?.setNewData(list)
        }
        if (list.size > 0) {
            mViewBinding.giftFlAllMic.visibility = View.VISIBLE
        } else {
            mViewBinding.giftFlAllMic.visibility = View.GONE
        }
    }

    /**
     * Returns true only if position is selected and no other item is, e.g. only item 2 selected
     * and position 2 gives true, which blocks that deselect.
     */
    private fun isSelectedOnce(position: Int): Boolean {
        var isSelected = false
        val total : Int = mGiftPlayerAdapter!!.data.size
        var selectedNum = 0
        for (i in 0 until total) {
            if (mGiftPlayerAdapter!!.data[i].isSelected) {
                if (i == position) {
                    isSelected = true
                }
                selectedNum++
            }
        }
        return isSelected && selectedNum == 1
    }
}
