/*
 * Shows each error it receives as a toast in the form msg:code.
 */
package com.mobile.room

import androidx.lifecycle.Observer
import com.base.ui.BaseToast
import com.mobile.service.api.BaseErrorData

class RoomActivityErrorObserver : Observer<BaseErrorData> {
    override fun onChanged(it: BaseErrorData) {
        BaseToast.show("${it.msg}:${it.code}")
    }
}
