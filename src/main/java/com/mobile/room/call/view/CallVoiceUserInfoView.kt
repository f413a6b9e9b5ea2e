/*
 * Shows the other party's profile, the local user's avatar, speaking animations and mic icons for
 * a call. The constructor inflates the layout and wires the clicks, and `initView` then stores the
 * user and activity, opens the mic, fills the profile and reveals the voice panel for voice calls.
 * Speaking animations are decoded from an SVGA asset in the background. Per-side generation
 * counters let stop calls and detaching discard decodes that finish late.
 */
package com.mobile.room.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.base.core.BaseApp
import com.base.core.service.SC
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.room.R
import com.mobile.room.call.utils.CallPermissionsUtil
import com.mobile.room.databinding.CallViewVoiceUserinfoBinding
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.module.user.api.IUserModuleSvr
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class CallVoiceUserInfoView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    private var mUserInfo: UserInfo? = null
    private var isCaller = true
    private var mContext: Context? = null
    private lateinit var mViewBinding: CallViewVoiceUserinfoBinding
    private var mFragmentManager: FragmentManager? = null
    /**
     * Generation counter for the local speaking animation: each start and stop increments it, and
     * a decode callback applies only if its captured value still matches.
     */
    private var mVoiceGen = 0
    /**
     * Same generation rule as mVoiceGen, for the other party's speaking animation.
     */
    private var mVoiceOtherGen = 0

    /**
     * Reads the current session user, used only for the local avatar; showInfo throws if the
     * session has no user info.
     */
    private fun getUidInfo(): UserInfo? {
        return SC.get(IUserSvr::class.java).getUserSession().userInfo
    }

    init {
        mViewBinding =
            CallViewVoiceUserinfoBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.call_view_voice_userinfo, this)
            )
        // Clicks are wired once at construction; the avatar click does nothing until initView has
        // set mUserInfo, which also sets mContext.
        setListener()
    }

    private fun setListener() {
        mViewBinding.mAttentionOther.setOnClickListener {
            // Only posts 1 on the "CALL_ATTENTION" bus; the button itself is hidden only through
            // setAttentionHide.
            LiveEventBus.get("CALL_ATTENTION", Int::class.java).post(1)
        }

        mViewBinding.mAvatarOther.setOnClickListener {
            mUserInfo?.let {
                SC.get(IUserModuleSvr::class.java).startInfo(mContext!!, it.uid)
            }
        }
    }

    /**
     * 展示对方的资料和自己的头像
     */
    private fun showInfo() {
        //头像
        ImageLoader.loadAvatar(
            BaseApp.getContext(),
            mUserInfo!!.avatar,
            mViewBinding.mAvatarOther
        )
        //昵称
        mViewBinding.mNameOther.text = mUserInfo?.nickname
        //性别
        mViewBinding.mSexOther.isSelected = (mUserInfo?.gender == 1)
        // 年龄
        mViewBinding.mAgeOther.text = InfoUtil.getAge(mUserInfo!!.birth).toString()
        //区域
        var isRegion = mUserInfo!!.city.isNullOrEmpty();
        // Shows region when city is null or empty, otherwise city; for example city "" with a
        // region set shows the region.
        mViewBinding.mRegionTextOther.text =
            if (isRegion) mUserInfo?.region else mUserInfo?.city
        //区域图标
        ImageLoader.loadAvatar(
            BaseApp.getContext(),
            mUserInfo!!.countryImage,
            mViewBinding.mRegionImgOther
        )
        //关注
        mViewBinding.mAttentionOther.visibility = if (mUserInfo!!.haveLiked) GONE else VISIBLE
        //自己的头像
        ImageLoader.loadAvatar(
            BaseApp.getContext(),
            getUidInfo()!!.avatar,
            mViewBinding.mAvatar
        )
    }

    private fun voiceSet() {
        // The voice item is only ever made visible here, never hidden again by this class.
        if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE) {
            mViewBinding.voiceUserInfoItem.visibility = VISIBLE
        }
    }

    /**
     * Must be called before anything that needs the user info, since showInfo dereferences
     * mUserInfo with !!; the fields are set first for that reason.
     */
    fun initView(caller: Boolean, userInfo: UserInfo, mContext: FragmentActivity) {
        this.mContext = mContext
        this.isCaller = caller
        this.mUserInfo = userInfo
        this.mFragmentManager = mContext.supportFragmentManager
        // Passes the view's own context, not the activity argument, together with the other user's
        // uid as a string.
        CallPermissionsUtil.openMic(context, userInfo.uid.toString())
        showInfo()
        voiceSet()
    }


    /**
     * Stopping both sides increments both counters, so a decode finishing after detach cannot show
     * an animation again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopVoiceOther()
        stopVoice()
    }

    /**
     * Only swaps the stored activity and fragment manager; nothing is redrawn.
     */
    fun refreshContext(mContext: FragmentActivity) {
        this.mContext = mContext
        this.mFragmentManager = mContext.supportFragmentManager
    }

    /**
     * 隐藏关注
     */
    fun setAttentionHide() {
        mViewBinding.mAttentionOther.visibility = GONE
    }

    /**
     * 开始说话
     */
    fun startVoice() {
        // Visibility becomes VISIBLE only once decoding completes, so two quick starts both get
        // past this check. The second increments gen, for example from 1 to 2, and the callback
        // holding 1 is then dropped.
        if (mViewBinding.mVoice.visibility == View.VISIBLE) {
            return
        }
        val gen = ++mVoiceGen
        var svgaParser = SVGAParser(BaseApp.getContext())
        svgaParser.decodeFromAssets("room_voice.svga", object : SVGAParser.ParseCompletion {
            // On a decode error the icon stays hidden and the counter is unchanged.
            override fun onError() {
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // For example, start sets gen 1, stop raises mVoiceGen to 2 before decoding ends,
                // and this callback returns without showing anything.
                if (gen != mVoiceGen) return
                var drawable = SVGADrawable(videoItem)
                mViewBinding.mVoice.setImageDrawable(drawable)
                mViewBinding.mVoice.startAnimation()
                mViewBinding.mVoice.visibility = View.VISIBLE
            }
        })
    }

    /**
     * 对方说话
     */
    fun startVoiceOther() {
        // Same visibility and generation rules as startVoice, for the other party.
        if (mViewBinding.mVoiceOther.visibility == VISIBLE) {
            return
        }
        val gen = ++mVoiceOtherGen
        var svgaParser = SVGAParser(BaseApp.getContext())
        svgaParser.decodeFromAssets("room_voice.svga", object : SVGAParser.ParseCompletion {
            override fun onError() {
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (gen != mVoiceOtherGen) return
                var drawable = SVGADrawable(videoItem)
                mViewBinding.mVoiceOther.setImageDrawable(drawable)
                mViewBinding.mVoiceOther.startAnimation()
                mViewBinding.mVoiceOther.visibility = VISIBLE
            }
        })
    }

    /**
     * 停止说话
     */
    fun stopVoice() {
        // Incremented unconditionally, so a pending decode is discarded even if the animation is
        // not visible yet.
        mVoiceGen++
        if (mViewBinding.mVoice != null) {
            mViewBinding.mVoice.stopAnimation()
            mViewBinding.mVoice.clearAnimation()
            // INVISIBLE keeps the layout space, and because the icon is no longer VISIBLE a later
            // start can proceed.
            mViewBinding.mVoice.visibility = View.INVISIBLE
        }
    }

    /**
     * 对方停止说话
     */
    fun stopVoiceOther() {
        mVoiceOtherGen++
        if (mViewBinding.mVoiceOther != null) {
            mViewBinding.mVoiceOther.stopAnimation()
            mViewBinding.mVoiceOther.clearAnimation()
            mViewBinding.mVoiceOther.visibility = View.INVISIBLE
        }
    }

    /**
     * 麦克风图标更新
     */
    fun updataMic(audioAvailable: Boolean) {
        // The mute icon shows when audio is unavailable.
        mViewBinding.mMic.setImageResource(if (!audioAvailable) R.drawable.room_icon_speak_mute else R.drawable.room_icon_speak_nor)
    }

    /**
     * 对方麦克风图标更新
     */
    fun updataMicOther(audioAvailable: Boolean) {
        // mMicOther is revealed on the first update.
        mViewBinding.mMicOther.visibility = VISIBLE
        // The mute icon shows if audio is unavailable or AgoraCallManager reports no call in
        // progress.
        mViewBinding.mMicOther.setImageResource(if (!audioAvailable || !AgoraCallManager.mIsCalling) R.drawable.room_icon_speak_mute else R.drawable.room_icon_speak_nor)
    }
}
