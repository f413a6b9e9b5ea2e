/*
 * Implements the user module's service interface as a thin launcher: each method either starts one
 * activity of the user module through the caller's context, attaching any arguments as intent
 * extras, or shows one dialog fragment on the given manager under a fixed tag. No state is kept
 * between calls, so the methods can be called in any order. The extra keys written here ("uid",
 * "type", "tab", "userInfo", "isImKicked", "isBan") must match the keys the target screens read.
 */
package com.mobile.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.base.core.service.AbsXService
import com.base.core.utils.ResUtils
import com.mobile.common.CommonConstant
import com.mobile.common.ui.user.UserInfoDialog
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.WebConfig
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserInfo
import com.mobile.user.diamond.UserDiamondActivity
import com.mobile.user.gift.GiftWallActivity
import com.mobile.user.info.UserInfoActivity
import com.mobile.user.info.contact.UserContactActivity
import com.mobile.user.invite.UserInviteActivity
import com.mobile.user.invite.UserInviteCodeDialogFragment
import com.mobile.user.login.UserLoginActivity
import com.mobile.user.prop.UserPropActivity
import com.mobile.user.setting.UserSettingActivity
import com.mobile.user.setting.auth.UserAuthActivity
import com.mobile.user.setting.feedback.UserFeedbackActivity
import com.mobile.user.shop.UserShopBuyDialog
import com.mobile.user.shop.UserShopPropActivity
import com.mobile.user.vip.UserVipActivity
import com.mobile.user.vip.UserVipDialog
import com.mobile.user.wallet.PaySuccessDialog
import com.mobile.user.wallet.UserWalletActivity
import com.mobile.user.wallet.UserWalletDialog
import com.mobile.user.wallet.silver.UserSilverDialog
import com.module.user.api.IUserModuleSvr
import com.module.user.api.LoginType

class UserModuleSvr : AbsXService(), IUserModuleSvr {
    override fun showSilverDialog(manager: FragmentManager) {
        val dialog = UserSilverDialog()
        dialog.show(manager, "showSilverDialog")
    }

    override fun showInfoDialog(manager: FragmentManager, uid: Long) {
        val dialog = UserInfoDialog()
        // The uid travels in the fragment arguments under "uid", which the framework restores when
        // it recreates the dialog, unlike a value passed only through a constructor.
        dialog.arguments = Bundle().apply {
            putLong("uid", uid)
        }
        dialog.show(manager, "UserInfoDialog")
    }

    override fun showUserInviteCodeDialogFragment(manager: FragmentManager) {
        val fragment = UserInviteCodeDialogFragment()
        fragment.show(manager, "UserInviteCodeDialogFragment")
    }

    override fun showBuyPropDialog(manager: FragmentManager, prop: PropList) {
        val dialog = UserShopBuyDialog(prop)
        dialog.show(manager, "UserVipDialog")
    }

    override fun showVipDialog(manager: FragmentManager) {
        val dialog = UserVipDialog()
        dialog.show(manager, "UserVipDialog")
    }

    override fun startAuthView(context: Context) {
        context.startActivity(Intent(context, UserAuthActivity::class.java))
    }

    /**
     * type goes into the "type" extra unchecked; what each value means is decided by
     * UserContactActivity.
     */
    override fun startContactView(context: Context, type: Int) {
        context.startActivity(Intent(context, UserContactActivity::class.java).apply {
            putExtra("type", type)
        })
    }

    override fun startDiamond(context: Context) {
        context.startActivity(Intent(context, UserDiamondActivity::class.java))
    }

    override fun startFeedback(context: Context) {
        context.startActivity(Intent(context, UserFeedbackActivity::class.java))
    }

    override fun startGiftWall(context: Context, userInfo: UserInfo) {
        context.startActivity(Intent(context, GiftWallActivity::class.java).apply {
            // This overload of putExtra compiles only because UserInfo is Parcelable or
            // Serializable.
            putExtra("userInfo", userInfo)
        })
    }

    override fun startInfo(context: Context, uid: Long) {
        context.startActivity(Intent(context, UserInfoActivity::class.java).apply {
            putExtra("uid", uid)
        })
    }

    override fun startInviteView(context: Context) {
        context.startActivity(Intent(context, UserInviteActivity::class.java))
    }

    /**
     * The URL gets "&level=2" only when type is 1: type 1 gives familyMyLevelUrl + "&level=2", and
     * any other value gives familyMyLevelUrl unchanged. The title comes from the me_my_level
     * string resource.
     */
    override fun startLevel(context: Context, type: Int) {
        CommonConstant.start(
            context,
            ResUtils.getString(R.string.me_my_level),
            WebConfig.familyMyLevelUrl + if (type == 1) "&level=2" else "",
            CommonWebActivity::class.java
        )
    }

    /**
     * Uses the home login type as the default, so both overloads open the same screen.
     */
    override fun startLogin(context: Context) {
        startLogin(context, LoginType.USER_LOGIN_HOME)
    }

    override fun startLogin(context: Context, type: Int) {
        context.startActivity(Intent(context, UserLoginActivity::class.java).apply {
            putExtra("type", type)
        })
    }

    /**
     * Opens the same login screen as startLogin with the home type, plus isImKicked always true
     * and isBan passed through, so the screen can tell this case apart from a normal login.
     */
    override fun startLoginIsKicked(context: Context, isBan: Boolean) {
        context.startActivity(Intent(context, UserLoginActivity::class.java).apply {
            putExtra("type", LoginType.USER_LOGIN_HOME)
            putExtra("isImKicked", true)
            putExtra("isBan", isBan)
        })
    }

    override fun startPaySuccessDialog(supportFragmentManager: FragmentManager, money: String) {
        // money is passed to the dialog's constructor as given; no formatting happens here.
        PaySuccessDialog(money).show(supportFragmentManager, "PaySuccessDialog")
    }

    override fun startProp(context: Context) {
        context.startActivity(Intent(context, UserPropActivity::class.java))
    }

    override fun startPropStop(context: Context) {
        context.startActivity(Intent(context, UserShopPropActivity::class.java))
    }

    override fun startSetting(context: Context) {
        context.startActivity(Intent(context, UserSettingActivity::class.java))
    }

    override fun startVip(context: Context) {
        context.startActivity(Intent(context, UserVipActivity::class.java))
    }

    /**
     * Sends no "tab" extra, so the activity uses its own default; the overload below sets the tab
     * explicitly.
     */
    override fun startWallet(context: Context) {
        context.startActivity(Intent(context, UserWalletActivity::class.java))
    }

    override fun startWallet(context: Context, tab: Int) {
        context.startActivity(Intent(context, UserWalletActivity::class.java).apply {
            putExtra("tab", tab)
        })
    }

    override fun startWalletDialog(supportFragmentManager: FragmentManager, text: String?) {
        // text may be null and is passed to the dialog unchanged.
        UserWalletDialog(text).show(supportFragmentManager, "UserWalletDialog")
    }
}
