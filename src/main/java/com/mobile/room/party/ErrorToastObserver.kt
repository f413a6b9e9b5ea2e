/*
 * Toasts each observed error as its message, a colon, then its code.
 */
package com.mobile.room.party

import androidx.lifecycle.Observer
import com.base.ui.BaseToast
import com.mobile.service.api.BaseErrorData

class ErrorToastObserver : Observer<BaseErrorData> {
    override fun onChanged(it: BaseErrorData) {
        BaseToast.show(it.msg + ":" + it.code)
    }

}
