@file:JvmName("GlobalDataKt")

package com.mobile.service.api.data

import com.mobile.service.api.gift.GiftBannerBean
import com.dalvenix.core.log.L

/**
 * Adds under a lock on the list itself.
 */
fun addToList(item: GiftBannerBean) {
    synchronized(GlobalData.list) {
        GlobalData.list.add(item)
    }
}

/**
 * Returns the live shared list, not a copy, and reads it without the lock.
 */
val listItems: List<GiftBannerBean>
    get() {
        L.info("全服数据 ${GlobalData.list.size}")
        return GlobalData.list
    }

/**
 * Guards only against an empty list; a position outside the range still throws. Runs under the
 * lock used by addToList.
 */
fun removeAtList(position: Int) {
    synchronized(GlobalData.list) {
        if (GlobalData.list.size > 0) GlobalData.list.removeAt(position)
    }
    L.info("全服数据--删除 ${GlobalData.list.size}")
}
