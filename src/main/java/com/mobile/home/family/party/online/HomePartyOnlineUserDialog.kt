/*
 * Bottom dialog listing a room's online players, reused for appointing a party admin, inviting
 * users to a seat, or plain browsing. It reads its family info, mode and optional inviting player
 * from its arguments. The list is filled from the room session at setup and refreshed whenever the
 * online-user event fires. Row and button taps are then routed by mode. A successful appointment
 * is announced on the event bus before the dialog closes.
 */
package com.mobile.home.family.party.online

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.view.EmptyFullView
import com.mobile.home.R
import com.mobile.home.databinding.HomeDialogPartyOnlineUserBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo
import com.dalvenix.core.log.L

class HomePartyOnlineUserDialog() : MVVMBaseDialogFragment<HomeFamilyVM>() {
    /**
     * Values go into the arguments Bundle so they survive the fragment being recreated; the system
     * restores it through the no-argument constructor.
     */
    constructor(roomFamilyInfo: FamilyInfo, type: String, playerInfo: PlayerInfo?) : this() {
        arguments = bundleOf(
            "roomFamilyInfo" to roomFamilyInfo,
            "type" to type,
            "playerInfo" to playerInfo
        )
    }
    /**
     * Each getter reads the arguments again on every access, and requireArguments throws if the
     * dialog has no arguments.
     */
    val roomFamilyInfo: FamilyInfo
        get() = requireArguments().getSerializable("roomFamilyInfo") as FamilyInfo
    /**
     * A missing type becomes an empty string, which matches none of the adapter's modes.
     */
    val type: String get() = requireArguments().getString("type", "")
    val playerInfo: PlayerInfo?
        get() = requireArguments().getSerializable("playerInfo") as PlayerInfo?

    private lateinit var mViewBinding: HomeDialogPartyOnlineUserBinding

    private val mAdapter: HomePartyOnlineUserAdapter by lazy {
        HomePartyOnlineUserAdapter()
    }

    override fun getContentView(): View {
        mViewBinding = HomeDialogPartyOnlineUserBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        // Any emission of the appoint state, whatever its value, posts true on Party_Add_Admin and
        // closes the dialog.
        mViewModel.mPartyAdminAppointState.observe(this) {
            LiveDataBus.with("Party_Add_Admin").postValue(true)
            dismissAllowingStateLoss()
        }

        // Closes the dialog whenever ROOM_USER_TA fires, whatever its payload.
        LiveDataBus.with("ROOM_USER_TA").observe(this) {
            dismissAllowingStateLoss()
        }
    }

    override fun onTip(msg: String) {
        BaseToast.show(msg)
    }

    override fun setListener() {
        super.setListener()

        // Asks for a fresh online list for this room. The observer below ignores the event payload
        // and rereads the players from the session.
        SC.get(IRoomSvr::class.java).getMgr().getUserListCtrl()
            .queryOnlineUser(roomFamilyInfo.roomId.toString())
        LiveDataBus.with("ROOM_ONLINE_USER_LIST").observe(this) {
            val onlinePlayers = SC.get(IRoomSvr::class.java).getSession().getOnlinePlayers()
            L.info("房间人数：")
            // An empty session list is skipped, so the existing rows stay instead of being cleared
            // to the empty view.
            onlinePlayers.size.takeIf { it > 0 }?.run {
                mAdapter.setNewData(onlinePlayers.toMutableList())
            }
        }

        // Outside addAdmin mode, a row tap posts the user's uid to ROOM_SHOW_USER_INFO, but only
        // when the host activity's toString contains RoomActivity. In every mode the dialog then
        // closes.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (type != "addAdmin") {
                if (activity.toString().contains("RoomActivity")) {
                    LiveDataBus.with("ROOM_SHOW_USER_INFO", Long::class.java)
                        .postValue(mAdapter.data[position].uid)
                }
            }
            dismissAllowingStateLoss()
        }
        // Handles the deter button by mode. Each failed check shows a toast and returns without
        // closing the dialog.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (type == "addAdmin") {
                //add admin
                // 判断不能是房主
                if (roomFamilyInfo.uid == mAdapter.data[position].uid) {
                    // The tapped user is the family's owner, so the appointment is refused.
                    BaseToast.show(getString(R.string.party_admin_add_not_room_owner))
                    return@setOnItemChildClickListener
                }

                //判断已拥有该管理员
                val partyAdminList = SC.get(IRoomSvr::class.java).getSession().getPartyAdminList()
                // A matching uid leaves the whole click handler through the outer label, not just
                // this loop.
                partyAdminList.forEach PartyAdminList@{
                    if (it.uid == mAdapter.data[position].uid) {
                        BaseToast.show(getString(R.string.party_admin_add_is_admin))
                        return@setOnItemChildClickListener
                    }
                }
                //点击成为管理员接口
                mViewModel.partyAdminAppoint(
                    mAdapter.data[position].uid, 1
                )

            } else {
                if (type == "inviteParty") {
                    //邀请上麦
                    // 不能是自己
                    if (mAdapter.data[position].uid == mViewModel.getUid()) {
                        BaseToast.show(getString(R.string.party_invite_mic_not_self))
                        return@setOnItemChildClickListener
                    }
                } else if (type == "inviteMic") {
                    //邀请用户上麦
                    // 不能是自己
                    if (mAdapter.data[position].uid == mViewModel.getUid()) {
                        BaseToast.show(getString(R.string.party_invite_mic_not_self))
                        return@setOnItemChildClickListener
                    }

                    //房主不能上麦
                    if (mViewModel.getRoomConfig().roomType !=2 && roomFamilyInfo.uid == mAdapter.data[position].uid) {
                        // Reached only when roomType is not 2 and the tapped user is the family's
                        // owner; rooms of type 2 skip this check.
                        BaseToast.show(getString(R.string.party_invite_mic_not_owner))
                        return@setOnItemChildClickListener
                    }

                    // Outside type-2 rooms, when the inviting player's seat is 3, only users with
                    // role 1 or 2 may be invited. For example, roomType 1, seatNo 3 and role 0
                    // shows this toast, while role 2 passes.
                    if (mViewModel.getRoomConfig().roomType !=2 && playerInfo!!.seatNo == "3" &&( mAdapter.data[position].role != 1&&mAdapter.data[position].role != 2)) {
                        BaseToast.show(getString(R.string.common_apply_hosting_permissions))
                        return@setOnItemChildClickListener
                    }
                    // 如果用户,不在麦上,发送邀请指令
                    if (mAdapter.data[position].score <= 0 && playerInfo != null) {
                        // Invites the tapped user to the inviting player's seat number. A positive
                        // score or a null playerInfo skips the call, but the dialog still closes
                        // below.
                        SC.get(IRoomSvr::class.java).getMgr().getChairCtrl().inviteSitChair(
                            mAdapter.data[position].uid, true, "", playerInfo!!.seatNo
                        )
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun setView() {
        super.setView()

        // Seeds the list from the session's current players; later ROOM_ONLINE_USER_LIST events
        // replace it when they are non-empty.
        val onlinePlayers = SC.get(IRoomSvr::class.java).getSession().getOnlinePlayers()
        mAdapter.setNewData(onlinePlayers.toMutableList())

        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        val emptyFullView = EmptyFullView(context)
        // EmptyFullView is shown whenever the adapter holds no rows.
        mAdapter.setEmptyView(emptyFullView)
        mViewBinding.mRecyclerView.adapter = mAdapter
        // The mode is copied into the adapter so that convert picks the matching trailing views.
        // Any row bound before this line would use the default online mode.
        mAdapter.type = type
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

}
