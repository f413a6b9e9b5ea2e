/*
 * Shows a bottom-anchored dialog of room controls as two four-column grids, a settings grid and a
 * function grid, each filled with BottomBtnBean tiles whose numeric type picks the action. setView
 * rebuilds both lists from the view model's room config and the viewer's role, and it runs again
 * each time a room-config query succeeds on the bus, so tile states follow the latest config. Both
 * grids share one click listener that switches on the tile type to open a sub-dialog or activity,
 * toggle a config flag through setRoomConfig, or send a room-wide chair command. A successful
 * config write triggers a fresh config query, which in turn re-runs setView and redraws the tiles.
 */
package com.mobile.room.party.bottom

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.base.BaseDialog
import com.mobile.common.utils.ImageLoader
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogSettingBinding
import com.mobile.room.party.bottom.blacklist.PartyRoomBlackListActivity
import com.mobile.room.party.bottom.lock.PartyRoomPwdDialog
import com.mobile.room.party.bottom.manager.PartyRoomManagerActivity
import com.mobile.room.party.bottom.pk.PKRoomDialogFragment
import com.mobile.room.party.bottom.roomBg.PartyRoomBackgroundDialog
import com.mobile.room.party.bottom.time.PartyRoomTimeDialog
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.module.home.api.IHomeModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.pelridor.xchat_framework.util.util.SpUtils
import com.pelridor.xchat_framework.util.util.TimeUtils
import com.mobile.room.party.gift.PartyRoomGiftListDialog

/**
 * Uses RoomVM as its view model, which supplies the roles (family admin, room owner, compere), the
 * room config and the mute state that decide which tiles appear and how each is marked.
 */
class PartyRoomSetMenuDialog : MVVMBaseDialogFragment<RoomVM>() {
    /**
     * Assigned in getContentView; initSettingList and initFunction both read it, so they can only
     * run after the view has been inflated.
     */
    private lateinit var mViewBinding: PartyDialogSettingBinding

    /**
     * Family passed to the editor by tile 1; filled from the bus or, failing that, from the
     * "familyInfo" argument, and left null when neither supplies one.
     */
    private var mFamilyInfo: FamilyInfo? = null

    /**
     * Adapter for the settings grid (rlSet); being lazy, one instance is reused across every
     * setView rebuild, so the click listener attached in setListener stays in place.
     */
    private val mAdapter: PartyRoomSetMenuDiallogAdapter by lazy {
        PartyRoomSetMenuDiallogAdapter()
    }

    /**
     * Adapter for the function grid (rlFunction); tile 6 edits its data in place rather than
     * rebuilding the list.
     */
    private val mFAdapter: PartyRoomSetMenuDiallogAdapter by lazy {
        PartyRoomSetMenuDiallogAdapter()
    }

    /**
     * Created once with the fragment, so every tap on tile 16 shows this same instance.
     */
    private var pKRoomDialogFragment: PKRoomDialogFragment = PKRoomDialogFragment()

    /**
     * Builds the settings tiles in grid order. Example: a family admin with a config, not the
     * owner, in a room whose roomType is 1 gets room setting, lock, free mic, voice, time and
     * black list, six tiles laid out as a row of 4 and a row of 2.
     */
    private fun initSettingList() {
        val dataList = mutableListOf<BottomBtnBean>()
        mViewBinding.rlSet.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.rlSet.adapter = mAdapter
        dataList.clear()

        // The first three tiles need both admin rights and a non-null config, because each reads a
        // config field for its state.
        if (mViewModel.isFamilyAdmin() && mViewModel.roomConfig != null) {
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_set_room_setting,
                    1,
                    getString(R.string.party_admin_room_setting)
                )
            )

            // The room counts as locked when either the plain lock or the password lock is
            // positive, for example lock 0 and lockPwd 1 gives true.
            val is_locked =
                mViewModel.roomConfig.lock > 0 || mViewModel.roomConfig.lockPwd > 0
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_set_lock_sel,
                    3,
                    getString(R.string.party_admin_set_lock),
                    is_locked
                )
            )

            // Carries a second drawable alongside the open state; when freedom is 0 the tile is
            // not open, and the adapter swaps to errImg whenever isOpen is false and errImg is
            // positive.
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_set_upmic_sel,
                    R.drawable.party_icon_set_upmic_sel_c,
                    4,
                    getString(R.string.party_admin_set_upmic),
                    mViewModel.roomConfig.freedom > 0
                )
            )

        }

        // Added for every viewer; the tile is open while voice is not muted, so a muted room shows
        // it closed.
        dataList.add(
            BottomBtnBean(
                R.drawable.party_icon_set_room_voice,
                R.drawable.party_icon_set_room_voice_close,
                5,
                getString(R.string.party_admin_set_voice),
                !mViewModel.isMuteVoice()
            )
        )
        //房主

        if (SC.get(IUserSvr::class.java).userSession.userInfo.uid == mViewModel.roomOwner.uid) {
            // Only the room owner gets the manager tile, matched by comparing the session user's
            // uid with the room owner's uid.
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_set_room_manager,
                    10,
                    getString(R.string.room_admin),
                    false
                )
            )
        }
        // These tiles are appended after the owner's manager tile, so an owner who is also admin
        // sees manager first.
        if (mViewModel.isFamilyAdmin()) {

            // The time tile is left out when roomType is 2; tile 13 uses the same test to pick its
            // confirmation text.
            if (mViewModel.roomConfig.roomType != 2) {
                dataList.add(
                    BottomBtnBean(
                        R.drawable.party_icon_set_room_time,
                        8,
                        getString(R.string.party_admin_room_time)
                    )
                )
            }

            // Every family admin gets the black-list tile, whatever the room type.
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_set_black_list,
                    15,
                    getString(R.string.common_black_list)
                )
            )

            // The background tile compares the room owner's uid with the view model's uid, where
            // the manager tile compared it with the session user's uid.
            if (mViewModel.roomOwner.uid == mViewModel.uid) {
                dataList.add(
                    BottomBtnBean(
                        R.drawable.party_icon_set_room_bg,
                        9,
                        getString(R.string.party_set_room_bg)
                    )
                )
            }
        }
        // setNewData replaces the whole list, so each rebuild drops the old tiles and takes every
        // open state freshly from the config.
        mAdapter.setNewData(dataList)
    }

    /**
     * Inflates the binding that both list builders later read; this has to happen before setView.
     */
    override fun getContentView(): View {
        mViewBinding = PartyDialogSettingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * All observers are bound to this fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        // Any emission triggers a requery and the value itself is ignored; the query's success
        // then reaches setView through the bus observer below.
        mViewModel.mSetRoomConfigState.observe(this) {
            //设置房间属性成功，由此刷新房间属性
            SC.get(IRoomSvr::class.java).mgr.queryRoomConfig()
        }

        // This observer runs setView each time a config query succeeds, which keeps the family
        // held (reading the arguments only while there is none) and rebuilds both lists from
        // scratch.
        LiveDataBus.with("QUERY_ROOM_CONFIG_SUCCESS", Int::class.java)
            .observe(this) {
                setView()
            }

        // A family pushed on the bus replaces the one in arguments, and setView keeps it on its
        // next run.
        LiveDataBus.with("ROOM_FAMILY_INFO", FamilyInfo::class.java).observe(this) {
            mFamilyInfo = it
        }
    }

    /**
     * Tip messages from the base class are also shown as a toast.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    /**
     * One listener serves both grids; the type numbers never repeat across the two lists, so
     * item.type alone picks the action.
     */
    override fun setListener() {
        super.setListener()
        val onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as BottomBtnBean
                when (item.type) {
                    1 -> {//家族房间设置
                        // With no family, the toast is shown and the menu stays open.
                        if (mFamilyInfo != null) {
                            SC.get(IHomeModuleSvr::class.java).startParthEdit(requireContext(), mFamilyInfo!!)
                            dismiss()
                        } else {
                            BaseToast.show(getString(R.string.today_fate_nopeople2))
                        }
                    }
                    2 -> {
                        // Both buttons write the GoldCount flag: confirm sets it to 1 and cancel
                        // sets it to 0, so cancel works as "turn off" and does not just close the
                        // dialog.
                        BaseDialog(
                            context, getString(R.string.party_menu_open_chaim_content), true,
                            object : BaseDialog.OnDialogClickListener {
                                override fun onOk() {
                                    mViewModel.setRoomConfig(1, "GoldCount")
                                }

                                override fun onCancel() {
                                    mViewModel.setRoomConfig(0, "GoldCount")
                                }
                            }).apply {
                            setTitle(getString(R.string.party_admin_set_chaim))
                            setContentGravity(Gravity.START)
                            setConfigText(
                                getString(
                                    if (mViewModel.roomConfig.goldCount > 0) {
                                        R.string.party_menu_open_chaim_reset
                                    } else {
                                        R.string.party_menu_open_chaim_open
                                    }
                                )
                            )
                            setCancelText(getString(R.string.party_menu_open_chaim_close))
                        }.show()
                    }
                    //密码
                    3 -> {
                        // The password check comes first, so with lockPwd 1 and lock 1 the
                        // password dialog opens with (1, 0) rather than unlocking; in the next
                        // branch lock is positive, so the value sent is 0.
                        if (mViewModel.roomConfig.lockPwd > 0) {
                            //更改室密码
                            SC.get(IRoomModuleSvr::class.java).showPartyRoomPwdOpenDialog(1, 0)
                        } else if (mViewModel.roomConfig.lock > 0) {
                            //解锁
                            mViewModel.setRoomConfig(if (mViewModel.roomConfig.lock > 0) 0 else 1, "Lock")
                        } else {
                            //锁房
                            PartyRoomPwdDialog().show(requireActivity().supportFragmentManager, "PartyRoomPwdDialog")
                        }
                    }
                    4 -> {//抱上麦
                        // Flips the flag, for example freedom 3 sends 0 and freedom 0 sends 1; the
                        // tile only redraws after the write succeeds and the config is queried
                        // again.
                        mViewModel.setRoomConfig(if (mViewModel.roomConfig.freedom > 0) 0 else 1, "Freedom")
                    }
                    5 -> {//房间声音
                        // Voice state does not come from the room config, so setView is called
                        // right away instead of waiting for a config query.
                        mViewModel.onVoiceClicked()
                        setView()
                    }
                    6 -> {
                        // Flips the stored showGift flag, which reads as true when it has never
                        // been set, then posts the new value on the bus for listeners elsewhere.
                        SpUtils.put(requireContext(), "showGift", !(SpUtils.get(requireContext(), "showGift", true) as Boolean))
                        LiveDataBus.with("PARTY_ROOM_CLOSE_OPEN_GIFTSHOW", Boolean::class.java)
                            .postValue(SpUtils.get(requireContext(), "showGift", true) as Boolean)
                        // Tile 6 only exists in the function grid, so position indexes mFAdapter's
                        // data; the whole grid is then redrawn to show the new state.
                        mFAdapter.data[position].isOpen = SpUtils.get(requireContext(), "showGift", true) as Boolean
                        mFAdapter.notifyDataSetChanged()
                    }
                    7 -> {
                        // Shown on the activity's fragment manager before this menu is dismissed.
                        PartyRoomGiftListDialog().show(requireActivity().supportFragmentManager, "HomePartyRoomGiftFragment")
                        dismiss()
                    }
                    8 -> {
                        //设置房间时效
                        PartyRoomTimeDialog().show(requireActivity().supportFragmentManager, "PartyRoomTimeDialog")
                        dismiss()
                    }
                    9 -> {//设置房间背景
                        PartyRoomBackgroundDialog().show(requireActivity().supportFragmentManager, "PartyRoomBackgroundDialog")
                        dismiss()
                    }
                    10 -> {
                        // Opens the manager screen and closes the menu, as the other navigation
                        // tiles do.
                        startActivity(Intent(activity, PartyRoomManagerActivity::class.java))
                        dismiss()
                    }
                    11 -> {//全员禁麦
                        // Lifting the room-wide mic ban sends 0 at once with no confirmation; only
                        // turning it on can show a dialog.
                        if (mViewModel.roomConfig.allForbidMic > 0) {
                            //解开
                            SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllForbidMic", 0)
                        } else {
                            //禁麦
                            val time = TimeUtils.getImDynamicTime(System.currentTimeMillis())
                            // The confirmation appears only while the value stored under the title
                            // string is empty; any stored value sends the command directly.
                            val had_show = SpUtils.get(context, getString(R.string.party_admin_mute_mic), "") as String
                            if (had_show.isEmpty() && had_show != time) {
                                BaseDialog(
                                    context,
                                    getString(R.string.party_menu_mute_mic_content),
                                    true,
                                    object : BaseDialog.OnDialogClickListener {
                                        override fun onOk() {
                                            SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllForbidMic", 1)
                                        }

                                        override fun onCancel() {

                                        }
                                    }
                                ).apply {
                                    setTitle(getString(R.string.party_admin_mute_mic))
                                    setContentGravity(Gravity.START)
                                    // Enables BaseDialog's checkbox on this confirmation, as the
                                    // other room-wide commands also do.
                                    setShowCb(true)
                                    setConfigText(getString(R.string.common_confirm_text))
                                    setCancelText(getString(R.string.common_cancel_text))
                                }.show()
                            } else {
                                SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllForbidMic", 1)
                            }
                        }
                        // Runs after every branch, including straight after the confirmation has
                        // been shown.
                        dismiss()
                    }
                    12 -> {//全员禁言
                        // Same flow as tile 11, using the chat ban flag and its own stored key.
                        if (mViewModel.roomConfig.allForbidSaid > 0) {
                            //解开
                            SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllForbidSaid", 0)
                        } else {
                            //禁言
                            val time = TimeUtils.getImDynamicTime(System.currentTimeMillis())
                            // Keyed by the mute title string, so this confirmation is tracked
                            // apart from the mic-ban one.
                            val had_show = SpUtils.get(context, getString(R.string.party_admin_mute), "") as String
                            if (had_show.isEmpty() && had_show != time) {
                                BaseDialog(context, getString(R.string.party_menu_mute_content), true,
                                    object : BaseDialog.OnDialogClickListener {
                                        override fun onOk() {
                                            SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllForbidSaid", 1)
                                        }

                                        override fun onCancel() {
                                        }
                                    }).apply {
                                    setTitle(getString(R.string.party_admin_mute))
                                    setContentGravity(Gravity.START)
                                    setShowCb(true)
                                    setConfigText(getString(R.string.common_confirm_text))
                                    setCancelText(getString(R.string.common_cancel_text))
                                }.show()
                            } else {
                                SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllForbidSaid", 1)
                            }
                        }
                        dismiss()
                    }
                    13 -> {//全员下麦
                        // Mic-down only ever sends 1; the grid has no tile that reverses it.
                        val time = TimeUtils.getImDynamicTime(System.currentTimeMillis())
                        // This reads the mic-down key, matching the title of its own
                        // confirmation.
                        val had_show = SpUtils.get(context, getString(R.string.party_admin_mic_down), "") as String
                        if (had_show.isEmpty() && had_show != time) {
                            // The confirmation text uses the radio wording when roomType is 2 and
                            // the party wording otherwise.
                            BaseDialog(
                                context,
                                getString(if (mViewModel.roomConfig.roomType != 2) R.string.party_menu_mic_down else R.string.party_radio_menu_mic_down),
                                true,
                                object : BaseDialog.OnDialogClickListener {
                                    override fun onOk() {
                                        SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllBelowMic", 1)
                                    }

                                    override fun onCancel() {}
                                }
                            ).apply {
                                setTitle(getString(R.string.party_admin_mic_down))
                                setContentGravity(Gravity.START)
                                setShowCb(true)
                                setConfigText(getString(R.string.common_confirm_text))
                                setCancelText(getString(R.string.common_cancel_text))
                            }.show()
                        } else {
                            SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllBelowMic", 1)
                        }
                        dismiss()
                    }
                    14 -> {//清屏
                        // Clear screen follows the same confirm-once flow, keyed by its own title
                        // string.
                        val time = TimeUtils.getImDynamicTime(System.currentTimeMillis())
                        val had_show = SpUtils.get(context, getString(R.string.party_admin_clear), "") as String
                        if (had_show.isEmpty() && had_show != time) {
                            BaseDialog(context, getString(R.string.party_menu_clear_content), true,
                                object : BaseDialog.OnDialogClickListener {
                                    override fun onOk() {
                                        SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllClearScreen", 1)
                                    }

                                    override fun onCancel() {}
                                }
                            ).apply {
                                setTitle(getString(R.string.party_admin_clear))
                                setShowCb(true)
                                setContentGravity(Gravity.START)
                                setConfigText(getString(R.string.common_confirm_text))
                                setCancelText(getString(R.string.common_cancel_text))
                            }.show()
                        } else {
                            SC.get(IRoomSvr::class.java).mgr.chairCtrl.roomAllType("roomAllClearScreen", 1)
                        }
                        dismiss()
                    }
                    15 -> {//屏蔽用户
                        // Opens the black-list screen and closes the menu.
                        startActivity(Intent(activity, PartyRoomBlackListActivity::class.java))
                        dismiss()
                    }
                    16 -> {//PK
                        // Shows the single PK instance held in the field.
                        pKRoomDialogFragment.show(requireActivity().supportFragmentManager, "PKRoomDialogFragment")
                        dismiss()
                    }
                }
            }

        // Both adapters get the same listener instance.
        mAdapter.onItemClickListener = onItemClickListener
        mFAdapter.onItemClickListener = onItemClickListener
    }

    /**
     * Called by the base class and again by the config-success observer and by tile 5, so it must
     * cope with running many times.
     */
    override fun setView() {
        super.setView()
        // With no family from the bus yet, a missing "familyInfo" argument yields null; tapping
        // room settings then shows a toast instead of opening the editor.
        mFamilyInfo = mFamilyInfo ?: requireArguments().getSerializable("familyInfo") as FamilyInfo?
        initSettingList()
        // Runs after the settings grid is built; neither list depends on the other.
        initFunction()
    }

    /**
     * Builds the function tiles. Example: a non-admin gets only the gift and gift-effect tiles; an
     * admin in a roomType 1 room who owns roomInfo gets gold count, gift, gift effect, clear, PK,
     * mic ban, chat ban and mic down, eight tiles filling two rows.
     */
    private fun initFunction() {

        val dataList = mutableListOf<BottomBtnBean>()
        mViewBinding.rlFunction.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.rlFunction.adapter = mFAdapter
        if (mViewModel.isFamilyAdmin() && mViewModel.roomConfig != null) {
            //GoldCount 开关
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_set_chaim_sel,
                    R.drawable.party_icon_set_chaim,
                    2,
                    getString(R.string.party_admin_set_chaim),
                    mViewModel.roomConfig.goldCount > 0
                )
            )
        }
        //赠送礼物
        dataList.add(
            BottomBtnBean(
                R.drawable.party_icon_set_gift,
                7,
                getString(R.string.party_admin_set_gift)
            )
        )
        //是否显示礼物特效-配置在SpUtils中
        dataList.add(
            BottomBtnBean(
                R.drawable.party_icon_giftshow_open,
                R.drawable.party_icon_giftshow_close,
                6,
                getString(R.string.party_admin_close_giftshow),
                SpUtils.get(requireContext(), "showGift", true) as Boolean
            )
        )
        // The room-wide command tiles need both admin rights and a non-null config.
        if (mViewModel.isFamilyAdmin() && mViewModel.roomConfig != null) {
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_clear,
                    14,
                    getString(R.string.party_admin_clear)
                )
            )
            // PK appears only in roomType 1, and only for the user whose uid matches roomInfo's
            // uid or for a compere.
            if(mViewModel.roomConfig.roomType == 1 &&
                (mViewModel.roomInfo.uid == mViewModel.uid || mViewModel.isCompere() )) {
                //PK
                dataList.add(
                    BottomBtnBean(
                        R.drawable.party_icon_pk,
                        16,
                        getString(R.string.party_admin_pk)
                    )
                )
            }
                    //禁麦
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_mute_mic_on,
                    R.drawable.party_icon_mute_mic_off,
                    11,
                    getString(R.string.party_admin_mute_mic),
                    mViewModel.roomConfig.allForbidMic > 0
                )
            )
            // Marked open while the room-wide chat ban is positive.
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_mute_on,
                    R.drawable.party_icon_mute_off,
                    12,
                    getString(R.string.party_admin_mute),
                    mViewModel.roomConfig.allForbidSaid > 0
                )
            )
            // Has no open state, so it never shows the open marker.
            dataList.add(
                BottomBtnBean(
                    R.drawable.party_icon_mic_down,
                    13,
                    getString(R.string.party_admin_mic_down)
                )
            )
        }
        // Replaces the function list wholesale, in the same way as the settings grid.
        mFAdapter.setNewData(dataList)
    }


    /**
     * Anchors the dialog to the bottom of the screen, with the dim behind it turned on.
     */
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun isDimEnabled(): Boolean = true
    override fun shouldApplyWindowOnStart(): Boolean = true

    //设置菜单
    inner class PartyRoomSetMenuDiallogAdapter :
        BaseQuickAdapter<BottomBtnBean, BaseViewHolder>(R.layout.item_party_room_set_menu) {

        /**
         * Binds one tile: a drawable when imgUrl is empty, otherwise an image loaded from the URL,
         * then the open marker and the name. Example: with voice muted, isOpen is false, so the
         * marker is hidden and the positive errImg replaces the icon.
         */
        override fun convert(helper: BaseViewHolder, item: BottomBtnBean) {
            val img = helper.getView<ImageView>(R.id.img)
            val text = helper.getView<TextView>(R.id.text)
            val tvOpen = helper.getView<TextView>(R.id.tvOpen)
            if (item.imgUrl.isEmpty()) {
                mViewModel.isOnChair()

                img.setImageResource(item.img)
            } else {
                ImageLoader.loadAvatar(context, item.imgUrl, img)
            }
            // The open marker shows only for open tiles.
            if (item.isOpen) {
                tvOpen.visibility = View.VISIBLE
            } else {
                tvOpen.visibility = View.GONE
                // A closed tile switches to errImg only when one was given; tiles built without it
                // keep their normal icon.
                if (item.errImg > 0) {
                    img.setImageResource(item.errImg)
                }
            }
            text.text = item.name
        }
    }
}
