/*
 * Full-height popup announcing one wheel-game outcome for a player. Winners (state 2) see the win
 * art and the prize money, and every other state gets the out-of-game art. It closes itself on an
 * Rx timer started in setListener and posts the optional Callback to the main thread. onDismiss
 * disposes that timer so a manual close doesn't trigger it later.
 */
package com.mobile.room.rotatepan

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomDialogRotatePanResultBinding
import com.pelridor.xchat_framework.util.ScreenUtil
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *房间转盘游戏结果弹窗
 */
class RoomRotatePanResultDialog() : MVVMBaseDialogFragment<RoomVM>() {
    /**
     * Values go into arguments so the getters below keep working after recreation; missing strings
     * read back as empty.
     */
    constructor(mState: Int, img: String, name: String, money: Long) : this() {
        arguments = bundleOf("mState" to mState, "img" to img, "name" to name, "money" to money)
    }
    val mState: Int get() = requireArguments().getInt("mState") //1=局内出局的玩家 2=游戏胜利赢的玩家
    val img: String get() = requireArguments().getString("img", "")
    val name: String get() = requireArguments().getString("name", "")
    val money: Long get() = requireArguments().getLong("money")

    private lateinit var mViewBinding: RoomDialogRotatePanResultBinding
    /**
     * Starting tick count, replaced in setListener before the timer is built.
     */
    private var mTime = 2L
    private var mDisposable: Disposable? = null
    var callback: Callback? = null
    override fun getWindowHeight(): Int {
        return ScreenUtil.getScreenHeight(context)
    }

    override fun getContentView(): View {
        mViewBinding = RoomDialogRotatePanResultBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Disposing here stops the timer from running its completion after the popup was already
     * closed another way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDisposable?.dispose()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()
        ImageLoader.loadImage(context, img, mViewBinding.img)
        mViewBinding.nickname.text = name
        mViewBinding.money.text = "$money"
        //1=局内出局的玩家 2=游戏胜利赢的玩家
        mViewBinding.money.visibility = if (mState == 2) View.VISIBLE else View.GONE
        mViewBinding.text.text =
            getString(if (mState == 2) R.string.rotatepan_get else R.string.rotatepan_remove)
        // Winners get three ticks and everyone else two; any state other than 2, not only 1, is
        // treated as out.
        mTime = if (mState == 2) 3 else 2
        mViewBinding.win.visibility = if (mState == 2) View.VISIBLE else View.GONE
        mViewBinding.winText.visibility = if (mState == 2) View.VISIBLE else View.GONE
        mViewBinding.loss.visibility = if (mState == 2) View.GONE else View.VISIBLE
        mViewBinding.lossText.visibility = if (mState == 2) View.GONE else View.VISIBLE
        //倒计时结束后自动关闭
        mDisposable = Flowable.intervalRange(0, mTime, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                // The completion runs on the io scheduler, so the callback is posted to the main
                // dispatcher. intervalRange emits mTime ticks, the first at once and then one per
                // second, and completes after the last. So a winner's popup closes after about 2 s
                // and an out player's after about 1 s.
                GlobalScope.launch(Dispatchers.Main) {
                    callback?.dismiss()
                }
                dismissAllowingStateLoss()
            }
            .subscribe()
    }

    /**
     * Called only when the timer closes the popup, because onDismiss disposes the timer on any
     * other dismissal.
     */
    interface Callback {
        /**
         * 弹窗自动关闭时回调
         */
        fun dismiss()
    }

}
