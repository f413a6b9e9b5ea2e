/*
 * Shows the end-of-PK result dialog for two rooms. initData stores the two ResultData entries and
 * the again listener, and setView then fills the layout, starts the slide-in animation and a
 * five-second auto-close timer. An entry belongs to the current room when its roomId equals the
 * view model's room id. The winning room goes into the red-side views (ivAvatar, winName,
 * tvWinNum, MVP block) and the losing room into the blue-side views (ivLostAvatar, loseName,
 * tvLoseNum), while on a tie the own room takes red and the other blue. AvatarAdater lists
 * contributor avatars and nicknames inside those rows.
 */
package com.mobile.room.party.bottom.pk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogPkEndingBinding
import com.mobile.service.api.room.PKRoomScoreData
import com.mobile.service.api.room.ResultData
import com.dalvenix.core.util.DensityUtil

/**
 * Expects initData before the view is set up. With anything but exactly two results the layout
 * keeps its defaults, though the animation, the timer and the again-button check still run.
 */
class PKEndingDialogFragment : MVVMBaseDialogFragment<RoomVM>() {

    /**
     * Created in setView only when still null, so it is reused if setView runs again. initAnim
     * dereferences it with !!, so initAnim must run after that creation.
     */
    private var mAnimationSet: AnimatorSet? = null

    /**
     * Shared length, in milliseconds, of both panel slides and the banner fade.
     */
    private val duration:Long = 800

    private lateinit var mViewBinding: PartyDialogPkEndingBinding


    /**
     * Kept in a field so dismiss can cancel the countdown before it fires.
     */
    private var countDownTimer:CountDownTimer? = null

    private var onAgainListent: OnAgainListent? = null

    /**
     * Starts empty, so setting up the view without initData binds no result data.
     */
    private var mPKDetailsVo: List<ResultData> = ArrayList()

    /**
     * Plays three 800 ms animators together: rvRed slides in from 239 dp left of its place, rvBlue
     * from (display width − 200) px to the right, and ivTop fades from alpha 0 to 1. For example,
     * on a 1080 px wide display rvBlue starts 880 px right of its place. Both
     * play(...).with(blueRest) calls anchor on blueRest, so all three start at the same moment.
     */
    private fun initAnim() {
        val dragOffsetX = DensityUtil.getDisplayWidth(context).toFloat()
        val blueRest = ObjectAnimator.ofFloat(mViewBinding.rvBlue, "translationX", dragOffsetX - 200, 0f)
        blueRest.duration = duration

        val redRest = ObjectAnimator.ofFloat(mViewBinding.rvRed, "translationX", DensityUtil.dip2px(context, -239f).toFloat(), 0f)
        redRest.duration = duration

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
        valueAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            mViewBinding.ivTop.alpha = animatedValue
        }
        mAnimationSet!!.let {
            it
                .play(redRest)
                .with(blueRest)
            it.play(valueAnimator)
                .with(blueRest)
            it.start()
        }
    }

    private fun startCountDownTime(){
        // Auto-closes the dialog after 5 seconds; the ticks are unused, only onFinish matters.
        // The room may be in the background by then (its state saved), so the close allows
        // state loss.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancels the pending auto-close, so a manual close through tvClose or tvAgain is not followed
     * by a second dismiss from onFinish.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }

    override fun getContentView(): View {
        mViewBinding = PartyDialogPkEndingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Must be called before the dialog's view is set up, because setView reads mPKDetailsVo once.
     * It needs exactly two entries, one per room, or nothing is bound.
     */
    fun initData(it: List<ResultData>, againListent:OnAgainListent){
        this.onAgainListent = againListent
        mPKDetailsVo = it
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.tvClose.setOnClickListener { dismiss() }
        // The listener runs before the dialog closes. setView shows tvAgain only to the compere or
        // the room owner.
        mViewBinding.tvAgain.setOnClickListener {
            if (onAgainListent!=null){
                onAgainListent?.OnAgain()
            }
            dismiss()
        }
    }

    override fun setView() {
        super.setView()
        if (mAnimationSet == null){
            mAnimationSet = AnimatorSet()
        }

        // Any count other than two skips all result binding.
        if (mPKDetailsVo.size==2){

            mPKDetailsVo.forEach {
                // Each entry is routed by whether its roomId is the current room's. For a
                // consistent pair (tie/tie or win/lose) the views written by the two entries do
                // not overlap, so list order does not change the result.
                when{
                    // the current room's own result
                    it.roomId==mViewModel.roomInfo.roomId -> {
                        when(it.pkResult){
                            // tie
                            1 -> {

                                // A tie resizes the red avatar frame to 85 dp square, 72 dp from
                                // the top, with a 54 dp avatar. It also hides the win and lose
                                // badges and the MVP block. The cast requires rlAvatar's parent to
                                // be a RelativeLayout.
                                val layoutParams = mViewBinding.rlAvatar.layoutParams
                                val layoutParamsRelative: RelativeLayout.LayoutParams = layoutParams as RelativeLayout.LayoutParams
                                layoutParamsRelative.topMargin = DensityUtil.dip2px(requireContext(), 72f)
                                layoutParamsRelative.width = DensityUtil.dip2px(requireContext(), 85f)
                                layoutParamsRelative.height = DensityUtil.dip2px(requireContext(), 85f)
                                mViewBinding.rlAvatar.layoutParams = layoutParamsRelative

                                val avatarLayoutParams = mViewBinding.ivAvatar.layoutParams
                                avatarLayoutParams.width = DensityUtil.dip2px(requireContext(), 54f)
                                avatarLayoutParams.height = DensityUtil.dip2px(requireContext(), 54f)
                                mViewBinding.ivAvatar.layoutParams = avatarLayoutParams

                                mViewBinding.ivPicW.visibility = View.GONE
                                mViewBinding.ivPicL.visibility = View.GONE
                                mViewBinding.llRWin.visibility = View.GONE

                                mViewBinding.ivTop.setImageResource(R.drawable.icon_pk_tie)
                                mViewBinding.rvRed.setBackgroundResource(R.drawable.bg_team_me)
                                mViewBinding.rvBlue.setBackgroundResource(R.drawable.bg_team_them)


                                // With contributors, the whole list goes to rvRedTip under the own
                                // panel. With none, the tip row is hidden.
                                if (it.pkRoomScoreData.isEmpty()){
                                    mViewBinding.llRTip.visibility = View.GONE
                                }else{
                                    mViewBinding.llRTip.visibility = View.VISIBLE
                                    val avatarAdater = AvatarAdater()
                                    avatarAdater.setNewData(it.pkRoomScoreData)
                                    mViewBinding.rvRedTip.adapter = avatarAdater
                                }

                                ImageLoader.loadAvatar(requireContext(), it.avatar, mViewBinding.ivAvatar)
                                mViewBinding.winName.text = it.roomFamilyName
                                mViewBinding.tvWinNum.text = it.totalScore.toString()

                            }
                            // win
                            2 -> {
                                // The first contributor becomes the MVP and the rest, from index
                                // 1, fill winSend. With three entries, entry 0 goes to avMvp and
                                // tvRNickName, and entries 1 and 2 go to winSend. With exactly one
                                // entry, winSend gets no adapter.
                                if (it.pkRoomScoreData.isEmpty()){
                                    mViewBinding.llRWin.visibility = View.GONE
                                }else{
                                    mViewBinding.avMvp.setAvatar(it.pkRoomScoreData[0].avatar,"")
                                    mViewBinding.tvRNickName.text = it.pkRoomScoreData[0].nickName
                                    val avatarAdater = AvatarAdater()
                                    val arrayList = ArrayList<PKRoomScoreData>()
                                    if (it.pkRoomScoreData.size>1){
                                        it.pkRoomScoreData.forEachIndexed { index, pkRoomScoreData ->
                                            if (index>0){
                                                arrayList.add(pkRoomScoreData)
                                            }
                                        }
                                        avatarAdater.setNewData(arrayList)
                                        mViewBinding.winSend.adapter = avatarAdater
                                    }
                                }
                                ImageLoader.loadAvatar(requireContext(), it.avatar, mViewBinding.ivAvatar)
                                mViewBinding.winName.text = it.roomFamilyName
                                mViewBinding.tvMVP.text= ResUtils.getText(R.string.pk_venue_mvp)
                                mViewBinding.tvWinNum.text = it.totalScore.toString()
                            }
                            // lose
                            3 -> {
                                // On a loss the own room is written into the blue-side views. Both
                                // panels get the lose backgrounds, and the two avatar frames swap
                                // their blue and red drawables.
                                mViewBinding.ivTop.setImageResource(R.drawable.icon_pk_lose)
                                mViewBinding.rvRed.setBackgroundResource(R.drawable.bg_team_them_lose)
                                mViewBinding.rvBlue.setBackgroundResource(R.drawable.bg_team_me_lose)
                                mViewBinding.rlAvatar.setBackgroundResource(R.drawable.icon_pk_avatar_bg_blue)
                                mViewBinding.rlBAvatar.setBackgroundResource(R.drawable.icon_pk_avatar_bg_red)
                                mViewBinding.tvMVP.text = ResUtils.getText(R.string.pk_win_mvp)
                                mViewBinding.tvEndTitle.text = ResUtils.getText(R.string.pk_lose_best)
                                ImageLoader.loadAvatar(requireContext(), it.avatar, mViewBinding.ivLostAvatar)
                                mViewBinding.tvLoseNum.text = it.totalScore.toString()
                                mViewBinding.loseName.text = it.roomFamilyName
                                // Only the top contributor is listed, in a one-column grid. With
                                // no contributors the blue tip row is hidden instead.
                                if (!it.pkRoomScoreData.isEmpty()){
                                    val avatarAdater = AvatarAdater()
                                    val arrayList = ArrayList<PKRoomScoreData>()
                                    arrayList.add(it.pkRoomScoreData[0])
                                    avatarAdater.setNewData(arrayList)
                                    mViewBinding.rvTipBlue.layoutManager = GridLayoutManager(requireContext(),1)
                                    mViewBinding.rvTipBlue.adapter = avatarAdater
                                }else{
                                    mViewBinding.llBTip.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // the opposing room's result
                    else -> {
                        when(it.pkResult){
                            1 -> {
                                // On a tie the opponent's contributors go in full to the blue-side
                                // list, while the loss branches keep only the first.
                                if (!it.pkRoomScoreData.isEmpty()){
                                    val avatarAdater = AvatarAdater()
                                    avatarAdater.setNewData(it.pkRoomScoreData)
                                    mViewBinding.rvTipBlue.adapter = avatarAdater
                                }else{
                                    mViewBinding.llBTip.visibility = View.GONE
                                }
                                ImageLoader.loadAvatar(requireContext(), it.avatar, mViewBinding.ivLostAvatar)
                                mViewBinding.loseName.text = it.roomFamilyName
                                mViewBinding.tvLoseNum.text = it.totalScore.toString()
                            }
                            2 -> {
                                // Same split as the own win: entry 0 is the MVP and the remaining
                                // entries fill winSend. These are the red-side views, because the
                                // winning room is shown there.
                                if (!it.pkRoomScoreData.isEmpty()){
                                    if (it.pkRoomScoreData.size>0){
                                        mViewBinding.avMvp.setAvatar(it.pkRoomScoreData[0].avatar,"")
                                        mViewBinding.tvRNickName.text = it.pkRoomScoreData[0].nickName
                                        val avatarAdater = AvatarAdater()
                                        val arrayList = ArrayList<PKRoomScoreData>()
                                        it.pkRoomScoreData.forEachIndexed { index, pkRoomScoreData ->
                                            if (index>0){
                                                arrayList.add(pkRoomScoreData)
                                            }
                                        }
                                        avatarAdater.setNewData(arrayList)
                                        mViewBinding.winSend.adapter = avatarAdater
                                    }else{
                                        mViewBinding.avMvp.visibility = View.GONE
                                    }
                                }else{
                                    mViewBinding.llRWin.visibility = View.GONE
                                }
                                ImageLoader.loadAvatar(requireContext(), it.avatar, mViewBinding.ivAvatar)
                                mViewBinding.tvWinNum.text = it.totalScore.toString()
                                mViewBinding.winName.text = it.roomFamilyName
                            }
                            3 -> {
                                ImageLoader.loadAvatar(requireContext(), it.avatar, mViewBinding.ivLostAvatar)
                                mViewBinding.loseName.text = it.roomFamilyName
                                mViewBinding.tvLoseNum.text = it.totalScore.toString()
                                // The opposing loser's top contributor is titled with pk_lose_top,
                                // while the own loser's uses pk_lose_best. Only entry 0 is shown,
                                // and a null or empty list hides the row.
                                if (it.pkRoomScoreData==null||it.pkRoomScoreData.isEmpty()){
                                    mViewBinding.llBTip.visibility = View.GONE
                                }else{
                                    mViewBinding.tvEndTitle.text = ResUtils.getText(R.string.pk_lose_top)
                                    val avatarAdater = AvatarAdater()
                                    val arrayList = ArrayList<PKRoomScoreData>()
                                    arrayList.add(it.pkRoomScoreData[0])
                                    avatarAdater.setNewData(arrayList)
                                    mViewBinding.rvTipBlue.layoutManager = GridLayoutManager(requireContext(),1)
                                    mViewBinding.rvTipBlue.adapter = avatarAdater
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs after binding, whatever the result count. initAnim depends on the AnimatorSet
        // created at the top of this method.
        initAnim()
        startCountDownTime()
        // The again button is offered only to the compere or to the user whose uid matches the
        // room owner's. Everyone else can only close the dialog or wait for the timer.
        if (mViewModel.isCompere()||mViewModel.roomOwner.uid==mViewModel.uid){
            mViewBinding.tvAgain.visibility = View.VISIBLE
        }else{
            mViewBinding.tvAgain.visibility = View.GONE
        }
    }

    /**
     * Window settings for the base dialog: no background dim, a full-width window and centred
     * content.
     */
    override fun isDimEnabled(): Boolean = false


    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun shouldApplyWindowOnStart(): Boolean = true

    /**
     * Callback for tvAgain, invoked just before the dialog dismisses itself.
     */
    interface OnAgainListent{
        fun OnAgain()
    }

    /**
     * Binds each PKRoomScoreData into view_avatar_w, loading the avatar into rvAAvatar through
     * ImageLoader and setting the nickname in tvANick. Each result list in setView gets its own
     * instance.
     */
    inner class AvatarAdater:BaseQuickAdapter<PKRoomScoreData,BaseViewHolder>(R.layout.view_avatar_w) {
        override fun convert(helper: BaseViewHolder, item: PKRoomScoreData) {
            ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.rvAAvatar))
            helper.setText(R.id.tvANick,item.nickName)
        }
    }
}
