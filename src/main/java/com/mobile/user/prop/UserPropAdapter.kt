/*
 * Binds PropList items to prop rows: remaining time, image, name, and a use/remove button whose
 * label and selected state follow whether the prop is in use (status 1). Button clicks are
 * reported as child clicks.
 */
package com.mobile.user.prop

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.PropList
import com.mobile.user.R

class UserPropAdapter : BaseQuickAdapter<PropList, BaseViewHolder>(R.layout.user_item_prop) {

    var type = -1
    override fun convert(helper: BaseViewHolder, item: PropList) {
        val bg: RelativeLayout = helper.getView(R.id.bg)
        val time: TextView = helper.getView(R.id.time)
        val frame: ImageView = helper.getView(R.id.frame)
        val use: TextView = helper.getView(R.id.use)
        val name: TextView = helper.getView(R.id.name)
        // Counts above 99 show the fixed long-duration text: 100 shows it, while 99 is formatted
        // into remaining_time.
        if (item.dayNum > 99)
            time.text = mContext.getString(R.string.longtime)
        else
            time.text = String.format(ResUtils.getText(R.string.remaining_time), item.dayNum.toString())

        helper.setGone(R.id.isUser, item.status == 1)

        // The nested propDO's picture is used whenever propDO is present, and the item's own
        // picUrl otherwise.
        val url: String =
            if (item.propDO != null) item.propDO!!.picUrl
            else item.picUrl

        ImageLoader.loadImage(mContext, url, frame)

        name.text = item.propName

        use.text =
            if (item.status == 1) ResUtils.getText(R.string.remove)
            else ResUtils.getText(R.string.use)

        // 是否已佩戴
        bg.isSelected = item.status == 1
        use.isSelected = item.status == 1

        helper.addOnClickListener(R.id.use)

        // With type 4 the in-use badge and button are hidden and the count is shown, so a propNum
        // of 3 shows X3; the default of -1 keeps the normal row.
        if (type == 4){
            helper.setGone(R.id.isUser,false)
            helper.setGone(R.id.use,false)
            helper.setGone(R.id.silverPropCount,true)
            helper.setGone(R.id.name,true)
            helper.setText(R.id.silverPropCount,"X"+item.propNum)
        }
    }

}
