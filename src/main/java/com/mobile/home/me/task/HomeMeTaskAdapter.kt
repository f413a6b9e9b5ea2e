/*
 * Binds each TaskDetailInfo row as a day card with two halves: a normal reward from the row itself
 * and a VIP reward from its newVipList. Each half gets an amount, an icon, a background chosen by
 * status and an isGet marker. The user's vip flag, read from the user service on every bind, can
 * then override the lock and the VIP half's styling.
 */
package com.mobile.home.me.task

import android.widget.ImageView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.TaskDetailInfo
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo

class HomeMeTaskAdapter : BaseQuickAdapter<TaskDetailInfo, BaseViewHolder>(R.layout.home_item_me_task) {

    /**
     * The getter re-reads the session on each access, so every bind reflects the current user
     * rather than a value captured when the adapter was created.
     */
    private val userInfo: UserInfo
        get() = SC.get(IUserSvr::class.java).userSession.userInfo

    override fun convert(helper: BaseViewHolder, item: TaskDetailInfo) {
        // The day label comes from position, not item data: adapterPosition 0 shows day 1, so the
        // list order must match the day order.
        helper.setText(R.id.days,
            String.format(ResUtils.getText(R.string.task_what_days), helper.adapterPosition + 1))

        // Only types 100 and 101 show the item's value; any other type displays the fixed text
        // "1".
        helper.setText(R.id.taskGold,
            if (item.type == 100 || item.type == 101) item.value.toString() else "1")
        helper.setText(R.id.taskGoldVip,
            if (item.newVipList.type == 100 || item.newVipList.type == 101) item.newVipList.value.toString() else "1")

        val img = helper.getView<ImageView>(R.id.img)
        val imgVip = helper.getView<ImageView>(R.id.imgVip)
        // Types 100, 101 and 99 use bundled drawables; any other type loads picUrl through
        // ImageLoader.
        if (item.type == 100) {
            img.setImageResource(R.drawable.common_icon_gold)
        } else if (item.type == 101) {
            img.setImageResource(R.drawable.common_icon_silver)
        } else if (item.type == 99) {
            img.setImageResource(R.drawable.common_icon_vip)
        } else {
            ImageLoader.loadImage(mContext, item.picUrl, img)
        }

        if (item.newVipList.type == 100) {
            imgVip.setImageResource(R.drawable.common_icon_gold)
        } else if (item.newVipList.type == 101) {
            imgVip.setImageResource(R.drawable.common_icon_silver)
        } else if (item.newVipList.type == 99) {
            imgVip.setImageResource(R.drawable.common_icon_vip)
        } else {
            ImageLoader.loadImage(mContext, item.newVipList.picUrl, imgVip)
        }

        // Status 3 picks the highlighted background; every other status gets the plain rounded
        // shape.
        helper.setBackgroundRes(R.id.taskBg,
            if (item.status == 3) R.drawable.home_bg_me_task_default else R.drawable.common_shape_f8f8f8_10dp)

        helper.setBackgroundRes(R.id.taskBgVip,
            if (item.newVipList.status == 3) R.drawable.home_bg_me_task_today else R.drawable.common_shape_fffaf3_10dp)

        // The visibility of each isGet marker depends only on whether that half's status equals 1.
        helper.setGone(R.id.isGet, item.status == 1)
        helper.setGone(R.id.isGetVip, item.newVipList.status == 1)

        val userProp = userInfo.userProp
        // Only an explicit vip of 0 takes this branch; a null userProp or vipInfo falls to else.
        // The branch overrides the VIP marker and background set above.
        if (userProp?.vipInfo?.vip == 0) {
            helper.setGone(R.id.lock, true)
            helper.setGone(R.id.isGetVip, false)
            helper.setBackgroundRes(R.id.taskBgVip, R.drawable.common_shape_fffaf3_10dp)
        } else {
            helper.setGone(R.id.lock, false)
        }
    }
}
