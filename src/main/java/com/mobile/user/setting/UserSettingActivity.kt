/*
 * Drives a settings screen: it fills a view binding with the message price, match switch, cache
 * size, language text and invite code, and sends each row's click to a dialog, another screen, a
 * clipboard copy or a cache clean. A price change goes round a loop: a new price arrives on the
 * "USER_MESSAGE_PRICE" bus key, is kept in mChangeGold and sent through e().setMessagePrice, and
 * it is shown only when mSetMessageLiveData reports true. Match changes follow the same pattern:
 * setMatchFlag, then a fresh queryAllSet redraws the switch. Logout posts to the "USER_LOGOUT"
 * key, which this screen also observes to finish itself. mViewBinding is lateinit and set only in
 * getContentView, so every other method relies on that having run first.
 */
package com.mobile.user.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseDialog
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.utils.DataCleanManager
import com.mobile.service.api.user.IUserSvr
import com.mobile.user.R
import com.mobile.user.databinding.UserActivitySettingBinding
import com.mobile.user.setting.about.UserAboutActivity
import com.mobile.user.setting.black.UserBlackListActivity
import com.mobile.user.setting.language.UserLanguageActivity
import com.mobile.user.setting.safety.UserSafetyPhoneActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置页面
 */
class UserSettingActivity : MVVMBaseActivity<UserSettingVM>() {
    //获取私聊消息价格
    private var mMessageGold: Int = 0

    //修改私聊消息价格
    private var mChangeGold: Int = 0

    //绑定手机号
    private var mIsBindPhone: Boolean = false

    /**
     * Assigned only in getContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: UserActivitySettingBinding

    /**
     * Fetched on the first invite-code copy and reused for later copies.
     */
    private var mClipboardManager: ClipboardManager? = null

    /**
     * 设置消息价格
     */
    private fun setMessageGoldView(it: Int) {
        // Kept so showMsgChargeDialog opens with the price currently on screen.
        mMessageGold = it
        // For example, 5 is formatted into common_msg_gold, while 0 or any negative value shows
        // the free text instead.
        if (it > 0) {
            val strFormat = ResUtils.getText(R.string.common_msg_gold)
            val str = String.format(strFormat, it)
            mViewBinding.userTvMsgCharge.text = str
        } else {
            mViewBinding.userTvMsgCharge.text = ResUtils.getText(R.string.common_free_text)
        }
    }


    /**
     * 显示消息收费弹窗
     */
    private fun showMsgChargeDialog() {
        // This activity receives a newly chosen price only through the "USER_MESSAGE_PRICE" bus
        // key observed in initDataObserver.
        val dialog = UserMsgChargeDialogFragment(mMessageGold)
        dialog.arguments = Bundle()
        dialog.show(supportFragmentManager, "UserMsgChargeDialogFragment")
    }

    override fun getContentView(): View {
        mViewBinding = UserActivitySettingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()

        e().queryMessagePrice()

        //获取聊天消息价格
        e().mGetMessageLiveData.observe(this) {
            setMessageGoldView(it)
        }

        //设置消息金币变化
        e().mSetMessageLiveData.observe(this) {
            // A false result leaves the old price displayed, and on success the shown value is
            // mChangeGold, not mMessageGold.
            if (it) {
                setMessageGoldView(mChangeGold)
                BaseToast.show(ResUtils.getText(R.string.common_do_success))
            }
        }
        //退出登录,finish 当前activity
        LiveDataBus.with("USER_LOGOUT").observe(this) {
            // Fires both for logouts posted elsewhere and for the logout button in setListener.
            finish()
        }

        LiveDataBus.with("USER_MESSAGE_PRICE", Int::class.java).observe(this) {
            // Stored before the request because the success observer above reads mChangeGold to
            // update the view.
            mChangeGold = it
            //修改消息价格
            e().setMessagePrice(mChangeGold)
        }

        //配置当前用户状态，根据matchFlag判断当前用户状态，是否能被系统匹配
        e().setMatchFlagLiveData.observe(this) {
            // Each match-flag change triggers a re-query, so the switch is redrawn from the
            // queried matchFlag rather than from the value that was sent.
            e().queryAllSet()
        }

        e().queryAllSet()
        e().queryAllSetLiveData.observe(this) {
            // Selected means matchFlag is 0; for example, matchFlag 1 leaves the switch
            // unselected.
            mViewBinding.strikeSwitch.isSelected = it.matchFlag == 0
        }


    }

    override fun setListener() {
        //匹配设置
        mViewBinding.strikeLin.setOnClickListener {
            //如果是关闭状态
            if (mViewBinding.strikeSwitch.isSelected) {
                //开启匹配
                val dialog =
                    BaseDialog(this, getString(R.string.strike_switch_tips), object :
                        BaseDialog.OnDialogClickListener {
                        override fun onOk() {
                            // Reached only after confirming the tip dialog; cancelling leaves the
                            // flag unchanged. So a selected switch needs confirmation to send 1.
                            e().setMatchFlag(1)
                        }

                        override fun onCancel() {
                        }
                    })
                dialog.show()
            } else {
                // An unselected switch sends 0 at once, with no dialog.
                e().setMatchFlag(0)
            }
        }
        mViewBinding.userBarSet.setOnLeftImgBtnClickListener {
            finish()
        }
        //退出
        mViewBinding.userBtnSetLogout.setOnClickListener {
            //发送退出登录通知，finish当前页面
            LiveDataBus.with("USER_LOGOUT").value = 0
            // Posting to USER_LOGOUT also triggers this activity's own observer, which calls
            // finish a second time.
            finish()
        }
        //消息收费
        mViewBinding.userFlSetMsg.setOnClickListener {
            showMsgChargeDialog()
        }
        //关于
        mViewBinding.userFlSetAbout.setOnClickListener {
            startActivity(Intent(this, UserAboutActivity::class.java))
        }
        //设置黑名单
        mViewBinding.userFlSetBlack.setOnClickListener {
            startActivity(Intent(this, UserBlackListActivity::class.java))
        }
        //注销账号
        mViewBinding.userFlCancellation.setOnClickListener {
            startActivity(Intent(this, UserCancellationActivity::class.java))
        }
        //设置语言
        mViewBinding.userFlSetLanguage.setOnClickListener {
            startActivity(Intent(this, UserLanguageActivity::class.java))
        }
        // 密码
        mViewBinding.userFlPwd.setOnClickListener {
            startActivity(Intent(this, UserSettingPwdActivity::class.java))
        }
        // 安全管理
        mViewBinding.userFlSetSafety.setOnClickListener {
            startActivity(Intent(this, UserSafetyPhoneActivity::class.java))
        }
        //邀请码点击
        mViewBinding.userCommonInviteCode.setOnClickListener {
            //获取剪贴板管理器：
            val title = ResUtils.getText(R.string.common_copy_share)
            val text = mViewBinding.userTvCommonInviteCode.text
            // Copies whatever the invite-code text view currently shows, which setView fills from
            // the user session.
            val clip = ClipData.newPlainText(title, text)
            if (mClipboardManager == null){
                mClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            }
            mClipboardManager?.setPrimaryClip(clip)
            BaseToast.show(ResUtils.getText(R.string.common_copy_invote_cpde))
        }
        //清理缓存
        mViewBinding.userFlSetCache.setOnClickListener {
            val dialog = BaseDialog(
                this,
                resources.getString(R.string.common_clean_cache_content),
                object : BaseDialog.OnDialogClickListener {
                    override fun onOk() {
                        val progressDialog = BaseProgressDialog(this@UserSettingActivity)
                        progressDialog.show()
                        // Cleaning and size measurement run off the main thread; the progress
                        // dialog and the text view are touched only inside runOnUiThread.
                        GlobalScope.launch {
                            DataCleanManager.cleanApplicationData(this@UserSettingActivity)
                            val cacheSize = DataCleanManager.getCacheSize(this@UserSettingActivity)
                            // Holds the progress dialog for at least 300 ms after measuring, even
                            // when cleaning ends at once.
                            delay(300)
                            this@UserSettingActivity.runOnUiThread {
                                progressDialog.dismiss()
                                // Shows the size measured after cleaning instead of assuming it is
                                // now zero.
                                mViewBinding.userTvSetCache.text = cacheSize
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
            dialog.show()
        }
    }

    override fun setView() {
        super.setView()
        //获取缓存大小
        GlobalScope.launch {
            // Measured in a background coroutine; only the text update is switched to
            // Dispatchers.Main.
            val cacheSize = DataCleanManager.getCacheSize(this@UserSettingActivity)
            withContext(Dispatchers.Main){
                mViewBinding.userTvSetCache.text = (cacheSize)
            }
        }
        mViewBinding.userTvSetLanguage.text =
            ResUtils.getText(R.string.common_language_text, this)
        //邀请码
        mViewBinding.userTvCommonInviteCode.text =
            SC.get(IUserSvr::class.java).getUserSession().getUserInfo().inviteCode
    }

}
