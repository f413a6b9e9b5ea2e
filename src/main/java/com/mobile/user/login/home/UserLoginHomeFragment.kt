/*
 * Builds the login home screen: a muted, looping background video, a consent line with two
 * tappable legal links, and buttons that publish requests on LiveDataBus channels instead of
 * logging in here. Social buttons post a UserOpt carrying an action on USER_LOGIN_TYPE, and the
 * phone button posts a LoginType on USER_LOGIN_PAGE, so observers of those channels decide what
 * follows. A logo tap counter flips a stored API setting and finishes the activity.
 */
package com.mobile.user.login.home

import android.graphics.Color
import android.media.MediaPlayer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.CommonConstant
import com.mobile.common.web.CommonWebActivity
import com.mobile.user.R
import com.mobile.user.UserAction
import com.mobile.user.UserOpt
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentLoginHomeBinding
import com.dalvenix.core.log.L
import com.module.user.api.LoginType
import com.pelridor.xchat_framework.util.util.SpUtils
import java.io.IOException

/**
 * 首页-登录界面
 * */
class UserLoginHomeFragment : MVVMBaseFragment<UserVM>() {
    private lateinit var mViewBinding: UserFragmentLoginHomeBinding

    /**
     * The plain text is set first and the spans are appended after it, so the two links sit on a
     * new line after the lead-in sentence. Without LinkMovementMethod the ClickableSpans would
     * still be drawn but would not react to taps.
     */
    private fun initAgree() {
        val userAgreement = SpannableString(getString(R.string.common_user_agreement))
        val andText = SpannableString(getString(R.string.common_and_text))
        val privacy = SpannableString(getString(R.string.common_privacy_agree))

        userAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // context is null once the fragment is detached, and then the tap does nothing.
                context?.let {
                    CommonConstant.start(
                        it,
                        "https://www.app.example/user_agreement.html",
                        CommonWebActivity::class.java
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // super keeps the default link paint; only the underline and the color are then
                // overridden.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF8386")
            }
        }, 0, userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        privacy.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                context?.let {
                    CommonConstant.start(
                        it,
                        "https://www.app.example/privacy_policy.html",
                        CommonWebActivity::class.java
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FF8386")
            }
        }, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mViewBinding.tvAgree.setText(getString(R.string.common_login_agree))
        mViewBinding.tvAgree.append("\n")
        mViewBinding.tvAgree.append(userAgreement)
        mViewBinding.tvAgree.append(andText)
        mViewBinding.tvAgree.append(privacy)
        mViewBinding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * These hold the time of the previous logo tap and the length of the current run of quick
     * taps.
     */
    private var lastClickTime: Long = 0
    private var clickCount = 0
    private fun playBgVideo() {
        try {
            // setRawData can throw IOException, which the catch only logs, so the cover image
            // stays in place.
            mViewBinding.videoView.setRawData(R.raw.login_background)
            mViewBinding.videoView.setVolume(0f, 0f)
            mViewBinding.videoView.setLooping(true)
            mViewBinding.videoView.prepare { mp ->
                mp.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // The cover is hidden only when the first frame renders, so it covers the
                        // video view until then. Returning true marks every info event as handled.
                        mViewBinding.videoCover.visibility = View.GONE
                    }
                    true
                }
                mViewBinding.videoView.start()
            }
        } catch (e: IOException) {
            L.info(e.message)
        }
    }

    private fun startFbLogin() {
        // Empty strings fill the other UserOpt fields, so only the action tells the three social
        // login calls apart.
        LiveDataBus.with("USER_LOGIN_TYPE")
            .value = UserOpt("", "", "",UserAction.USER_LOGIN_FACEBOOK, "")
    }

    private fun startGoogleLogin() {
        LiveDataBus.with("USER_LOGIN_TYPE")
            .value = UserOpt("", "", "",UserAction.USER_LOGIN_GOOGLE, "")
    }

    private fun startLineLogin() {
        LiveDataBus.with("USER_LOGIN_TYPE")
            .value = UserOpt("", "", "",UserAction.USER_LOGIN_LINE, "")
    }

    override fun getContentView(): View {
        mViewBinding = UserFragmentLoginHomeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {

    }

    override fun setListener() {
        mViewBinding.userTvLoginFb.setOnClickListener {
            startFbLogin()
        }

        mViewBinding.userBtnLoginPhone.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_PAGE").value = LoginType.USER_LOGIN_PHONE
        }

        mViewBinding.userBtnLoginGoogle.setOnClickListener {
            startGoogleLogin()
        }

        mViewBinding.lineLoginBtn.setOnClickListener {
            startLineLogin()
        }

        // Tapping the logo 15 times in quick succession toggles the API environment
        mViewBinding.ivLogo.setOnClickListener {
            val currClickTime = System.currentTimeMillis()
            // Taps less than 500 ms apart extend the run, and a slower tap starts a new run at 1.
            // For example, 15 taps 300 ms apart reach 15 on the last tap, but a 600 ms pause
            // before tap 10 restarts the count there.
            if ((currClickTime - lastClickTime) < 500L) {
                clickCount++
            } else {
                clickCount = 1
            }
            lastClickTime = currClickTime

            // The check runs only when the count is exactly 15. After it, the count goes back to
            // 0, so further quick taps build a new run.
            if (clickCount == 15) {
                val curType = 1

                var env = "正式环境"
                // The stored value defaults to 1 when unset. A 1 becomes 2, and any other value,
                // including 2, is reset to 1.
                if (SpUtils.get(
                        BaseApp.getContext(),
                        "SUKIE-API",
                        curType
                    ) as Int == 1
                ) {
                    SpUtils.put(BaseApp.getContext(), "SUKIE-API", 2)
                }else {
                    SpUtils.put(BaseApp.getContext(), "SUKIE-API", curType)
                    env = "测试环境"
                }

                BaseToast.show("切换为$env")
                clickCount = 0
                activity!!.finish()
            }


        }
    }

    override fun setView() {
        initAgree()
        // post defers playback until the view's message queue runs the task, after the current
        // setup pass has finished.
        mViewBinding.videoView.post { playBgVideo() }
    }

    companion object {
        const val TAG = "UserLoginHomeFragment"
    }
}
