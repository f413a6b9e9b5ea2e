/*
 * Accepts Int values as an observer and takes no action on them.
 */
package com.mobile.room.party

import androidx.lifecycle.Observer

internal class IntObserver : Observer<Int> {
    override fun onChanged(it: Int) {
    }

}
