/*
 * Binds each prop in the shop list to a row showing its duration, picture, name, a colored type
 * tag and gold price. When dayNum is above 99, the row shows the long-time string and hides the
 * clock icon. When dayNum is 99 or less, it shows the number with the icon. The type tag's text
 * and colors are set for prop types 1, 2, 4 and 6. The video marker appears only for type 2 items
 * with a non-empty mountVggUrl.
 */
package com.mobile.home.family.info.shop

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.user.PropList

class HomeFamilyShopAdapter : BaseQuickAdapter<PropList, BaseViewHolder>(R.layout.home_item_family_shop) {

    var sel: Int = -1

    override fun convert(helper: BaseViewHolder, item: PropList) {
        val bg = helper.getView<RelativeLayout>(R.id.bg)
        val timeIcon = helper.getView<ImageView>(R.id.timeIcon)
        val time = helper.getView<TextView>(R.id.time)
        val frame = helper.getView<ImageView>(R.id.frame)
        val type = helper.getView<TextView>(R.id.type)
        val name = helper.getView<TextView>(R.id.name)
        val money = helper.getView<TextView>(R.id.money)

        // Example: a dayNum of 100 shows the long-time text with no icon, while a dayNum of 30
        // shows "30" with the icon.
        if (item.dayNum > 99) {
            timeIcon.visibility = View.GONE
            time.text = mContext.getString(R.string.longtime)
        } else {
            timeIcon.visibility = View.VISIBLE
            time.text = "${item.dayNum}"
        }
        ImageLoader.loadImage(mContext, item.picUrl, frame)
        name.text = item.propName
        // Name and tag visibility are set on every bind because row views are reused.
        name.visibility = View.VISIBLE
        type.visibility = View.VISIBLE

        if (item.propType == 1) {
            type.text = mContext.getString(R.string.avatar_frame)
            type.setBackgroundResource(R.drawable.common_stroke_61aaff_8dp)
            type.setTextColor(Color.parseColor("#61AAFF"))
        } else if (item.propType == 2) {
            type.text = mContext.getString(R.string.comein_svga)
            type.setBackgroundResource(R.drawable.common_stroke_b477ff_8dp)
            type.setTextColor(Color.parseColor("#B477FF"))
        } else if (item.propType == 4) {
            // Types 4 and 6 share the same stroke drawable and text color and differ only in their
            // label.
            type.text = mContext.getString(R.string.rare_gifts)
            type.setBackgroundResource(R.drawable.common_stroke_00ff7499_8dp)
            type.setTextColor(Color.parseColor("#FF7499"))
        } else if (item.propType == 6) {
            type.text = mContext.getString(R.string.bubble_frame)
            type.setBackgroundResource(R.drawable.common_stroke_00ff7499_8dp)
            type.setTextColor(Color.parseColor("#FF7499"))
        }

        money.text = "${item.goldPrice}"
        // setGone shows the view when the condition is true and hides it as GONE otherwise, so
        // only type 2 items with a mountVggUrl show it.
        helper.setGone(R.id.video, item.propType == 2 && !item.mountVggUrl.isNullOrEmpty())
    }
}
