/*
 * Binds each RoomItem to a family room card in one of two modes fixed at construction by showLive.
 * With showLive, the card shows the owner avatar, owner nickname and room number, plus a
 * sign-contract button. Otherwise it shows the room number and the room's family share ratio, plus
 * a manage button. Backgrounds rotate through three drawables by position, and the right button
 * reaches the host as a child click.
 */
package com.mobile.home.family.adapter

import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.RoomItem

import java.text.DecimalFormat

/**
 * 家族房间列表
 */
class UserFamilyRoomAdapter(data: MutableList<RoomItem>,val showLive:Boolean) :
    BaseQuickAdapter<RoomItem, BaseViewHolder>(R.layout.user_item_family_room, data) {
    /**
     * Read only in convert; false makes the right button INVISIBLE, so its space stays reserved in
     * the layout.
     */
    private var showManage = false
    override fun convert(helper: BaseViewHolder, item: RoomItem) {
        //房间名称
        helper.setText(R.id.user_family_tv_room_name, item.roomName)
        //房间头像
        ImageLoader.loadAvatar(mContext,item.logo,helper.getView(R.id.user_family_item_member_avatar))
        ImageLoader.loadAvatar(mContext,item.avatar,helper.getView(R.id.item_rv_owner_avatar))

        //是否显示管理按钮
        helper.setVisible(R.id.user_tv_right,showManage)
        // setGone keeps the owner avatar visible only in showLive mode.
        helper.setGone(R.id.item_rv_owner_avatar,showLive)
        helper.setGone(R.id.svgaState,showLive)
        //直播状态
        helper.setGone(R.id.svgaState,item.micNum>0)

        //直播提示
        helper.setText(R.id.user_tv_right,if (showLive) R.string.sign_a_contract else R.string.common_manager_text)

        // Both branches write item_tv_room_id, either as the room number or as the share ratio, so
        // that view's meaning depends on the mode.
        if (showLive) {
            //显示房主 名称
            helper.setText(R.id.tv_mid_text, item.nickname)

            //房间号
            helper.setText(R.id.item_tv_room_id, String.format(mContext.getString(R.string.user_id),item.roomNo))
        }else{
            //房间号
            helper.setText(R.id.tv_mid_text, String.format(ResUtils.getText(R.string.user_room_id), item.roomNo))
            // roomRate is converted to Double before scaling; for example, 0.25 shows as 25% after
            // the ratio label.
            var decimalFormat = DecimalFormat("0.##")
            val  rate=decimalFormat.format(item.roomRate.toDouble()*100);
            //房间家族占比
            helper.setText(R.id.item_tv_room_id, "${mContext.getString(R.string.user_share_ratio)}$rate%")

        }

        //管理点击
       helper.addOnClickListener(R.id.user_tv_right)

        // layoutPosition cycles through three card backgrounds: positions 0, 3 and 6 get card_1,
        // positions 1 and 4 get card_2, and positions 2 and 5 get card_3.
        if (helper.layoutPosition % 3==0) {
            helper.setBackgroundRes(R.id.user_family_item_bg,R.drawable.user_item_bg_family_card_1)
        }else if (helper.layoutPosition % 3==1){
            helper.setBackgroundRes(R.id.user_family_item_bg,R.drawable.user_item_bg_family_card_2)
        }else{
            helper.setBackgroundRes(R.id.user_family_item_bg,R.drawable.user_item_bg_family_card_3)
        }

        //管理点击
        helper.addOnClickListener( R.id.user_tv_right)


    }

    /**
     * Only stores the flag; rows already on screen keep their button state until they are bound
     * again.
     */
    fun showManage(show:Boolean){
        showManage=show;
    }
}
