/*
 * Binds online room players to rows showing an avatar frame, nickname, a gender badge with age,
 * and region text with a country image. The type mode then sets up the row's trailing views. The
 * owning dialog sets type, and taps on the action view reach that dialog through the child-click
 * listener.
 */
package com.mobile.home.family.party.online

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.home.R
import com.mobile.service.api.room.PlayerInfo

class HomePartyOnlineUserAdapter : BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.home_item_party_online_user) {
    /**
     * Mode that chooses the trailing views: addAdmin, inviteParty, inviteMic or online. Any other
     * value, such as an empty string, matches no branch, so those views keep whatever state the
     * layout or a recycled row left them in.
     */
    var type: String = "online"
    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val avatar = helper.getView<AvatarView>(R.id.avatar)
        val name = helper.getView<TextView>(R.id.name)
        val genderIcon = helper.getView<ImageView>(R.id.genderIcon)
        val genderText = helper.getView<TextView>(R.id.genderText)
        val regionIcon = helper.getView<ImageView>(R.id.regionIcon)
        val regionText = helper.getView<TextView>(R.id.regionText)
        val genderLin = helper.getView<LinearLayout>(R.id.genderLin)
        val upmicing = helper.getView<TextView>(R.id.upmicing)
        val deter1 = helper.getView<LinearLayout>(R.id.deter)
        val deter2 = helper.getView<TextView>(R.id.deterText)

        avatar.setFrameImage(item.avatar, false)
        name.text = item.nickname
        // Gender 1 gets the first background and a selected icon. Every other value gets the other
        // background and an unselected icon.
        genderLin.setBackgroundResource(if (item.gender == 1) R.drawable.common_shape_bbc4ff_8592fe_10dp else R.drawable.common_shape_ffacc9_ff7499_10dp)
        genderIcon.isSelected = item.gender == 1
        // The badge text is the age computed from birth, not the gender.
        genderText.text = InfoUtil.getAge(item.birth).toString()
        // City is preferred; a null or empty city falls back to region.
        regionText.text = if (item.city.isNullOrEmpty()) item.region else item.city
        ImageLoader.loadAvatar(mContext, item.countryImage, regionIcon)
        when (type) {
            "addAdmin" -> {
                upmicing.visibility = View.GONE
                deter1.visibility = View.VISIBLE
                deter2.text = ResUtils.getText(R.string.common_add_text)
            }
            "inviteParty" -> {
                upmicing.visibility = View.GONE
                deter1.visibility = View.VISIBLE
                deter2.text = ResUtils.getText(R.string.common_invite_family_text)
            }
            "inviteMic" -> {
                // A positive score shows the upmicing label in place of the action button. A score
                // of zero or below offers the invite button instead.
                if (item.score > 0) {
                    upmicing.visibility = View.VISIBLE
                    deter1.visibility = View.GONE
                } else {
                    upmicing.visibility = View.GONE
                    deter1.visibility = View.VISIBLE
                    deter2.text = ResUtils.getText(R.string.common_invite_family_text)
                }
            }
            "online" -> {
                // In plain online mode no action button is shown; only the upmicing label can
                // appear, and only for a positive score.
                if (item.score > 0) {
                    upmicing.visibility = View.VISIBLE
                    deter1.visibility = View.GONE
                } else {
                    upmicing.visibility = View.GONE
                    deter1.visibility = View.GONE
                }
            }
        }

        // This runs on every bind, so taps on the deter container reach the owner's item-child
        // click listener whichever branch ran.
        helper.addOnClickListener(R.id.deter)
    }
}
