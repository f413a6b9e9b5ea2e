/*
 * A bottom-anchored dialog that lists pending seat requests from RoomVM.applyMicInfos through
 * RoomApplyMicAdapter. Only family admins get a row's agree and reject buttons. Apart from
 * getContentView, every method touches mViewBinding, so each relies on getContentView having run
 * first. The list and count are redrawn on each ROOM_APPLY_USER_LIST bus event, and
 * PARTY_APPLY_PARTY_CHAIR triggers a new query. For roomType 2, approving a row is a two-step
 * exchange: the choice is held in mSeat and mUid until mWhether turns true.
 */
package com.mobile.room.apply

import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomDialogFragmentApplyMicListBinding
import com.mobile.service.api.room.PlayerInfo

class RoomApplyMicListDialog : MVVMBaseDialogFragment<RoomVM>() {
    interface CallBack {
        fun deter()
    }

    private lateinit var mViewBinding: RoomDialogFragmentApplyMicListBinding
    private var mAdapter: RoomApplyMicAdapter? = null
    var callback: CallBack ?= null
    /**
     * These hold the pending approval between checkWhetherMaySeat and the mWhether observer. They
     * are written only on the roomType 2 path.
     */
    private var mSeat  = ""
    private var  mUid  =0L
    override fun isDimEnabled() = true
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun shouldApplyWindowOnStart() = true
    override fun getWindowHeight(): Int =
        BaseApp.gContext.resources.getDimension(R.dimen.qb_px_390).toInt()

    override fun getContentView(): View {
        mViewBinding = RoomDialogFragmentApplyMicListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.queryMicList()

        LiveDataBus.with("ROOM_APPLY_USER_LIST", Int::class.java)
            .observe(this) {
                // The count comes from the bus payload, while the rows come from the view model's
                // list.
                mViewBinding.roomTvMicCount.text =
                    String.format(ResUtils.getText(R.string.common_apply_mic_count), it)
                setAdapter(mViewModel.applyMicInfos)
            }

        LiveDataBus.with("PARTY_APPLY_PARTY_CHAIR", Boolean::class.java)
            .observe(this) {
                mViewModel.queryMicList()
            }
        mViewModel.mWhether.observe(this){
            // A false value does nothing, so the dialog stays open and no approval is sent.
            if (it){
                mViewModel.agreeChair(mUid, 1, mSeat)
                callback?.deter()
                dismiss()
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.btnApplication.setOnClickListener {
            // This requests seat "0" instead of a specific seat, and the dialog stays open.
            mViewModel.applyChair(0,"0")
        }
    }
    override fun setView() {
        super.setView()
        setAdapter(mViewModel.applyMicInfos)
        mViewBinding.roomTvMicCount.text = String.format(
            ResUtils.getText(R.string.common_apply_mic_count),
            mViewModel.applyMicInfos.size
        )
        // The button is hidden when chairPlayers[0].uid is 0, when the viewer is a family admin,
        // or when the viewer is already on a chair. This requires chairPlayers to hold at least
        // one entry.
        mViewBinding.btnApplication.visibility = if (mViewModel.chairPlayers[0].uid == 0L || mViewModel.isFamilyAdmin() || mViewModel.isOnChair() ) View.GONE else View.VISIBLE
    }

    private fun setAdapter(data: MutableList<PlayerInfo>) {
        if (mAdapter == null) {
            // The admin flag is captured only here, and later calls only swap the data.
            mAdapter = RoomApplyMicAdapter(data, mViewModel.isFamilyAdmin())
            // vertical, not reversed
            mViewBinding.roomRvMicApply.layoutManager = WrapContentLLManager(context, 1, false)
            mViewBinding.roomRvMicApply.adapter = mAdapter
            mAdapter!!.mListener = object : RoomApplyMicAdapter.OnRoomApplyListener {
                override fun onApply(uid: Long, state: Boolean, seatNo: String) {
                    if (state) {
                        // For room types other than 2, approval stops at 10 seated. For example,
                        // with 10 on chairs the toast shows and no agreeChair is sent, but control
                        // still reaches deter and dismiss below.
                        if (mViewModel.roomConfig.roomType != 2 && mViewModel.onChairCount()>=10){
                            BaseToast.show(getString(R.string.common_people_is_full))
                        }else {
                            if (mViewModel.roomConfig.roomType == 2){
                                mSeat = seatNo
                                mUid = uid
                                mViewModel.checkWhetherMaySeat(uid,seatNo)
                                // Returning skips deter and dismiss here, because the mWhether
                                // observer runs them once the check reports true.
                                return
                            }else{
                                mViewModel.agreeChair(uid, 1,seatNo)
                            }
                        }
                    } else {
                        // Rejecting has no capacity check and does not pass the seat number.
                        mViewModel.rejectChair(uid, 2)
                    }
                    callback?.deter()
                    dismiss()
                }
            }
        } else {
            mAdapter!!.setNewData(data)
        }
    }
}
