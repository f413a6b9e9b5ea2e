/*
 * Shows the user's remaining fate-pair count and starts pairings, either when the user clicks or
 * automatically in onResume once more than 24 hours have passed since the last automatic pairing.
 * View-model LiveData drives the view: fate info updates the labels, hides award items and may
 * start a countdown, and a start result opens the pair dialog. Three volatile flags, isLoading,
 * isLoadingResult and hasPairResult, link the background spin loops to the main-thread callbacks.
 * The progress dialog is dismissed first, and only then do result dialogs appear. onTip also ends
 * the wait when the server returns an error message.
 */
package com.mobile.home.friend.fateDiamond

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonConstant
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.dialog.BaseHomeDialog
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.InitSystemConfig
import com.mobile.common.web.WebConfig
import com.mobile.home.R
import com.mobile.home.databinding.HomeViewFateDiamondBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.dalvenix.core.log.L
import com.pelridor.xchat_framework.util.util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFateDiamondView : MVVMBaseLinearLayout<HomeFriendVM> {
	private lateinit var mViewBinding: HomeViewFateDiamondBinding
	/**
	 * True only while the countdown is ticking; the click handlers then show the no-times dialog
	 * instead of pairing.
	 */
	var isTimer = false
	/**
	 * Set by the daily automatic pairing in onResume, where it suppresses the dialogs in onTip;
	 * cleared after a start result or tip.
	 */
	var isAutoPair = false
	/**
	 * Goes true in startFatePair and is cleared by startLoadingDoWhile once hasPairResult is seen;
	 * resultLoadingDoWhile waits on it.
	 */
	@Volatile
	private var isLoading = false
	@Volatile
	private var isLoadingResult = false
	private var userInfo: UserInfo? = null
	private var mTimer: CountDownTimer? = null

	constructor(context: Context?) : super(context)
	constructor(context: Context?, atts: AttributeSet?) : super(context, atts)
	constructor(context: Context?, atts: AttributeSet?, defStyle: Int) : super(context, atts, defStyle)

	fun getData() {
		mViewModel.getFateInfo()
	}

	override fun setView() {
		super.setView()
		// Read once here, and later code dereferences it with !!, so this must run before
		// observers, the timer or onResume use it.
		userInfo = SC.get(IUserSvr::class.java)!!.userSession.userInfo
	}

	override fun initContentView() {
		mViewBinding = HomeViewFateDiamondBinding.bind(LayoutInflater.from(context).inflate(R.layout.home_view_fate_diamond, this))
	}

	override fun initDataObserver() {
		super.initDataObserver()
		//获取配对次数
		mViewModel.getFateInfo()
		// Each update resets the timer flag and icons, then writes the same count into both the
		// short and the long label.
		mViewModel.mGetFateInfoState.observe(activity) { bean ->
			isTimer = false
			mViewBinding.fateLongFreeTimes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
			mViewBinding.fateFreeTimes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
			mViewBinding.fateFreeTimes.text =
				String.format(context.getString(R.string.today_fate_has_free_times), bean.mateNum)
			mViewBinding.fateLongFreeTimes.text =
				String.format(context.getString(R.string.today_fate_has_free_times), bean.mateNum)

			// Entered only when at least one award URL is set; a female user with diamondAward or
			// a male user with goldAward has all four items hidden, while for example gender 1
			// with only diamondAward set matches neither branch.
			if (!(WebConfig.diamondAward.isNullOrEmpty() && WebConfig.goldAward.isNullOrEmpty())) {

				// gender 2: female, 1: male
				if(WebConfig.diamondAward.isNullOrEmpty().not() && userInfo!!.gender == 2){

					mViewBinding.fateItemLong.visibility = View.GONE
					mViewBinding.fateItem.visibility = View.GONE
					mViewBinding.diamondItem.visibility = View.GONE
					mViewBinding.goldItem.visibility = View.GONE

				}else if(WebConfig.goldAward.isNullOrEmpty().not() && userInfo!!.gender == 1){

					mViewBinding.fateItemLong.visibility = View.GONE
					mViewBinding.fateItem.visibility = View.GONE
					mViewBinding.goldItem.visibility = View.GONE
					mViewBinding.diamondItem.visibility = View.GONE
				}
			}
			// The countdown runs only when no pairs remain and the server gives a non-zero number
			// of seconds.
			if (bean.mateNum == 0 && (bean.countdownTime != null && bean.countdownTime != 0L)) {
				startTimer(bean.countdownTime!!)
			}
		}

		//开始配对
		mViewModel.mGetFateStartState.observe(activity) { bean ->
			hasPairResult = true
			// Waits off the main thread until startLoadingDoWhile has cleared isLoading, so the
			// pair dialog follows the dismissal of the progress dialog.
			GlobalScope.launch {
				resultLoadingDoWhile()
				withContext(Dispatchers.Main) {
					isTimer = false
					isAutoPair = false
					mViewModel.getFateInfo()
					mViewModel.sendFatePairIm(bean)
					try {
						val dialog = HomeFatePairDialog(bean)
						dialog.show(activity.supportFragmentManager, "HomeFatePairDialog")
						// Finishing the dialog starts another pairing through the same path as a
						// click.
						dialog.startPairCallBack = object : HomeFatePairDialog.StartPairCallBack {
							override fun finish() {
								startFatePair()
							}
						}
					} catch (e: Exception) {
					}
					if (bean.mateNum == 0 && (bean.countdownTime != null && bean.countdownTime != 0L)) {
						startTimer(bean.countdownTime!!)
					}
				}
			}
		}

		// If the web config is not loaded yet, info is fetched again once it is, so the award
		// check sees the URLs.
		if (!WebConfig.hasData()) {
			WebConfig.init(object : WebConfig.Callback {
				override fun finish() {
					mViewModel.getFateInfo()
				}
			})
		}

		if (!InitSystemConfig.hasData()) {
			InitSystemConfig.init(null)
		}

	}

	fun startTimer(allTime: Long) {
		removeTimer()
		// allTime is in seconds: 90 becomes 90000 ms, and the first tick of about 90000 ms shows
		// 90 seconds formatted. Gender 1 updates the long label, any other gender the short one.
		mTimer = object : CountDownTimer(allTime * 1000, 1000) {
			override fun onTick(l: Long) {
				isTimer = true
				if (userInfo!!.gender == 1) {
					mViewBinding.fateLongFreeTimes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fate_time1, 0, 0, 0)
					mViewBinding.fateLongFreeTimes.text = DateTimeUtil.formatSecondsTo00((l / 1000).toInt())
				} else {
					mViewBinding.fateFreeTimes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fate_time2, 0, 0, 0)
					mViewBinding.fateFreeTimes.text = DateTimeUtil.formatSecondsTo00((l / 1000).toInt())
				}
			}

			override fun onFinish() {
				// A new info request resets the labels and may restart the countdown.
				isTimer = false
				mViewModel.getFateInfo()
			}
		}
		mTimer?.start()
	}

	private fun removeTimer() {
		mTimer?.cancel()
		mTimer = null
	}

	override fun onDestroy() {
		super.onDestroy()
		removeTimer()
	}

	/**
	 * 24 hours in milliseconds, 86,400,000, which fits in an Int.
	 */
	private val saveTime = 24 * 60 * 60 * 1000
	private val TODAY_FIRST_FATE_PAIR = "TODAY_FIRST_FATE_PAIR"

	override fun onResume() {
		super.onResume()
		// This local shadows the field. The key is per uid and the default is 0, so a user with no
		// stored time always auto-pairs.
		val saveTime = SpUtils.get(
			BaseApp.getContext(),
			userInfo!!.uid.toString() + TODAY_FIRST_FATE_PAIR,
			0L
		) as Long
		val current = System.currentTimeMillis()
		// A rolling 24 hours, not a calendar day: a stamp from 10:00 allows the next automatic
		// pairing after 10:00 the following day.
		if (current - saveTime > this.saveTime) {
			isAutoPair = true
			// No progress dialog is shown here, and isLoading false lets resultLoadingDoWhile
			// return after one pass.
			isLoading = false
			hasPairResult = true
			L.info("每日首次自动配对", "每日配对")
			mViewModel.getFateStart()
			SpUtils.put(
				BaseApp.getContext(),
				userInfo!!.uid.toString() + TODAY_FIRST_FATE_PAIR,
				System.currentTimeMillis()
			)
		}
	}

	override fun setListener() {
		super.setListener()
		mViewBinding.fateItem.setOnClickListener {
			// During the countdown a click shows the no-times dialog instead of pairing.
			if (isTimer) {
				BaseHomeDialog(context.getString(R.string.today_fate_notimes1), context.getString(R.string.today_fate_notimes2)).show(
					activity.supportFragmentManager,
					"BaseHomeDialog"
				)
			} else {
				startFatePair()
			}
		}
		mViewBinding.fateItemLong.setOnClickListener {
			if (isTimer) {
				BaseHomeDialog(context.getString(R.string.today_fate_notimes1), context.getString(R.string.today_fate_notimes2)).show(
					activity.supportFragmentManager,
					"BaseHomeDialog"
				)
			} else {
				startFatePair()
			}
		}
		mViewBinding.diamondItem.setOnClickListener {
			CommonConstant.start(context, WebConfig.diamondAward, CommonWebActivity::class.java)
		}
		mViewBinding.goldItem.setOnClickListener {
			CommonConstant.start(context, WebConfig.goldAward, CommonWebActivity::class.java)
		}
	}

	@Volatile
	private var hasPairResult = false
	/**
	 * hasPairResult goes false so that the spin loop holds until the start observer or onTip sets
	 * it true.
	 */
	fun startFatePair() {
		mViewModel.getFateStart()
		onLoadings(0)
		isLoading = true
		isLoadingResult = true
		hasPairResult = false
		GlobalScope.launch {
			// Because of the delay the progress dialog stays up for at least about a second, even
			// if the result arrives sooner.
			delay(1000)
			startLoadingDoWhile()
		}
	}

	public fun resultLoadingDoWhile() {
		// Spins without sleeping and returns once isLoading is false, clearing isLoadingResult on
		// the way.
		do {
			if (!isLoading) isLoadingResult = false
		} while (isLoadingResult)
	}

	private fun startLoadingDoWhile() {
		// Spins until a result is flagged, then clears isLoading, which releases
		// resultLoadingDoWhile, and dismisses the progress dialog.
		do {
			if (hasPairResult) {
				isLoading = false
				onDismissLoadings()
			}
		} while (isLoading)
	}

	private var mProgressDialog: BaseProgressDialog? = null
	/**
	 * Only type 0 is handled; the dialog is created once and then reused.
	 */
	private fun onLoadings(loadingType: Int) {
		if (loadingType == 0) {
			if (mProgressDialog == null) {
				mProgressDialog = BaseProgressDialog(context)
			}
			mProgressDialog?.show()
		}
	}

	private fun onDismissLoadings() {
		mProgressDialog?.dismiss()
	}

	override fun onTip(msg: String) {
		super.onTip(msg)
		// Any tip counts as a result, so the spin loop started by startFatePair ends.
		hasPairResult = true
		// Two known server messages are matched in three languages; any other message is shown as
		// a toast.
		if (msg.contains("当前没有合适的人") || msg.contains("Currently no suitable person") || msg.contains("Giờ ko có ng phù hợp")) {
			GlobalScope.launch {
				resultLoadingDoWhile()
				withContext(Dispatchers.Main) {
					// During the automatic daily pairing no dialog is shown for these outcomes.
					if (!isAutoPair) {
						BaseHomeDialog(
							context.getString(R.string.today_fate_nopeople1),
							context.getString(R.string.today_fate_nopeople2)
						).show(activity.supportFragmentManager, "BaseHomeDialog")
					}
					isAutoPair = false
				}
			}
		} else if (msg.contains("缘分配对次数不足") || msg.contains("Matching times insufficient") || msg.contains("Số lần ghép đôi ko đủ")) {
			GlobalScope.launch {
				resultLoadingDoWhile()
				withContext(Dispatchers.Main) {
					if (!isAutoPair) {
						BaseHomeDialog(
							context.getString(R.string.today_fate_notimes1),
							context.getString(R.string.today_fate_notimes2)
						).show(activity.supportFragmentManager, "BaseHomeDialog")
					}
					isAutoPair = false
				}
			}
		} else {
			BaseToast.show(msg)
		}
	}
}
