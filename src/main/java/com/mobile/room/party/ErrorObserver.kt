/*
 * Reports each observed error both as a toast and in the log.
 */
package com.mobile.room.party

import androidx.lifecycle.Observer
import com.base.ui.BaseToast
import com.mobile.service.api.BaseErrorData
import com.dalvenix.core.log.L

internal class ErrorObserver : Observer<BaseErrorData> {
    override fun onChanged(it: BaseErrorData) {
        // msg "Timeout" with code 504 shows "Timeout:504".
        BaseToast.show(it.msg + ":" + it.code)
        L.info("msg:  " + it.msg + "   :   " + it.code)
    }

}
