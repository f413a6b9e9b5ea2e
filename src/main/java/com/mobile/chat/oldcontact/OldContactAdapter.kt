/*
 * Binds each ChatOldContactBean to a chat_item_old_contact row. Each row shows the avatar, name,
 * badges, gender, age, region and last-login time, and has two click targets. The chat button
 * opens a conversation through IChatModuleSvr, and a tap on the row opens the profile through
 * IUserModuleSvr. Both services are looked up via SC with the uid as a Long. Listeners are set on
 * every bind, so a recycled row always acts on its current item.
 */
package com.mobile.chat.oldcontact

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.core.service.SC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.chat.R
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.service.api.chat.ChatOldContactBean
import com.module.chat.api.IChatModuleSvr
import com.module.user.api.IUserModuleSvr
import java.util.Date

class OldContactAdapter : BaseQuickAdapter<ChatOldContactBean, BaseViewHolder>(R.layout.chat_item_old_contact) {

    override fun convert(helper: BaseViewHolder, item: ChatOldContactBean) {

        val avatarIV = helper.getView<AvatarView>(R.id.avatar)
        avatarIV.setFrameImage(item.avatar, false)

        helper.setText(R.id.nick, item.nickname)

        // The badge is visible only when realPerson is exactly 1; null or any other value hides
        // it.
        helper.setGone(R.id.auth, item.realPerson != null && item.realPerson == 1)
        helper.setGone(R.id.online, item.online)

        // The selected state marks gender 1; null counts as unselected.
        helper.getView<ImageView>(R.id.sexImg).isSelected = item.gender != null && item.gender == 1

        helper.setText(R.id.age,InfoUtil.getAge(item.birth.toLong()).toString())

        val regionImg = helper.getView<ImageView>(R.id.regionImg)
        ImageLoader.loadAvatar(mContext,item.countryImage,regionImg)

        // Falls back to region when city is null or empty.
        helper.setText(R.id.regiontext, if (item.city.isNullOrEmpty()) item.region else item.city)


        // The time view is hidden when lastLoginTime is null, and its text is only set otherwise,
        // so a recycled row's stale text stays hidden.
        helper.setGone(R.id.time,item.lastLoginTime != null)
        if (item.lastLoginTime != null) {
            val date = Date(item.lastLoginTime.toLong())
            helper.setText(R.id.time, DateTimeUtil.getTimeFormatOldContact(date,item.online))
        }

        // Reassigned on each bind, replacing the listener a recycled view held for an earlier
        // item.
        helper.getView<TextView>(R.id.chat).setOnClickListener {
            SC.get(IChatModuleSvr::class.java).startChatView(mContext, item.uid.toLong(), item.nickname)
        }

        helper.getView<ConstraintLayout>(R.id.item).setOnClickListener {
            SC.get(IUserModuleSvr::class.java).startInfo(mContext, item.uid.toLong())
        }

    }

}
