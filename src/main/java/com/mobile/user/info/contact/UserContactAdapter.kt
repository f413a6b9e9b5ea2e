/*
 * Binds each UserContactBean to a user_item_contact row: avatar with frame, nickname styled by VIP
 * state, badges for level, noble, real-person auth, VIP, online and intimacy hearts, gender and
 * age, and signature. Each optional view has its visibility or text set on every bind, so a
 * recycled row never keeps the previous user's state. convert stores the bean in the avatar view's
 * tag. onViewAttachedToWindow reads that tag back and redraws the framed avatar whenever a row is
 * attached again.
 */
package com.mobile.user.info.contact

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.InfoView
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.service.api.user.UserContactBean
import com.mobile.user.R

/*
 * description : 联系人适配器
 */
class UserContactAdapter(data: List<UserContactBean>) :
    BaseQuickAdapter<UserContactBean, BaseViewHolder>(R.layout.user_item_contact, data) {

    override fun convert(helper: BaseViewHolder, item: UserContactBean) {
        val ivAvatar = helper.getView<AvatarView>(R.id.user_iv_contact_avatar)
        val tvNick = helper.getView<TextView>(R.id.user_tv_contact_nick)
        val ivAuth = helper.getView<ImageView>(R.id.user_iv_contact_auth)
        val ivVip = helper.getView<ImageView>(R.id.user_iv_contact_vip)
        val ivOnline = helper.getView<ImageView>(R.id.user_iv_contact_online)
        val infoView = helper.getView<InfoView>(R.id.user_view_contact_info)
        val tvSign = helper.getView<TextView>(R.id.user_tv_contact_sign)
        val tvHeart = helper.getView<TextView>(R.id.intimateHeart)
        val levelView = helper.getView<LevelView>(R.id.level)
        val nobleView = helper.getView<NobleView>(R.id.noble)

        // Without level data the badge is hidden, so a recycled row shows no stale level.
        levelView.visibility = if (item.userLv == null) View.GONE else View.VISIBLE
        item.userLv?.let {
            levelView.showIconLevel(it.goldLv, it.diamondLv)
        }
        nobleView.showNoble(item.nobleLevel)
        // Any non-zero realPerson value shows the auth icon; only 0 hides it.
        ivAuth.visibility = if (item.realPerson != 0) View.VISIBLE else View.GONE
        val vip = item.userProp?.vipInfo?.vip
        // Only a vip value of exactly 1 counts. A null anywhere in the chain, or any other number,
        // means non-VIP, which also selects the plain nickname style.
        val isVip = vip != null && vip == 1
        ivVip.visibility = if (isVip) View.VISIBLE else View.GONE
        TextGradientUtil.showVipNick(tvNick, isVip)
        ivOnline.visibility = if (item.online) View.VISIBLE else View.GONE
        // The count shows only when positive. The text is set either way, so the view always holds
        // the current number.
        tvHeart.visibility = if (item.heartNum > 0) View.VISIBLE else View.GONE
        tvHeart.text = item.heartNum.toString()
        ivAvatar.setFrameImage(item.avatar, item.userProp)
        // onViewAttachedToWindow relies on this tag, so it must be set here on every bind.
        ivAvatar.tag = item
        tvNick.text = item.nickname
        infoView.setGender(item.gender)
        infoView.setAge(item.birth)

        // A null or empty signature clears the field instead of leaving the recycled row's old
        // text.
        if (!TextUtils.isEmpty(item.signature)) {
            tvSign.text = item.signature
        } else {
            tvSign.text = ""
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // If the tag is not a UserContactBean, for example null before any bind, the cast throws,
        // the exception is swallowed and the avatar is left as it is.
        try {
            val view = holder.getView<AvatarView>(R.id.user_iv_contact_avatar)
            val tag = view.tag as UserContactBean
            // Reapplies the avatar and frame every time the row is attached, not only when it is
            // bound.
            view.setFrameImage(tag.avatar, tag.userProp)
        } catch (e: Exception) {
        }
    }
}
