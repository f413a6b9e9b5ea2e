/*
 * Renders one chat row for room notices by picking a formatter from the message's route string.
 * updateView first cancels any gift-image load left on the recycled name view and sets the time
 * label. show colours the nickname and content, and showSub highlights the nickname where it sits
 * inside the content. showLuck and showPlayMiner compose reward sentences from the gift message,
 * and showPlayMiner starts a Glide load whose PlayMinerBitmapTarget later swaps the "[:gift]"
 * marker for the gift picture. That target is kept as a tag under R.id.name so the next bind can
 * cancel it.
 */
package com.mobile.room.talk

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.TextViewUtils
import com.mobile.room.R
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.room.RoomMessage
import com.module.room.api.talk.RoomTalkHolder

/**
 * Chat item for room tip and notice messages.
 */
class RoomTipHolder : RoomTalkHolder {
    /**
     * Overwritten from the isParty argument on every updateView call.
     */
    private var mIsParty = false

    override fun getResId(): Int {
        return R.layout.room_item_talk_tip
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {

    }

    override fun getRecyclerView(recyclerView: RecyclerView) {
        super.getRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
    }

    override fun enterRoom() {
        super.enterRoom()
    }

    override fun updateView(
            holder: BaseViewHolder,
            item: RoomMessage,
            last2Item: RoomMessage?,
            isParty: Boolean
    ) {
        mIsParty = isParty
        val nameView = holder.getView<View>(R.id.name)
        (nameView.getTag(R.id.name) as? PlayMinerBitmapTarget)?.let { Glide.with(BaseApp.getContext()).clear(it) }
        nameView.setTag(R.id.name, null)
        val time: View = holder.getView(R.id.time)
        RoomTimeUtils.setTimeView(holder, item, last2Item, time as TextView)

        // Hidden on every bind so a reused row does not keep the button from an earlier
        // RotatePanJoinNotice; only that route shows it again.
        holder.setGone(R.id.roomRotatePanJoin, false)
        // Routes whose content already contains the nickname use showSub. The two reward routes
        // read giftMessage instead of talkBean.
        when (item.talkBean.route) {
            "RotatePanNotice" -> {
                val name: View = holder.getView(R.id.name)
                show((name as TextView), item.talkBean.nickname, item.talkBean.content)
            }
            "queueMemberUpdateNotice" -> {
                val name: View = holder.getView(R.id.name)
                showSub((name as TextView), item.talkBean.nickname, item.talkBean.content)
            }
            "roomMemberMuteNotice" -> {
                val name: View = holder.getView(R.id.name)
                showSub((name as TextView), item.talkBean.nickname, item.talkBean.content)
            }
            "roomMemberKickedNotice" -> {
                val name: View = holder.getView(R.id.name)
                showSub((name as TextView), item.talkBean.nickname, item.talkBean.content)
            }

            "roomMicMuteNotice" -> {
                val name: View = holder.getView(R.id.name)
                showSub((name as TextView), item.talkBean.nickname, item.talkBean.content)
            }

            "RotatePanJoinNotice" -> {
                holder.setGone(R.id.roomRotatePanJoin, true)
                val name: View = holder.getView(R.id.name)
                show((name as TextView), item.talkBean.nickname, item.talkBean.content)
            }
            "playMinerRewardNotice" -> {
                val name: View = holder.getView(R.id.name)
                showPlayMiner((name as TextView), item.giftMessage);
            }
            "LuckGiftResultTips" -> {
                val name: View = holder.getView(R.id.name)
                showLuck((name as TextView), item.giftMessage);
            }
            "updateRoomTypeNotice" -> {
                // Plain text with no colour spans.
                holder.setText(R.id.name, item.talkBean.content)
            }
            else ->{
                // Any other route falls back to show; if that throws, the row is blanked instead
                // of keeping text from a previous message.
                try {
                    val name: View = holder.getView(R.id.name)
                    show(name as TextView, item.talkBean.nickname, item.talkBean.content)
                }catch (e: Exception){
                    holder.setText(R.id.name, "")
                }
            }
        }
        // The listener is set on every bind whether or not the button is visible, replacing the
        // previous one.
        val view=holder.getView<View>(R.id.roomRotatePanJoin) as TextView
        view.setOnClickListener { view ->
            openRotatePan(view)
        }
    }

    /**
     * Asks the room to open the rotate pan.
     */
    private fun openRotatePan(view: View) {
        // Posts 0 on the ROOM_ROTATE_PAN_OPEN key; the view argument is not read, and the observer
        // of that key reacts.
        LiveDataBus.with("ROOM_ROTATE_PAN_OPEN", Int::class.java).postValue(0)
    }


    /**
     * A null or empty nickname gives content only, with no leading space. For example, "Ann" and
     * "joined" give "Ann joined" with Ann in the highlight colour.
     */
    private fun show(name: TextView, nickName: String?, content: String) {
        val spannableStringBuilder = SpannableStringBuilder("")
        if (nickName != null && !nickName.isEmpty()) {
            TextViewUtils.setTextColor(spannableStringBuilder, nickName, "#b3FFE16B")
            spannableStringBuilder.append(" ")
        }
        TextViewUtils.setTextColor(spannableStringBuilder, content, "#b3FFFFFF")
        name.text = spannableStringBuilder
    }


    /**
     * The text is built in full and set here; the gift image load sets it again once the bitmap
     * arrives.
     */
    private fun showPlayMiner(name: TextView, giftMessage: GiftMessage) {
        val spannableStringBuilder = SpannableStringBuilder("")

        // The pieces are appended in this order with no separator added in code.
        TextViewUtils.setTextColor(spannableStringBuilder, ResUtils.getText(R.string.congratulations), "#b3ffffff")
        TextViewUtils.setTextColor(spannableStringBuilder, giftMessage.sendNick, "#b3FFE16B")
        TextViewUtils.setTextColor(spannableStringBuilder, ResUtils.getText(R.string.play_miner_content), "#b3ffffff")
        TextViewUtils.setTextColor(spannableStringBuilder, ResUtils.getText(R.string.rotatepan_get), "#b3ffffff")
        // Placeholder replaced by the gift image once it is loaded
        TextViewUtils.setTextColor(spannableStringBuilder, "[:gift]", "#b3ffffff")
        // A giftNum of 3 renders as "x3".
        TextViewUtils.setTextColor(spannableStringBuilder, "x" + giftMessage.giftNum, "#b3FFE16B")
        name.text = spannableStringBuilder
        // Text is set before the load starts, so the row shows the literal marker until the bitmap
        // arrives. The same builder is then mutated by the target.
        getPlayMinerBitmap(name, spannableStringBuilder, giftMessage.picUrl)
    }


    private fun getPlayMinerBitmap(view: TextView, builder: SpannableStringBuilder, path:String){
        // The application context ties the load to the app rather than to this view; the target is
        // kept on the view so the next bind of the row can cancel it.
        val target = PlayMinerBitmapTarget(builder, view)
        view.setTag(R.id.name, target)
        // PlayMinerBitmapTarget handles only onResourceReady, so if the load fails the row keeps
        // the marker text.
        Glide.with(BaseApp.getContext()).asBitmap().load(path).into(target)
    }

    private fun showLuck(name: TextView, giftMessage: GiftMessage) {
        val spannableStringBuilder = SpannableStringBuilder("")

        TextViewUtils.setTextColor(spannableStringBuilder, ResUtils.getText(R.string.congratulations), "#b3ffffff")
        TextViewUtils.setTextColor(spannableStringBuilder, giftMessage.sendNick, "#b3FFE16B")
        TextViewUtils.setTextColor(spannableStringBuilder, ResUtils.getText(R.string.send_out), "#b3ffffff")
        TextViewUtils.setTextColor(spannableStringBuilder, giftMessage.giftName, "#b3ffffff")
        TextViewUtils.setTextColor(spannableStringBuilder, ResUtils.getText(R.string.rotatepan_get), "#b3ffffff")

        // The multiplier is looked up in luckTimes by receiveUid, and 0 is used when the map is
        // null. If the map exists but has no entry for that uid, the argument passed to format is
        // null.
        val str1 = String.format(ResUtils.getText(R.string.doubles), if (giftMessage.luckTimes != null) giftMessage.luckTimes?.get(giftMessage.receiveUid) else 0)
        TextViewUtils.setTextColor(spannableStringBuilder, str1, "#b3FFE16B")
        TextViewUtils.setTextColor(spannableStringBuilder, ResUtils.getText(R.string.gold_reward), "#b3ffffff")

        name.text = spannableStringBuilder
    }

    /**
     * Only the first occurrence of the nickname is highlighted. For example, "Tom was muted" with
     * "Tom" gives index 0 and length 3, so "Tom" is highlighted and " was muted" is white. An
     * empty nickname gives index 0, so the whole content shows in white.
     */
    private fun showSub(name: TextView, nickName: String, content: String) {
        // If the nickname is not in the content, index is -1 and only the content is shown.
        val index = content.indexOf(nickName)
        val length = nickName.length
        val spannableStringBuilder = SpannableStringBuilder("")

        // Nickname at the start of the content
        if (index < 0) {
            TextViewUtils.setTextColor(spannableStringBuilder, content, "#b3FFFFFF")
        } else if (index == 0) {
            TextViewUtils.setTextColor(spannableStringBuilder, nickName, "#b3FFE16B")
            TextViewUtils.setTextColor(spannableStringBuilder, content.substring(length, content.length), "#b3FFFFFF")
        } else {
            // The nickname appears mid-content, so the text is split into prefix, nickname and
            // suffix. For example, "Admin muted Tom now" gives index 12: "Admin muted " in white,
            // "Tom" highlighted, and " now" in white.
            TextViewUtils.setTextColor(spannableStringBuilder, content.substring(0, index), "#b3FFFFFF")
            TextViewUtils.setTextColor(spannableStringBuilder, content.substring(index, index+length), "#b3FFE16B")
            TextViewUtils.setTextColor(spannableStringBuilder, content.substring(index+length, content.length), "#b3FFFFFF")
        }
        name.text = spannableStringBuilder
    }
}
