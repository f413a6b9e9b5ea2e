/*
 * Binds each UserInviteData row into one invite list item, and the adapter-wide mInviteType picks
 * which views show and what they say. BaseQuickAdapter calls convert once per bound row, so every
 * row reads the same mInviteType. Type 1 shows the name image without an avatar. Types 2 and 3
 * show the avatar, nickname and text image. Type 4 adds a rank number and the invite count.
 */
package com.mobile.user.invite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.UserInviteData
import com.mobile.user.R

class UserInviteAdapter(data: List<UserInviteData>) :
    BaseQuickAdapter<UserInviteData, BaseViewHolder>(com.mobile.user.R.layout.user_item_invite_friend, data) {


    /**
     * Shared by all rows and read only inside convert; nothing here rebinds on change, so a new
     * value reaches rows only as they are next bound.
     */
    var mInviteType: Int = 1

    override fun convert(helper: BaseViewHolder, item: UserInviteData) {
        val tvNumber = helper.getView<TextView>(R.id.number)
        val ivAvatar = helper.getView<RoundedImageView>(R.id.avatar)
        val tvName = helper.getView<TextView>(R.id.name)
        val tvText = helper.getView<TextView>(R.id.text)
        val tvMoney = helper.getView<TextView>(R.id.money)
        val ivName = helper.getView<ImageView>(R.id.nameImg)
        val ivText = helper.getView<ImageView>(R.id.textImg)
        // Visibility table: with type 4 the number and avatar show and both images hide; with type
        // 1 only the name image shows; any value outside 1 to 4 still sets visibility but leaves
        // the texts untouched.
        tvNumber.visibility = if (mInviteType == 4) View.VISIBLE else View.GONE
        ivAvatar.visibility = if (mInviteType == 1) View.GONE else View.VISIBLE
        ivName.visibility = if (mInviteType == 1) View.VISIBLE else View.GONE
        ivText.visibility = if (mInviteType == 2 || mInviteType == 3) View.VISIBLE else View.GONE
        when (mInviteType) {
            1 -> {
                tvName.text = String.format(ResUtils.getText(R.string.user_invite1), item.diamond)
                tvText.text = item.incomeDate.toString()
                tvMoney.text = "+ $" + item.amount
            }
            2, 3 -> {
                tvName.text = "" + item.nickname
                tvText.text = String.format(ResUtils.getText(R.string.user_invite2), item.diamond)
                tvMoney.text = "+ $" + item.amount
                ImageLoader.loadAvatar(ivAvatar.context, item.avatar, ivAvatar)
            }
            4 ->{
                // adapterPosition counts from zero, so the third row shows "3".
                tvNumber.text = "" + (helper.adapterPosition + 1)
                tvName.text = "" + item.nickname
                tvText.text = String.format(ResUtils.getText(R.string.user_invite3), item.inviteUserNum)
                tvMoney.text = String.format(ResUtils.getText(R.string.user_invite4), item.amount)
                ImageLoader.loadAvatar(ivAvatar.context, item.avatar, ivAvatar)
            }
        }

    }

}
