/*
 * Handles a failed paid action by choosing between a wallet dialog, a silver dialog and a plain
 * toast. One show overload decides by BaseErrorData.code, the other by matching the error message
 * text. Both build the same optional prompt from type and money and open the dialogs through the
 * IUserModuleSvr service obtained from SC. Neither overload reads its context parameter.
 */
package com.mobile.common.utils

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.mobile.common.R
import com.mobile.service.api.BaseErrorData
import com.module.user.api.IUserModuleSvr

class NoMoneyUtils {

    companion object{
        fun show(it: BaseErrorData, context: Context,fragmentManager: FragmentManager, type:String?,money:Long?){
            // Code 10305 opens the wallet dialog and 10310 the silver dialog; each returns early,
            // so only other codes reach the toast.
            if(it.code == 10305) {
                var text : String? = null
                // text stays null unless type is one of the three listed strings and money is
                // positive. For example, type "视频" with money 30 formats the video resource with
                // 30; for anything else startWalletDialog receives null.
                if(type !=null && money !=null && money >0){
                    when (type) {
                        "语音" -> {
                            text = String.format(ResUtils.getText(R.string.wallet_dialog_type_audio),money)
                        }
                        "视频" -> {
                            text = String.format(ResUtils.getText(R.string.wallet_dialog_type_video),money)
                        }
                        "聊天" -> {
                            text = String.format(ResUtils.getText(R.string.wallet_dialog_type_chat),money)
                        }
                    }
                }
                SC.get(IUserModuleSvr::class.java).startWalletDialog(fragmentManager,text)
                return
            }else if(it.code == 10310){
                SC.get(IUserModuleSvr::class.java).showSilverDialog(fragmentManager)
                return
            }

            // Other codes with an empty or null msg show nothing at all.
            if(!TextUtils.isEmpty(it.msg))
                BaseToast.show(it.msg)
        }

        fun show(msg:String,context: Context,fragmentManager: FragmentManager, type:String?,money:Long?){

            // Only these three exact message strings count as insufficient balance; any other
            // text, including differently worded messages, falls through to the toast.
            if(msg =="Insufficient Balance"||msg =="Không đủ số dư tài khoản"||msg =="账户余额不足") {
                var text : String? = null
                if(type !=null && money !=null && money >0){
                    when (type) {
                        "语音" -> {
                            text = String.format(ResUtils.getText(R.string.wallet_dialog_type_audio),money)
                        }
                        "视频" -> {
                            text = String.format(ResUtils.getText(R.string.wallet_dialog_type_video),money)
                        }
                        "聊天" -> {
                            text = String.format(ResUtils.getText(R.string.wallet_dialog_type_chat),money)
                        }
                    }
                }
                SC.get(IUserModuleSvr::class.java).startWalletDialog(fragmentManager,text)
                return
            }
            BaseToast.show(msg)
        }
    }

}
