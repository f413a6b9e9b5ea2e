/*
 * Renders one seat in a party room: the occupant's avatar and frame, nickname, score badge, role
 * icon or seat number and mic icon, or a placeholder when the seat is empty. The two-argument
 * constructor reads sizing and color attributes and adjusts the child views. The host then calls
 * updateView whenever seat data changes, passing the list position and whether the room is a radio
 * or PK room. Voice, magic-emoji and dice SVGA animations and a countdown label are driven by
 * separate start and stop calls. A change of occupant uid stops all animations, and the destroy
 * callbacks stop them too.
 */
package com.mobile.room.party.chair

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFrameLayout
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.SvgaUtil
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyRoomViewChairItemBinding
import com.mobile.service.api.room.PlayerInfo

/**
 * The RoomVM view model is read in updateView for roomConfig.goldCount and roomOwner.
 */
class PartyRoomChairItemView : MVVMBaseFrameLayout<RoomVM> {

    /**
     * Dice countdown. It is non-null only while a dice roll is on screen and is cleared by
     * stopDiceSvga.
     */
    var mDiceTimer: CountDownTimer? = null
    /**
     * Countdown behind the partyRoomTime label. Each startTimer call replaces it, and endTimer or
     * onDestroyView cancels it.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Assigned in initContentView. The constructor body and every other method read it, so reading
     * it before that call throws UninitializedPropertyAccessException.
     */
    internal lateinit var mViewBinding: PartyRoomViewChairItemBinding

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Each attribute defaults to 0 or false, and the steps below treat 0 as unset, so the
        // layout's own values stay in place.
        val typedArray = context!!.obtainStyledAttributes(attrs, com.mobile.room.R.styleable.room_chair)
        mAvatarWidth = typedArray.getDimension(com.mobile.room.R.styleable.room_chair_avatar_width, 0f)
        mMicMargin = typedArray.getDimension(com.mobile.room.R.styleable.room_chair_mic_margin, 0f)
        hideStar = typedArray.getBoolean(com.mobile.room.R.styleable.room_chair_hide_satr, false)
        nickMarginTop = typedArray.getDimension(com.mobile.room.R.styleable.room_chair_nick_marginTop, 0f)
        mTextSize = typedArray.getDimension(com.mobile.room.R.styleable.room_chair_nick_text_size, 0f)
        starMarginTop = typedArray.getDimension(com.mobile.room.R.styleable.room_chair_star_marginTop, 0f)
        val starColor = typedArray.getColor(com.mobile.room.R.styleable.room_chair_star_text_color, 0)
        if (hideStar) {
            mViewBinding.partyRoomTextSatrValue.visibility = View.GONE
        }
        // Runs after the attributes are read, because it sizes the avatar from mAvatarWidth.
        initRadioView()
        // mic
        if (mMicMargin > 0) {
            val params = mViewBinding.partyRoomImgSpeak.layoutParams as MarginLayoutParams
            params.rightMargin = mMicMargin.toInt()
            params.bottomMargin = mMicMargin.toInt()
            // Reassigning layoutParams makes the view request a new layout, so the changed margins
            // take effect.
            mViewBinding.partyRoomImgSpeak.layoutParams = params
        }
        // nick
        if (nickMarginTop != 0f) {
            val params = mViewBinding.llInfo.layoutParams as MarginLayoutParams
            params.topMargin = nickMarginTop.toInt()
            mViewBinding.llInfo.layoutParams = params
        }
        // star
        if (starMarginTop != 0f) {
            val params = mViewBinding.partyRoomTextSatrValue.layoutParams as MarginLayoutParams
            params.topMargin = starMarginTop.toInt()
            mViewBinding.partyRoomTextSatrValue.layoutParams = params
        }
        // star color
        if (starColor != 0) {
            mViewBinding.partyRoomTextSatrValue.setTextColor(starColor)
        }
        // nick text size
        if (mTextSize != 0f) {
            // TextView.setTextSize(float) reads its argument as sp, so the pixel dimension from
            // the attributes is converted first.
            mViewBinding.partyRoomTextNick.setTextSize(px2sp(mTextSize))
        }
        // Returns the TypedArray to the framework pool. It must not be read after this.
        typedArray.recycle()
    }
    fun px2sp(pxValue: Float): Float {
        val fontScale: Float = resources.displayMetrics.scaledDensity
        // The +0.5f rounds the result to the nearest whole sp. For example, 42px at scaledDensity
        // 3.0 gives 14 sp.
        return (pxValue / fontScale + 0.5f).toInt().toFloat()
    }

    /**
     * This constructor does not read the room_chair attributes, so sizes, margins and colors keep
     * their layout values.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Stops every animation and also cancels the seat countdown, so no tick writes to the label
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopAllSvga()
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    /**
     * Stops the animations only. The countdown in mTimer is left to onDestroyView or endTimer.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAllSvga()
    }

    override fun initContentView() {
        super.initContentView()
        mViewBinding = PartyRoomViewChairItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setListener() {
        super.setListener()
    }

    /**
     * 开始话筒svga
     */
    fun startVoiceSvga() {
        SvgaUtil.startSvga(mViewBinding.partyRoomSvgaVoice ,"room_voice.svga")
    }


    fun stopVoiceSvga(){
        if (mViewBinding.partyRoomSvgaVoice != null){
            SvgaUtil.stopSvga(mViewBinding.partyRoomSvgaVoice)
        }
    }

    /**
     * 开始魔法表情svga
     */
    fun startEmojiSvga(path: String ) {
        // The emoji animation plays in the same SVGA view as the dice, so a dice roll or
        // stopDiceSvga also ends a running emoji.
        SvgaUtil.startSvgaUrlNoIsAnimating(mViewBinding.partyRoomSvgaEmoji, path)
    }

    fun stopEmojiSvga(){
        if (mViewBinding.partyRoomSvgaEmoji != null){
            SvgaUtil.stopSvga(mViewBinding.partyRoomSvgaEmoji)
        }
    }



    /**
     * Clears any running roll first, so two dice timers never run at once on this seat.
     */
    fun startDiceSvga(content:String) {
        stopDiceSvga()
        SvgaUtil.startSvgaNoIsAnimating(
            mViewBinding.partyRoomSvgaEmoji,
            "dice.svga"
        )
        // A 4 s timer with 1 s ticks. It swaps the rolling animation for the static face about
        // halfway through, and onFinish hides everything.
        mDiceTimer = object : CountDownTimer(4000, 1000) {
            override fun onFinish() {
                this@PartyRoomChairItemView.stopDiceSvga()
            }

            override fun onTick(l: Long) {
                // Ticks land near 4000, 3000, 2000 and 1000 ms left, slightly early or late. Only
                // the tick near 2000 ms (for example l = 1998) falls in [1001, 2001), so the swap
                // happens once.
                if (1001L <= l && l < 2001L) {
                    SvgaUtil.stopSvga(this@PartyRoomChairItemView.mViewBinding.partyRoomSvgaEmoji)
                    this@PartyRoomChairItemView.mViewBinding.partyRoomImgDice.visibility = View.VISIBLE
                    // The face image comes from a resource looked up by the content string
                    // together with "dice".
                    this@PartyRoomChairItemView.mViewBinding.partyRoomImgDice.setImageResource(ResUtils.getResId(content, "dice"))
                }
            }

        }.start()
    }

    /**
     * Cancels the dice timer, hides the static face and stops the shared emoji SVGA view. It is
     * safe to call when no roll is active.
     */
    private fun stopDiceSvga() {
        if (this.mDiceTimer != null) {
            this.mDiceTimer!!.cancel()
        }

        this.mDiceTimer = null
        if (this.mViewBinding.partyRoomImgDice != null) {
            this.mViewBinding.partyRoomImgDice.visibility = View.GONE
        }

        if (this.mViewBinding.partyRoomSvgaEmoji != null) {
            SvgaUtil.stopSvga(this.mViewBinding.partyRoomSvgaEmoji)
        }

    }


    /**
     * Called from updateView when the seat's uid changes, so animations started for the previous
     * occupant do not carry over.
     */
    private fun resetView() {
        stopAllSvga()
    }

    private fun stopAllSvga() {
        stopVoiceSvga()
        stopEmojiSvga()
        stopDiceSvga()
    }

    /**
     *isRadio 是否是电台房
     */
    fun updateView(playerInfo: PlayerInfo,pos:Int,isRadio:Boolean = false,isPk: Boolean = false) {
        // Compared with mOldUid at the end of the method to decide whether to reset animations.
        mNewUid = playerInfo.uid
        // Restores the layout's nick color before any branch below may override it.
        mViewBinding.partyRoomTextNick.setTextColor(mNickDefaultColors)
        // In a radio room, seat "1" uses a second speaker icon view, and every other seat uses the
        // default one.
        val imgSpeak = when {
            isRadio && playerInfo.seatNo == "1" -> {
                mViewBinding.partyRoomImgSpeak1
            }
            else -> {
                mViewBinding.partyRoomImgSpeak
            }
        }
        // A uid above 0 means the seat is occupied. Otherwise the empty-seat placeholder is drawn.
        if (playerInfo.uid > 0) {
            // Radio seats other than "1" show their score in the second badge view.
            val textSatrValue = when {
               isRadio && playerInfo.seatNo != "1" -> {
                   mViewBinding.partyRoomTextSatrValue1
               }
                else -> {
                    mViewBinding.partyRoomTextSatrValue
                }
            }
            // In PK the badge shows the PK score with no background or compound drawables.
            // Otherwise it shows party prestige on a tinted background.
            textSatrValue.text = if (isPk) playerInfo.pkReceiveScore.toString() else playerInfo.partyPrestige.toString()
            textSatrValue.setBackgroundResource(if (isPk) 0 else com.mobile.room.R.drawable.room_shape_33000000)
            if (isPk) {
                textSatrValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // Visible when the seat has a number and the room's goldCount is positive, or always
            // in PK. For example, seatNo "3" with goldCount 0 outside PK leaves it INVISIBLE,
            // which keeps its space.
            textSatrValue.visibility = if ((!playerInfo.seatNo.isNullOrEmpty() && mViewModel.roomConfig.goldCount > 0) || isPk) View.VISIBLE else View.INVISIBLE
            if (isRadio){
                // Radio seats 2–3, 4–5 and 6–7 get gold, silver and bronze frames in pairs. Other
                // seats use the user's own prop frame.
                when(playerInfo.seatNo){
                    "2","3" ->{
                        mViewBinding.partyRoomImgAvatar.setFrameImage(playerInfo.avatar, playerInfo.userProp, com.mobile.room.R.drawable.party_chair_frame_gold)
                    }
                    "4","5" ->{
                        mViewBinding.partyRoomImgAvatar.setFrameImage(playerInfo.avatar, playerInfo.userProp, com.mobile.room.R.drawable.party_chair_frame_silver)
                    }
                    "6","7" ->{
                        mViewBinding.partyRoomImgAvatar.setFrameImage(playerInfo.avatar, playerInfo.userProp, com.mobile.room.R.drawable.party_chair_frame_bronze)
                    }
                    else ->{
                        mViewBinding.partyRoomImgAvatar.setFrameImage(playerInfo.avatar, playerInfo.userProp)
                    }
                }
            }else{
                // In PK the user's prop frame is dropped and only the avatar is shown.
                if (isPk) {
                    mViewBinding.partyRoomImgAvatar.setFrameImage(playerInfo.avatar,null)
                } else {
                    mViewBinding.partyRoomImgAvatar.setFrameImage(playerInfo.avatar, playerInfo.userProp)
                }
            }
            mViewBinding.partyRoomImgAvatar.visibility = View.VISIBLE
            mViewBinding.partyRoomTextNick.text = playerInfo.nickname
            imgSpeak.visibility = View.VISIBLE
            // Either micMute or micState above 0 shows the muted icon. Only when both are 0 or
            // less does the normal icon show.
            if (playerInfo.micMute > 0) {
                imgSpeak.setImageResource(com.mobile.room.R.drawable.room_icon_speak_mute)
            } else if (playerInfo.micState > 0) {
                imgSpeak.setImageResource(com.mobile.room.R.drawable.room_icon_speak_mute)
            } else {
                imgSpeak.setImageResource(com.mobile.room.R.drawable.room_icon_speak_nor)
            }
            // Roles 1 to 3 show a role badge in place of the seat number. In radio rooms role 1
            // uses the deputy-mic icon.
            when (playerInfo.role) {
                1 -> {
                    mViewBinding.partyRoomImgRole.visibility = View.VISIBLE
                    mViewBinding.partyRoomTextPos.visibility = View.GONE
                    mViewBinding.partyRoomImgRole.setImageResource(if (isRadio)com.mobile.room.R.drawable.room_icon_role_deputy_mic else com.mobile.room.R.drawable.room_icon_role_patriarch)
                }
                2 -> {
                    mViewBinding.partyRoomImgRole.visibility = View.VISIBLE
                    mViewBinding.partyRoomTextPos.visibility = View.GONE
                    mViewBinding.partyRoomImgRole.setImageResource(com.mobile.room.R.drawable.room_icon_role_deputy_patriarch)
                }
                3 -> {
                    mViewBinding.partyRoomImgRole.visibility = View.VISIBLE
                    mViewBinding.partyRoomTextPos.visibility = View.GONE
                    mViewBinding.partyRoomImgRole.setImageResource(com.mobile.room.R.drawable.room_icon_role_elders)
                }
                else -> {
                    if (isRadio){
                        mViewBinding.partyRoomImgRole.visibility = View.GONE
                        mViewBinding.partyRoomTextPos.visibility = View.GONE
                    }else{
                        mViewBinding.partyRoomImgRole.visibility = View.GONE
                        mViewBinding.partyRoomTextPos.visibility = View.VISIBLE
                        // Falls back to the list position. For example, pos 0 with a null or empty
                        // seatNo shows "1".
                        mViewBinding.partyRoomTextPos.text =
                            if (playerInfo.seatNo.isNullOrEmpty()) (pos + 1).toString() else playerInfo.seatNo
                    }
                }
            }
            // PK hides the seat number whatever the role branch chose.
            if (isPk) {
                mViewBinding.partyRoomTextPos.visibility = View.GONE
            }
            // 如果是电台房
            if (isRadio){
                // Hides the main badge because radio seats other than "1" already wrote their
                // score into the second badge view.
                if (playerInfo.seatNo != "1"){
                    mViewBinding.partyRoomTextSatrValue.visibility = View.GONE

                }
            }
        } else {
            // Empty seat. Both score badges are hidden but keep their space.
            mViewBinding.partyRoomTextSatrValue.visibility = View.INVISIBLE
            mViewBinding.partyRoomTextSatrValue1.visibility = View.INVISIBLE
            mViewBinding.partyRoomTextPos.visibility = if(isPk) View.GONE else View.VISIBLE
            mViewBinding.partyRoomTextPos.text = playerInfo.seatNo
            // 空麦位
            mViewBinding.partyRoomImgAvatar.visibility = View.VISIBLE
            if (!isRadio){
                // Status 0 and 2 each get a placeholder frame. Other values leave the frame as it
                // was unless a seat-number case below replaces it.
                if (playerInfo.seatStatus == 0) {
                    mViewBinding.partyRoomImgAvatar.setFrameImage("无人", true)
                } else if (playerInfo.seatStatus == 2) {
                    mViewBinding.partyRoomImgAvatar.setFrameImage("锁座", true)
                }
                // Seat "1" shows the room owner's avatar and name even when it is empty,
                // overriding the status frame set just above.
                if (playerInfo.seatNo == "1") {
                    mViewBinding.partyRoomImgAvatar.setFrameImage(mViewModel.roomOwner.avatar)
                    mViewBinding.partyRoomTextNick.text = mViewModel.roomOwner.nickname
                } else if (playerInfo.seatNo == "2" && !isPk) {
                    mViewBinding.partyRoomImgAvatar.setFrameImage("老板座", true)
                    mViewBinding.partyRoomTextNick.text = ResUtils.getText(com.mobile.room.R.string.party_room_boss)
                    // The nick color is set here and reset to the layout default at the start of
                    // this method, so a view reused for another seat does not keep this color.
                    mViewBinding.partyRoomTextNick.setTextColor(Color.parseColor("#FFF490"))
                } else if (playerInfo.seatNo == "3"){
                    mViewBinding.partyRoomTextNick.text = ResUtils.getText(com.mobile.room.R.string.party_room_mic)
                } else {
                    // Clears the nick, so a reused view does not show the name of an earlier
                    // occupant.
                    mViewBinding.partyRoomTextNick.text = ""
                }
            }else{
                // Radio rooms never show a seat number on empty seats.
                mViewBinding.partyRoomTextPos.visibility = View.GONE
                when{
                    playerInfo.seatNo == "1" ->{
                        mViewBinding.partyRoomImgRole.visibility = View.VISIBLE
                        mViewBinding.partyRoomImgRole.setImageResource(com.mobile.room.R.drawable.room_icon_role_deputy_mic)
                        mViewBinding.partyRoomImgAvatar.setFrameImage("主播", true)
                        mViewBinding.partyRoomTextNick.text = ResUtils.getText(com.mobile.room.R.string.party_room_anchor)
                    }
                    playerInfo.seatNo == "2" || playerInfo.seatNo == "3" ->{
                        mViewBinding.partyRoomImgAvatar.setFrameImage("黄金守护", true)
                        mViewBinding.partyRoomTextNick.text = ResUtils.getText(com.mobile.room.R.string.guard_guardian_golden)
                    }
                    playerInfo.seatNo == "4" || playerInfo.seatNo == "5" ->{
                        mViewBinding.partyRoomImgAvatar.setFrameImage("白银守护", true)
                        mViewBinding.partyRoomTextNick.text = ResUtils.getText(com.mobile.room.R.string.guard_guardian_silver)
                    }
                    playerInfo.seatNo == "6" || playerInfo.seatNo == "7" ->{
                        mViewBinding.partyRoomImgAvatar.setFrameImage("青铜守护", true)
                        mViewBinding.partyRoomTextNick.text = ResUtils.getText(com.mobile.room.R.string.guard_guardian_bronze)
                    }
                    else ->{
                        mViewBinding.partyRoomImgAvatar.setFrameImage("粉丝位", true)
                        mViewBinding.partyRoomTextNick.text = ResUtils.getText(com.mobile.room.R.string.party_radio_room_fans)
                    }
                }
                // A locked radio seat replaces the tier placeholder frame but keeps the tier
                // nickname.
                if (playerInfo.seatStatus==2){
                    mViewBinding.partyRoomImgAvatar.setFrameImage("锁座", true)
                }
                mViewBinding.partyRoomTextSatrValue.visibility = View.GONE
            }
            // Empty seats end with the role badge and the speaker icon hidden.
            mViewBinding.partyRoomImgRole.visibility = View.GONE
            imgSpeak.visibility = View.GONE
        }
        // Only a change of occupant resets animations. Repeated updates for the same uid leave a
        // running voice, emoji or dice animation alone.
        if (mNewUid != mOldUid) {
            resetView()
            mOldUid = mNewUid
        }
    }


    /**
     * Hides the label at once and cancels the countdown, so onFinish never runs for it.
     */
    fun endTimer(){
        mViewBinding.partyRoomTime.visibility = View.GONE
        mTimer?.let {
            it.cancel()
            mTimer = null
        }
    }

    /**
     * countDown is the total length in ms. time is the number of seconds before the end when the
     * label appears. For example, time 10 with countDown 60000 keeps the label hidden until under
     * 11000 ms remain, and then counts down from 10.
     */
    fun startTimer(time:Long,countDown:Long) {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        mTimer = object : CountDownTimer(countDown, 1000) {
            override fun onFinish() {
                mViewBinding.partyRoomTime.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {

                // The +1 makes the first visible tick show time itself. For example, 10800 ms left
                // is below 11000 and shows 10.
                if (millisUntilFinished < (time + 1) * 1000) {
                    mViewBinding.partyRoomTime.visibility = View.VISIBLE
                } else {
                    mViewBinding.partyRoomTime.visibility = View.GONE
                }
                // The remaining ms are truncated to whole seconds before formatting, so 10999 ms
                // is shown as 10.
                mViewBinding.partyRoomTime.text = DateTimeUtil.formatSecondsTo00((millisUntilFinished / 1000).toInt())
            }
        }
        mTimer?.start()
    }

    /**
     * Filled from the room_chair attributes in the two-argument constructor. A value of 0 or false
     * means the layout default is kept.
     */
    private var mAvatarWidth = 0f
    private var mMicMargin = 0f
    /**
     * Starts at 0, so the first update for an empty seat whose uid is 0 does not trigger a reset.
     */
    private var mOldUid = 0L
    private var mNewUid = 0L
    private var hideStar = false
    private var nickMarginTop = 0f
    private var mTextSize = 0f
    private var starMarginTop = 0f
    /**
     * Captured on first access, which happens at the start of updateView before any override, so
     * it holds the layout's original color list.
     */
    private val mNickDefaultColors by lazy { mViewBinding.partyRoomTextNick.textColors }

    /**
     * Makes the avatar container, the avatar image and the voice SVGA the same square size, so the
     * speaking animation lines up with the avatar. It has no effect when avatar_width is unset.
     */
    private fun initRadioView(){
        if (mAvatarWidth > 0) {
            var params: ViewGroup.LayoutParams = mViewBinding.rlAvatar.layoutParams
            params.width = mAvatarWidth.toInt()
            params.height = mAvatarWidth.toInt()
            mViewBinding.rlAvatar.layoutParams = params
            params = mViewBinding.partyRoomImgAvatar.layoutParams
            params.width = mAvatarWidth.toInt()
            params.height = mAvatarWidth.toInt()
            mViewBinding.partyRoomImgAvatar.layoutParams = params
            params = mViewBinding.partyRoomSvgaVoice.layoutParams
            params.width = mAvatarWidth.toInt()
            params.height = mAvatarWidth.toInt()
            mViewBinding.partyRoomSvgaVoice.layoutParams = params
        }
    }



}
