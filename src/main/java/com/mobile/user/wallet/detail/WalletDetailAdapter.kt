/*
 * Fills each row of a gold-ledger list from one WalletGoldDetail record. A row shows a signed,
 * coloured gold amount, a type label, the time of day, and may also show a tappable nickname and
 * an extra description line. For each row the adapter calls convert, which first clears whatever
 * the recycled row last held, then calls setTimeView for the date header, then branches on
 * billType to fill the rest. setTimeView reads the previous list item to decide on the header, so
 * rows from the same day must sit next to each other in the data. mIsDetail switches the header on
 * for every row.
 */
package com.mobile.user.wallet.detail

import android.view.View
import android.widget.TextView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.service.api.user.WalletGoldDetail
import com.mobile.user.R
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.util.TimeUtils

class WalletDetailAdapter(data: List<WalletGoldDetail>) :
    BaseQuickAdapter<WalletGoldDetail, BaseViewHolder>(R.layout.user_item_wallet_detail_gold, data) {

    /**
     * Read only while a row is being bound, so changing it affects just the rows that are bound
     * afterwards.
     */
    var mIsDetail = false

    // The date header is shown only on the first item of each day, or on every item in detail mode
    private fun setTimeView(helper: BaseViewHolder, item: WalletGoldDetail) {
        val mTvDate = helper.getView<TextView>(R.id.userTvDate)
        // The row's position, used to fetch the item just above it.
        val position = helper.adapterPosition
        if (mIsDetail) {
            mTvDate.visibility = View.VISIBLE
            mTvDate.text = TimeUtils.getDateTimeString(item.createTime, "yyyy-MM-dd")
        } else {
            // Position 0 has no item above it, so the else branch always shows its date.
            if (position > 0) {
                val preData = getItem(position - 1)
                if (preData != null) {
                    // Both items are cut down to the day with the same pattern, so the time of day
                    // doesn't count. Two entries at 09:10 and 23:50 on one day give equal strings,
                    // and the second hides its header. An entry just after midnight gives a
                    // different string and shows it.
                    val curTime = TimeUtils.getDateTimeString(item.createTime, "yyyy-MM-dd")
                    val preTime = TimeUtils.getDateTimeString(preData.createTime, "yyyy-MM-dd")
                    if (curTime != preTime) {
                        mTvDate.visibility = View.VISIBLE
                        mTvDate.text = curTime
                    } else {
                        // Visibility is set in every branch because rows are reused, and a header
                        // shown for an earlier item would otherwise stay visible.
                        mTvDate.visibility = View.GONE
                    }
                } else {
                    // If getItem finds no item for the previous position, the header stays hidden.
                    mTvDate.visibility = View.GONE
                }
            } else {
                mTvDate.visibility = View.VISIBLE
                mTvDate.text = TimeUtils.getDateTimeString(item.createTime, "yyyy-MM-dd")
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: WalletGoldDetail) {
        val mTvType = helper.getView<TextView>(R.id.userTvType)
        val mTvNick = helper.getView<TextView>(R.id.userTvNick)
        val mTvTime = helper.getView<TextView>(R.id.userTvTime)
        val mTvGold = helper.getView<TextView>(R.id.userTvGold)
        val mTvWhat = helper.getView<TextView>(R.id.userTvWhat)

        // Resets the views that only some branches use. Branches that leave them alone then show
        // no nickname, no description and no old click listener from a reused row.
        mTvNick.visibility = View.GONE
        mTvWhat.visibility = View.GONE
        mTvNick.setOnClickListener(null)

        setTimeView(helper, item)
        // 24-hour time of day, set on every row whatever the bill type.
        mTvTime.text = TimeUtils.getDateTimeString(item.createTime, "HH:mm")
        // Income types (1 to 6, 8, 34, 35) get a "+" and colour FF8386. Spending types (30 to 33,
        // 40, 41) get a "-" and colour 1B1C33. The order of the branches doesn't matter because
        // each matches one constant.
        when (item.billType) {
            1 -> {
                //充值
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                // goldNum is put in the text as it is. For example, 50 gives "+50" followed by the
                // gold label.
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvType.text = ResUtils.getText(R.string.common_charge_text)
            }
            2 -> {
                //系统赠送
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvType.text = ResUtils.getText(R.string.common_system_send)
            }
            3 -> {
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvType.text = ResUtils.getText(R.string.common_day_get)
            }
            // Type 4 is the only one of types 1 to 6 that shows a nickname and a description. It
            // uses the same type label as type 31.
            4 -> {
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvType.text = ResUtils.getText(R.string.common_send_msg_for)
                mTvNick.visibility = View.VISIBLE
                mTvNick.text = item.targetNick

                // A tap asks the user module service for the profile screen, but only when
                // targetUid is above 0; with 0 or less the tap does nothing. The lambda keeps this
                // item, and the reset before the branch removes it when the row is bound again.
                mTvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
                mTvWhat.visibility = View.VISIBLE
                mTvWhat.text = ResUtils.getText(R.string.rotatepan_wallet_detail5)
            }
            5 -> {
                //兑换金币
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvType.text = ResUtils.getText(R.string.common_exchange_gold)
            }

            6 -> {
                //新人奖励
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvType.text = ResUtils.getText(R.string.common_new_user)
            }

            30 -> {
                mTvGold.text = "-" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_1B1C33))
                mTvNick.visibility = View.VISIBLE
                mTvNick.text = item.targetNick

                mTvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
                // The count is added only above 1. giftName "Rose" with giftNum 3 puts "Rosex3"
                // into the label, while giftNum 1 puts just "Rose".
                if (item.giftNum > 1) {
                    mTvType.text = String.format(ResUtils.getText(R.string.common_sent_text), item.giftName + "x" + item.giftNum)
                } else {
                    mTvType.text = String.format(ResUtils.getText(R.string.common_sent_text), item.giftName)
                }

            }
            31 -> {
                //发消息
                mTvGold.text = "-" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_1B1C33))
                mTvNick.visibility = View.VISIBLE
                mTvNick.text = item.targetNick
                mTvType.text = ResUtils.getText(R.string.common_send_msg_for)
                mTvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
            }
            32 -> {
                //礼物消费
                mTvGold.text = "-" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_1B1C33))
                mTvNick.visibility = View.VISIBLE
                mTvNick.text = item.targetNick
                mTvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
                // Unlike type 30, the count is always added here, so one gift still reads as
                // "Rosex1".
                mTvType.text = String.format(ResUtils.getText(R.string.consumption_talked), item.giftName + "x" + item.giftNum)
            }
            33 -> {
                //转盘消费
                mTvGold.text = "-" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_1B1C33))
                mTvNick.visibility = View.VISIBLE
                // The nickname view shows a fixed string rather than targetNick. It gets no click
                // listener, so after the reset it can't be tapped.
                mTvType.text = ResUtils.getText(R.string.rotatepan_wallet_detail1)
                mTvNick.text = ResUtils.getText(R.string.rotatepan_wallet_detail2)
                mTvWhat.text = ResUtils.getText(R.string.rotatepan_wallet_detail3)
                mTvWhat.visibility = View.VISIBLE
            }
            34 -> {
                //转盘中奖
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                mTvNick.visibility = View.VISIBLE

                // Same labels as type 33 except the description, and the amount counts as income.
                mTvType.text = ResUtils.getText(R.string.rotatepan_wallet_detail1)
                mTvNick.text = ResUtils.getText(R.string.rotatepan_wallet_detail2)
                mTvWhat.text = ResUtils.getText(R.string.rotatepan_wallet_detail4)
                mTvWhat.visibility = View.VISIBLE
            }
            // Same as type 34 except for the description string, which type 4 also uses.
            35-> {
                //转盘送礼
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                mTvNick.visibility = View.VISIBLE

                mTvType.text = ResUtils.getText(R.string.rotatepan_wallet_detail1)
                mTvNick.text = ResUtils.getText(R.string.rotatepan_wallet_detail2)
                mTvWhat.text = ResUtils.getText(R.string.rotatepan_wallet_detail5)
                mTvWhat.visibility = View.VISIBLE
            }
            40 -> {
                //视频通话
                mTvGold.text = "-" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_1B1C33))
                mTvNick.visibility = View.VISIBLE
                // mTvType is never hidden by any branch, so this line doesn't change what is
                // shown.
                mTvType.visibility = View.VISIBLE
                mTvWhat.visibility = View.VISIBLE

                mTvType.text = ResUtils.getText(R.string.call_video_msg_type_detail_and)
                mTvNick.text = item.targetNick

                mTvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }


                // The duration comes from videoTime, is formatted by
                // DateTimeUtil.formatSecondsTo00 and is added in brackets after the label. Type 41
                // builds the same line from voiceTime.
                mTvWhat.text = ResUtils.getText(R.string.call_video_msg_type_detail) +
                        "(" + DateTimeUtil.formatSecondsTo00(item.videoTime) + ")"
            }
            // Same type label and nickname handling as type 40. Only the description label and the
            // duration field differ.
            41 -> {
                //语音通话
                mTvGold.text = "-" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_1B1C33))
                mTvNick.visibility = View.VISIBLE
                mTvType.visibility = View.VISIBLE
                mTvWhat.visibility = View.VISIBLE

                mTvType.text = ResUtils.getText(R.string.call_video_msg_type_detail_and)
                mTvNick.text = item.targetNick

                mTvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }

                mTvWhat.text = ResUtils.getText(R.string.call_voice_msg_type_detail) +
                        "(" + DateTimeUtil.formatSecondsTo00(item.voiceTime) + ")"
            }
            // The gift goes in brackets with a capital X. giftName "Rose" with giftNum 2 gives the
            // description label followed by "(RoseX2)".
            8 -> {
                //搭讪
                mTvGold.setTextColor(mTvGold.context.resources.getColor(R.color.color_FF8386))
                mTvGold.text = "+" + item.goldNum + ResUtils.getText(R.string.common_gold_text)
                mTvType.text = ResUtils.getText(R.string.common_accosted_text)
                mTvNick.visibility = View.VISIBLE
                mTvNick.text = item.targetNick

                mTvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
                mTvWhat.visibility = View.VISIBLE
                mTvWhat.text = ResUtils.getText(R.string.rotatepan_wallet_detail5) +
                        "(" + item.giftName + "X" + item.giftNum + ")"
            }
        }
    }

}
