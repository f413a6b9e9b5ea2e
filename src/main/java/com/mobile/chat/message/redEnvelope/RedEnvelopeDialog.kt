/*
 * Lets the user send a red packet of gold to the target whose uid comes in the arguments, in a
 * full-height dialog anchored to the bottom. On start it requests wallet info and shows the
 * diamond balance; each edit of the amount asks ChatVM for its diamond cost, which the
 * mgoldExpendDiamond observer displays. Send checks the amount, stores it in pendingGold and calls
 * sendRedPacket. When mSendRedPacket emits, sendSuccess posts the chat message with the returned
 * id and then dismisses.
 */
package com.mobile.chat.message.redEnvelope

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.google.gson.Gson
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatDialogRedEnvelopeBinding
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.IChatSvr
import java.util.Locale

class RedEnvelopeDialog : MVVMBaseDialogFragment<ChatVM>() {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun shouldApplyWindowOnStart(): Boolean = true

    private var targetId: Long = 0

    private var pendingGold: Int = 0

    /**
     * Returns the trimmed input, or "0" when it is blank; for example, "  150 " gives "150".
     */
    private fun getGold(): String {
        return if (mViewBinding.etInput.text.toString().trim().isNotEmpty()) {
            mViewBinding.etInput.text.toString().trim()
        }else{
            "0"
        }
    }

    private lateinit var mViewBinding: ChatDialogRedEnvelopeBinding

    override fun getContentView(): View {
        mViewBinding = ChatDialogRedEnvelopeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.queryWalletInfo()
        mViewModel.mWalletInfoState.observe(this){
            // Locale.ENGLISH keeps a dot as the decimal separator; for example, 12.5 shows as
            // "12.50".
            mViewBinding.textView3.text = String.format(Locale.ENGLISH, "%.2f", it.diamondNum)
        }
        mViewModel.mgoldExpendDiamond.observe(this){
            mViewBinding.tvSpend.text = it
        }
        mViewModel.mSendRedPacket.observe(this){
            Log.i("callRedEnvelope", "callRedEnvelope: " + Gson().toJson(it))
            // The gold captured when the request was sent is used, so later edits do not change
            // the amount in the chat message.
            sendSuccess(it.redpacketId,pendingGold)
        }
    }

    private fun sendSuccess(redpacketId: String, redpacketGold: Int) {
        val customData = ChatCustomData<CallRedEnvelope>()
        // Status 0, with only the current user's uid; the receiver is taken from the conversation
        // id passed below.
        val mRedPacketBean = CallRedEnvelope(System.currentTimeMillis(), 0, redpacketId, redpacketGold, mViewModel.uid)
        customData.route = "sendRedPacketMsgRoute"
        customData.data = mRedPacketBean
        SC.get(IChatSvr::class.java).charMgr.sendCustomMsg(targetId.toString(), customData)
        BaseToast.show("发送成功")
        dismissAllowingStateLoss()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        super.setListener()

        mViewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    // The untrimmed text goes to the cost request, and the result comes back
                    // through mgoldExpendDiamond; an empty field sets the cost to "0" directly,
                    // without a request.
                    mViewModel.goldExpendDiamond(s.toString())
                }else{
                    mViewBinding.tvSpend.text = "0"
                }
            }

        })



        mViewBinding.tvSend.setOnClickListener {
            // Amounts below 100 only show a toast. For example, "150.7" passes the check and
            // truncates to 150 for pendingGold.
            if (getGold().toDouble() < 100) {
                BaseToast.show(R.string.red_envelope_amount_greater_than)
            }else{
                pendingGold = getGold().toDouble().toInt()
                mViewModel.sendRedPacket(pendingGold.toString(),targetId)
            }

        }

        mViewBinding.ivClosed.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        // Bundle.getLong gives 0 for a missing key. targetChatNo is only displayed, while
        // targetUid is where the packet is sent.
        val targetName = arguments!!.getString("target")
        val targetChatNo = arguments!!.getLong("targetChatNo")
        targetId = arguments!!.getLong("targetUid")
        // For example, name "A" and chat number 123 show as "A(ID:123)".
        mViewBinding.tvTargey.text = "$targetName(ID:$targetChatNo)"

    }
}
