/*
 * Shows each observed string unchanged as a toast.
 */
package com.mobile.room.party

import androidx.lifecycle.Observer
import com.base.ui.BaseToast

class ToastObserver : Observer<String> {
    override fun onChanged(it: String) {
        BaseToast.show(it)
    }

}
