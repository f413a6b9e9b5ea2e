/*
 * Shows each received string unchanged as a toast message.
 */
package com.mobile.room.party

import androidx.lifecycle.Observer
import com.base.ui.BaseToast

internal class StringObserver : Observer<String> {

    override fun onChanged(it: String) {
        BaseToast.show(it)
    }

}
