/*
 * Receives Int values and ignores every one.
 */
package com.mobile.room

import androidx.lifecycle.Observer

class RoomActivityIntObserver : Observer<Int> {
    override fun onChanged(it: Int) {

    }
}
