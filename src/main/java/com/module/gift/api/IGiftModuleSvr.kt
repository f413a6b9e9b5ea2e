/*
 * Entry points of the gift module: it registers gift holders, creates an IGiftView over a
 * BaseViewStub, and opens the gift dialog through a FragmentManager.
 */
package com.module.gift.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.base.ui.widget.BaseViewStub
import com.mobile.service.api.gift.GiftSelectEventBean

interface IGiftModuleSvr {
    fun registerGiftHolder()

    fun createGiftView(context: Context, stubView: BaseViewStub): IGiftView
    fun showGiftDialog(
        uid: Long,
        nick: String,
        avatar: String,
        isSingle : Boolean,
        isIm: Boolean,
        selectEventBean: GiftSelectEventBean,
        manager: FragmentManager
    )

    /**
     * Takes the same parameters as the previous overload, plus gifId.
     */
    fun showGiftDialog(
        uid: Long,
        nick: String,
        avatar: String,
        isSingle : Boolean,
        isIm: Boolean,
        selectEventBean: GiftSelectEventBean,
        manager: FragmentManager,
        gifId : Int
    )

    /**
     * Shortest overload, taking only the manager and the selection event, with no recipient
     * fields.
     */
    fun showGiftDialog(
        manager: FragmentManager,
        selectEventBean: GiftSelectEventBean
    )

}
