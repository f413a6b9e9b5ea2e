/*
 * Declares the user module's entry points; methods taking a Context open screens, and those taking
 * a FragmentManager show dialogs. startLogin and startWallet each come as an overload pair, one of
 * which adds an Int.
 */
package com.module.user.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserInfo

interface IUserModuleSvr {
    fun startAuthView(context: Context)
    fun startInfo(context: Context, uid:Long)
    fun startSetting(context: Context)
    fun startContactView(context: Context,type:Int)
    fun startLogin(context: Context)
    /**
     * The Int type is handed on to the implementation unchanged.
     */
    fun startLogin(context: Context,type:Int)
    /**
     * isBan is passed as a separate flag alongside the plain login entry.
     */
    fun startLoginIsKicked(context: Context,isBan: Boolean)
    fun startWallet(context: Context)
    /**
     * Overload that adds an Int tab to the plain startWallet call.
     */
    fun startWallet(context: Context, tab: Int)
    fun startVip(context: Context)
    fun startDiamond(context: Context)
    fun startFeedback(context: Context)
    fun startGiftWall(context: Context, userInfo: UserInfo)
    fun startInviteView(context: Context)
    fun startPaySuccessDialog(supportFragmentManager: FragmentManager, money: String)
    /**
     * text is nullable, so callers may open this dialog without it.
     */
    fun startWalletDialog(supportFragmentManager: FragmentManager, text: String?)
    /**
     * Receives the PropList item the dialog acts on.
     */
    fun showBuyPropDialog(manager: FragmentManager, prop : PropList)
    fun startPropStop(context: Context)
    fun startProp(context: Context)
    fun startLevel(context: Context, type: Int)
    fun showUserInviteCodeDialogFragment(manager: FragmentManager)
    fun showVipDialog(manager: FragmentManager)
    fun showSilverDialog(manager: FragmentManager)
    /**
     * Pairs a FragmentManager with the uid whose info is shown.
     */
    fun showInfoDialog(manager: FragmentManager, uid:Long)
}
