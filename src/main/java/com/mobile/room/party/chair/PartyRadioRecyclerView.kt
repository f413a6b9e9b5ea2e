/*
 * Renders a party room's seats and a three-slot guard ranking strip, and turns seat taps into
 * sitting, inviting, applying or admin actions. The chair views are collected once, with the
 * anchor chair first and then each chair cell of every table row. That list index is the key
 * shared by the click listeners, setSeatData, the avatar list and the animation methods. setView
 * must run before setListener, because listeners are attached to the list it builds, and every
 * sit-down here goes through the microphone permission request in upMic.
 */
package com.mobile.room.party.chair

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TableRow

import androidx.recyclerview.widget.GridLayoutManager

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mobile.common.base.BaseItem
import com.mobile.common.base.BaseItemDialog
import com.mobile.common.utils.ImageLoader
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyRadioViewChairRecyclerviewBinding
import com.mobile.service.api.room.GuardJackRank
import com.mobile.service.api.room.PlayerInfo
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L

/**
 * Inflated through its binding in initContentView. mViewModel and activity come from the MVVM base
 * layout and are used for room state, permissions and dialogs.
 */
class PartyRadioRecyclerView(context: Context, attributeSet: AttributeSet) :MVVMBaseLinearLayout<RoomVM>(context, attributeSet){
    /**
     * Receives taps on partTv. It stays null until setCallback is called, and until then the tap
     * does nothing.
     */
    private var callback:Callback?=null
    private lateinit var mViewBinding: PartyRadioViewChairRecyclerviewBinding

    /**
     * Chair views by seat index: 0 is the anchor chair, then the table cells in row order.
     * initViewList fills it and onDestroy empties it. Each index must match the same index in the
     * seat data.
     */
    private lateinit var mViewList: ArrayList<PartyRoomChairItemView>

    /**
     * Last list passed to setSeatData, read by seat clicks. Clicks do nothing while it is null or
     * empty.
     */
    private var mInfoList:ArrayList<PlayerInfo>? = null
    /**
     * Created on the first upDataKnigthList call and reused for later refreshes.
     */
    private var mKnigthAdapter: PartyKnigthAdapter? = null
    /**
     * Explanation popup for iconExplain, sized to its content. It is focusable, so it takes key
     * focus while shown.
     */
    private val popupWindow : PopupWindow

    init {
       val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

      val contentViewHelp =  inflater.inflate(R.layout.popu_knigth_explain, null)

        popupWindow =  PopupWindow(contentViewHelp,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popupWindow.setFocusable(true)
    }
    /**
     * Rebuilds the chair list from the layout. Example: two rows of four chairs give nine entries,
     * with the anchor at 0 and the row cells at 1 to 8. Children that are not TableRows, and cells
     * that are not chairs, are skipped and take no index.
     */
    private fun initViewList(){
        mViewList = ArrayList()
        val childCount = mViewBinding.mTableLayout.childCount
        mViewList.add(mViewBinding.chairAnchor)
        for (i in 0 until childCount) {
            val childAt = mViewBinding.mTableLayout.getChildAt(i)
            if (childAt is TableRow) {
                val childCount1 = childAt.childCount
                for (i in 0 until childCount1) {
                    val childAt1 = childAt.getChildAt(i)
                    if (childAt1 is PartyRoomChairItemView) {
                        mViewList.add(childAt1)
                    }
                }
            }
        }
    }
    /**
     * Builds the menu for an admin tapping an empty seat. Invite is always offered. Lock or unlock
     * is offered only when seatNo, parsed as a number, is above 7. Sit down is offered when
     * showMic is set and the host chair's uid differs from the current user's. Item ids 1 to 3 are
     * what the listener switches on.
     */
    private fun showAdminMenu(userInfo: PlayerInfo, showMic: Boolean = true) {

        val data = arrayListOf<BaseItem>()
        data.add(
            BaseItem(
                1,
                ResUtils.getText(R.string.party_admin_upmic_menu_invite)
            )
        )

        if (userInfo.seatNo.toLong() > 7) {
            // Status 2 is treated as locked throughout this class, so a locked seat offers unlock
            // instead of lock.
            if (userInfo.seatStatus == 2) {
                data.add(
                    BaseItem(
                        2,
                        ResUtils.getText(R.string.party_admin_upmic_menu_unlock)
                    )
                )
            } else {
                data.add(
                    BaseItem(
                        2,
                        ResUtils.getText(R.string.party_admin_upmic_menu_lock)
                    )
                )
            }
        }
        if (showMic && mViewModel.chairPlayers[0].uid != mViewModel.uid) {
            data.add(
                BaseItem(
                    3,
                    ResUtils.getText(R.string.party_admin_upmic_menu_upmic)
                )
            )
        }

        val itemDialog = BaseItemDialog(data)
        itemDialog.arguments = Bundle()
        itemDialog.mListener = object : BaseItemDialog.OnItemClickListener {
            override fun onItemClicked(type: Int) {
                when (type) {
                    1 -> {
                        // Inviting onto a locked seat is refused with a toast. Otherwise the seat
                        // is posted on the bus for another listener to handle the invitation.
                        if (userInfo.seatStatus != 2) {
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java)
                                .postValue(userInfo)
                        } else {
                            BaseToast.show(context.getString(R.string.party_mic_islock))
                        }
                    }
                    2 -> {
                        // Toggles the lock: a locked seat (status 2) sends 0, and any other status
                        // sends 1, along with the seat number.
                        mViewModel.setRoomSeatLock(
                            if (userInfo.seatStatus == 2) 0 else 1,
                            userInfo.seatNo
                        )
                    }
                    3 -> {
                        if (userInfo.seatStatus != 2) {
                            upMic(userInfo.seatNo)
                        } else {
                            BaseToast.show(context.getString(R.string.party_mic_islock))
                        }

                    }
                }
            }

        }
        itemDialog.show(activity.supportFragmentManager, "showAdminMenu")
    }

    /**
     * Sits the current user on the given seat number only after RECORD_AUDIO is granted. A partial
     * grant does nothing. A permanent denial opens the app's permission settings instead, without
     * sitting.
     */
    fun upMic(index: String) {
        //首先判断有没有录音权限
        XXPermissions.with(activity).permission(Permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        mViewModel.sitChair(index)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        XXPermissions.startPermissionActivity(activity, permissions)
                    }
                }
            })
    }
    /**
     * Non-admin path for empty seats beyond the guard seats. With freedom above zero the user sits
     * directly through upMic; otherwise an apply request is posted. In both modes a locked seat
     * only shows a toast.
     */
    private fun upSeat(userInfo: PlayerInfo) {

        if(mViewModel.roomConfig.freedom >0){
            if (userInfo.seatStatus != 2) {
                upMic(userInfo.seatNo)
            } else {
                BaseToast.show(context.getString(R.string.party_mic_islock))
            }
        }else{
            if (userInfo.seatStatus != 2) {
                LiveDataBus.with("Party_User_Apply_Mic", PlayerInfo::class.java)
                    .postValue(userInfo)
            } else {
                BaseToast.show(context.getString(R.string.party_mic_islock))
            }
        }

    }

    /**
     * Returns each chair's avatar view in seat-index order, so callers can map seat positions to
     * on-screen views. It needs the chair list already built by setView.
     */
    fun getMViewList(): ArrayList<View> {

        val list = arrayListOf<View>()
        list.clear()
        for (i in 0 until mViewList.size) {
            val view = mViewList[i].findViewById<View>(R.id.partyRoomImgAvatar)
            list.add(view)
        }
        return list

    }


    override fun initContentView() {
        mViewBinding =
            PartyRadioViewChairRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * After this, setSeatData and the chair animation methods see an empty list and return without
     * touching views.
     */
    override fun onDestroy() {
        mViewList.clear()
    }

    fun  setCallback(callback: Callback){
        this.callback =callback
    }
    /**
     * Each chair gets a listener bound to its list index, and that index later selects both the
     * seat record and the permission rule.
     */
    override fun setListener() {
        var index = 0
        mViewList.forEach {
            it.setOnClickListener(OnItemClickListener(index))
            index++
        }
        mViewBinding.partTv.setOnClickListener {
            callback?.onPartTvClick()
        }
        mViewBinding.iconExplain.setOnClickListener {
            val location = IntArray(2)
            // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, so its
            // height can be used to place it.
            popupWindow.contentView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val popupWidth = popupWindow.contentView.measuredWidth
            val popupHeight = popupWindow.contentView.measuredHeight
            L.info("popupWidth = $popupWidth   popupHeight = $popupHeight")
            mViewBinding.iconExplain.getLocationOnScreen(location)
            // Puts the popup's top at the icon's screen y minus the popup height plus 8 px, so it
            // sits just above the icon with an 8 px overlap. Example: an icon at y 600 and a popup
            // 200 tall give y 408.
            popupWindow.showAtLocation(mViewBinding.iconExplain, Gravity.TOP, 0, location[1]- popupHeight +8)
        }
    }

    /**
     * Stores infos for click handling and pushes entry i into chair i, so infos needs at least as
     * many entries as there are chairs. It returns early once the chair list is empty after
     * onDestroy, but the list is still stored for clicks.
     */
    fun setSeatData(infos: ArrayList<PlayerInfo>) {
        mInfoList = infos
        if (mViewList.isEmpty()) {
            return
        }
        var index = 0
        mViewList.forEach {
            it.updateView(infos[index], index, true)
            index++
        }
        // Seat 0 decides the guard label. It is hidden when the seat is empty, shows guards_my
        // when the current user holds the seat, and shows the general guard text otherwise.
        if (infos[0].uid > 0) {
            mViewBinding.partTv.visibility = View.VISIBLE
            if (infos[0].uid == mViewModel.uid) {
                mViewBinding.partTv.text = context.getText(R.string.guards_my)
            } else {
                mViewBinding.partTv.text = context.getText(R.string.guard)
            }

        } else {
            mViewBinding.partTv.visibility = View.GONE
        }
    }

    /**
     * Builds the chair list and shows the ranking strip with three blank placeholders before any
     * real data arrives.
     */
    override fun setView() {
        initViewList()
        val list = arrayListOf<GuardJackRank>()

        upDataKnigthList(list)
    }

    /**
     * 刷新骑士团列表
     */
    fun upDataKnigthList(guardJackRanks: MutableList<GuardJackRank>){
        // Pads the caller's own list in place to three entries with blank ranks, so the
        // three-column grid always has three cells. Longer lists are left as they are. Example:
        // one rank in gives one real entry and two blank ones.
        if (guardJackRanks.size < 3) {
            val size = 3 - guardJackRanks.size
            for (i in 0 until size) {
                guardJackRanks.add(GuardJackRank())
            }
        }

        // The first call sets up a three-column grid and an item click that opens the user's
        // profile. Entries whose uid is not positive are ignored on click. Later calls only swap
        // the data.
        if (mKnigthAdapter == null) {
            mViewBinding.rlKnigtht.layoutManager = GridLayoutManager(context, 3)
            mKnigthAdapter = PartyKnigthAdapter()
            mKnigthAdapter!!.setNewData(guardJackRanks)
            mViewBinding.rlKnigtht.adapter = mKnigthAdapter
            mKnigthAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (mKnigthAdapter!!.data[position].uid > 0) {
                    SC.get(IUserModuleSvr::class.java)
                        .startInfo(context, mKnigthAdapter!!.data[position].uid)
                }

            }
        } else {
            mKnigthAdapter!!.setNewData(guardJackRanks)
        }
    }



    /**
     * position is a seat index into the chair list and must be in range. Calls are dropped while
     * the activity is finishing or once the list has been cleared.
     */
    fun updateChairDiceSvga(position: Int, content: String, uid: Long) {
        if (activity?.isFinishing == true) {
            return
        }

        if (mViewList.isNotEmpty()) {
            (mViewList[position]).startDiceSvga(content)
        }

    }

    fun updateChairEmojiSvga(position: Int, path: String) {
        if (activity?.isFinishing == true) {
            return
        }
        if (mViewList.isNotEmpty()) {
            (mViewList[position]).startEmojiSvga(path)
        }

    }

    /**
     * Starts or stops the speaking animation on that seat's chair, with the same guards as the
     * dice and emoji methods.
     */
    fun updateChairSound(position: Int, hasSound: Boolean) {
        if (activity?.isFinishing == true) {
            return
        }
        if (mViewList.isNotEmpty()) {
            if(hasSound){
                (mViewList[position]).startVoiceSvga()
            }else{
                (mViewList[position]).stopVoiceSvga()
            }
        }
    }

    /**
     * Decides what a tap on a chair does, based on its seat index, whether the seat is occupied
     * and the viewer's roles.
     */
    inner class OnItemClickListener(var index: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            if (mInfoList == null || mInfoList!!.isEmpty()) {
                return
            }
            // Every seat except the host seat is blocked while the view model's host chair has no
            // user. Seat 0 itself stays tappable so someone can take it.
            if (index > 0 && mViewModel.chairPlayers[0].uid <= 0) {
                // 房主不在麦位
                BaseToast.show(ResUtils.getText(R.string.common_apply_nobod_permissions))
                return
            }
            val info = mInfoList!![index]
            // An occupied seat always opens that user's info, regardless of roles.
            if (info.uid > 0) {
                LiveDataBus.with("ROOM_SHOW_USER_INFO", Long::class.java).postValue(info.uid)
            } else {
                when (index) {
                    // Empty host seat: only a family admin may sit; anyone else gets a toast.
                    0 -> {
                        if (mViewModel.isFamilyAdmin()) {
                            upMic(info.seatNo)
                        } else {
                            BaseToast.show(ResUtils.getText(R.string.common_apply_anchor_permissions))
                        }
                    }
                    // Seats 1 and 2 need a gold guard to sit, seats 3 and 4 silver, and seats 5
                    // and 6 copper. An anchor-radio viewer posts an invitation instead. Example: a
                    // viewer who is not anchor radio taps empty seat 3 and sits through upMic when
                    // isSilverGuard is true, or gets the silver toast otherwise.
                    1 -> {
                        if (mViewModel.isAnchorRadio()) {
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java)
                                .postValue(info)
                        } else if (mViewModel.isGoldGuard()) {
                            upMic(info.seatNo)
                        } else {
                            BaseToast.show(ResUtils.getText(R.string.common_apply_gold_permissions))
                        }
                    }
                    2 -> {
                        if (mViewModel.isAnchorRadio()) {
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java)
                                .postValue(info)
                        } else if (mViewModel.isGoldGuard()) {
                            upMic(info.seatNo)
                        } else {
                            BaseToast.show(ResUtils.getText(R.string.common_apply_gold_permissions))
                        }
                    }
                    3 -> {
                        if (mViewModel.isAnchorRadio()) {
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java)
                                .postValue(info)
                        } else if (mViewModel.isSilverGuard()) {
                            upMic(info.seatNo)
                        } else {
                            BaseToast.show(ResUtils.getText(R.string.common_apply_silver_permissions))
                        }
                    }
                    4 -> {
                        if (mViewModel.isAnchorRadio()) {
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java)
                                .postValue(info)
                        } else if (mViewModel.isSilverGuard()) {
                            upMic(info.seatNo)
                        } else {
                            BaseToast.show(ResUtils.getText(R.string.common_apply_silver_permissions))
                        }
                    }
                    5 -> {
                        if (mViewModel.isAnchorRadio()) {
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java)
                                .postValue(info)
                        } else if (mViewModel.isCopperGuard()) {
                            upMic(info.seatNo)
                        } else {
                            BaseToast.show(ResUtils.getText(R.string.common_apply_copper_permissions))
                        }
                    }
                    6 -> {
                        if (mViewModel.isAnchorRadio()) {
                            LiveDataBus.with("Party_Admin_Invite_Mic", PlayerInfo::class.java)
                                .postValue(info)
                        } else if (mViewModel.isCopperGuard()) {
                            upMic(info.seatNo)
                        } else {
                            BaseToast.show(ResUtils.getText(R.string.common_apply_copper_permissions))
                        }
                    }
                    else -> {
                        // Seats from index 7 on: family admins get the admin menu, and everyone
                        // else follows the room's free-seat or apply rule in upSeat.
                        if (mViewModel.isFamilyAdmin()) {
                            showAdminMenu(info)
                        } else {
                            upSeat(info)
                        }
                    }
                }
            }
        }

    }

    /**
     * Binds one guard rank cell. A positive uid shows the avatar, the nickname and the frame in
     * one state. Otherwise the cell shows the empty knight icon and a blank name, with the frame
     * in the opposite state.
     */
    inner class PartyKnigthAdapter : BaseQuickAdapter<GuardJackRank, BaseViewHolder>(R.layout.item_party_room_guard_knigth) {
        override fun convert(helper: BaseViewHolder, item: GuardJackRank) {
            if (item.uid > 0L) {
                ImageLoader.loadAvatar(
                    context,
                    item.avatar,
                    helper.getView<View>(R.id.ivAvatar) as ImageView
                )
                helper.setText(R.id.tvNickName, item.nickName)
                helper.setGone(R.id.frame, true)
            } else {
                helper.getView<RCImageView>(R.id.ivAvatar)
                    .setImageResource(R.drawable.icon_knigth_empty)
                helper.setText(R.id.tvNickName, "")
                helper.setGone(R.id.frame, false)
            }
        }

    }
    /**
     * Lets the hosting screen react to taps on the guard label.
     */
    interface  Callback{
        fun  onPartTvClick()
    }
}
