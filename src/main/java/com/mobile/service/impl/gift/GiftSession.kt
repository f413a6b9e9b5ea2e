/*
 * Holds the gift list and the cached SVGA list together in one Data object. The getters return the
 * live lists, and reset swaps in a fresh Data, so a list fetched before a reset stays the old one.
 */
package com.mobile.service.impl.gift

import com.mobile.service.api.chat.GiftSvgaCache
import com.mobile.service.api.gift.GiftItem
import com.mobile.service.api.gift.IGiftSession

class GiftSession : IGiftSession {

    private class Data {
        val mGiftData = ArrayList<GiftItem>()
        val mSvgaData = ArrayList<GiftSvgaCache>()
    }

    private var mData: Data? = null

    init {
        // Runs reset during construction so mData is set before either getter's !! can run.
        reset()
    }

    override fun getGiftList(): ArrayList<GiftItem> {
        return mData!!.mGiftData
    }

    override fun getSvgaList(): List<GiftSvgaCache> {
        return mData!!.mSvgaData
    }

    fun reset() {
        mData = Data()
    }
}
