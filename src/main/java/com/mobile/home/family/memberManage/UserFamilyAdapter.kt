/*
 * Lists User entries with avatar and nickname, and shows a right-hand action on every row except
 * the signed-in user's own.
 */
package com.mobile.home.family.memberManage

import android.widget.ImageView
import com.base.core.service.SC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.User
import com.mobile.service.api.user.IUserSvr

class UserFamilyAdapter(data: MutableList<User>) :
    BaseQuickAdapter<User, BaseViewHolder>(R.layout.user_item_appointment_member, data) {
    protected override fun convert(helper: BaseViewHolder, item: User) {
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.member_iv_avatar))
        helper.setText(R.id.tv_nickname, item.nickname)
        // Clicks on user_tv_right reach whatever item child click listener the host sets on this
        // adapter.
        helper.addOnClickListener(R.id.user_tv_right)
        // setGone keeps the view visible only when the condition is true, so a row whose uid
        // equals the session profile uid hides it.
        helper.setGone(R.id.user_tv_right, item.uid != SC.get<IUserSvr>(IUserSvr::class.java).getUserSession().getProfile().uid)
    }
}
