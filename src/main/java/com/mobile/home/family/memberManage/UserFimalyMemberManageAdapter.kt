/*
 * Binds pending requests to rows with avatar, nickname, creation time and a description, plus
 * either accept and reject buttons or a result label. Status 0 shows the buttons, whose clicks are
 * registered as child clicks for the hosting screen to handle; any other status shows the operator
 * name and a colored outcome instead. The isSign flag fixed at construction picks the button text
 * and how the description is built, and in approval mode the type field and a comma-separated
 * content string produce a percentage change.
 */
package com.mobile.home.family.memberManage

import android.graphics.Color
import android.widget.ImageView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.PendingItem
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class UserFimalyMemberManageAdapter(data : MutableList<PendingItem>, private var isSign : Boolean) :
    BaseQuickAdapter<PendingItem, BaseViewHolder>(R.layout.user_item_member_mamage, data) {

    /**
     * Exactly one group is visible: the ending label and operator when isShowEnd is true,
     * otherwise the reject and agree buttons; click listeners are attached in both cases.
     */
    private fun initRight(helper: BaseViewHolder, isShowEnd : Boolean){
        helper.setGone(R.id.manage_ending,isShowEnd)
        helper.setGone(R.id.manage_operator,isShowEnd)
        val reject = R.id.user_tv_reject
        val agree = R.id.user_tv_right
        helper.setGone(reject,!isShowEnd)
        helper.setGone(agree,!isShowEnd)
        helper.addOnClickListener(reject,agree)
    }

    override fun convert(helper: BaseViewHolder, item: PendingItem) {
        ImageLoader.loadAvatar(mContext,item.avatar,helper.getView<ImageView>(R.id.user_family_item_member_avatar))
        helper.setText(R.id.user_family_tv_user_name, item.nickname)

        // DateFormat.format accepts a Date or a Number of epoch milliseconds, so createTime must
        // be one of these or formatting throws.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateTxt: String = sdf.format(item.createTime)
        helper.setText(R.id.tv_opTime, dateTxt)

        helper.setText(R.id.manage_operator, item.opName)
        // Status 0 means still pending and keeps the action buttons visible.
        initRight(helper, item.status != 0)
        if(isSign){
            helper.setText(R.id.user_tv_right,R.string.sign_a_contract)
        }else{
            helper.setText(R.id.user_tv_right,R.string.agree_mic)
        }
        // Status 1 shows the signed or agreed text depending on mode, and status 2 shows the
        // rejected text in a different color.
        if(item.status == 1){
            helper.setTextColor(R.id.manage_ending, Color.parseColor("#C18EFF"))
            helper.setText(R.id.manage_ending,if(isSign) R.string.user_sign else R.string.user_agree)
        }else if(item.status == 2){
            helper.setTextColor(R.id.manage_ending, Color.parseColor("#FF7499"))
            helper.setText(R.id.manage_ending,R.string.common_is_reject_text)
        }
        if(isSign){
            helper.setText(R.id.tv_content,R.string.user_apply_to_join)
        }else{
            // Type 0 is a withdrawal request and needs no content parsing.
            if(item.type == 0){
                helper.setText(R.id.tv_content,R.string.user_apply_for_withdrawal)
            }else if(item.type == 1){
                // Content holds two fractions, old and new; for example "0.1,0.125" shows 10% and
                // 12.5%, since 0.## keeps at most two decimals. With fewer than two parts the
                // description is not set, and a non-numeric part throws NumberFormatException.
                val array = item.content.split(",")
                if(array.size > 1){
                    val df = DecimalFormat("0.##")
                    val value1: String = df.format(array[0].toDouble() * 100)
                    val value2: String = df.format(array[1].toDouble() * 100)
                    helper.setText(R.id.tv_content,ResUtils.getString(R.string.user_room_com)+value1+"%"+ResUtils.getString(R.string.user_adjust_to)+value2+"%")
                }
            }else if(item.type == 2){
                // Same two-fraction parsing as type 1, but labeled as gift commission.
                val array = item.content.split(",")
                if(array.size > 1){
                    val df = DecimalFormat("0.##")
                    helper.setText(R.id.tv_content,ResUtils.getString(R.string.user_gif_commission)+df.format(array[0].toDouble() * 100)+"%"+ResUtils.getString(R.string.user_adjust_to)+df.format(array[1].toDouble() * 100)+"%")
                }
            }
        }
    }
}
