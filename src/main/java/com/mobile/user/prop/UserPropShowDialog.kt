/*
 * Shows a bottom-anchored, undimmed dialog that previews one prop, read from the Serializable
 * "prop" argument, and offers a single action button. setView reads the argument, draws the
 * preview for the prop type and sets the button and duration text for buy or owned mode.
 * setListener sends the button either to the user module's buy dialog or to the view model's use
 * and unload calls. When the view model reports a use state, the dialog posts on the
 * "USER_CHANGE_PROP" bus and closes. proList is lateinit and is assigned only in setView, so the
 * click handler depends on setView having run first.
 */
package com.mobile.user.prop

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.google.gson.Gson
import com.mobile.common.photo.CommonShowPhotoActivity
import com.mobile.common.photo.PhotoData
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.SvgaUtil
import com.mobile.service.api.room.EnterRoomAnimBean
import com.mobile.service.api.user.PropList
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserDialogShowPropBinding
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.log.L

/**
 * isBuy chooses buy mode over owned mode. It is read once in setView for the labels and again on
 * every button click.
 */
class UserPropShowDialog(private var isBuy: Boolean = false) : MVVMBaseDialogFragment<UserVM>() {

    private lateinit var mViewBinding: UserDialogShowPropBinding
    private lateinit var proList: PropList

    override fun getContentView(): View {
        mViewBinding = UserDialogShowPropBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any value emitted here, whatever its content, posts an empty string on the bus and
        // dismisses the dialog.
        mViewModel.mGetPropUseState.observe(this, {
            LiveDataBus.with("USER_CHANGE_PROP").postValue("")
            dismissAllowingStateLoss()
        })
    }

    /**
     * Calling this after setView changes only the click behaviour, not the labels already shown.
     */
    fun setIsBuy(isBuy: Boolean) {
        this.isBuy = isBuy
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.tvUse.setOnClickListener {
            if (isBuy) {
                // In buy mode a prop with a nonzero belongActivity does nothing on click. For
                // belongActivity 1 the button shows the exclusive-event label instead.
                if (proList.belongActivity == 0) {
                    SC.get(IUserModuleSvr::class.java).showBuyPropDialog(
                        parentFragmentManager,
                        proList
                    )
                    dismissAllowingStateLoss()
                }
            } else {
                // A status of 0 asks the view model to use the prop. Any other status unloads it.
                if (proList.status == 0) {
                    mViewModel.getPropUse(proList.id)
                }else{
                    mViewModel.unloadProp(proList.id)
                }
            }
        }
    }

    override fun setView() {
        super.setView()
        // This throws if there are no arguments or if "prop" is missing or not a PropList.
        proList = arguments!!.getSerializable("prop") as PropList
        show(proList)
        mViewBinding.tvPropName.text = proList.propName
        // A dayNum above 99 shows the long-term string. For example, a dayNum of 30 shows the
        // duration label, then "30", then the day string, while 100 shows the duration label and
        // the long-term string.
        mViewBinding.tvTime.text =
            "${ResUtils.getText(R.string.effective_duration)}${if (proList.dayNum > 99) ResUtils.getString(
                R.string.longtime
            ) else "${proList.dayNum}${ResUtils.getString(R.string.day)}"}"
        if (isBuy) {
            mViewBinding.tvUse.text = ResUtils.getText(R.string.buy)
            // Buy mode replaces the duration text with the price per period. A goldPrice of 500
            // and a dayNum of 7 gives "500/7" followed by the day string. A currencyType of 1 puts
            // the silver icon on the left, and any other value puts the gold icon there.
            mViewBinding.tvTime.text =
                "${proList.goldPrice}/${proList.dayNum}${ResUtils.getText(R.string.day)}"
            mViewBinding.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                if (proList.currencyType == 1) com.mobile.common.R.drawable.common_icon_silver else com.mobile.common.R.drawable.common_icon_gold,
                0,
                0,
                0
            )
            if (proList.belongActivity == 1) {
                mViewBinding.tvUse.text = ResUtils.getText(R.string.exclusive_event)
            }
            // The button is selected only for activity-exclusive props.
            mViewBinding.tvUse.isSelected = proList.belongActivity == 1
        } else {
            // In owned mode the button is selected and labelled "remove" only when status is 1.
            // The left icon set in buy mode is cleared.
            mViewBinding.tvUse.isSelected = proList.status == 1
            mViewBinding.tvUse.text =
                ResUtils.getText(if (proList.status == 1) R.string.remove else R.string.use)
            mViewBinding.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    /**
     * Picks the preview by propType: 1 is an avatar frame, 2 is an entry banner with a mount
     * animation, 6 is a chat bubble and 7 is a background image. Any other type leaves the views
     * unchanged. Types 1, 2 and 6 take URLs from propDO when it is non-null and otherwise from the
     * list item itself.
     */
    private fun show(proList: PropList) {
        if (proList.propType == 1) {
            mViewBinding.avatar.visibility = View.VISIBLE
            mViewBinding.carSvga.visibility = View.GONE
            mViewBinding.ivBg.visibility = View.GONE
            mViewBinding.mEnterRoomBannerView.visibility = View.GONE
            L.info("哈哈哈2： ${Gson().toJson(proList)}")
                proList.propDO?.run {
                    mViewBinding.avatar.setFrameImage(
                        mViewModel.getUserInfo().avatar,
                        picUrl,
                        vggUrl
                    )
                } ?: run {
                    mViewBinding.avatar.setFrameImage(
                        mViewModel.getUserInfo().avatar,
                        proList.picUrl,
                        proList.vggUrl
                    )
                }

        } else if (proList.propType == 2) {
            mViewBinding.avatar.visibility = View.GONE
            mViewBinding.ivBg.visibility = View.GONE
            mViewBinding.mEnterRoomBannerView.visibility = View.VISIBLE
            val headItem: String?
            val mountUrl: String?
            // Urls come from the prop detail when present, otherwise from the list item itself
            if (proList.propDO != null) {
                headItem = proList.propDO!!.vggUrl
                mountUrl = proList.propDO!!.mountVggUrl
            } else {
                headItem = proList.vggUrl
                mountUrl = proList.mountVggUrl
            }

            mViewBinding.mEnterRoomBannerView.showEnterRoomData(
                EnterRoomAnimBean(
                    mViewModel.getUserInfo().nickname, mViewModel.getUserInfo().avatar,
                    headItem, mountUrl
                )
            )

            // Any running animation is stopped before the mount URL starts, so a previous
            // animation is not left playing.
            if (!mountUrl.isNullOrEmpty()) {
                mViewBinding.carSvga.visibility = View.VISIBLE
                SvgaUtil.stopSvga(mViewBinding.carSvga)
                SvgaUtil.startSvgaUrl(mViewBinding.carSvga, mountUrl)
            } else {
                SvgaUtil.stopSvga(mViewBinding.carSvga)
            }
        } else if (proList.propType == 6) {
            mViewBinding.avatar.visibility = View.GONE
            mViewBinding.carSvga.visibility = View.GONE
            mViewBinding.mEnterRoomBannerView.visibility = View.GONE
            mViewBinding.ivBg.visibility = View.GONE
            mViewBinding.bubble.visibility = View.VISIBLE
            proList.propDO?.run {
                // The chat shape drawable is passed as the fallback for the nine-patch bubble
                // load.
                ImageLoader.loadNinePathImageUnchecked(
                    context,
                    vggUrl,
                    mViewBinding.bubble,
                    R.drawable.chat_shape_ff73a9_ff83ac_18dp
                )
            } ?: run {
                ImageLoader.loadNinePathImageUnchecked(
                    context,
                    proList.vggUrl,
                    mViewBinding.bubble,
                    R.drawable.chat_shape_ff73a9_ff83ac_18dp
                )
            }
        }else if (proList.propType == 7) {
            mViewBinding.avatar.visibility = View.GONE
            mViewBinding.carSvga.visibility = View.GONE
            mViewBinding.mEnterRoomBannerView.visibility = View.GONE
            mViewBinding.bubble.visibility = View.GONE
            mViewBinding.ivBg.visibility = View.VISIBLE
            ImageLoader.loadImage(context, proList.picUrl, mViewBinding.ivBg)
            // Tapping the background opens the photo viewer with a one-item list at position 0.
            // The list is copied into an ArrayList for the intent extra. If the fragment has no
            // context, nothing starts.
            mViewBinding.ivBg.setOnClickListener {
                val photoList: MutableList<PhotoData> =  mutableListOf()
                val photo =  PhotoData(proList.picUrl, 0, "")
                photoList.add(photo)
                Intent(context, CommonShowPhotoActivity::class.java).apply {
                    putExtra("position", 0)
                    putExtra("photoList", ArrayList(photoList))
                    putExtra("nick", "")
                }.also {
                    context?.startActivity(it)
                }
            }
        }
    }


    /**
     * Together with isDimEnabled, this anchors the dialog to the bottom of the screen with no
     * dimmed backdrop.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
