/*
 * Confirmation dialog for buying one prop, passed in through the fragment arguments. setView fills
 * in the price text, choosing the gold or silver wording by currencyType, along with the image,
 * duration and name. The buy button sends a gold or silver exchange through UserVM, and the
 * answers come back on two LiveData streams. A silver answer posts a recharge event and closes the
 * dialog. A gold answer leads to a wear prompt, a family-only prompt or an error toast, chosen by
 * the response code. onError re-enables the button that a gold purchase disables.
 */
package com.mobile.user.shop

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.R
import com.mobile.common.base.BaseDialog
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.user.ExchangeBean
import com.mobile.service.api.user.PropList
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserDialogPropBuyBinding

class UserShopBuyDialog() : MVVMBaseDialogFragment<UserVM>() {
    /**
     * The prop is kept in the arguments bundle so it survives recreation, which goes through the
     * no-argument constructor.
     */
    constructor(proList: PropList) : this() {
        arguments = bundleOf("proList" to proList)
    }
    /**
     * Read from the arguments on each access; requireArguments throws if the dialog was built
     * without them.
     */
    private val proList: PropList get() = requireArguments().getSerializable("proList") as PropList
    private var mPropId :Long = 0

    private lateinit var mViewBinding: UserDialogPropBuyBinding

    override fun setView() {
        super.setView()
        // currencyType 0 selects the gold wording; any other value selects the silver wording, and
        // both are formatted with goldPrice.
        if (proList.currencyType==0){
            mViewBinding.tvConfirmExpenses.text=getString(R.string.user_prop_buy_tip,proList.goldPrice)
        }else{
            mViewBinding.tvConfirmExpenses.text=getString(R.string.user_prop_silver_buy_tip,proList.goldPrice)
        }


        ImageLoader.loadAvatar(getContext(),proList.picUrl,mViewBinding.frame)
        mViewBinding.tvTime.text=proList.dayNum.toString()+ResUtils.getText(R.string.day)
        mViewBinding.name.text=proList.propName


    }


    override fun setListener() {
        super.setListener()
        mViewBinding.buy.setOnClickListener(View.OnClickListener {

            // Only the gold path disables the button, which blocks repeat taps until onError
            // restores it; currency types other than 0 and 1 send nothing.
            if (proList.currencyType==0){
            mViewModel.mallExchange(proList.id)
           mPropId= proList.id
            mViewBinding.buy.setClickable(false)
        }else if (proList.currencyType==1){
            mViewModel.getSilverExchange(proList.id,1)
        }
        })
        mViewBinding.cancel.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
        })
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any emission, whatever its content, posts the recharge event and closes the dialog.
        mViewModel.mGetSilverExchangeState.observe(this, Observer {
            LiveEventBus.get("CALL_Recharge_success", Int::class.java).post(0)
            dismissAllowingStateLoss()
        })






        mViewModel.mBuy.observe(this, Observer {
            // Code 0 is success: other screens are told through the bus, then the wear prompt is
            // offered.
            if(it.code == 0){

                LiveEventBus.get("CALL_Recharge_success",Int::class.java).post(0)
                BaseToast.show(R.string.prop_buy_success)

                // The wear prompt is built from this fragment's context, so it is created before
                // this dialog is dismissed.
                showBuySuccess(it)
                dismissAllowingStateLoss()


            }else if (it.code==11003){
                // prop is reserved for family members
               toFamily()
            }else{
                BaseToast.show(it?.message)
            }
        })
    }

    /**
     * OK asks to wear the prop using the exchangeId from the response; closing the prompt either
     * way posts USER_CHANGE_PROP.
     */
    private fun showBuySuccess(b: ResponseState<ExchangeBean>) {
        val weakRefHandler = BaseDialog(context!!, "", object : BaseDialog.OnDialogClickListener {
            override fun onOk() {
                mViewModel.getPropUse(b.data.exchangeId)
            }

            override fun onCancel() {

            }

        })
        weakRefHandler.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(p0: DialogInterface?) {

               LiveDataBus.with("USER_CHANGE_PROP").postValue("")
            }
        })
        weakRefHandler.setTitle(getString(R.string.prop_buy_success))
        weakRefHandler.setContent(getString(R.string.prop_wear))
        weakRefHandler.setConfigText(getString(R.string.wear))
        weakRefHandler.setCancelText(getString(R.string.pk_leave_cancel))
        weakRefHandler.setStyle(1)
        weakRefHandler.show()
    }

    /**
     * OK posts the home-tab switch and then the family-tab switch, both with value 1.
     */
    private fun toFamily() {
        val weakRefHandler = BaseDialog(context!!, "", object : BaseDialog.OnDialogClickListener {
            override fun onOk() {
                LiveDataBus.with("USER_GO_HOME_TAB").postValue(1)
                LiveDataBus.with("USER_GO_FAMILY_TAB").postValue(1)
            }

            override fun onCancel() {

            }

        })
        weakRefHandler.setTitle(getString(R.string.prop_exclusive))
        weakRefHandler.setContent(getString(R.string.prop_family_only))
        weakRefHandler.setConfigText(getString(R.string.prop_to_family))
        weakRefHandler.setCancelText(getString(R.string.common_cancel_text))
        weakRefHandler.setStyle(1)
        weakRefHandler.show()
        // The prompt is its own window, so this dialog closes right after showing it.
        dismissAllowingStateLoss()
    }

    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        mViewBinding.buy.setClickable(true)
    }

    /**
     * setView and setListener use mViewBinding, so this inflation must run before them.
     */
    override fun getContentView(): View {
        mViewBinding = UserDialogPropBuyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isDimEnabled(): Boolean {
        return false
    }
}
