/*
 * Binds dice-roll chat messages in a room talk list, where each row first plays a dice animation
 * and then shows a static die face. updateView fills the avatar, nickname, level, VIP, noble and
 * guard badges and stores the message as the tag of the time view. onViewAttachedToWindow reads
 * that tag back to choose between animation and result, using two maps keyed by adapter position
 * that the whole holder shares. A per-position four-second MyCountDown flips the shown flag and
 * refreshes the list, and onViewRecycled, onDestroy and enterRoom cancel timers or reset flags.
 */
package com.mobile.room.talk

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.RoomTimeUtils
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextGradientUtil
import com.mobile.common.view.avatar.AvatarView
import com.mobile.common.view.level.LevelView
import com.mobile.common.view.noble.GuardView
import com.mobile.common.view.noble.NobleView
import com.mobile.room.R
import com.mobile.service.api.room.RoomMessage
import com.module.room.api.talk.RoomTalkHolder
import com.opensource.svgaplayer.SVGAImageView

/**
 * One instance serves every dice row, so timer and flag state is keyed by adapter position rather
 * than by message; inserting rows above shifts which message a key refers to.
 */
class RoomDiceHolder : RoomTalkHolder {

    /**
     * Copied from the latest updateView call; when true, even own messages use the "other" side
     * views.
     */
    private var mIsParty: Boolean = false
    /**
     * Supplied through getRecyclerView and captured by each MyCountDown when it is created, so a
     * timer built while this is null never refreshes the list.
     */
    private var mRecyclerView: RecyclerView? = null

    private val timeMap: HashMap<Int, CountDownTimer> = HashMap()//定时器缓存
    /**
     * Absent or false means the roll animation should play; true means the static result should
     * show.
     */
    private val diceMap: HashMap<Int, Boolean> = HashMap() //是否展示骰子

    override fun getResId(): Int = R.layout.room_item_talk_dice


    /**
     * Only timers are cancelled here; diceMap keeps its flags until enterRoom clears them.
     */
    override fun onDestroy() {
        timeMap.forEach { (_, countDownTimer) -> countDownTimer.cancel() }
        timeMap.clear()
    }

    /**
     * Expects updateView to have already set the tag on the time view; if it has not, the cast
     * throws and the catch leaves the row untouched.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        try {
            val item = holder.getView<TextView>(R.id.time).tag as RoomMessage
            // Side selection must match updateView: own messages outside party mode use the "me"
            // views, everything else uses the "other" views.
            var userAvatar =
                (if (item.isSelf && !mIsParty)
                    holder.getView<AvatarView>(R.id.meAvatar)
                else
                    holder.getView<AvatarView>(R.id.otherAvatar))
            var userImg: String? = item.talkBean.avatar
            if (item.cloudCustomData?.userInfo != null) {
                // An avatarStatus of 0 falls back to lastAvatar; otherwise the current avatar is
                // used, and talkBean.avatar only applies when userInfo is missing.
                userImg = if (item.cloudCustomData?.userInfo?.avatarStatus == 0)
                    item.cloudCustomData?.userInfo?.lastAvatar
                else
                    item.cloudCustomData?.userInfo?.avatar
            }
            if (item.cloudCustomData?.userInfo?.userProp != null)
                userAvatar.setFrameImage(userImg, item.cloudCustomData?.userInfo?.userProp!!)
            else
                userAvatar.setFrameImage(userImg, null)

            val svga = (if (item.isSelf && !mIsParty)
                holder.getView<SVGAImageView>(R.id.meSvga)
            else
                holder.getView<SVGAImageView>(R.id.otherSvga))

            val dice = (if (item.isSelf && !mIsParty)
                holder.getView<ImageView>(R.id.meDice)
            else
                holder.getView<ImageView>(R.id.otherDice))


            // Animation branch: the first attach for a position (no key yet) or one whose timer
            // has not yet fired.
            if (!diceMap.containsKey(holder.adapterPosition) || (diceMap.containsKey(holder.adapterPosition) && diceMap[holder.adapterPosition] == false)) {
                SvgaUtil.startSvgaNoIsAnimating(svga, "dice.svga")
                dice.visibility = View.GONE
                // Reattaching during the countdown reuses the running timer instead of restarting
                // the four seconds.
                if (!timeMap.containsKey(holder.adapterPosition)) {
                    timeMap[holder.adapterPosition] = MyCountDown(
                        holder.adapterPosition,
                        timeMap,
                        diceMap,
                        mRecyclerView
                    )
                    timeMap[holder.adapterPosition]!!.start()
                }
                // Marks the position as "rolling" so a reattach before the timer fires replays the
                // animation rather than showing the result.
                diceMap[holder.adapterPosition] = false
            } else {
                SvgaUtil.stopSvga(svga)
                dice.visibility = View.VISIBLE
                // The die image is looked up by passing the message content as the name and "dice"
                // as the type.
                dice.setImageResource(ResUtils.getResId(item.talkBean.content, "dice"))
            }

        } catch (_: Exception) {

        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            val item = holder.getView<TextView>(R.id.time).tag as RoomMessage
            val userAvatar = (if (item.isSelf && !mIsParty)
                holder.getView<AvatarView>(R.id.meAvatar)
            else
                holder.getView<AvatarView>(R.id.otherAvatar))
            // Stops the animation on the avatar's own frame view, which is separate from the dice
            // animation view.
            val svga = userAvatar.findViewById<SVGAImageView>(R.id.svga)
            svga.clearAnimation()
            SvgaUtil.stopSvga(svga)

            val svga1 = (if (item.isSelf && !mIsParty)
                holder.getView<SVGAImageView>(R.id.meSvga)
            else
                holder.getView<SVGAImageView>(R.id.otherSvga))

            val dice = (if (item.isSelf && !mIsParty)
                holder.getView<ImageView>(R.id.meDice)
            else
                holder.getView<ImageView>(R.id.otherDice))

            // A recycled row is treated as already rolled, so scrolling it back into view shows
            // the result instead of replaying the animation.
            diceMap[holder.adapterPosition] = true
            // Cancels and drops any running timer so it cannot later refresh the list for a
            // position that is off screen.
            if (timeMap.containsKey(holder.adapterPosition)) {
                timeMap[holder.adapterPosition]!!.cancel()
                timeMap.remove(holder.adapterPosition)
            }
            SvgaUtil.stopSvga(svga1)
            dice.visibility = View.GONE
        } catch (_: Exception) {

        }
    }

    override fun updateView(
        holder: BaseViewHolder,
        item: RoomMessage,
        last2Item: RoomMessage?,
        isParty: Boolean
    ) {
        mIsParty = isParty
        val tvTime = holder.getView<TextView>(R.id.time)
        RoomTimeUtils.setTimeView(holder, item, last2Item, tvTime)
        // This tag is the only link from the attach and recycle callbacks back to the bound
        // message.
        holder.setTag(R.id.time, item)
        // setGone hides the opposite side's container so only one bubble layout is visible per
        // row.
        if (item.isSelf && !isParty) {
            holder.setGone(R.id.meItem, true)
            holder.setGone(R.id.otherItem, false)
        } else {
            holder.setGone(R.id.meItem, false)
            holder.setGone(R.id.otherItem, true)
        }
        val userAvatar =
            (if (item.isSelf && !isParty)
                holder.getView<AvatarView>(R.id.meAvatar)
            else
                holder.getView<AvatarView>(R.id.otherAvatar))
        val userNick = (if (item.isSelf && !isParty) holder.getView<TextView>(R.id.meNick)
        else holder.getView<TextView>(R.id.otherNick))
        var userImg: String? = item.talkBean.avatar
        if (item.cloudCustomData?.userInfo != null) {
            userImg = if (item.cloudCustomData?.userInfo?.avatarStatus == 0)
                item.cloudCustomData?.userInfo?.lastAvatar
            else
                item.cloudCustomData?.userInfo?.avatar
        }
        if (item.cloudCustomData?.userInfo?.userProp != null)
            userAvatar.setFrameImage(userImg, item.cloudCustomData?.userInfo?.userProp!!)
        else
            userAvatar.setFrameImage(userImg, null)

        // Clicking the avatar posts the sender's uid on the ROOM_SHOW_USER_INFO bus channel.
        userAvatar.setOnClickListener {
            LiveDataBus.with("ROOM_SHOW_USER_INFO").postValue(item.talkBean.uid)
        }

        userNick.text = item.talkBean.nick

        val level = (if (item.isSelf && !isParty) holder.getView<LevelView>(R.id.meLevel)
        else holder.getView<LevelView>(R.id.otherLevel))
        if (item.cloudCustomData?.userInfo?.userLv != null) {
            // Levels are hidden only when both the gold and diamond levels are zero or below, e.g.
            // gold 0 and diamond 3 still shows.
            if (item.cloudCustomData?.userInfo?.userLv!!.goldLv <= 0 && item.cloudCustomData?.userInfo?.userLv!!.diamondLv <= 0) {
                level.visibility = View.GONE
            } else {
                level.visibility = View.VISIBLE
                level.showChatLevel(
                    item.cloudCustomData?.userInfo?.userLv!!.goldLv,
                    item.cloudCustomData?.userInfo?.userLv!!.diamondLv
                )
            }
        } else {
            level.visibility = View.GONE
            // With no level data, the view is hidden and reset with -1 values so a reused row does
            // not keep a previous user's level.
            level.showChatLevel(-1, -1)
        }

        val ivV = (if (item.isSelf && !isParty) holder.getView<ImageView>(R.id.meVip)
        else holder.getView<ImageView>(R.id.otherVip))
        if (item.cloudCustomData?.userInfo != null) {
            // Only vip == 1 counts as VIP; a missing userProp or vipInfo gives false.
            val isVip = item.cloudCustomData?.userInfo?.userProp?.vipInfo?.vip == 1
            ivV.visibility = if (isVip) View.VISIBLE else View.GONE
            if (isVip)
                // VIP nicknames get a gold gradient; everyone else gets the same translucent white
                // at both ends.
                TextGradientUtil.show(userNick, "#F1C88F", "#E69756")
            else
                TextGradientUtil.show(userNick, "#99ffffff", "#99ffffff")
        } else {
            ivV.visibility = View.GONE
            TextGradientUtil.show(userNick, "#99ffffff", "#99ffffff")
        }
        val noble = (if (item.isSelf && !isParty) holder.getView<NobleView>(R.id.meNoble)
        else holder.getView<NobleView>(R.id.otherNoble))
        noble.showNoble(item.talkBean.nobleLevel)
        val guard = (if (item.isSelf && !isParty) holder.getView<GuardView>(R.id.meGuard)
        else holder.getView<GuardView>(R.id.otherGuard))
        guard.showNoble(item.talkBean.guardLv)
    }

    /**
     * Counts down 4000 ms with a tick every 1000 ms and holds references to the holder's own maps,
     * so its changes are seen on the next attach.
     */
    class MyCountDown(
        val position: Int,
        val timeMap: HashMap<Int, CountDownTimer>,
        val diceMap: HashMap<Int, Boolean>,
        val mRecyclerView: RecyclerView?
    ) : CountDownTimer((4 * 1000).toLong(), 1000) {

        /**
         * Removes its own map entry once done, so a later attach for that position is not blocked
         * by a finished timer.
         */
        override fun onFinish() {
            if (timeMap.containsKey(position)) {
                timeMap[position]!!.cancel()
                timeMap.remove(position)
            }
        }

        /**
         * Ticks report slightly less than whole seconds, so only one tick falls in 1001..1999: for
         * example 1997 matches while 2998 and 996 do not, so the flag flips about two seconds in,
         * once.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished in 1001..1999) {
                diceMap[position] = true
                // Refreshes the whole list so the row can be redrawn, letting the result branch
                // run on its next attach.
                mRecyclerView?.adapter?.notifyDataSetChanged()
            }
        }

    }

    override fun getRecyclerView(recyclerView: RecyclerView) {
        mRecyclerView = recyclerView
    }

    /**
     * Clears the flags so dice in a newly entered room animate again; running timers are left as
     * they are.
     */
    override fun enterRoom() {
        diceMap.clear()
    }

}
