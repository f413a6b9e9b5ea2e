/*
 * Binds the user's owned props into gift_item cells, one PropList per cell. Each cell shows a
 * remaining-time label, a gift icon and name, a quantity, effect markers and an optional tag
 * image. The selPos field marks which cell is highlighted. Every PropList is expected to carry a
 * non-null giftDO, because each access to it uses !!.
 */
package com.mobile.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.PropList

class GiftPropAdapter : BaseQuickAdapter<PropList, BaseViewHolder>(R.layout.gift_item) {
    /**
     * Holds the adapter position of the highlighted cell, starting at 0, which is the first item.
     * Assigning it only changes the display once the affected rows are bound again.
     */
    var selPos = 0

    override fun convert(helper: BaseViewHolder, item: PropList) {
        val oneRel = helper.getView<View>(R.id.gift_fl_select)
        val itemIcon = helper.getView<ImageView>(R.id.gift_iv_icon)
        val itemName = helper.getView<TextView>(R.id.gift_tv_name)
        val itemGold = helper.getView<TextView>(R.id.gift_tv_gold)
        val itemSingleEffect = helper.getView<TextView>(R.id.gift_tv_effect)
        val itemCustomEffect = helper.getView<TextView>(R.id.gift_tv_double)
        val itemCustomIcon = helper.getView<ImageView>(R.id.gift_tv_custom)
        val propTime = helper.getView<TextView>(R.id.propTime)
        propTime.visibility = View.VISIBLE

        // Any dayNum above 99 shows the longtime string with no icon, so 100 shows that text while
        // 5 shows "5" next to the time icon.
        if (item.dayNum > 99) {
            propTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            propTime.text = mContext.getString(R.string.longtime)
        } else {
            propTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_prop_item_tiem_icon_min, 0, 0, 0)
            propTime.text = item.dayNum.toString()
        }

        // Clears any compound drawables from the gold text, leaving only the quantity visible.
        itemGold.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        oneRel.isSelected = selPos == helper.adapterPosition
        // If giftDO is null, this line throws a NullPointerException before any gift fields are
        // set.
        ImageLoader.loadImage(itemIcon.context, item.giftDO!!.picUrl, itemIcon)
        itemName.text = item.giftDO!!.giftName
        // For example, a propNum of 3 is shown as "X3".
        itemGold.text = "X${item.propNum}"
        // The luckEffect flag picks the marker's background and clickEffect decides whether that
        // same view is visible, so a luck background stays hidden when clickEffect is false.
        if (item.giftDO!!.luckEffect) {
            itemCustomEffect.setBackgroundResource(R.drawable.gift_icon_effect_luck)
        } else {
            itemCustomEffect.setBackgroundResource(R.drawable.gift_icon_effect_double)
        }
        if (item.giftDO!!.clickEffect) {
            itemCustomEffect.visibility = View.VISIBLE
        } else {
            itemCustomEffect.visibility = View.GONE
        }
        if (item.giftDO!!.vggEffect) {
            itemSingleEffect.visibility = View.VISIBLE
        } else {
            itemSingleEffect.visibility = View.GONE
        }

        // A null or empty tagUrl hides the tag icon, and any other value makes it visible and
        // loads the image.
        if (!item.tagUrl.isNullOrEmpty()) {
            itemCustomIcon.visibility = View.VISIBLE
            ImageLoader.loadImage(mContext, item.tagUrl, itemCustomIcon)
        } else {
            itemCustomIcon.visibility = View.GONE
        }
    }
}
