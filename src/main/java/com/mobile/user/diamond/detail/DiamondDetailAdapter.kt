/*
 * Binds rows of a wallet diamond ledger inside a BaseQuickAdapter: a date header, the time of day,
 * a signed diamond amount and, depending on billType, a type label, a tappable counterpart nick
 * and a content line. setTimeView decides the date header. In detail mode every row shows its
 * date. Otherwise a row shows its date only at the top of the list or when its day differs from
 * the row above, which groups entries by day. convert first hides the optional views, then lets
 * the billType branch show what it fills.
 */
package com.mobile.user.diamond.detail

import android.view.View
import android.widget.TextView
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.service.api.user.WalletDiamondDetail
import com.mobile.user.R
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.util.TimeUtils

class DiamondDetailAdapter(data: List<WalletDiamondDetail>) : BaseQuickAdapter<WalletDiamondDetail, BaseViewHolder>(R.layout.user_item_diamond_detail_consume, data) {

    /**
     * When true, each row shows its own date; when false, dates mark day boundaries only. Set it
     * before binding, because rows already bound keep their old header until they are rebound.
     */
    var mIsDetail = false

    private fun setTimeView(helper: BaseViewHolder, item: WalletDiamondDetail) {
        val tvTime = helper.getView<TextView>(R.id.userTvDate)
        // Used to look up the previous item, so the day of this row can be compared with the day
        // above it.
        var position = helper.adapterPosition
        if (mIsDetail) {
            tvTime.visibility = View.VISIBLE
            tvTime.text = TimeUtils.getDateTimeString(item.createTime, "yyyy-MM-dd")
            return
        }
        // Example with rows on day A, day A, day B: position 0 takes the else branch and shows A;
        // position 1 matches position 0 and hides its header; position 2 differs from position 1
        // and shows B.
        if (position > 0) {
            position--
            getItem(position)?.let {
                val date = TimeUtils.getDateTimeString(item.createTime, "yyyy-MM-dd")
                val diffDate = TimeUtils.getDateTimeString(it.createTime, "yyyy-MM-dd")
                // Rows are compared by their formatted day strings, so two timestamps on the same
                // calendar day group together whatever their time.
                if (date != diffDate) {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = date
                } else {
                    tvTime.visibility = View.GONE
                }
            }?:kotlin.run {
                tvTime.visibility = View.GONE
            }
        } else {
            tvTime.visibility = View.VISIBLE
            tvTime.text = TimeUtils.getDateTimeString(item.createTime, "yyyy-MM-dd")
        }
    }

    override fun convert(helper: BaseViewHolder, item: WalletDiamondDetail) {
        val tvType = helper.getView<TextView>(R.id.userTvType)
        val tvNick = helper.getView<TextView>(R.id.userTvNick)
        val tvTime = helper.getView<TextView>(R.id.userTvTime)
        val tvDiamond = helper.getView<TextView>(R.id.userTvDiamond)
        val tvContent = helper.getView<TextView>(R.id.userTvContent)

        // Holders are reused, so these three views are reset on every bind. Each branch below
        // makes visible only the views it fills, and a row never shows a nick or content left over
        // from another row.
        tvNick.visibility = View.GONE
        tvContent.visibility = View.GONE
        tvType.visibility = View.GONE

        setTimeView(helper, item)

        // The time of day is always set here. The date header is handled separately by
        // setTimeView.
        tvTime.text = TimeUtils.getDateTimeString(item.createTime, "HH:mm")
        // billType picks the sign, color and texts. 90 and 91 are deductions, shown with "-" and
        // one color. Every other listed type is a credit, shown with "+" and a second color.
        when (item.billType) {
            90 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_1B1C33))
                tvDiamond.text = "-${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvType.text = ResUtils.getText(R.string.common_exchange_gold)
                tvType.visibility = View.VISIBLE
            }
            91 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_1B1C33))
                tvDiamond.text = "-${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                // The amount is put into the exchange-cash format string as text, so an amount of
                // 10 fills the placeholder with "10".
                tvType.text = String.format(ResUtils.getText(R.string.common_exchange_cash), item.amount.toString())
                tvType.visibility = View.VISIBLE
            }
            60 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_FF8386))
                tvDiamond.text = "+${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvType.text = ResUtils.getText(R.string.common_receive_text)
                tvType.visibility = View.VISIBLE
                tvNick.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
                tvNick.text = item.targetNick
                // A new listener is set on each bind and replaces the one left on the reused view.
                // A targetUid of 0 or below makes the tap do nothing.
                tvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
                // Example: giftName "Rose" with giftNum 3 gives the award text, a space, then
                // "Rosex3". With giftNum 1 the count is dropped and the name follows the award
                // text with no space.
                if (item.giftNum > 1) {
                    tvContent.text = "${ResUtils.getText(R.string.common_send_gift_award)} ${item.giftName}x${item.giftNum}"
                } else {
                    tvContent.text = "${ResUtils.getText(R.string.common_send_gift_award)}${item.giftName}"
                }
            }
            62 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_FF8386))
                tvDiamond.text = "+${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvType.text = ResUtils.getText(R.string.common_reply_text)
                tvType.visibility = View.VISIBLE
                tvNick.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
                tvNick.text = item.targetNick
                tvContent.text = ResUtils.getText(R.string.common_reply_msg)
                tvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
            }
            // These six types share one layout: the nick plus the invite-award text. No type label
            // is set, so tvType stays hidden from the reset.
            63, 61, 67, 70, 72, 74 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_FF8386))
                tvDiamond.text = "+${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvNick.visibility = View.VISIBLE
                tvNick.text = item.targetNick
                tvContent.visibility = View.VISIBLE
                tvContent.text = ResUtils.getText(R.string.common_invite_award)
                tvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
            }
            66, 69 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_FF8386))
                tvDiamond.text = "+${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvType.text = ResUtils.getText(R.string.common_respond_text)
                tvType.visibility = View.VISIBLE
                tvNick.visibility = View.VISIBLE
                tvContent.visibility = View.VISIBLE
                tvNick.text = item.targetNick
                // The gift name and count are joined before formatting, so the placeholder
                // receives a single string such as "Rosex2", even when the count is 1.
                tvContent.text = String.format(ResUtils.getText(R.string.talk_gift_num), "${item.giftName}x${item.giftNum}")
                tvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
            }
            // Same layout as the invite group, but with the family-award text and again no type
            // label.
            64, 65, 68 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_FF8386))
                tvDiamond.text = "+${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvNick.visibility = View.VISIBLE
                tvNick.text = item.targetNick
                tvContent.visibility = View.VISIBLE
                tvContent.text = ResUtils.getText(R.string.common_family_award)
                tvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
            }
            // Only a type label is shown. Nick and content stay hidden, so there is no counterpart
            // to tap.
            7 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_FF8386))
                tvDiamond.text = "+${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvType.text = ResUtils.getText(R.string.common_system_send)
                tvType.visibility = View.VISIBLE
            }
            71 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_FF8386))
                tvDiamond.text = "+${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvType.text = ResUtils.getText(R.string.call_video_msg_type_detail_and)
                tvType.visibility = View.VISIBLE
                tvNick.visibility = View.VISIBLE
                tvNick.text = item.targetNick
                tvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
                tvContent.visibility = View.VISIBLE
                // Types 71 and 73 share the type label and nick handling. They differ only in the
                // content line: here videoTime, there voiceTime, each passed through
                // DateTimeUtil.formatSecondsTo00 and wrapped in parentheses.
                tvContent.text = "${ResUtils.getText(R.string.call_video_msg_type_detail)}(${DateTimeUtil.formatSecondsTo00(item.videoTime)})"
            }
            73 -> {
                tvDiamond.setTextColor(tvDiamond.context.resources.getColor(R.color.color_FF8386))
                tvDiamond.text = "+${item.diamond}" + ResUtils.getText(R.string.common_diamond_text)
                tvType.text = ResUtils.getText(R.string.call_video_msg_type_detail_and)
                tvType.visibility = View.VISIBLE
                tvNick.visibility = View.VISIBLE
                tvNick.text = item.targetNick
                tvNick.setOnClickListener {
                    if (item.targetUid > 0) {
                        SC.get(IUserModuleSvr::class.java).startInfo(it.context, item.targetUid)
                    }
                }
                tvContent.visibility = View.VISIBLE
                // The voice duration is appended after the label in the same parenthesized form as
                // the video case above.
                tvContent.text = ResUtils.getText(R.string.call_voice_msg_type_detail) + "(${DateTimeUtil.formatSecondsTo00(item.voiceTime)})"
            }
        }
    }
}
