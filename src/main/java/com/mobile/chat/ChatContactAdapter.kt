/*
 * Binds each conversation to a swipeable row showing the avatar, level, VIP and noble badges,
 * online dot, intimacy label, unread count, time and a one-line preview of the last message. The
 * preview depends on the last message's element type: group text goes through convertGroup, which
 * parses it as room JSON, and custom messages have their data bytes decoded and are handled by
 * their route string. Tap, pin, delete and swipe gestures go to the OnOperateClickListener held in
 * mListener, and the shared mIsOpen flag records whether a row was reported open. setDiffList
 * replaces the data and sends DiffUtil changes to mAdapter, with every position shifted by one.
 */
package com.mobile.chat

import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.common.view.SwipeLayout
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.emoji.SpannableEmojiUtil
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.NobleView
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.call.bean.CallMessage
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.mobile.service.api.chat.db.list.bean.V2TIMChatMessage
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.FatePairMessage
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.message.CustomElement
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.Date

/**
 * 会话列表适配器
 */
class ChatContactAdapter : BaseQuickAdapter<V2TIMChatList, BaseViewHolder>(R.layout.chat_item_message) {
    /**
     * One flag for the whole adapter, not one per row. onOpen sets it, and onClose or a content
     * tap clears it. While it is true, a tap on any row's content only reports close() and does
     * not open the conversation.
     */
    var mIsOpen = false

    /**
     * Receives the notify calls in setDiffList. setDiffList sets it to this adapter only when it
     * is still null, so a value assigned from outside is kept.
     */
    var mAdapter: ChatContactAdapter? = null

    /**
     * Fills content with a preview of a group text whose body may be a RoomMessage JSON string. It
     * always hides the type label, and a talk type not listed leaves content as it was.
     */
    private fun convertGroup(
        helper: BaseViewHolder, item: String?,
        content: TextView, type: TextView
    ) {
        // Gson returns null for a null string, so only a null item reaches the plain-text fallback
        // on the next line. Text that is not JSON makes Gson throw instead.
        var roomMessage = Gson().fromJson(item, RoomMessage::class.java)
        if (roomMessage == null && item != null) content.text =
            SpannableEmojiUtil.getText(item)
        type.visibility = View.GONE
        when (roomMessage?.type) {
            RoomTalkType.ROOM_TALK_TEXT -> {
                // Shown as "nick: content" after emoji spans are applied, e.g. "Ann: hi".
                var str = roomMessage.talkBean.nick + ": " + roomMessage.talkBean.content
                content.text = SpannableEmojiUtil.getText(str)
            }
            RoomTalkType.ROOM_TALK_TIP -> {
                val sb = SpannableStringBuilder("")
                sb.append(ResUtils.getText(R.string.msg_type_room_notice))
                // The lucky-gift result tip is rebuilt from the gift message with each piece
                // coloured #999999. Other tips show "notice nickname content".
                if (roomMessage.talkBean.route == "LuckGiftResultTips") {
                    var giftMessage = roomMessage.giftMessage
                    sb.append(" ")
                    TextViewUtils.setTextColor(sb, ResUtils.getText(R.string.congratulations), "#999999")
                    TextViewUtils.setTextColor(sb, giftMessage.sendNick, "#999999")
                    TextViewUtils.setTextColor(sb, ResUtils.getText(R.string.send_out), "#999999")
                    TextViewUtils.setTextColor(sb, giftMessage.giftName, "#999999")
                    TextViewUtils.setTextColor(sb, ResUtils.getText(R.string.rotatepan_get), "#999999")
                    // luckTimes maps a uid to a multiplier, and the receiver's entry is shown. "0"
                    // is used only when the map itself is absent.
                    val luckTimes = if (giftMessage.luckTimes != null)
                        giftMessage.luckTimes?.get(giftMessage.receiveUid).toString() else "0"
                    TextViewUtils.setTextColor(sb, luckTimes, "#999999")
                    TextViewUtils.setTextColor(sb, ResUtils.getText(R.string.doubles), "#999999")
                    TextViewUtils.setTextColor(sb, ResUtils.getText(R.string.recharge_guid_gold), "#999999")
                } else {
                    sb.append(roomMessage.talkBean.nickname)
                    sb.append(" ")
                    sb.append(roomMessage.talkBean.content)
                }

                content.text = sb

            }
            RoomTalkType.ROOM_TALK_ENTER -> {
                val sb = SpannableStringBuilder("")
                sb.append(ResUtils.getText(R.string.msg_type_room_notice))
                sb.append(" ")
                sb.append(roomMessage.talkBean.nick)
                sb.append(" ")
                sb.append(ResUtils.getText(R.string.common_enter_content))
                content.text = sb
            }
            RoomTalkType.ROOM_TALK_GIFT -> {
                val sb = SpannableStringBuilder("")
                sb.append(ResUtils.getText(R.string.common_send_content))
                sb.append(" ")

                // The receiver's nick is the only coloured part, in #FFE16B. The gift follows as
                // name, "x" and count, e.g. "Rose" "x" "3".
                TextViewUtils.setTextColor(sb, roomMessage.giftMessage.receiveNick, "#FFE16B")
                sb.append(roomMessage.giftMessage.giftName)
                sb.append("x")
                sb.append(roomMessage.giftMessage.giftNum.toString())
                // Type 2 gifts also append the name of the first entry of giftList, so that list
                // must not be empty for this type.
                if (roomMessage.giftMessage.giftType == 2) {
                    sb.append(ResUtils.getText(R.string.rotatepan_get))
                    sb.append(roomMessage.giftMessage.giftList[0].giftName)
                }
                // The sender's nick is placed in front, e.g. "Ann: " followed by the send text,
                // "Bob", and "Rosex3".
                content.text = SpannableStringBuilder(roomMessage.giftMessage.sendNick + ": ").append(sb)
            }
            RoomTalkType.ROOM_TALK_FACE -> {
                val sb = SpannableStringBuilder("")
                sb.append(roomMessage.talkBean.nick + ": ")
                sb.append(ResUtils.getText(R.string.emoji_svga_contact_type))
                content.text = sb
            }
        }
    }

    /**
     * Current user's uid as a string, compared with CallMessage.senderId to choose the "me" or
     * "other" wording.
     */
    private fun getUid(): String {
        return SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()
    }

    /**
     * Runs on every bind of a recycled row. Each view that any branch changes is therefore set
     * again on each path, so that values from a previous conversation don't remain.
     */
    override fun convert(helper: BaseViewHolder, item: V2TIMChatList) {
        Log.e("================更新会话列表", helper.adapterPosition.toString())
        val userAvatar = helper.getView<AvatarView>(R.id.userAvatar)
        val groupAvatar = helper.getView<ImageView>(R.id.groupAvatar)
        val nick = helper.getView<TextView>(R.id.chat_tv_nick)
        val state = helper.getView<ImageView>(R.id.chat_view_online)
        val viewIntimate = helper.getView<TextView>(R.id.intimateHeart)
        val group = helper.getView<TextView>(R.id.chat_tv_content_type)
        val content = helper.getView<TextView>(R.id.chat_tv_content)
        val time = helper.getView<TextView>(R.id.chat_tv_time)
        val count = helper.getView<TextView>(R.id.chat_tv_count)
        val rootView = helper.getView<SwipeLayout>(R.id.chat_sl_root)
        val msgSort = helper.getView<View>(R.id.chat_fl_msg_sort)
        val sortImg = helper.getView<ImageView>(R.id.chat_iv_msg_sort)
        val msgDelete = helper.getView<View>(R.id.chat_fl_msg_delete)
        val clMsg = helper.getView<View>(R.id.chat_cl_msg)
        val gropuTypeView = helper.getView<TextView>(R.id.chat_view_group_type)
        val familyFrame = helper.getView<ImageView>(R.id.familyFrame)
        val levelView = helper.getView<LevelView>(R.id.level)
        val vipView = helper.getView<ImageView>(R.id.vip)
        val nobleView = helper.getView<NobleView>(R.id.noble)

        // Pinned rows get the highlighted background. Resource 0 removes it, which is needed when
        // a recycled row was pinned before.
        if (item.isPinned) {
            clMsg.setBackgroundResource(R.drawable.icon_chat_istop_bg)
        } else {
            clMsg.setBackgroundResource(0)
        }

        // Missing level data shows level 0 for both gold and diamond.
        levelView.showIconLevel(item.userLv?.goldLv ?: 0, item.userLv?.diamondLv ?: 0)
        // VIP is on only when vipInfo.vip is exactly 1. A null anywhere in the chain counts as not
        // VIP.
        var vip = item.userProp?.vipInfo?.vip == 1
        if (vip) {
            vipView.visibility = View.VISIBLE
            TextGradientUtil.showVipNick(nick, true)
        } else {
            vipView.visibility = View.GONE
            TextGradientUtil.showVipNick(nick, false)
        }
        nobleView.showNoble(item.nobleLevel)
        state.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        // A positive heartCD with no intimacy yet shows the "today fate" label. Otherwise the
        // heart count is shown when above zero, e.g. heartCD 5 and intimateHeart 0 shows the
        // label, while intimateHeart 3 shows "3".
        if (item.heartCD > 0 && item.intimateHeart == 0) {
            viewIntimate.visibility = if (item.heartCD > 0) View.VISIBLE else View.GONE
            viewIntimate.text = ResUtils.getText(R.string.today_fate)
        } else {
            viewIntimate.visibility = if (item.intimateHeart > 0) View.VISIBLE else View.GONE
            viewIntimate.text = item.intimateHeart.toString()
        }
        // Group chats show the group avatar with a family frame. One-to-one chats show the user
        // avatar.
        if (item.type == V2TIMChatList.V2TIM_GROUP) {
            familyFrame.visibility = View.VISIBLE
            groupAvatar.visibility = View.VISIBLE
            userAvatar.visibility = View.GONE
            // The group id is compared as a string with the user's familyId. The user's own family
            // gets the "me" frame and a red count badge, and other groups get a yellow badge.
            if (item.groupID == SC.get(IUserSvr::class.java).userSession.userInfo.familyId.toString()) {
                familyFrame.setImageResource(R.drawable.chat_icon_family_me)
                count.setBackgroundResource(R.drawable.chat_shape_ff483f_9dp_noborder)
            } else {
                familyFrame.setImageResource(R.drawable.chat_icon_family_other)
                count.setBackgroundResource(R.drawable.chat_shape_yellow_9dp)
            }
        } else {
            familyFrame.visibility = View.GONE
            groupAvatar.visibility = View.GONE
            userAvatar.visibility = View.VISIBLE
            count.setBackgroundResource(R.drawable.chat_shape_ff483f_9dp_noborder)
        }

        // The listener reads the position when called, so one per row view is enough.
        if (rootView.getTag(R.id.chat_sl_root) == null) {
        // The tag stored under the view's own id marks that a listener is already attached, so
        // later binds of the same view don't add more.
        rootView.setTag(R.id.chat_sl_root, true)
        rootView.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {

            }

            override fun onStartOpen(layout: SwipeLayout?) {

            }

            override fun onOpen(layout: SwipeLayout?) {
                mIsOpen = true
                // adapterPosition is read when the swipe opens, so it reflects the row's current
                // position and not the one at bind time.
                mListener?.onOpen(helper.adapterPosition)
            }

            override fun onStartClose(layout: SwipeLayout?) {

            }

            override fun onClose(layout: SwipeLayout?) {
                // Only a close that follows a recorded open is reported. A close arriving while
                // mIsOpen is already false does not call close() again.
                if (mIsOpen) {
                    mIsOpen = false
                    mListener?.close()
                }
            }

            override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {

            }
        })
        }

        // Both avatar views are loaded from the same faceUrl, and the visibility set above decides
        // which one is seen.
        userAvatar.setFrameImage(item.faceUrl, false)
        ImageLoader.loadAvatar(userAvatar.context, item.faceUrl, groupAvatar)

        nick.text = item.getShowName()

        // The badge is capped at "99+", e.g. 150 shows "99+" and 7 shows "7". A count of 0 or less
        // hides it.
        if (item.unreadCount > 0) {
            count.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
            count.visibility = View.VISIBLE
        } else {
            count.visibility = View.GONE
        }
        // Wraps the last message so its element type and text element can be read through
        // V2TIMChatMessage.
        val v2TIMChatBean = V2TIMChatMessage()
        v2TIMChatBean.message = item.lastMessage
        // Resets the label colour, because the custom branch may have tinted it on an earlier
        // bind.
        group.setTextColor(mContext.resources.getColor(R.color.color_999999))
        v2TIMChatBean.message?.apply {
            if (timestamp > 0L) {
                // The timestamp is in seconds and Date needs milliseconds, e.g. 1000 becomes
                // 1,000,000 ms. A zero timestamp shows no time.
                time.text = DateTimeUtil.getTimeFormatTextMessage(Date(timestamp * 1000))
            } else {
                time.text = ""
            }
        }
        // Content and label are changed only when there is a last message. Element types other
        // than the four below leave content empty.
        if (v2TIMChatBean.message != null) {
            content.text = ""
            when (v2TIMChatBean.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    if (item.type == V2TIMChatList.V2TIM_GROUP) {
                        val textElem = v2TIMChatBean.textElem
                        val text = textElem.getTextContent()
                        // Group text may hold room JSON, so convertGroup decides how it is shown.
                        // Private text is shown as-is with emoji spans.
                        convertGroup(helper, text, content, group)
                    } else {
                        val textElem = v2TIMChatBean.textElem
                        val text = textElem.getTextContent()
                        content.text = SpannableEmojiUtil.getText(text)
                        group.visibility = View.GONE
                    }

                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    group.visibility = View.GONE
                    content.text = ResUtils.getText(R.string.common_image_extra)
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    group.visibility = View.GONE
                    content.text = ResUtils.getText(R.string.audio_extra)
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // Unread custom messages get a highlighted label colour, and read ones the
                    // grey default.
                    if (item.unreadCount > 0) {
                        group.setTextColor(mContext.resources.getColor(R.color.color_FF8386))
                    } else {
                        group.setTextColor(mContext.resources.getColor(R.color.color_999999))
                    }
                    // Takes the first base element of the raw message and casts it to
                    // CustomElement. This needs at least one element of that class.
                    val customElement = item.lastMessage.messageBaseElements[0] as CustomElement
                    // Kotlin's String(ByteArray) decodes the payload as UTF-8 before it is parsed
                    // into ChatCustomData.
                    val string = String(customElement.data)
                    val chatCustomData = JsonParserUtil.parseJsonObject(string, ChatCustomData::class.java)
                    // The route string selects the preview. For most routes, data is turned back
                    // into JSON and parsed again into the class for that route.
                    if ("sendGiftMsgRoute" == chatCustomData.route) {
                        var giftMessage =
                            JsonParserUtil.parseJsonObject(JsonParserUtil.toJson(chatCustomData.data), GiftMessage::class.java)
                        // A heart gift is shown as a talk message with its own content. Other
                        // gifts show "transmit name x count", e.g. "… Rosex3".
                        if (giftMessage.isHeart) {
                            Log.e("搭讪", Gson().toJson(giftMessage))
                            group.text = ResUtils.getText(R.string.chat_type_talk)
                            content.text = giftMessage.content
                        } else {
                            group.text = ResUtils.getText(R.string.chat_type_gift)
                            content.text =
                                ResUtils.getText(R.string.common_transmit_text) + " " + giftMessage.giftName + "x" + giftMessage.giftNum
                        }
                        group.visibility = View.VISIBLE
                    } else if ("sendCallMsgRoute" == chatCustomData.route) {
                        val callMessage =
                            JsonParserUtil.parseJsonObject(JsonParserUtil.toJson(chatCustomData.data), CallMessage::class.java)
                        // Voice calls get the voice label. Any other callType gets the video
                        // label.
                        group.text =
                            ResUtils.getText(if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) R.string.call_voice_msg_type else R.string.call_video_msg_type)
                        group.visibility = View.VISIBLE
                        // For cancel, no-answer and reject, the text depends on whether the sender
                        // is the current user. Talk time formats content into the duration string.
                        // Other types leave content empty.
                        when (callMessage.type) {
                            CallConstants.CALL_MESSAGE_CANCEL -> {
                                content.text =
                                    mContext.getString(if (callMessage.senderId == getUid()) R.string.call_video_msg_me_cancel else R.string.call_video_msg_other_cancel)
                            }
                            CallConstants.CALL_MESSAGE_NOT_ANSWERED -> {
                                content.text =
                                    mContext.getString(if (callMessage.senderId == getUid()) R.string.call_video_msg_me_noanswer else R.string.call_video_msg_other_noanswer)
                            }
                            CallConstants.CALL_MESSAGE_REJECT -> {
                                content.text =
                                    mContext.getString(if (callMessage.senderId == getUid()) R.string.call_video_msg_me_reject else R.string.call_video_msg_other_reject)
                            }
                            CallConstants.CALL_MESSAGE_TALK_TIME -> {
                                content.text =
                                    mContext.getString(R.string.call_video_msg_time).format(callMessage.content)
                            }
                        }
                    } else if ("sendCallInviteMsgRoute" == chatCustomData.route) {
                        val callMessage =
                            JsonParserUtil.parseJsonObject(JsonParserUtil.toJson(chatCustomData.data), CallMessage::class.java)
                        // An invite as the last message is shown as a missed voice or video call.
                        group.visibility = View.VISIBLE
                        if (callMessage.callType == CallConstants.CALL_TYPE_VOICE) {
                            group.text = ResUtils.getText(R.string.call_voice_msg_type)
                            content.text = ResUtils.getText(R.string.call_voice_msg_miss)
                        } else {
                            group.text = ResUtils.getText(R.string.call_video_msg_type)
                            content.text = ResUtils.getText(R.string.call_video_msg_miss)
                        }
                    } else if ("sendClaimGiftMsgRoute" == chatCustomData.route) {
                        // A claim-gift message has no type label, only a fixed text.
                        group.visibility = View.GONE
                        content.text = mContext.getString(R.string.recharge_guid_chat_claim_gift)
                    } else if ("sendIntimateMsgRoute" == chatCustomData.route) {
                        val intimateMessage = JsonParserUtil.parseJsonObject(
                            JsonParserUtil.toJson(chatCustomData.data),
                            IntimateMessage::class.java
                        )
                        group.text = ResUtils.getText(R.string.intimate_chat_type)
                        group.visibility = View.VISIBLE
                        // The heart count from the message is appended directly to the achievement
                        // text.
                        content.text =
                            mContext.getString(R.string.intimate_gift_love_count_achieve) + intimateMessage.heart
                    } else if ("sendFatePairMsgRoute" == chatCustomData.route) {
                        val fatePairMessage =
                            JsonParserUtil.parseJsonObject(JsonParserUtil.toJson(chatCustomData.data), FatePairMessage::class.java)
                        // The parsed pair message is not read. Every fate-pair message shows the
                        // same label and success text.
                        group.text = ResUtils.getText(R.string.fate_pair_chat_type)
                        group.visibility = View.VISIBLE
                        content.text = mContext.getString(R.string.pair_success)
                    } else if ("familyInviteRoute" == chatCustomData.route) {
                        JsonParserUtil.toJson(chatCustomData.data)
                        // Family invites show a fixed label and text, whatever the data holds.
                        group.text = ResUtils.getText(R.string.family_invite_contact_type)
                        group.visibility = View.VISIBLE
                        content.text = mContext.getString(R.string.family_invite_join)
                    } else if ("sendEmojiSvgaMsgRoute" == chatCustomData.route) {
                        JsonParserUtil.toJson(chatCustomData.data)
                        // Animated emoji messages show only the label, with empty content.
                        group.text = ResUtils.getText(R.string.emoji_svga_contact_type)
                        group.visibility = View.VISIBLE
                        content.text = ""
                    } else if ("sendCallsGuideMsgRoute" == chatCustomData.route) {
                        val callMessage =
                            JsonParserUtil.parseJsonObject(JsonParserUtil.toJson(chatCustomData.data), CallMessage::class.java)
                        group.visibility = View.VISIBLE
                        // The guide text is chosen from call type and step (1 or 2). Any other
                        // combination leaves the label visible but sets no text.
                        if (callMessage.callType == CallConstants.CALL_TYPE_VOICE && callMessage.type == 1) {
                            group.text = ResUtils.getText(R.string.call_voice_msg_type)
                            content.text = ResUtils.getText(R.string.call_guide_voice_one_content)
                        } else if (callMessage.callType == CallConstants.CALL_TYPE_VOICE && callMessage.type == 2) {
                            group.text = ResUtils.getText(R.string.call_voice_msg_type)
                            content.text = ResUtils.getText(R.string.call_guide_voice_two_content)
                        } else if (callMessage.callType == CallConstants.CALL_TYPE_VIDEO && callMessage.type == 1) {
                            group.text = ResUtils.getText(R.string.call_video_msg_type)
                            content.text = ResUtils.getText(R.string.call_guide_video_one_content)
                        } else if (callMessage.callType == CallConstants.CALL_TYPE_VIDEO && callMessage.type == 2) {
                            group.text = ResUtils.getText(R.string.call_video_msg_type)
                            content.text = ResUtils.getText(R.string.call_guide_video_two_content)
                        }
                    } else if ("sendGoldGiveMsgRoute" == chatCustomData.route) {
                        // Gold gifts show a fixed label and text.
                        group.visibility = View.VISIBLE
                        group.text = ResUtils.getText(R.string.give_gold_type)
                        content.text = mContext.getString(R.string.give_you_gold)
                    } else if ("sendRedPacketMsgRoute" == chatCustomData.route) {
                        val redEnvelope = JsonParserUtil.parseJsonObject(JsonParserUtil.toJson(chatCustomData.data), CallRedEnvelope::class.java)
                        // Red packets show only the label, with empty content.
                        group.text = ResUtils.getText(R.string.red_msg)
                        group.visibility = View.VISIBLE
                        content.text = ""
                    }
                }
            }
        }

        // 置顶紫跌
        if (item.isPinned) {
            // Pinned rows offer "reset" on a grey button. Unpinned rows offer "top" on a teal one.
            msgSort.setBackgroundColor(msgSort.context.resources.getColor(R.color.color_C4C4CC))
            sortImg.setImageResource(R.drawable.chat_icon_msg_reset)
        } else {
            msgSort.setBackgroundColor(msgSort.context.resources.getColor(R.color.color_00DCC4))
            sortImg.setImageResource(R.drawable.chat_icon_msg_top)
        }

        // 点击回调
        clMsg.setOnClickListener {
            // If a row was reported open, the first tap only reports close(), and a second tap
            // opens the conversation.
            if (mIsOpen) {
                mIsOpen = false
                mListener?.close()
            } else {
                mListener?.onItemClick(item)
                // Closes this row's swipe after the item is reported.
                rootView.close()
            }
        }

        msgSort.setOnClickListener {
            // Reports the pin toggle, then closes the swipe so the row is back in place when it is
            // re-sorted.
            mListener?.onTop(item)
            rootView.close()
        }

        msgDelete.setOnClickListener {
            // The position is read at click time, so it is the row's current adapter position.
            mListener?.onDelete(item, helper.adapterPosition)
            rootView.close()
        }

    }

    /**
     * Replaces the shown list with list and animates the difference. The diff runs first because
     * the callback compares against mData, which is cleared on the next lines. Moves are detected,
     * so a conversation that jumps to the top is reported as a move.
     */
    fun setDiffList(list: List<V2TIMChatList>) {
        val diffResult = DiffUtil.calculateDiff(ChatContactDiffCallBack(mData, list), true)
        mData.clear()
        mData.addAll(list)
        if (mAdapter == null) {
            mAdapter = this
        }
        // Every diff position is sent one higher to the adapter, e.g. a change at data index 0
        // notifies position 1, and a move from 2 to 0 notifies 3 to 1.
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                mAdapter?.notifyItemRangeChanged(position + 1, count, payload)
            }

            override fun onInserted(position: Int, count: Int) {
                mAdapter?.notifyItemRangeInserted(position + 1, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                mAdapter?.notifyItemMoved(fromPosition + 1, toPosition + 1)
            }

            override fun onRemoved(position: Int, count: Int) {
                mAdapter?.notifyItemRangeRemoved(position + 1, count)
            }

        })
    }

    /**
     * Implemented by the screen hosting the list. The adapter calls it from row taps, the pin and
     * delete buttons, and swipe open and close.
     */
    interface OnOperateClickListener {

        fun onRead(item: V2TIMChatList)

        // item 点击回调
        fun onItemClick(item: V2TIMChatList)

        // 置顶
        fun onTop(item: V2TIMChatList)

        // 删除
        fun onDelete(item: V2TIMChatList, position: Int)

        // 打开位移
        fun onOpen(pos: Int)

        // 关闭位移
        fun close()

    }

    /**
     * Gesture target. While it is null, taps and swipes only update mIsOpen and close rows.
     */
    var mListener: OnOperateClickListener? = null
}
