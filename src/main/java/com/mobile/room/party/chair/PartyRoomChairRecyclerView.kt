/*
 * Hosts the party room's seat grid: a four-column RecyclerView that setSeatData fills with the
 * seat list padded by two empty cells. Taps on a cell go to the user card, the admin menu, a
 * direct mic-up or a mic application. Voice, dice and emoji effects arrive by seat index, are
 * mapped to grid positions by changePosition and are applied to the child view at that index. Dice
 * effects run on per-cell CountDownTimers held in timeMap, which onDestroyView cancels.
 */
package com.mobile.room.party.chair

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyRoomViewChairRecyclerBinding
import com.mobile.service.api.room.PlayerInfo

class PartyRoomChairRecyclerView(context: Context, attributeSet: AttributeSet) : MVVMBaseLinearLayout<RoomVM>(context, attributeSet) {

    /**
     * Stays null until setView creates it; each use checks for null first.
     */
    private var mAdapter: PartyRoomChairAdapter? = null
    private lateinit var mViewBinding: PartyRoomViewChairRecyclerBinding
    /**
     * Keys are grid positions, not seat indexes; each entry holds the running dice timer for that
     * cell.
     */
    private var timeMap = HashMap<Int, CountDownTimer>()

    /**
     * Cancelling before removing stops any pending tick from touching the cell after its entry is
     * gone.
     */
    private fun stopTimer(newPosition: Int) {
        timeMap[newPosition]?.cancel()
        timeMap.remove(newPosition)
    }

    override fun initContentView() {
        mViewBinding = PartyRoomViewChairRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Cancels every running dice timer so that none ticks against views after teardown.
     */
    override fun onDestroyView() {
        for (entry in timeMap.entries) {
            entry.value?.cancel()
        }
        timeMap.clear()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        super.setListener()
        // Attaches only when mAdapter already exists, so it relies on setView having run first.
        mAdapter?.let { adapter ->
            adapter.setOnItemClickListener { _, _, i ->
                if (mAdapter != null && i != 0 && i != 3) {
                    val userInfo = mAdapter!!.data[i]
                    // A positive uid marks an occupied seat, whose user card is requested over the
                    // bus; any other uid means the seat is empty.
                    if (userInfo.uid > 0) {
                        LiveDataBus.with("ROOM_SHOW_USER_INFO", Long::class.java).postValue(userInfo.uid)
                    } else {
                        if (getMViewModel().isFamilyAdmin()) {
                            showAdminMenu(userInfo)
                        } else if (getMViewModel().roomConfig.freedom > 0) {
                            if (userInfo.seatStatus != 2)
                                upMic(userInfo.seatNo)
                            else
                                BaseToast.show(context.getString(R.string.party_mic_islock))

                        } else {
                            if (userInfo.seatStatus != 2)
                                LiveDataBus.with("Party_User_Apply_Mic", PlayerInfo::class.java).postValue(userInfo)
                            else
                                BaseToast.show(context.getString(R.string.party_mic_islock))

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a three-entry menu whose ids 1, 2 and 3 match the when branches below. The label of
     * entry 2 switches between unlock and lock according to the seat's current status.
     */
    private fun showAdminMenu(userInfo: PlayerInfo) {
        val menus = arrayListOf<BaseItem>()
        menus.add(BaseItem(1, ResUtils.getText(R.string.party_admin_upmic_menu_invite)))
        if (userInfo.seatStatus == 2)
            menus.add(BaseItem(2, ResUtils.getText(R.string.party_admin_upmic_menu_unlock)))
        else
            menus.add(BaseItem(2, ResUtils.getText(R.string.party_admin_upmic_menu_lock)))
        menus.add(BaseItem(3, ResUtils.getText(R.string.party_admin_upmic_menu_upmic)))
        val mItemDialog = BaseItemDialog(menus)
        mItemDialog.arguments = Bundle()
        mItemDialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                when (type) {
                    1 ->
                        if (userInfo.seatStatus != 2)
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java).postValue(userInfo)
                        else
                            BaseToast.show(context.getString(R.string.party_mic_islock))
                    // Sends the opposite state: 0 for a seat now at status 2, otherwise 1.
                    2 -> getMViewModel().setRoomSeatLock(if (userInfo.seatStatus == 2) 0 else 1, userInfo.seatNo)
                    3 -> {
                        if (userInfo.seatStatus != 2)
                            upMic(userInfo.seatNo)
                        else
                            BaseToast.show(context.getString(R.string.party_mic_islock))
                    }
                }
            }
        }
        mItemDialog.show((activity).supportFragmentManager, "showAdminMenu")
    }

    /**
     * Sits only after RECORD_AUDIO is granted. A permanent denial opens the permission settings
     * screen, and a plain denial does nothing.
     */
    internal fun upMic(seatNo: String) {

        XXPermissions.with((activity))
                .permission("android.permission.RECORD_AUDIO")
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: List<String?>, never: Boolean) {
                        if (never) {
                            XXPermissions.startPermissionActivity((activity), permissions)
                        }
                    }

                    override fun onGranted(permissions: List<String?>, all: Boolean) {
                        // all is false when only part of the request was granted, and then the
                        // seat is not taken.
                        if (all) {
                            getMViewModel().sitChair(seatNo)
                        }
                    }
                })
    }

    // Inserts empty placeholder cells at adapter positions 0 and 3 of the 4-column grid
    fun setSeatData(infos: java.util.ArrayList<PlayerInfo?>) {
        // Example: seats [A, B, C] become [A, B, null, C] and then [null, A, B, null, C], so A, B
        // and C land at positions 1, 2 and 4. With a single seat, only position 0 is padded.
        if (infos.size > 1) infos.add(2, null)
        infos.add(0, null)
        mAdapter?.setNewData(infos)
    }

    fun updateChairSound(position: Int, hasSound: Boolean) {
        // Returns without touching views while the hosting activity is finishing.
        if ((activity)?.isFinishing == true) return
        val changePosition = changePosition(position)
        Log.e("=====================更新麦位声音", "${changePosition}__$hasSound")
        if (mAdapter != null && changePosition > 0) {
            // getChildAt indexes the RecyclerView's currently attached children, not the adapter
            // data.
            val childAt = mViewBinding.partyRoomRecyclerView.getChildAt(changePosition)
            if (childAt is PartyRoomChairView) {
                if (hasSound)
                    childAt.startVoice()
                else
                    childAt.stopVoice()
            }

        }
    }


    fun updateChairDiceSvga(position: Int, content: String, diceValue: Long) {
        if ((activity)?.isFinishing == true) return
        val changePosition = changePosition(position)
        Log.e("=====================更新动态骰子", "${changePosition}")
        if (mAdapter != null && changePosition > 0) {
            // Any earlier timer for this cell is cancelled first, so a new roll restarts the full
            // four-second cycle.
            stopTimer(changePosition)
            if (!timeMap.containsKey(changePosition)) {
                // Runs for 4000 ms with a tick every 1000 ms. Ticks with more than 2000 ms left
                // play the rolling animation, later ticks show the static result, and onFinish
                // clears the dice and drops the map entry.
                val countDownTimer = object : CountDownTimer(4000, 1000) {
                    override fun onFinish() {
                        // Each callback looks the cell up again by index instead of holding a view
                        // reference.
                        val childAt = mViewBinding.partyRoomRecyclerView.getChildAt(changePosition)
                        if (childAt is PartyRoomChairView) {
                            childAt.stopDice()
                        }
                        stopTimer(changePosition)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        if (millisUntilFinished > 2000) {
                            val childAt = mViewBinding.partyRoomRecyclerView.getChildAt(changePosition)
                            if (childAt is PartyRoomChairView) {
                                childAt.startDiceSvga(diceValue)
                            }
                        } else {
                            val childAt = mViewBinding.partyRoomRecyclerView.getChildAt(changePosition)
                            if (childAt is PartyRoomChairView) {
                                childAt.startDiceImg(content, diceValue)
                            }
                        }
                    }
                }
                // Stored before starting, so stopTimer and onDestroyView can reach the timer.
                timeMap[changePosition] = countDownTimer
                timeMap[changePosition]!!.start()
            }
        }
    }

    fun updateChairEmojiSvga(position: Int, path: String) {
        if ((activity)?.isFinishing == true) return
        val changePosition = changePosition(position)
        Log.e("=====================更新动态表情", "${changePosition}")
        if (mAdapter != null && changePosition > 0) {
            val childAt = mViewBinding.partyRoomRecyclerView.getChildAt(changePosition)
            if (childAt is PartyRoomChairView) {
                childAt.startEmojiSvga(path)
            }
        }
    }

    // Maps a seat index to its grid position, skipping the placeholder cells at 0 and 3
    private fun changePosition(position: Int): Int {
        when (position) {
            // Example: seat 0 maps to 1, seat 1 to 2, seat 2 to 4 and seat 5 to 7, matching the
            // layout built by setSeatData.
            0 -> return 1
            1 -> return 2
            else -> return position + 2
        }
    }

    override fun setView() {
        super.setView()
        mAdapter = PartyRoomChairAdapter()
        // With four columns, the two padding cells are the first and last cells of the first row,
        // leaving seats 0 and 1 between them.
        mViewBinding.partyRoomRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.partyRoomRecyclerView.adapter = mAdapter
    }
}
