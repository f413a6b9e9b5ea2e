/*
 * Shows another user's red packet in a fixed-size centered dialog and lets the current user claim
 * it through ChatVM. setView reads the other user and the packet from the arguments and switches
 * to the opened layout when the packet's status is already 1. A tap on claim either dismisses
 * (status 1) or calls grabRedpacket. The result arrives in the mGrabRedpacket observer, which
 * sends a chat message back to the other user, posts bus events, flips the packet to status 1 and
 * redraws it, then removes the packet from the red packet list stored under a key prefixed with
 * the view model's uid.
 */
package com.mobile.chat.message.redEnvelope

import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.common.databinding.DialogOpenEnvelopeBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.user.UserInfo
import com.pelridor.xchat_framework.util.util.SpUtils

class OpenRedEnvelopDialog: MVVMBaseDialogFragment<ChatVM>() {

    override fun getGravity(): Int = Gravity.CENTER

    override fun shouldApplyWindowOnStart(): Boolean = true

    /**
     * getDimension returns pixels as a float, and toInt truncates them; the width below is sized
     * the same way.
     */
    override fun getWindowHeight(): Int = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_410).toInt()

    override fun getWindowWidth(): Int = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_290).toInt()


    private lateinit var mViewBinding: DialogOpenEnvelopeBinding

    private lateinit var userInfo: UserInfo
    /**
     * Nullable, but setView's non-null cast makes it set before any tap can reach the claim
     * handler.
     */
    private var callRedEnvelope: CallRedEnvelope? = null

    override fun getContentView(): View {
        mViewBinding = DialogOpenEnvelopeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Success, and failure 19004, end up marking the packet opened, sending the chat message
        // and pruning the stored list below; any other failure only shows its message.
        mViewModel.mGrabRedpacket.observe(this){
            if (it.success) {
                //领取成功
            }else{
                //错误码
                if (it.errMsg == "19004"){
                    // Builds a packet with status 2, gold 0 (the fourth slot, which sendCustomMsg
                    // fills with the real gold) and the other user's uid in both user slots, and
                    // posts it on "REDPACKET_STATE". The !! relies on setView having set
                    // callRedEnvelope.
                    val mRedPacketBean = CallRedEnvelope(System.currentTimeMillis(), 2, callRedEnvelope!!.redPacketId, 0, userInfo.uid, userInfo.uid)
                    LiveDataBus.with("REDPACKET_STATE").postValue(mRedPacketBean)
                }else{
                    BaseToast.show(it.errMsg)
                    // Returning here skips the chat message, the status change and the stored-list
                    // update below.
                    return@observe
                }
            }
            sendCustomMsg()
            LiveDataBus.with("SENDREDENVELOPESS").postValue("")
            // Set before showClaimedState so the dialog switches to the opened layout and a second
            // tap on claim only dismisses.
            callRedEnvelope?.redPacketStatus = 1
            showClaimedState()

            // Drop this red packet from the locally stored "id-..." list
            val red = SpUtils.get(BaseApp.getContext(), "${mViewModel.uid}sp_red_envelope", "") as String
            // Each stored item is matched on the text before its first "-". For example, with
            // "a-1,b-2" stored and redPacketId "a", the builder ends as "b-2". An empty stored
            // string gives one empty item, and the builder stays empty.
            val mRedList = red.split(",")
            val builder = StringBuilder()
            for (item in mRedList) {
                val temp = item.split("-")[0]
                if (temp != callRedEnvelope?.redPacketId){
                    if (builder.isEmpty()){
                        builder.append(item)
                    }else{
                        builder.append("," + item)
                    }
                }
                // The put and the "IMREDENVELOPE" post run once per item, so the last write holds
                // the fully filtered list.
                SpUtils.put(BaseApp.getContext(),"${mViewModel.uid}sp_red_envelope",builder)
                LiveDataBus.with("IMREDENVELOPE").postValue("0")
            }
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }


    override fun setListener() {
        super.setListener()
        mViewBinding.ivClosed.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.tvClaimNow.setOnClickListener {
            // A tap does nothing while callRedEnvelope is null.
            callRedEnvelope?.let {
                if (it.redPacketStatus == 1) {
                    dismissAllowingStateLoss()
                }else{
                    mViewModel.grabRedpacket(it.redPacketId)
                }
            }
        }
    }

    override fun setView() {
        // Both argument keys must be present: the !! and the non-null casts throw otherwise.
        userInfo = arguments!!.getSerializable("otherUserInfo") as UserInfo
        callRedEnvelope = arguments!!.getSerializable("callRedEnvelope") as CallRedEnvelope

        // Only status 1 changes the layout, so any other status keeps the unopened layout from the
        // binding.
        showClaimedState()

        ImageLoader.loadAvatar(context, userInfo.avatar, mViewBinding.ivAvatar)
        mViewBinding.tvNickName.text = userInfo.nickname
        super.setView()
    }

    /**
     * Turns the dialog into its opened form: success background, info hidden, gold shown, and
     * claim relabelled so that the next tap only dismisses.
     */
    private fun showClaimedState() {
        when (callRedEnvelope?.redPacketStatus) {
            1 -> {
                mViewBinding.ivBg.setImageResource(R.drawable.icon_open_success_red_envelope_dialog)
                mViewBinding.llInfo.visibility = View.GONE
                mViewBinding.llSuccess.visibility = View.VISIBLE
                mViewBinding.tvClaimNow.text = getString(R.string.deter)
                mViewBinding.ivGold.text = callRedEnvelope?.redPacketGold.toString()
            }
            else -> {

            }
        }
    }

    private fun sendCustomMsg() {
        if (callRedEnvelope == null) return
        val customData = ChatCustomData<CallRedEnvelope>()
        // Status 1, with the current user (mViewModel.uid) as claimer and the other user as owner.
        // It is sent to the other user's conversation with two extra true flags, which the send in
        // RedEnvelopeDialog does not pass.
        val mRedPacketBean = CallRedEnvelope(System.currentTimeMillis(), 1, callRedEnvelope!!.redPacketId, callRedEnvelope!!.redPacketGold, mViewModel.uid, userInfo.uid)
        customData.route = "sendRedPacketMsgRoute"
        customData.data = mRedPacketBean
        SC.get(IChatSvr::class.java).charMgr.sendCustomMsg(userInfo.uid.toString(), customData, true, true)
    }
}
