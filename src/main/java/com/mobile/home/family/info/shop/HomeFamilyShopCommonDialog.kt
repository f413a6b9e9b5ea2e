/*
 * One dialog fragment serves three modes, chosen by a type string kept in its arguments: a tips
 * panel, a prompt to join the family, and a confirmation to exchange a shop prop. setView reveals
 * only the panel that matches the type. In exchange mode it also builds a colored price sentence
 * and a preview that depends on the prop's type. The confirm buttons call the shared
 * HomeFamilyInfoVM, and initDataObserver reacts to the exchange or join result by showing a toast
 * and dismissing. A successful exchange also posts on the "HOME_FAMILY_SHOP_EXCHANGE_SUCCESS" bus
 * key so the shop page can refresh.
 */
package com.mobile.home.family.info.shop

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.home.R
import com.mobile.home.databinding.HomeDialogFamilyShopCommonBinding
import com.mobile.home.family.info.HomeFamilyInfoVM
import com.mobile.service.api.room.EnterRoomAnimBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserInfo

class HomeFamilyShopCommonDialog() : MVVMBaseDialogFragment<HomeFamilyInfoVM>() {
    /**
     * Values go into arguments rather than fields so they survive fragment recreation, which
     * relies on the empty primary constructor; the getters below read them back from the bundle on
     * every access.
     */
    constructor(type: String, mFamilyId: Long, data: PropList?) : this() {
        arguments = bundleOf("type" to type, "mFamilyId" to mFamilyId, "data" to data)
    }
    val type: String get() = requireArguments().getString("type", "")
    val mFamilyId: Long get() = requireArguments().getLong("mFamilyId")
    /**
     * Null in the tips and join modes, because callers pass no prop there.
     */
    val data: PropList? get() = requireArguments().getSerializable("data") as PropList?
    private lateinit var mViewBinding: HomeDialogFamilyShopCommonBinding

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Runs when the exchange request reports success; the bus post carries a placeholder 0
        // because the shop page's observer ignores the value and only re-queries the wallet.
        mViewModel.mGetFamilyShopExchangeState.observe(this){
            BaseToast.show(getString(R.string.common_take_success))
            LiveDataBus.with("HOME_FAMILY_SHOP_EXCHANGE_SUCCESS", Int::class.java).postValue(0)
            dismissAllowingStateLoss()
        }

        mViewModel.mFamilyJoinState.observe(this){
            BaseToast.show(getString(R.string.common_take_success))
            dismissAllowingStateLoss()
        }
    }

    override fun setListener() {
        super.setListener()

        mViewBinding.tipsDeter.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mViewBinding.isFamilyErrorCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Joining does not close the dialog here; it closes only when mFamilyJoinState emits, so a
        // failed join leaves the prompt open.
        mViewBinding.isFamilyErrorDeter.setOnClickListener {
            mViewModel.joinFamily(mFamilyId)
        }

        mViewBinding.exchangeCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.exchangeDeter.setOnClickListener {
            // With no prop in the arguments the confirm button does nothing.
            data?.let {
                mViewModel.getFamilyShopExchange(it.id,mFamilyId)
            }
        }


    }

    override fun setView() {
        super.setView()
        // Each mode shows only its own panel; a type other than these three keys leaves every
        // panel hidden.
        if (type == "提示"){
            mViewBinding.tipsItem.visibility = View.VISIBLE
        }else
            if (type == "加入"){
                mViewBinding.isFamilyErrorItem.visibility = View.VISIBLE
            }else
             if (type == "兑换"){
                 mViewBinding.exchangeItem.visibility = View.VISIBLE
                 data?.let {
                     // Pieces are appended in order, each in its own color. For example, a
                     // goldPrice of 500 shows the wallet label, then "500", then the text4 string
                     // with a comma, then the text5 string, and finally the prop name.
                     val stringBuilder = SpannableStringBuilder("")
                     TextViewUtils.setTextColor(stringBuilder,ResUtils.getText(R.string.rotatepan_wallet_detail3),"#170B1D")
                     TextViewUtils.setTextColor(stringBuilder,it.goldPrice.toString(),"#54301C")
                     TextViewUtils.setTextColor(stringBuilder,"${ResUtils.getText(R.string.home_dialog_family_shop_common_text4)},","#170B1D")
                     TextViewUtils.setTextColor(stringBuilder,ResUtils.getText(R.string.home_dialog_family_shop_common_text5),"#170B1D")
                     TextViewUtils.setTextColor(stringBuilder,it.propName,"#FF7499")
                     mViewBinding.exchangeContent.text=stringBuilder




                     // propType picks the preview: an avatar frame, an entrance banner, or a plain
                     // image. Any other value shows only the text.
                     if (it.propType==1){//头像框
                         mViewBinding.exchangeAvatar.visibility = View.VISIBLE
                         mViewBinding.exchangeAvatar.setFrameImage(getUserInfo().avatar, it.picUrl, it.vggUrl)
                     }else if (it.propType==2){//进场动画
                         mViewBinding.mEnterRoomBannerView.visibility= View.VISIBLE
                         mViewBinding.mEnterRoomBannerView.showEnterRoomData(
                             EnterRoomAnimBean(
                                 getUserInfo().nickname, getUserInfo().avatar, it.vggUrl,it.mountVggUrl,


                             )
                         )
                         // Any animation already on the view is stopped before the mount URL is
                         // loaded; without a mount URL the car animation stays hidden.
                         if (!it.mountVggUrl.isNullOrEmpty()){
                             mViewBinding.carSvga.visibility= View.VISIBLE
                             SvgaUtil.stopSvga(mViewBinding.carSvga)
                             SvgaUtil.startSvgaUrl(mViewBinding.carSvga,it.mountVggUrl)

                         }
                     }else if (it.propType==4){
                         mViewBinding.exchangeImg.visibility = View.VISIBLE
                         ImageLoader.loadImage(context,it.picUrl,mViewBinding.exchangeImg)
                     }else if (it.propType==6){
                         mViewBinding.exchangeImg.visibility = View.VISIBLE
                         ImageLoader.loadImage(context,it.picUrl,mViewBinding.exchangeImg)
                     }
                 }
             }
    }

    /**
     * Reads the current session user from the service registry on each call, so the banner branch
     * fetches it once per field it uses.
     */
    private fun getUserInfo(): UserInfo {
        return SC.get(IUserSvr::class.java).userSession.userInfo
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getContentView(): View {
        mViewBinding = HomeDialogFamilyShopCommonBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

}
