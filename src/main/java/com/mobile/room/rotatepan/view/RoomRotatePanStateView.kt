/*
 * Shows the room's rotate-pan entry as a layout that switches between a static image and an SVGA
 * animation. An open flag, from the bus or from setStatusBean, is kept in isOpen and decides
 * whether the entry item may appear; showPan checks that flag. Bus events or a click on the item
 * open RoomRotatePanDialog. Result events play the running, lost or win animation. A win starts a
 * timer that later resets the view to idle, and onDestroy disposes that timer.
 */
package com.mobile.room.rotatepan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.SvgaUtil
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomViewRotatePanStateBinding
import com.mobile.room.rotatepan.RoomRotatePanDialog
import com.mobile.service.api.room.RoomRotatePanState
import com.mobile.service.api.room.rotatepan.RotatePanStatusBean
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 轉盤狀態
 *
 */
class RoomRotatePanStateView : MVVMBaseLinearLayout<RoomVM> {
    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * Starts in the idle look. mViewBinding is lateinit, so initContentView must have inflated it
     * before the constructors reach this call, or the access throws.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
isRuning(false)

    }

    /**
     * Exactly one of the two views is visible: true shows the SVGA view and hides the static
     * image, false does the reverse.
     */
    private fun isRuning(isRun:Boolean) {
        mViewBinding.rotatePanStateImg.visibility = if (isRun) View.GONE else View.VISIBLE
        mViewBinding.rotatePanStateSvga.visibility = if (isRun) View.VISIBLE else View.GONE
    }

    /**
     * Only the value 1 shows the entry item; 0, 2 or any other int hides it.
     */
    private fun showState(isopen: Int) {
        isOpen = isopen
        mViewBinding.rotatePanStateItem.visibility = if (isopen == 1) View.VISIBLE else View.GONE
    }

    override fun initContentView() {
        mViewBinding = RoomViewRotatePanStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    lateinit var mViewBinding: RoomViewRotatePanStateBinding


    override fun initDataObserver() {
        super.initDataObserver()
        // Any value posted here opens the dialog; the payload itself is not read.
        LiveDataBus.with("ROOM_ROTATE_PAN_OPEN", Int::class.java)
            .observe(activity) {
                RoomRotatePanDialog().show(
                    activity.supportFragmentManager,
                    "RoomRotatePanDialog"
                )
            }
        LiveDataBus.with("ROOM_ROTATE_PAN_ONOFF", Int::class.java).observe(
            activity
        ) { isopen -> showState(isopen) }
        // state 0 plays the running animation, 1 the lost animation, 2 the win animation; other
        // states are ignored.
        LiveEventBus.get("ROOM_ROTATE_PAN_RESULT", RoomRotatePanState::class.java)
            .observe(activity) { it ->
                if (it.state == 0) {
                    isRuning(true)
                    mViewBinding.rotatePanStateSvgaImage.visibility = GONE
                    mViewBinding.rotatePanStateSvga.loops = 0
                    // Stopping first makes the new asset replace any animation still playing from
                    // an earlier event.
                    SvgaUtil.stopSvga(mViewBinding.rotatePanStateSvga)
                    SvgaUtil.startSvga(mViewBinding.rotatePanStateSvga, "room_rotatepan_state_running.svga")


                    // mIsJoinRotatePan is set only when the event's uid matches the view model's
                    // uid.
                    if (it.uid == mViewModel.uid) {
                        mIsJoinRotatePan = true
                    }
                } else if (it.state == 1) {
                    mViewBinding?.rotatePanStateSvgaImage?.visibility = VISIBLE

                    // In the lost and win branches, the event user's avatar is shown in the image
                    // overlaid on the animation.
                    ImageLoader.loadImage(
                        context,
                        it.user.avatar,
                        mViewBinding.rotatePanStateSvgaImage
                    )
                    mViewBinding?.rotatePanStateSvga?.loops = 1
                    SvgaUtil.stopSvga(mViewBinding.rotatePanStateSvga)
                    SvgaUtil.startSvga(mViewBinding.rotatePanStateSvga, "room_rotatepan_state_lost.svga")


                } else if (it.state == 2) {
                    mViewBinding?.rotatePanStateSvgaImage?.visibility = VISIBLE
                    ImageLoader.loadImage(
                        context,
                        it.user.avatar,
                        mViewBinding.rotatePanStateSvgaImage
                    )

                    mViewBinding.rotatePanStateSvga.loops = 1
                    SvgaUtil.stopSvga(mViewBinding.rotatePanStateSvga)
                    SvgaUtil.startSvga(mViewBinding.rotatePanStateSvga, "room_rotatepan_state_win.svga")


                    // intervalRange(0, 3, 0, 1, SECONDS) emits 0, 1 and 2 at 0 s, 1 s and 2 s,
                    // then completes. The reset therefore runs about 2 s after a win. Each win
                    // replaces mDisposable.
                    mDisposable = Flowable
                        .intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .doOnComplete {
                            // Completion arrives off the main thread, so the view changes are
                            // posted to Dispatchers.Main.
                            GlobalScope.launch(Dispatchers.Main) {
                                mViewBinding.rotatePanStateSvga.loops = 0
                                mViewBinding.rotatePanStateSvgaImage.visibility = GONE
                                isRuning(false)

                            }

                        }
                        .subscribe()
                }
            }
    }

    /**
     * Holds the last open flag; showPan reads it.
     */
    private var isOpen: Int = 0
    private var mIsJoinRotatePan = false
    /**
     * Disposed in onDestroy so that a pending win timer cannot reset the view afterwards.
     */
    private var mDisposable: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.dispose()
    }

    override fun setListener() {
        super.setListener()
        // Opens the same dialog, with the same tag, as the bus event.
        mViewBinding.rotatePanStateItem.setOnClickListener {
                RoomRotatePanDialog()
                    .show(activity.supportFragmentManager, "RoomRotatePanDialog")
        }
    }





    /**
     * open is converted with toInt(), so only a value of 1 reveals the item.
     */
    fun setStatusBean(it: RotatePanStatusBean) {
        isOpen = it.open.toInt()
        showState(it.open.toInt())
    }

    /**
     * This acts only while isOpen is 1; for example, with isOpen 0, showPan(true) leaves the item
     * hidden.
     */
    fun showPan(show: Boolean) {
        if (isOpen == 1)
            mViewBinding.rotatePanStateItem.visibility = if (show) View.VISIBLE else View.GONE
    }
}
