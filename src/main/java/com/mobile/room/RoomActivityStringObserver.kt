/*
 * Shows each string it receives as a toast, unchanged.
 */
package com.mobile.room

import androidx.lifecycle.Observer
import com.base.ui.BaseToast

class RoomActivityStringObserver : Observer<String> {
    override fun onChanged(it: String) {
        BaseToast.show(it)
    }
}
