/*
 * Binds each PlayerInfo to one row of room_item_apply_mic, filling in the avatar frame, nickname,
 * age from the birth value, region text and flag, and gender state. Taps on the row's agree and
 * reject buttons go to the optional mListener as a uid, a true or false decision and a seat
 * number. A null seatNo is passed on as an empty string.
 */
package com.mobile.room.apply

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.room.R
import com.mobile.service.api.room.PlayerInfo

/**
 * isAdmin is fixed for the adapter's lifetime, so every row gets the same button visibility.
 */
class RoomApplyMicAdapter(
    data: MutableList<PlayerInfo>,
    val isAdmin: Boolean
) : BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.room_item_apply_mic, data) {

    interface OnRoomApplyListener {
        fun onApply(uid: Long, state: Boolean, seatNo: String)
    }

    /**
     * When this is null, taps are ignored because both calls go through the safe-call operator.
     */
    var mListener: OnRoomApplyListener? = null

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val mAvatar = helper.getView<AvatarView>(R.id.room_iv_player_avatar)
        val mNick = helper.getView<TextView>(R.id.room_tv_player_nick)
        val mGender = helper.getView<ImageView>(R.id.room_iv_player_gender)
        val mAge = helper.getView<TextView>(R.id.room_tv_player_age)
        val mCountryImage = helper.getView<ImageView>(R.id.room_iv_player_region)
        val mCountry = helper.getView<TextView>(R.id.room_tv_player_region)

        val btnReject = helper.getView<View>(R.id.room_btn_player_reject)
        val btnAgree = helper.getView<View>(R.id.room_btn_player_agree)
        // Nothing sets the buttons back to VISIBLE, but isAdmin never changes, so recycled rows
        // stay consistent.
        if (!isAdmin) {
            btnReject.visibility = View.GONE
            btnAgree.visibility = View.GONE
        }
        mAvatar.setFrameImage(item.avatar,false)
        mAge.text = InfoUtil.getAge(item.birth).toString()
        mNick.text = item.nickname
        mCountry.text = item.country
        ImageLoader.loadImage(mCountryImage.context, item.countryImage, mCountryImage)
        // The view is selected only when gender is 1, and any other value clears the selection.
        mGender.isSelected = item.gender == 1
        // The listeners are set again on every bind, so a recycled row reports the uid and seat of
        // the item now bound to it.
        btnAgree.setOnClickListener {
            mListener?.onApply(item.uid, true, item.seatNo ?: "")
        }
        btnReject.setOnClickListener {
            mListener?.onApply(item.uid, false, item.seatNo ?: "")
        }
    }

}
