/*
 * Binds each blacklisted user's avatar, nickname, gender, age, country flag and region into a row
 * of the black-list RecyclerView. Taps on a row's remove button are passed to a listener that the
 * hosting screen sets. The adapter never changes its own data when remove is tapped; the
 * listener's owner decides what happens.
 */
package com.mobile.user.setting.black

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.service.api.user.UserBlackData
import com.mobile.user.R

class UserBlackAdapter(data: List<UserBlackData>) : BaseQuickAdapter<UserBlackData, BaseViewHolder>(R.layout.user_item_black_list, data) {
    interface OnRemoveBlackUserListener {
        fun onRemove(item: UserBlackData)
    }

    /**
     * Stays null until the hosting screen assigns it; while it is null, remove taps do nothing
     * because of the safe call below.
     */
    var mListener: OnRemoveBlackUserListener? = null
    override fun convert(helper: BaseViewHolder, item: UserBlackData) {
        val avatar = helper.getView<ImageView>(R.id.home_iv_black_list_avatar)
        val nick = helper.getView<TextView>(R.id.home_tv_black_list_nick)
        val gender = helper.getView<ImageView>(R.id.home_iv_black_list_gender)
        val age = helper.getView<TextView>(R.id.home_tv_black_list_age)
        val flag = helper.getView<ImageView>(R.id.home_iv_black_list_flag)
        val region = helper.getView<TextView>(R.id.home_tv_black_list_region)
        val remove = helper.getView<Button>(R.id.home_btn_black_remove)
        ImageLoader.loadAvatar(avatar.context, item.avatar, avatar)
        nick.text = item.nickname
        // Only a gender value of 1 sets the view selected, and every other value clears it, so a
        // recycled row never keeps the previous user's state.
        gender.isSelected = item.gender == 1
        age.text = InfoUtil.getAge(item.birth).toString()
        ImageLoader.loadImage(flag.context, item.countryImage, flag)
        region.text = item.region
        // The click listener is set again on every bind, so a recycled row always reports the item
        // it currently shows.
        remove.setOnClickListener {
            mListener?.onRemove(item)
        }
    }
}
