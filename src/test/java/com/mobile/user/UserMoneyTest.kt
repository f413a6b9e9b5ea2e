/*
 * Drives the wallet, VIP, silver, diamond, prop-shop, my-props and invite screens under
 * Robolectric against one StubServer started for the class. Each test opens its screen through
 * IUserModuleSvr from a host screen, then reaches its fragments, dialogs and view models directly.
 * A new account starts with no money, so each balance is built first: StubServer.addGold, a gift
 * sent through HomeKit.call, or a gold-to-silver exchange. Trade-password checks go through
 * enterTradePassword, which answers the dialog a purchase or exchange shows. Server answers arrive
 * off the main thread, so most checks wait through UserKit.waitFor on LiveData values, view text
 * or toasts.
 */
package com.mobile.user

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.base.core.service.SC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.common.CommonConstant
import com.mobile.common.CommonKit
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.WebConfig
import com.mobile.home.HomeKit
import com.mobile.stubserver.StubServer
import com.mobile.user.UserKit.app
import com.mobile.user.UserKit.content
import com.mobile.user.UserKit.next
import com.mobile.user.UserKit.signIn
import com.mobile.user.UserKit.waitFor
import com.mobile.user.databinding.UserActivityDiamondBinding
import com.mobile.user.databinding.UserActivityInviteBinding
import com.mobile.user.databinding.UserActivityInvitePosterBinding
import com.mobile.user.databinding.UserActivityVipBinding
import com.mobile.user.databinding.UserActivityWalletBinding
import com.mobile.user.databinding.UserDialogFragmentInviteCodeBinding
import com.mobile.user.databinding.UserDialogFragmentVerityPwdBinding
import com.mobile.user.databinding.UserDialogSilverBinding
import com.mobile.user.databinding.UserDialogSilverBuyPropBinding
import com.mobile.user.databinding.UserDialogWalletBinding
import android.widget.ImageView
import com.base.ui.mvvm.BaseViewModel
import com.base.ui.mvvm.state.StateType
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.PropList
import com.mobile.user.databinding.UserActivityInfoBinding
import com.mobile.user.info.UserInfoActivity
import com.mobile.user.databinding.UserFragmentGoldBinding
import com.mobile.user.databinding.UserFragmentListBinding
import com.mobile.user.databinding.UserFragmentPropAvatarFrameBinding
import com.mobile.user.databinding.UserFragmentPropShopBinding
import com.mobile.user.databinding.UserFragmentSilverBinding
import com.mobile.user.diamond.UserDiamondActivity
import com.mobile.user.prop.UserPropActivity
import com.mobile.user.prop.UserPropFragment
import com.mobile.user.invite.UserInviteActivity
import com.mobile.user.invite.UserInviteCodeDialogFragment
import com.mobile.user.invite.poster.UserInvitePosterActivity
import com.mobile.user.setting.UserSettingVM
import com.mobile.user.setting.trade.UserVerityPwdDialogFragment
import com.mobile.user.shop.UserShopBuyDialog
import com.mobile.user.shop.UserShopProFragment
import com.mobile.user.shop.UserShopPropActivity
import com.mobile.user.vip.UserVipActivity
import com.mobile.user.wallet.UserGoldFragment
import com.mobile.user.wallet.UserWalletActivity
import com.mobile.user.wallet.UserWalletDialog
import com.mobile.user.wallet.silver.UserSilverBuyPropDialog
import com.mobile.user.wallet.silver.UserSilverDialog
import com.mobile.user.wallet.silver.UserSilverListFragment
import com.mobile.user.wallet.silver.UserSilverPropFragment
import com.module.user.api.IUserModuleSvr
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** Wallet, VIP, silver, diamonds, the shop and invites: a new account has no money, nothing is paid. */
@RunWith(RobolectricTestRunner::class)
class UserMoneyTest {
    /**
     * One server for the whole class; accounts from earlier tests remain on it, so every test
     * signs up its own phone numbers.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() = UserKit.startServer()
        @JvmStatic @AfterClass fun stop() = StubServer.stop()
    }

    /**
     * Resets process-wide state and the bus before every test.
     */
    @org.junit.Before fun prepare() = UserKit.prepare()
    @org.junit.After fun tearDown() = UserKit.tearDown()

    /**
     * Runs the tasks already queued on the main looper without moving its clock, e.g. the commit
     * of a DialogFragment's show().
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Calls the adapter's item-click listener directly with a new View, without any layout or
     * touch; the !! fails if the adapter has no listener set.
     */
    private fun tap(adapter: BaseQuickAdapter<*, *>, position: Int) =
        adapter.onItemClickListener!!.onItemClick(adapter, View(app), position)

    /** A signed-in account with the trade password 1234. */
    private fun accountWithTradePassword(phone: String): com.mobile.service.api.user.UserProfile {
        // The session comes first; setTransactionPwd runs under it, with an empty string as its
        // second argument.
        val profile = signIn(phone)
        val vm = UserSettingVM()
        vm.setTransactionPwd("1234", "")
        // Returns only once the server has answered the password setting.
        waitFor { vm.mSetTransactionLiveData.value != null }
        return profile
    }

    /** A new user ([senderPhone]) sends [me] [giftNum] of gift 1, at 10 gold each, which he is given. */
    private fun giftFrom(senderPhone: String, me: com.mobile.service.api.user.UserProfile, giftNum: Int) {
        // The sender signs up through HomeKit with no app session, so the receiver's session from
        // signIn stays current.
        val sender = HomeKit.signUp(senderPhone)
        // The sender is given exactly the gifts' price: 10 gold per gift, so 200 gifts need 2000.
        // The receiver then sees the same amount as diamonds: 10.00 for one gift, 2000.00 for 200.
        StubServer.addGold(sender.uid, 10L * giftNum)
        HomeKit.call("api/gift/user/sendV2", sender, "giftId" to "1", "giftNum" to "$giftNum", "receiveUid" to "${me.uid}")
    }

    /** Types the trade password into the check dialog shown under [manager]; answers the dialog's binding. */
    private fun enterTradePassword(manager: androidx.fragment.app.FragmentManager, pwd: String = "1234"): UserDialogFragmentVerityPwdBinding {
        // show() commits the dialog asynchronously, so the looper is run before it is looked up.
        // The cast fails if no dialog is shown under its class's simple name.
        idle()
        val dialog = manager.findFragmentByTag("UserVerityPwdDialogFragment") as UserVerityPwdDialogFragment
        val d = UserDialogFragmentVerityPwdBinding.bind(dialog.requireView())
        d.userEtVerityPwd.setText(pwd)
        d.tvSubmit.performClick()
        // The binding is handed back so a caller can read the error the dialog shows after a wrong
        // password.
        return d
    }

    @Test
    fun walletListsRechargeItemsOpensItsDetailsAndARechargeIsRefusedUnpaid() {
        signIn("9500001")
        SC.get(IUserModuleSvr::class.java).startWallet(UserKit.host())
        val wallet = next(UserWalletActivity::class.java)
        // Lets the wallet's pages attach their fragments before they are looked up.
        idle()
        // A finger on the bar's Details word opens the gold details page the server serves.
        var loaded = false
        // The Details tap is made only after WebConfig's finish callback has set loaded.
        WebConfig.init(object : WebConfig.Callback { override fun finish() { loaded = true } })
        waitFor { loaded }
        CommonKit.tap(UserActivityWalletBinding.bind(content(wallet)).userBarWallet.tvRightTitle)
        val details = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, details.component?.className)
        // The page's URL is fetched with URL.readText, and its HTML must contain the gold-bill
        // heading.
        assertTrue(URL(details.getStringExtra(CommonConstant.URL)!!).readText().contains("<h1>bill gold</h1>"))
        // The wallet must hold exactly one gold fragment, or single() fails.
        val gold = wallet.supportFragmentManager.fragments.filterIsInstance<UserGoldFragment>().single()
        waitFor { gold.mViewModel.mChargeItemState.value?.isNotEmpty() == true }
        val g = UserFragmentGoldBinding.bind(gold.requireView())
        // The list emitted again, as after a payment, keeps the one spacing between its items.
        val first = gold.mViewModel.mChargeItemState.value
        gold.mViewModel.queryChargeInfo()
        waitFor { gold.mViewModel.mChargeItemState.value !== first }
        // After a second list arrives, the recycler still has exactly one item decoration, so
        // handling a list again must not stack another spacing.
        assertEquals(1, g.userRvWalletCharge.itemDecorationCount)
        tap(g.userRvWalletCharge.adapter as BaseQuickAdapter<*, *>, 0)
        // A charge order exists once mCreateChargeState has a value.
        waitFor { gold.mViewModel.mCreateChargeState.value != null }
        // The order goes to the billing stand-in, which answers unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No success dialog after a second of looper time, as the order was answered unpaid.
        assertNull(gold.childFragmentManager.findFragmentByTag("PaySuccessDialog"))
        gold.mViewModel.queryWalletInfo()
        waitFor { gold.mViewModel.mWalletInfoState.value != null }
        // The gold balance stays "0" after the refused recharge.
        assertEquals("0", g.userTvWalletGold.text.toString())
    }

    @Test
    fun theWalletDialogPaysTheConfirmedItemThoughAnotherIsTappedBeforeTheOrderIsIn() {
        signIn("9500061")
        val host = UserKit.build(androidx.fragment.app.FragmentActivity::class.java)
        SC.get(IUserModuleSvr::class.java).startWalletDialog(host.supportFragmentManager, null)
        idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<UserWalletDialog>().single()
        // The server lists two charge items for this dialog.
        waitFor { dialog.mViewModel.mChargeItemState.value?.size == 2 }
        val items = dialog.mViewModel.mChargeItemState.value!!
        val d = UserDialogWalletBinding.bind(dialog.requireView())
        // The preselected second item is confirmed; the first is tapped before the order's answer,
        // which reaches the dialog through the main looper, not run in between.
        d.deter.performClick()
        // The first item is tapped right after the confirm click, with no idle in between, so it
        // is selected before the order's answer is handled on the main looper.
        tap(d.recyclerview.adapter as BaseQuickAdapter<*, *>, 0)
        waitFor { dialog.mViewModel.mCreateChargeState.value != null }
        // What the payment was started with.
        val pay = SC.get(IUserSvr::class.java).userMgr.googlePayCtrl
        // payParams is private in the pay controller and is read by reflection; it holds what the
        // payment was started with.
        val paid = pay.javaClass.getDeclaredField("payParams").apply { isAccessible = true }.get(pay) as GooglePayParams
        assertEquals(items[1].chargeProdId, paid.productId)
        // The product must be the confirmed second item, priced as its goldAmount written as a
        // string, not the item tapped afterwards.
        assertEquals(items[1].goldAmount.toString(), paid.productPrice)
    }

    /** On the VIP page the app opened: picks the first VIP, buys it and enters the trade password. */
    private fun buyTheFirstVipWithTheTradePassword(): UserVipActivity {
        // The VIP page must be the next activity started; next() asserts that, so a VIP screen
        // must have been asked for first.
        val vip = next(UserVipActivity::class.java)
        val b = UserActivityVipBinding.bind(content(vip))
        // On a timeout the message shows the VIP list state; the wait needs at least one row in
        // the adapter.
        waitFor({ vip.e().mGetChargeVipListState.value }) { (b.mRecyclerView.adapter?.itemCount ?: 0) > 0 }
        tap(b.mRecyclerView.adapter as BaseQuickAdapter<*, *>, 0)
        // Buying shows the trade-password dialog, which is answered with 1234 on the next line.
        b.buy.performClick()
        enterTradePassword(vip.supportFragmentManager)
        return vip
    }

    @Test
    fun vipByGoldNeedsTheTradePasswordAndIsRefusedWithoutGold() {
        // The trade password is set, but the account has no gold.
        accountWithTradePassword("9500002")
        SC.get(IUserModuleSvr::class.java).startVip(UserKit.host())
        val vip = buyTheFirstVipWithTheTradePassword()
        // Some toast must appear; its text is not checked.
        waitFor { ShadowToast.shownToastCount() > 0 }
        // No buy answer was stored and no success dialog is shown, so the purchase was refused.
        assertNull(vip.e().mBuyVipByGold.value)
        assertNull(vip.supportFragmentManager.findFragmentByTag("UserVipOpenSuccessDialog"))
        // The user's VIP level must not be 1 after the refusal.
        assertNotEquals(1, vip.e().getUserInfo().userProp?.vipInfo?.vip)
    }

    @Test
    fun vipBoughtWithGoldIsShownOnTheMeTab() {
        // 3000 gold, which the test expects the first VIP to use up.
        StubServer.addGold(accountWithTradePassword("9500009").uid, 3000)
        // The me tab is open before the purchase, so the change in its VIP button proves it
        // follows the purchase while still shown.
        val me = UserKit.meTab()
        me.vipItem.performClick()
        val vip = buyTheFirstVipWithTheTradePassword()
        // The test expects the buy answer value "0" from the server.
        waitFor { vip.e().mBuyVipByGold.value == "0" }
        waitFor { me.vipBtn.text.toString() == app.getString(R.string.vip_privileges_gift) }
        vip.e().queryWalletInfo()
        // After the purchase the wallet reads 0 gold, so all 3000 went on the VIP.
        waitFor { vip.e().mWalletInfoState.value?.goldNum == 0L }
    }

    @Test
    fun goldBecomesSilverOnlyWithTheRightTradePassword() {
        StubServer.addGold(accountWithTradePassword("9500010").uid, 10)
        val host = UserKit.build(androidx.fragment.app.FragmentActivity::class.java)
        SC.get(IUserModuleSvr::class.java).showSilverDialog(host.supportFragmentManager)
        idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<UserSilverDialog>().single()
        // The dialog must have loaded the 10 gold before confirming; its balance check below uses
        // that value.
        waitFor { dialog.mViewModel.mWalletInfoState.value?.goldNum == 10L }
        val s = UserDialogSilverBinding.bind(dialog.requireView())
        // 3 of the 10 gold are to be exchanged.
        s.etInput.setText("3")
        s.tvConfirm.performClick()
        // A wrong password: the check dialog shows the server's refusal, and no exchange is asked.
        val d = enterTradePassword(host.supportFragmentManager, "9999")
        // The server's refusal shows in the check dialog itself, which stays open for another try.
        waitFor { d.userTvVerityError.text.isNotEmpty() }
        assertEquals("wrong trade password", d.userTvVerityError.text.toString())
        // The same dialog, still shown, now gets the right password.
        enterTradePassword(host.supportFragmentManager)
        waitFor { dialog.mViewModel.mGetGoldExchangeSilverState.value != null }
        dialog.mViewModel.queryWalletInfo()
        // 10 - 3 leaves 7 gold, and the 3 gold became 300 silver, i.e. 100 silver per gold.
        waitFor({ dialog.mViewModel.mWalletInfoState.value }) { dialog.mViewModel.mWalletInfoState.value?.let { it.goldNum == 7L && it.silverNum == 300L } == true }
    }

    @Test
    fun diamondsFromAReceivedGiftAreExchangedForGold() {
        // One gift of 10 gold reaches the receiver as 10.00 diamonds.
        giftFrom("9500011", accountWithTradePassword("9500012"), 1)
        val tab = UserKit.meTab()
        // The me tab shows the diamonds before the income page is opened.
        waitFor { tab.homeTvMeDiamond.text.toString() == "10.00" }
        tab.homeViewMeIncome.performClick()
        val diamond = next(UserDiamondActivity::class.java)
        val b = UserActivityDiamondBinding.bind(content(diamond))
        waitFor { b.userTvWalletDiamond.text.toString() == "10.00" }
        b.etCustom.setText("10")
        b.exchange.performClick()
        enterTradePassword(diamond.supportFragmentManager)
        // The test expects an exchange answer of 0.0.
        waitFor { diamond.e().mExchangeState.value == 0.0 }
        // All 10 diamonds became 10 gold: 0.0 diamonds and 10 gold are left.
        waitFor({ diamond.e().mWalletInfoState.value }) { diamond.e().mWalletInfoState.value?.let { it.diamondNum == 0.0 && it.goldNum == 10L } == true }
    }

    @Test
    fun silverExchangeIsRefusedForMoreGoldThanTheBalance() {
        // A new account: no gold and no trade password.
        signIn("9500003")
        val host = UserKit.build(androidx.fragment.app.FragmentActivity::class.java)
        SC.get(IUserModuleSvr::class.java).showSilverDialog(host.supportFragmentManager)
        idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<UserSilverDialog>().single()
        waitFor { dialog.mViewModel.mWalletInfoState.value != null }
        val s = UserDialogSilverBinding.bind(dialog.requireView())
        // 10 gold asked with a balance of 0.
        s.etInput.setText("10")
        s.tvConfirm.performClick()
        assertEquals(app.getString(R.string.no_money), ShadowToast.getTextOfLatestToast())
        // The refusal comes before the password step: the no-money toast is shown and no check
        // dialog was opened.
        assertNull(host.supportFragmentManager.findFragmentByTag("UserVerityPwdDialogFragment"))
    }

    @Test
    fun diamondsToGoldOffersTheRatesButNothingWithoutDiamonds() {
        signIn("9500004")
        SC.get(IUserModuleSvr::class.java).startDiamond(UserKit.host())
        val diamond = next(UserDiamondActivity::class.java)
        val b = UserActivityDiamondBinding.bind(content(diamond))
        // The diamond page offers six exchange tiers.
        waitFor { (b.userRvDiamondIncome.adapter?.itemCount ?: 0) == 6 }
        tap(b.userRvDiamondIncome.adapter as BaseQuickAdapter<*, *>, 0)
        idle()
        // With no diamonds, tapping the first tier opens no password dialog.
        assertNull(diamond.supportFragmentManager.findFragmentByTag("UserVerityPwdDialogFragment"))
    }

    @Test
    fun aDiamondTierEqualToTheWholeBalanceIsOffered() {
        // 200 gifts give this receiver 2000.00 diamonds.
        giftFrom("9500062", signIn("9500063"), 200)
        SC.get(IUserModuleSvr::class.java).startDiamond(UserKit.host())
        val diamond = next(UserDiamondActivity::class.java)
        val b = UserActivityDiamondBinding.bind(content(diamond))
        // Holder 1 must exist too, so the second tier's view can be read.
        waitFor { b.userTvWalletDiamond.text.toString() == "2000.00" && b.userRvDiamondIncome.findViewHolderForAdapterPosition(1) != null }
        // The enabled state of the userLlDiamond view in row i of the tier list.
        fun tier(i: Int) = b.userRvDiamondIncome.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.userLlDiamond)
        assertTrue(tier(0).isEnabled) // 2000 of 2000
        assertFalse(tier(1).isEnabled) // 5000
    }

    @Test
    fun shopListsPropsAndABuyIsRefusedWithoutGold() {
        signIn("9500005")
        // The shop is opened with startPropStop; the page below is its first shop tab.
        SC.get(IUserModuleSvr::class.java).startPropStop(UserKit.host())
        val shop = next(UserShopPropActivity::class.java)
        idle()
        val page = shop.supportFragmentManager.fragments.filterIsInstance<UserShopProFragment>().first()
        waitFor { page.mViewModel.mStopList.value?.isNotEmpty() == true }
        // Buying the first listed prop with no gold.
        val prop = page.mViewModel.mStopList.value!![0]
        SC.get(IUserModuleSvr::class.java).showBuyPropDialog(shop.supportFragmentManager, prop)
        idle()
        val buy = shop.supportFragmentManager.fragments.filterIsInstance<UserShopBuyDialog>().single()
        com.mobile.user.databinding.UserDialogPropBuyBinding.bind(buy.requireView()).buy.performClick()
        waitFor { buy.mViewModel.mBuy.value != null }
        // A non-zero code means the server refused the buy; its message must be the latest toast.
        assertNotEquals(0, buy.mViewModel.mBuy.value!!.code)
        assertEquals(buy.mViewModel.mBuy.value!!.message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachShopTabListsOnlyThePropsOfItsKindForGoldAndForSilver() {
        signIn("9500015")
        // A tab's list once its answer is in: the props' names, none when the answer is empty.
        fun names(vm: BaseViewModel<*>, list: () -> List<PropList>?): List<String> {
            // A tab is done once its list is set or its load state is EMPTY; on a timeout the
            // message shows the state code.
            waitFor({ vm.mLoadState.value?.code }) { list() != null || vm.mLoadState.value?.code == StateType.EMPTY }
            // orEmpty turns the EMPTY case into an empty name list.
            return list().orEmpty().map { it.propName }
        }
        SC.get(IUserModuleSvr::class.java).startPropStop(UserKit.host())
        val shop = next(UserShopPropActivity::class.java)
        idle()
        // Each shop tab carries its kind as the "type" argument; single() fails if two or none
        // match.
        fun shopTab(type: Int) = shop.supportFragmentManager.fragments.filterIsInstance<UserShopProFragment>().single { it.arguments?.getInt("type") == type }
        // Type 1 lists only "Frame" and type 6 lists nothing, so each tab keeps only the props of
        // its kind.
        assertEquals(listOf("Frame"), shopTab(1).mViewModel.let { vm -> names(vm) { vm.mStopList.value } })
        assertEquals(listOf<String>(), shopTab(6).mViewModel.let { vm -> names(vm) { vm.mStopList.value } })
        // The empty tab says so in the empty view's own words.
        val shown = (UserFragmentPropShopBinding.bind(shopTab(6).requireView()).rvShopList.adapter as BaseQuickAdapter<*, *>).emptyView
        // The empty view's text must be the common no-data string.
        assertEquals(app.getString(R.string.data_no), shown.findViewById<TextView>(R.ViewIds.common_tv_empty).text.toString())

        SC.get(IUserModuleSvr::class.java).startWallet(UserKit.host())
        val wallet = next(UserWalletActivity::class.java)
        idle()
        val silver = wallet.supportFragmentManager.fragments.filterIsInstance<UserSilverPropFragment>().single()
        fun silverTab(type: Int) = silver.childFragmentManager.fragments.filterIsInstance<UserSilverListFragment>().single { it.arguments?.getInt("propType") == type }.mViewModel
        // In the wallet's silver tabs the kinds swap: type 6 lists "Bubble" and type 1 is empty.
        assertEquals(listOf("Bubble"), silverTab(6).let { vm -> names(vm) { vm.mGetSilverListState.value } })
        assertEquals(listOf<String>(), silverTab(1).let { vm -> names(vm) { vm.mGetSilverListState.value } })
    }

    @Test
    fun aShopTabsPullToRefreshEndsOnATabWithPropsAndOnAnEmptyOne() {
        signIn("9500064")
        SC.get(IUserModuleSvr::class.java).startPropStop(UserKit.host())
        val shop = next(UserShopPropActivity::class.java)
        idle()
        for (type in listOf(1, 6)) {
            // Each tab is found by its type argument, and its first load must be over before a
            // pull starts.
            val page = shop.supportFragmentManager.fragments.filterIsInstance<UserShopProFragment>().single { it.arguments?.getInt("type") == type }
            waitFor { page.mViewModel.mStopList.value != null || page.mViewModel.mLoadState.value?.code == StateType.EMPTY }
            val layout = UserFragmentPropShopBinding.bind(page.requireView()).smartRefreshLayout
            // autoRefresh must accept the pull, or the loop never checks how the refresh ends.
            assertTrue(layout.autoRefresh())
            // idle runs the posted pull, so the refresh has started; its answer may already have
            // come back within it. The answer ends the refresh; a layout left spinning takes no
            // further pull.
            idle()
            // The refresh must end on both tabs: type 1 with props and type 6 empty.
            waitFor({ "tab $type still refreshing" }) { !layout.isRefreshing }
        }
    }

    @Test
    fun aSilverPropIsBoughtOneByDefaultAndRefusedOnceTheQuantityIsCleared() {
        val me = accountWithTradePassword("9500016")
        StubServer.addGold(me.uid, 3)
        // The password check's token is read out of the answer and passed with the exchange, which
        // turns the 3 gold into 300 silver.
        val token = HomeKit.call("api/user/setting/checkPwd", me, "pwd" to "1234").asString
        HomeKit.call("api/user/purse/goldExchangeSilver", me, "goldNum" to "3", "token" to token)
        SC.get(IUserModuleSvr::class.java).startWallet(UserKit.host())
        val wallet = next(UserWalletActivity::class.java)
        // Page 1 of the wallet's pager is the silver page.
        UserActivityWalletBinding.bind(content(wallet)).mViewPager2.currentItem = 1
        idle()
        val silver = wallet.supportFragmentManager.fragments.filterIsInstance<UserSilverPropFragment>().single()
        waitFor { silver.infoList.isNotEmpty() }
        // Selects the silver page's tab whose info id is 6.
        UserFragmentSilverBinding.bind(silver.requireView()).vpager.currentItem = silver.infoList.indexOfFirst { it.id == 6 }
        idle()
        // That tab's list fragment carries 6 as its propType argument.
        val tab = silver.childFragmentManager.fragments.filterIsInstance<UserSilverListFragment>().single { it.arguments?.getInt("propType") == 6 }
        val rows = UserFragmentListBinding.bind(tab.requireView()).mRecyclerView
        // Waits until row 0 has a view holder so its item view can be clicked.
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        // Clicks row 0 and gives back the buy dialog it opens under the tab's child fragment
        // manager, with its binding.
        fun open(): Pair<UserSilverBuyPropDialog, UserDialogSilverBuyPropBinding> {
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            val dialog = tab.childFragmentManager.fragments.filterIsInstance<UserSilverBuyPropDialog>().single()
            return dialog to UserDialogSilverBuyPropBinding.bind(dialog.requireView())
        }
        val (dialog, buy) = open()
        // The quantity starts at 1.
        assertEquals("1", buy.number.text.toString())
        buy.buy.performClick()
        // A successful buy dismisses the dialog.
        waitFor { tab.childFragmentManager.fragments.none { it is UserSilverBuyPropDialog } }
        dialog.mViewModel.queryWalletInfo()
        // The test expects 300 silver less one prop to leave 100.
        waitFor({ dialog.mViewModel.mWalletInfoState.value }) { dialog.mViewModel.mWalletInfoState.value?.silverNum == 100L }

        val (again, cleared) = open()
        // A quantity too large for an Int is held to the most one may buy, and the total follows.
        cleared.number.setText("99999999999")
        // "99999999999" is too big for an Int and is cut back to 1000.
        assertEquals("1000", cleared.number.text.toString())
        // The total follows the clamped quantity: 1000 times the prop's gold price.
        assertEquals((1000 * again.data.goldPrice).toString(), cleared.money.text.toString())
        cleared.number.setText("")
        cleared.buy.performClick()
        // Buying with an empty quantity is refused with the buy-at-least-one toast.
        assertEquals(app.getString(R.string.buy_cannot_less1), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPropBoughtWithGoldIsWornListedInMyPropsAndTakenOff() {
        val me = signIn("9500008")
        // 1000 gold, so the gold-priced prop below can be bought.
        StubServer.addGold(me.uid, 1000)
        // His profile: the worn frame's picture round his own, none without it.
        fun profileFrame(): ImageView {
            SC.get(IUserModuleSvr::class.java).startInfo(UserKit.host(), me.uid)
            val info = next(UserInfoActivity::class.java)
            waitFor { info.e().mUserInfoLiveData.value?.isSuccess == true }
            return UserActivityInfoBinding.bind(content(info)).viewTop.userIvInfoAvatar.findViewById(R.ViewIds.frame)
        }
        SC.get(IUserModuleSvr::class.java).startPropStop(UserKit.host())
        val shop = next(UserShopPropActivity::class.java)
        idle()
        val page = shop.supportFragmentManager.fragments.filterIsInstance<UserShopProFragment>().first()
        waitFor { page.mViewModel.mStopList.value?.isNotEmpty() == true }
        // The first prop whose currencyType is 0; the test buys it with gold.
        val prop = page.mViewModel.mStopList.value!!.first { it.currencyType == 0 }
        SC.get(IUserModuleSvr::class.java).showBuyPropDialog(shop.supportFragmentManager, prop)
        idle()
        val buy = shop.supportFragmentManager.fragments.filterIsInstance<UserShopBuyDialog>().single()
        com.mobile.user.databinding.UserDialogPropBuyBinding.bind(buy.requireView()).buy.performClick()
        // A zero code means the buy went through; on a timeout the message shows the server's
        // message.
        waitFor({ buy.mViewModel.mBuy.value?.message }) { buy.mViewModel.mBuy.value?.code == 0 }
        // The purchase offers to wear the prop at once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_tv_dialog_ok).performClick()
        // The wear request has been answered once mGetPropUseState gets a value.
        waitFor { buy.mViewModel.mGetPropUseState.value != null }
        // The frame view round the profile avatar shows a picture while the prop is worn.
        profileFrame().let { frame -> waitFor { frame.drawable != null } }

        // My props is opened from the shop screen, not from a plain host.
        SC.get(IUserModuleSvr::class.java).startProp(shop)
        val mine = next(UserPropActivity::class.java)
        idle()
        // The tab whose type argument matches the bought prop's propType.
        val props = mine.supportFragmentManager.fragments.filterIsInstance<UserPropFragment>()
            .first { it.arguments?.getInt("type") == prop.propType }
        val list = props.mViewModel.mGetPropListState
        // That tab lists only the bought prop, with status 1 while it is worn.
        waitFor({ list.value }) { list.value?.singleOrNull()?.let { it.propId == prop.propId && it.status == 1 } == true }

        // Taken off with the worn prop's own button in "my props"; the reloaded list shows it not worn.
        val grid = UserFragmentPropAvatarFrameBinding.bind(props.requireView()).recyclerview
        fun button(): TextView {
            // Row holders exist only after layout, so the grid is measured and laid out at
            // 1080x4000 before row 0 is read.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 4000)
            return grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.use)
        }
        // While the prop is worn its button reads "remove".
        assertEquals(app.getString(R.string.remove), button().text.toString())
        button().performClick()
        // After the click the reloaded list shows the same single prop with status 0.
        waitFor({ list.value }) { list.value?.singleOrNull()?.status == 0 }
        assertEquals(app.getString(R.string.use), button().text.toString())
        // The profile no longer shows a frame picture.
        assertNull(profileFrame().drawable)
    }

    @Test
    fun inviteCodeOfAnotherUserIsBoundAndThePosterShowsAQrCode() {
        // The inviter is signed up on the server only, with no app session; its uid is the code
        // typed below.
        val inviter = uidOf(StubServer.signUp("9500006"))
        signIn("9500007")
        val host = UserKit.build(androidx.fragment.app.FragmentActivity::class.java)
        SC.get(IUserModuleSvr::class.java).showUserInviteCodeDialogFragment(host.supportFragmentManager)
        idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<UserInviteCodeDialogFragment>().single()
        val d = UserDialogFragmentInviteCodeBinding.bind(dialog.requireView())
        d.userEtInviteInput.setText(inviter.toString())
        d.userTvInviteSubmit.performClick()
        // A bound code dismisses the dialog and shows the bound toast.
        waitFor { !dialog.isAdded }
        assertEquals(app.getString(R.string.invite_code_is_bind), ShadowToast.getTextOfLatestToast())

        // The poster screen is built straight from an intent that carries the inviteCode extra.
        val poster = UserKit.build(UserInvitePosterActivity::class.java, android.content.Intent(app, UserInvitePosterActivity::class.java).putExtra("inviteCode", "ABC123"))
        // Both the poster bitmap and the QR image must have been made.
        assertNotNull(poster.bitmap)
        assertNotNull(UserActivityInvitePosterBinding.bind(content(poster)).userIvInvitePosterCode.drawable)
    }

    @Test
    fun invitePageShowsTheCodeAndTheUsersWhoBoundIt() {
        // The other user, named Ivy, is set up on the server only; the session is this test's own
        // signIn.
        val other = HomeKit.signUp("9500013")
        HomeKit.call("api/user/saveInfo", other, "nickname" to "Ivy")
        val me = signIn("9500014")
        SC.get(IUserModuleSvr::class.java).startInviteView(UserKit.host())
        val invite = next(UserInviteActivity::class.java)
        val b = UserActivityInviteBinding.bind(content(invite))
        // The income tab's answer is in (a later one would fill whichever tab is shown).
        waitFor { b.userTvInviteCode.text.isNotEmpty() && invite.e().mInviteIncomeLiveData.value?.total == "0" }
        // My own code may still be entered, so the edit entry is visible.
        assertEquals(View.VISIBLE, b.userTvInviteEdit.visibility)
        HomeKit.call("api/user/invite/bind", other, "inviteCode" to b.userTvInviteCode.text.toString())

        b.userTvInviteCount.performClick()
        fun rows() = (b.userRvInvite.adapter as BaseQuickAdapter<*, *>?)?.data?.map { it as com.mobile.service.api.user.UserInviteData }
        // The count tab lists Ivy alone.
        waitFor({ rows() }) { rows()?.map { it.nickname } == listOf("Ivy") }
        // The total uses the count format with 1.
        assertEquals(String.format(app.getString(R.string.common_invite_total_count), 1), b.userTvInviteMoney.text.toString())
        b.userTvInviteRank.performClick()
        // The rank tab must list me with one invited user.
        waitFor({ rows() }) { rows()?.map { it.uid to it.inviteUserNum }?.contains(me.uid to 1) == true }

        // One's own code may be entered once: after binding another's, the entry goes.
        b.userTvInviteEdit.performClick()
        idle()
        val dialog = invite.supportFragmentManager.findFragmentByTag("UserInviteCodeDialogFragment") as UserInviteCodeDialogFragment
        val d = UserDialogFragmentInviteCodeBinding.bind(dialog.requireView())
        d.userEtInviteInput.setText(other.uid.toString())
        d.userTvInviteSubmit.performClick()
        // After that bind the edit entry is gone.
        waitFor { b.userTvInviteEdit.visibility == View.GONE }
    }
}
