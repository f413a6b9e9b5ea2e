/*
 * Shows a bottom dialog that guides a chat user either to buy a recharge package, when the message
 * config says the initiator pays, or to claim a gift by sending a custom chat message otherwise.
 * The config and chat target are read from fragment arguments. The view model's wallet and guide
 * results are cached in fields that the click handlers and the Google Play listener read later. On
 * the paying side, a click creates an order, its result starts the real charge, and a successful
 * purchase sends a gift message and closes the dialog. On the claiming side, a claim is allowed at
 * most once per ten minutes per user, tracked in shared preferences.
 */
package com.mobile.chat.message.guid.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatDialogRechargeGuidBinding
import com.mobile.common.utils.AppEventsUtils
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.chat.ChatClaimGiftBean
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.ChargeItem
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserGuideBean
import com.mobile.service.api.user.UserMsgConfig
import com.mobile.service.api.user.base.IGooglePayListener
import com.module.chat.api.ChatOpt
import com.module.user.api.IUserModuleSvr
import com.pelridor.xchat_framework.util.util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatRechargeGuidDialog() : MVVMBaseDialogFragment<ChatVM>() {
    /**
     * Both values go into the arguments bundle so they outlive fragment recreation, which uses the
     * no-arg primary constructor; the getters below read the bundle again on every access and
     * yield null when a key is absent.
     */
    constructor(mMsgConfig: UserMsgConfig? = null, mChatOpt: ChatOpt? = null) : this() {
        arguments = bundleOf("mMsgConfig" to mMsgConfig, "mChatOpt" to mChatOpt)
    }
    private val mMsgConfig: UserMsgConfig?
        get() = arguments?.getSerializable("mMsgConfig") as UserMsgConfig?
    private val mChatOpt: ChatOpt? get() = arguments?.getSerializable("mChatOpt") as ChatOpt?
    lateinit var mViewBinding: ChatDialogRechargeGuidBinding

    /**
     * Stays false until wallet info arrives; onGooglePayPending reads it to decide whether to also
     * log a first-purchase event.
     */
    private var mZeroCharge = false //是否是首充礼包
    /**
     * Null until the guide request answers; every click handler and payment callback that needs it
     * checks for null and then does nothing.
     */
    private var mBean: UserGuideBean? = null//礼物

    /**
     * The current uid is appended to this prefix, so each account keeps its own last-claim
     * timestamp.
     */
    private val TIME_KEY = "ChatRechargeGuidDialog_get_gift_10min"

    fun getUid(): Long {
        return SC.get(IUserSvr::class.java).userSession.userInfo.uid
    }

    override fun getContentView(): View {
        mViewBinding = ChatDialogRechargeGuidBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Registers the data observers and the payment listener; the guide result fills the amount
     * texts, while setView sets the static images and titles for the same branch.
     */
    override fun initDataObserver() {
        super.initDataObserver()
        // Without both arguments the dialog closes before any request is made or any listener is
        // registered.
        if (mMsgConfig == null || mChatOpt == null) {
            dismissAllowingStateLoss()
            return
        }

        mViewModel.queryWalletInfo()
        mViewModel.mWalletInfoState.observe(this) {
            mZeroCharge = it.zeroCharge
        }

        mViewModel.getGuide()
        mViewModel.mGetGuideState.observe(this) {
            mBean = it
            // The paying side shows three amounts plus a price on the button, and the claiming
            // side shows only the reward diamond text.
            if (mMsgConfig!!.haveInitiator) {
                //发起方付费
                mViewBinding.money1.text =
                    String.format(getString(R.string.common_get_gold), it.goldAmount.toString())
                mViewBinding.money2.text =
                    String.format(getString(R.string.common_get_gold), it.firstGiftGoldNum)
                mViewBinding.money3.text =
                    String.format(getString(R.string.common_get_gold), it.gift.goldPrice.toString())

                mViewBinding.deter.text =
                    String.format(getString(R.string.recharge_guid_pay), it.amount)
                ImageLoader.loadImage(context, it.gift.picUrl, mViewBinding.img3)
            } else {
                //接受方付费
                ImageLoader.loadImage(context, it.gift.picUrl, mViewBinding.img1)
                mViewBinding.money1.text =
                    String.format(getString(R.string.recharge_guid_get_diamond), it.rewardDiamond.toString())

            }
        }

        // Fires after createOrderGuid from the button; the order's recordId, the product ID and
        // the gold amount form the parameters for the real Google Play charge.
        mViewModel.mCreateChargeState.observe(this) {
            if (mBean != null) {
                //创建支付单
                val googlePayParams =
                    GooglePayParams(mBean!!.chargeProdId, it.recordId, mBean!!.goldAmount.toString())
                //真实充值
                mViewModel.realCharge(googlePayParams)
            }
        }

        //注册google play
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.setPlayListener(0,
            object : IGooglePayListener {
                // The listener is registered on the shared pay controller under key 0; a cancel
                // only hides the loading state, so the dialog stays open for another try.
                override fun onGooglePayCancel() {
                    onDismissLoading()
                }

                override fun onGooglePayPending() {
                    // Logs purchase events with a ChargeItem that carries only the product ID and
                    // gold amount, all other fields being zero or empty; a first-charge user is
                    // logged twice, once as buy and once as buyFirst.
                    if (mBean != null && activity != null) {
                        val item = ChargeItem(
                            "", 0, "",
                            mBean!!.chargeProdId, 0, 0, 0,
                            mBean!!.goldAmount.toInt(), ""
                        )
                        AppEventsUtils.buy(activity!!, item)
                        if (mZeroCharge) AppEventsUtils.buyFirst(activity!!, item)
                    }
                }

                override fun onGooglePayError(code: Int, errorMsg: String) {
                    onTip(errorMsg)
                    onDismissLoading()
                }

                // Returns early when the activity is gone; otherwise the loading indicator is
                // posted to the main thread through a coroutine.
                override fun onGooglePaySuccessing() {
                    if (activity == null) return
                    if (activity!!.isDestroyed) return
                    GlobalScope.launch(Dispatchers.Main) {
                        onLoading(999)
                    }

                }

                // The toast and the success dialog are posted to the main thread, while the gift
                // message, the callback and the dismissal run immediately on the calling thread;
                // onDismiss then calls the callback again.
                override fun onGooglePaySuccess(data: String) {
                    if (activity == null) return
                    if (activity!!.isDestroyed) return
                    GlobalScope.launch(Dispatchers.Main) {
                        BaseToast.show(getString(R.string.pay_success))
                        SC.get(IUserModuleSvr::class.java).startPaySuccessDialog(activity!!.supportFragmentManager,data)
                    }
                    sendIMGiftClick()
                    onDismissLoading()
                    callback?.back()
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * Runs for every way the dialog closes: the back button, after a claim, or after a payment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.back()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        super.setListener()

        // Repeats the argument check, so no click handler is attached when the dialog is closing.
        if (mMsgConfig == null || mChatOpt == null) {
            dismissAllowingStateLoss()
            return
        }

        /**
         * 关闭
         */
        mViewBinding.back.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The same button either starts a purchase on the paying side or sends a claim message on
        // the claiming side.
        mViewBinding.deter.setOnClickListener {
            if (mMsgConfig!!.haveInitiator) {
                //发起方充值
                //获取充值ID
                if (mBean != null && mChatOpt != null)
                    // Passes the chat partner's uid with the product ID; the created order comes
                    // back through mCreateChargeState.
                    mViewModel.createOrderGuid(mBean!!.chargeProdId, mChatOpt!!.uid.toString())
            } else {
                //直接去获得礼物
                if (mBean != null && mChatOpt != null) {

                    //判断 时间差  10分钟才能一条填加一次
                    val time = SpUtils.get(BaseApp.getContext(), TIME_KEY + getUid(), 0L) as Long
                    // With no stored time the default of 0 makes the gap huge, so the first claim
                    // passes. A gap of 630000 ms becomes 630 s, which becomes 10 minutes after
                    // integer division; that is not above 10, so the claim is refused, and 11
                    // whole minutes are needed.
                    val timeGap = (System.currentTimeMillis() - time) / 1000 / 60
                    if (timeGap > 10) {
                        // The timestamp is saved before the message is sent, so a claim uses up
                        // the window even if sending fails.
                        SpUtils.put(BaseApp.getContext(), TIME_KEY + getUid(), System.currentTimeMillis())
                        //发消息
                        sendIm()
                        dismissAllowingStateLoss()
                    }else{
                        BaseToast.show(getString(R.string.apply_is_more_wait))
                    }
                }

            }
        }
    }

    /**
     * Sets the per-side layout; the claiming side hides the second and third rows and relabels the
     * button.
     */
    override fun setView() {
        super.setView()
        if (mMsgConfig == null || mChatOpt == null) {
            dismissAllowingStateLoss()
            return
        }

        if (mMsgConfig!!.haveInitiator) {
            mViewBinding.topImg.setImageResource(R.drawable.icon_chat_dialogguid_gold_top)
            mViewBinding.title.text = getString(R.string.recharge_guid_first_pay)
            mViewBinding.img1.setImageResource(R.drawable.common_icon_gold_big)

            mViewBinding.tips.text = getString(R.string.recharge_guid_tips1)
        } else {
            mViewBinding.topImg.setImageResource(R.drawable.icon_chat_dialogguid_diamond_top)
            mViewBinding.title.text = getString(R.string.recharge_guid_diamond)
            mViewBinding.rel2.visibility = View.GONE
            mViewBinding.rel3.visibility = View.GONE

            mViewBinding.tips.text = getString(R.string.recharge_guid_tips2)
            mViewBinding.deter.text = getString(R.string.recharge_guid_get_gift)
        }

    }

    /**
     * 发送IM 礼物
     */
    private fun sendIMGiftClick() {
        // Builds a single gift message from the guide gift, with the chat partner as receiver, the
        // current user as sender and the current room ID, and sends it along with the reward
        // diamond amount.
        if (mMsgConfig == null || mChatOpt == null) {
            dismissAllowingStateLoss()
            return
        }
        if (mBean == null || mBean!!.gift == null) return


        val giftMessage = GiftMessage()
        giftMessage.receiveNick = mChatOpt!!.nick
        giftMessage.receiveUid = mChatOpt!!.uid.toString()
        giftMessage.receiveAvatar = mChatOpt!!.avatar
        giftMessage.giftId = mBean!!.gift.giftId
        giftMessage.giftName = mBean!!.gift.giftName
        giftMessage.picUrl = mBean!!.gift.picUrl
        giftMessage.vggUrl = mBean!!.gift.vggUrl
        giftMessage.giftType = mBean!!.gift.giftType
        giftMessage.isVggEffect = mBean!!.gift.isVggEffect
        giftMessage.goldPrice = mBean!!.gift.goldPrice
        giftMessage.giftNum = 1
        giftMessage.clickEffect = false
        giftMessage.sendUid = SC.get(IUserSvr::class.java).userSession.userInfo.uid
        giftMessage.sendNick = SC.get(IUserSvr::class.java).userSession.userInfo.nickname
        giftMessage.sendAvatar = SC.get(IUserSvr::class.java).userSession.userInfo.avatar
        giftMessage.roomId = SC.get(IRoomSvr::class.java).session.roomInfo.roomId

        mViewModel.sendGift(giftMessage, mBean!!.rewardDiamond)
    }

    /**
     * 发送领取礼物的自定义消息
     */
    private fun sendIm() {
        // mBean is not checked here; the only caller runs it after confirming mBean is non-null.
        if (mMsgConfig == null || mChatOpt == null) {
            dismissAllowingStateLoss()
            return
        }

        val configBean = ChatCustomData<Any>()

        configBean.setData(
            ChatClaimGiftBean(
                mChatOpt!!.uid.toString(),
                mBean!!.gift!!.picUrl,
                mBean!!.gift!!.giftId
            )
        )
        // The route string tags the custom payload; it is sent to the partner's uid with both
        // trailing flags false.
        configBean.route = "sendClaimGiftMsgRoute"

        SC.get(IChatSvr::class.java).charMgr.sendCustomMsg(mChatOpt!!.uid.toString(), configBean, false, false)
    }

    /**
     * Notified when the dialog closes and, in addition, when a payment succeeds.
     */
    interface Callback {
        fun back()
    }

    var callback: Callback? = null

    override fun shouldApplyWindowOnStart(): Boolean = true

    /**
     * Anchors the dialog window to the bottom of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM

    }
}
