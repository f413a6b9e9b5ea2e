/*
 * Casts each observed value to Number and forwards its Int to onChanged(Int).
 */
package com.mobile.room.party

import androidx.lifecycle.Observer

class IntEventObserver : Observer<Any> {
    override fun onChanged(it: Any) {
        return onChanged((it as Number).toInt())
    }

    fun onChanged(it: Int) {}

}
