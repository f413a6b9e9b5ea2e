/*
 * Shows an avatar picture inside an optional decorative frame, which is either a static image on
 * the frame view or an SVGA animation on a separate svga view. The outer size comes from layout
 * attributes read at construction. The avatar is shrunk to 50/80 of the frame so it sits inside
 * the ring. The setFrameImage overloads pick what to show from a URL, a drawable id, fixed seat
 * labels or a UserProp avatarBox, and they clear the frame with resource 0 when nothing applies.
 * onDestroyView stops any running SVGA.
 */
package com.mobile.common.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.databinding.CommonViewAvatarBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.SvgaUtil
import com.mobile.service.api.user.UserProp

/**
 * @describe 头像控件
 */
class AvatarView(context: Context, attributeSet: AttributeSet) : MVVMBaseRelativeLayout<CommonVM>(context, attributeSet) {

    /**
     * Outer width in pixels from MyAvatar_width. When unset it is 0 and the layout keeps its own
     * size.
     */
    private var mWidth = 0f

    private var mHeight = 0f

    /**
     * Set by initContentView, and every method reads it, so nothing may run before inflation.
     */
    private lateinit var mViewBinding: CommonViewAvatarBinding

    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.MyAvatar)
        mWidth = ta.getDimension(R.styleable.MyAvatar_MyAvatar_width, 0f)
        mHeight = ta.getDimension(R.styleable.MyAvatar_MyAvatar_height, 0f)
        // Only the width is checked, so a width without a height gives rel and the avatar a height
        // of 0. This needs mViewBinding to be inflated already, or the lateinit read throws.
        if (mWidth > 0f) {
            setWidthHeight()
        }
        ta.recycle()
    }

    /**
     * 设置是否显示框架 true 显示框架
     */
    private fun setShowFrame(show: Boolean) {
        //适配各种头像框的大小 防止卷变形
        if (show) {
            // Posted so that frame.width is read after layout, when it is no longer 0. For
            // example, a frame 160 px wide gives an avatar 160*50/80 = 100 px wide, and the
            // integer division truncates.
            mViewBinding.frame.post {
                val avatarLayoutParams = mViewBinding.avatar.layoutParams
                avatarLayoutParams.width = mViewBinding.frame.width * 50 / 80
                mViewBinding.avatar.layoutParams = avatarLayoutParams
            }
        } else {
            mViewBinding.frame.post {
                val avatarLayoutParams = mViewBinding.avatar.layoutParams
                // Without a frame, the avatar takes its parent's full width.
                avatarLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                mViewBinding.avatar.layoutParams = avatarLayoutParams
            }
        }
        // Runs at once, before the posted resize.
        mViewBinding.avatar.visibility = View.VISIBLE
    }

    override fun initContentView() {
        mViewBinding = CommonViewAvatarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding.svga.clearAnimation()
        SvgaUtil.stopSvga(mViewBinding.svga)
    }

    /**
     * 设置头像图片并清空头像框
     *
     * @param url 头像地址
     */
    fun setAvatarImage(url: String) {
        ImageLoader.loadImage(context, url, mViewBinding.avatar)
        // Resource 0 clears the static frame, but an SVGA already playing is not stopped here.
        mViewBinding.frame.setImageResource(0)
    }

    /**
     * The frame source is chosen in this order: avatarBox.vggUrl plays an SVGA, else picUrl loads
     * a static frame, else defaulFrame is used if it is positive, else no frame is shown. For
     * example, an empty vggUrl with picUrl set loads picUrl.
     */
    fun setFrameImage(avatar: String?, userProp: UserProp?, defaulFrame: Int = 0) {
        setShowFrame(true)
        // The value "0" means no avatar, so both images are cleared and the SVGA view is left as
        // it was.
        if (avatar == "0") {
            mViewBinding.avatar.setImageResource(0)
            mViewBinding.frame.setImageResource(0)
        } else {
            // Resizes now using the current frame width, and the call posted by setShowFrame above
            // repeats this after layout.
            val avatarLayoutParams = mViewBinding.avatar.layoutParams
            avatarLayoutParams.width = mViewBinding.frame.width * 50 / 80
            mViewBinding.avatar.layoutParams = avatarLayoutParams
            ImageLoader.loadAvatar(context, avatar, mViewBinding.avatar, true)
            // Hidden for every avatar other than "0", and only the vggUrl branch below starts an
            // animation on it.
            mViewBinding.svga.visibility = View.GONE
            if (userProp?.avatarBox != null) {
                val avatarBox = userProp.avatarBox!!
                if (!avatarBox.vggUrl.isNullOrEmpty()) {
                    mViewBinding.frame.setImageResource(0)
                    SvgaUtil.startSvgaUrlNoIsAnimating(mViewBinding.svga, avatarBox.vggUrl)
                } else {
                    if (!avatarBox.picUrl.isNullOrEmpty() && avatarBox.vggUrl.isNullOrEmpty()) {
                        ImageLoader.loadImage(context, avatarBox.picUrl, mViewBinding.frame)
                    } else {
                        if (defaulFrame > 0) {
                            mViewBinding.frame.setImageResource(defaulFrame)
                        } else {
                            mViewBinding.frame.setImageResource(0)
                        }
                    }
                }
            } else {
                // With no avatarBox, any running SVGA is stopped before falling back to
                // defaulFrame.
                SvgaUtil.stopSvga(mViewBinding.svga)
                if (defaulFrame > 0) {
                    mViewBinding.frame.setImageResource(defaulFrame)
                } else {
                    mViewBinding.frame.setImageResource(0)
                }
            }
        }
    }

    override fun setView() {
        super.setView()
        setShowFrame(true)
    }

    /**
     * Sizes rel to the attribute values and the avatar to 50/80 of them. For example, 80x80 px
     * gives a 50x50 avatar, truncated by toInt.
     */
    fun setWidthHeight() {
        val relLayoutParams = mViewBinding.rel.layoutParams
        relLayoutParams.width = mWidth.toInt()
        relLayoutParams.height = mHeight.toInt()
        mViewBinding.rel.layoutParams = relLayoutParams

        val avatarLayoutParams = mViewBinding.avatar.layoutParams
        avatarLayoutParams.width = (mWidth * 50 / 80).toInt()
        avatarLayoutParams.height = (mHeight * 50 / 80).toInt()
        mViewBinding.avatar.layoutParams = avatarLayoutParams
    }

    /**
     * Takes the frame URLs directly, and frameSvga takes priority over framePic. The SVGA is
     * stopped first so an earlier animation never sits over a static frame.
     */
    fun setFrameImage(avatar: String?, framePic: String?, frameSvga: String?) {
        setShowFrame(true)
        SvgaUtil.stopSvga(mViewBinding.svga)
        if (avatar == "0") {
            mViewBinding.avatar.setImageResource(0)
            mViewBinding.frame.setImageResource(0)
        } else {
            ImageLoader.loadAvatar(context, avatar, mViewBinding.avatar, true)
            if (!frameSvga.isNullOrEmpty()) {
                mViewBinding.frame.setImageResource(0)
                SvgaUtil.startSvgaUrlNoIsAnimating(mViewBinding.svga, frameSvga)
            } else {
                ImageLoader.loadImage(context, framePic, mViewBinding.frame)
            }
        }
    }


    /**
     * Besides "0", a fixed set of seat labels select local avatar drawables, three of them with a
     * matching frame drawable, and each of these stops the SVGA. Any other string is loaded as an
     * avatar URL and leaves the frame and SVGA unchanged.
     */
    fun setFrameImage(avatar: String?, showFrame: Boolean) {
        //适配各种头像框的大小 防止卷变形
        val avatarLayoutParams = mViewBinding.avatar.layoutParams
        avatarLayoutParams.width = mViewBinding.frame.width * 50 / 80
        mViewBinding.avatar.layoutParams = avatarLayoutParams

        when (avatar) {
            "0" -> {
                mViewBinding.avatar.setImageResource(0)
                mViewBinding.frame.setImageResource(0)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }
            "主播" -> {
                mViewBinding.avatar.setImageResource(R.drawable.party_chair_anchor)
                mViewBinding.frame.setImageResource(0)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }

            "无人" -> {
                mViewBinding.avatar.setImageResource(R.drawable.party_chair_add)
                mViewBinding.frame.setImageResource(0)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }

            "锁座" -> {
                mViewBinding.avatar.setImageResource(R.drawable.party_chair_lock)
                mViewBinding.frame.setImageResource(0)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }

            "粉丝位" -> {
                mViewBinding.avatar.setImageResource(R.drawable.party_chair_fans)
                mViewBinding.frame.setImageResource(0)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }

            "老板座" -> {
                mViewBinding.avatar.setImageResource(R.drawable.party_chair_boss)
                mViewBinding.frame.setImageResource(0)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }

            "白银守护" -> {
                mViewBinding.avatar.setImageResource(R.drawable.party_chair_silver)
                mViewBinding.frame.setImageResource(R.drawable.party_chair_frame_silver)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }

            "青铜守护" -> {
                mViewBinding.avatar.setImageResource(R.drawable.party_chair_bronze)
                mViewBinding.frame.setImageResource(R.drawable.party_chair_frame_bronze)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }

            "黄金守护" -> {
                mViewBinding.avatar.setImageResource(R.drawable.party_chair_gold)
                mViewBinding.frame.setImageResource(R.drawable.party_chair_frame_gold)
                SvgaUtil.stopSvga(mViewBinding.svga)
            }

            else -> {
                // For a URL avatar, the frame image and any SVGA from an earlier call stay as they
                // were.
                ImageLoader.loadAvatar(context, avatar, mViewBinding.avatar, true)
            }
        }

        // Called last so that its posted resize overrides the width set at the top. If showFrame
        // is false, the width returns to MATCH_PARENT.
        setShowFrame(showFrame)
    }

    /**
     * 设置本地头像资源并隐藏头像框
     *
     * @param avatar 头像资源id
     */
    fun setFrameImage(@DrawableRes avatar: Int) {
        // Uses a local resource, clears the frame and lets the avatar fill the full width.
        ImageLoader.loadImage(context, avatar, mViewBinding.avatar)
        mViewBinding.frame.setImageResource(0)
        setShowFrame(false)
    }

    /**
     * 设置头像图片并清空头像框
     *
     * @param url 头像地址
     */
    fun setFrameImage(url: String) {
        ImageLoader.loadImage(context, url, mViewBinding.avatar)
        mViewBinding.frame.setImageResource(0)
        // Same as setAvatarImage, but also schedules the framed 50/80 sizing.
        setShowFrame(true)
    }
}
