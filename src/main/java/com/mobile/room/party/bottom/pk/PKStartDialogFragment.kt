package com.mobile.room.party.bottom.pk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogPkStartBinding
import com.mobile.service.api.room.PkNoticeVo
import com.dalvenix.core.util.DensityUtil

/**
 * 聊天室PK开始界面
 */
class PKStartDialogFragment() : MVVMBaseDialogFragment<RoomVM>() {
	constructor(roomPkData: PkNoticeVo) : this() { arguments = bundleOf("roomPkData" to roomPkData) }
	var roomPkData: PkNoticeVo
		get() = requireArguments().getSerializable("roomPkData") as PkNoticeVo
		set(value) = requireArguments().putSerializable("roomPkData", value)

	private lateinit var mViewBinding: PartyDialogPkStartBinding
	private var mAnimationSet: AnimatorSet? = null
	private val duration = 800L
	private var countDownTimer: CountDownTimer? = null

	/**
	 * 动画
	 */
	private fun initAnim() {
		//蓝色方块动画
		val animatorBlue = ObjectAnimator.ofFloat(mViewBinding.rvBlue, "translationX", DensityUtil.getDisplayWidth(context).toFloat() - (200), 0f)
		// Blue starts off-screen to the right, at screen width minus 200 px, and slides in to its
		// laid-out spot.
		animatorBlue.duration = duration
		//红色方块动画
		val animatorRed = ObjectAnimator.ofFloat(mViewBinding.rvRed, "translationX", DensityUtil.dip2px(context, -239f).toFloat(), 0f)
		// Red starts 239 dp to the left and slides right to its laid-out spot.
		animatorRed.duration = duration
		//顶部图片渐显动画
		val animatorTop = ValueAnimator.ofFloat(0f, 1f)
		animatorTop.duration = duration
		animatorTop.addUpdateListener {
			mViewBinding.ivTop.alpha = it.animatedValue as Float
		}

		// All three animations start together with the blue slide, so every part runs for the same
		// 800 ms.
		mAnimationSet!!.play(animatorRed).with(animatorBlue)
		mAnimationSet!!.play(animatorTop).with(animatorBlue)
		mAnimationSet!!.start()
	}

	/**
	 * 初始化数据
	 */
	private fun initData() {
		// When the PK notice's room is the current room, its name and avatar go on the red side and
		// the opponent's on the blue side. Otherwise both swap, so the current room stays on red.
		if (roomPkData.roomId == mViewModel.roomInfo.roomId) {
			mViewBinding.tvRName.text = roomPkData.roomName
			mViewBinding.tvBName.text = roomPkData.toRoomName
			ImageLoader.loadAvatar(context!!, roomPkData.avatar, mViewBinding.ivRAvatar)
			ImageLoader.loadAvatar(context!!, roomPkData.toAvatar, mViewBinding.ivAvatar)
		} else {
			mViewBinding.tvRName.text = roomPkData.toRoomName
			mViewBinding.tvBName.text = roomPkData.roomName
			ImageLoader.loadAvatar(context!!, roomPkData.toAvatar, mViewBinding.ivRAvatar)
			ImageLoader.loadAvatar(context!!, roomPkData.avatar, mViewBinding.ivAvatar)
		}
	}

	/**
	 * 开始倒计时
	 */
	private fun startCountDownTime() {
		// The dialog closes itself 2 seconds after setView. onTick is left empty because only the
		// finish matters. The room may be in the background by then (its state saved), so the
		// close allows state loss. A banner whose view is gone (closed, or rebuilt after a
		// restore) stops its timer and animation in onDestroyView.
		countDownTimer = object : CountDownTimer(2000, 1000) {
			override fun onTick(millisUntilFinished: Long) {

			}

			override fun onFinish() {
				dismissAllowingStateLoss()
			}
		}
		countDownTimer!!.start()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		countDownTimer?.cancel()
		mAnimationSet?.cancel()
	}

	override fun getGravity(): Int {
		return Gravity.TOP
	}

	override fun getWindowWidth(): Int {
		return ConstraintLayout.LayoutParams.MATCH_PARENT
	}

	override fun getContentView(): View {
		mViewBinding = PartyDialogPkStartBinding.inflate(layoutInflater)
		return mViewBinding.root
	}

	override fun setView() {
		super.setView()
		// The set is only created if absent, so a repeat setView reuses the same AnimatorSet
		// instead of making a new one.
		if (mAnimationSet == null) {
			mAnimationSet = AnimatorSet()
		}
		initData()
		initAnim()
		startCountDownTime()
	}

	/**
	 * No dim behind this top banner.
	 */
	override fun isDimEnabled(): Boolean {
		return false
	}

	override fun shouldApplyWindowOnStart(): Boolean =true
}
