/*
 * Wires up the gift feature: it builds the gift effect view into a view stub, registers a gift
 * talk holder with the room module looked up through SC, and opens GiftDialogFragment with its
 * inputs packed into a Bundle. The three showGiftDialog overloads differ only in which argument
 * keys they fill. The first passes just selectEventBean. The second adds uid, nick, avatar, isIm
 * and isSingle. The third also adds selectGiftId. The key strings are literals repeated in each
 * overload, so renaming one means changing all three.
 */
package com.mobile.gift

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.base.core.service.AbsXService
import com.base.core.service.SC
import com.base.ui.widget.BaseViewStub
import com.mobile.gift.effect.GiftView
import com.mobile.service.api.gift.GiftSelectEventBean
import com.mobile.service.api.room.RoomTalkType
import com.module.gift.api.IGiftModuleSvr
import com.module.gift.api.IGiftView
import com.module.room.api.IRoomModuleSvr

import java.lang.ref.WeakReference

/**
 * 描述 ：Application -> 送礼模块
 */
class GiftModuleSvr : AbsXService(), IGiftModuleSvr {
    /**
     * Builds a new GiftView, installs it into the stub with setStubView, and then calls
     * startNewBanner(null) on it before returning it as an IGiftView.
     */
    override fun createGiftView(context: Context, stubView: BaseViewStub): IGiftView {
        val reference = WeakReference(context)
        val giftView = GiftView(reference.get())
        stubView.setStubView(giftView)
        giftView.startNewBanner(null)
        return giftView
    }

    override fun registerGiftHolder() {
        // Each call creates a fresh GiftTalkHolder and registers it under ROOM_TALK_GIFT with
        // whatever IRoomModuleSvr SC returns.
        SC.get(IRoomModuleSvr::class.java).registerRoomTalk(RoomTalkType.ROOM_TALK_GIFT,GiftTalkHolder())
    }

    override fun showGiftDialog(manager: FragmentManager, selectEventBean: GiftSelectEventBean) {
        GiftDialogFragment().run {
            val bundle = Bundle()
            bundle.putSerializable("selectEventBean",selectEventBean)
            this.arguments = bundle
            // Every call creates and shows a new fragment instance with the same tag
            // "GiftDialogFragment".
            this.show(manager,"GiftDialogFragment")
        }
    }

    /**
     * Same as the single-bean overload, but it also passes the target user's identity and the isIm
     * and isSingle flags as arguments.
     */
    override fun showGiftDialog(uid: Long, nick: String, avatar: String, isSingle: Boolean, isIm: Boolean, selectEventBean: GiftSelectEventBean, manager: FragmentManager) {
        GiftDialogFragment().run {
            val bundle = Bundle()
            bundle.putLong("uid",uid)
            bundle.putString("nick",nick)
            bundle.putString("avatar",avatar)
            bundle.putBoolean("isIm",isIm)
            bundle.putBoolean("isSingle",isSingle)
            bundle.putSerializable("selectEventBean",selectEventBean)
            this.arguments = bundle
            this.show(manager,"GiftDialogFragment")
        }
    }

    override fun showGiftDialog(uid: Long, nick: String, avatar: String, isSingle: Boolean, isIm: Boolean, selectEventBean: GiftSelectEventBean, manager: FragmentManager, gifId: Int) {
        GiftDialogFragment().run {
            val bundle = Bundle()
            bundle.putLong("uid",uid)
            bundle.putString("nick",nick)
            bundle.putString("avatar",avatar)
            bundle.putBoolean("isIm",isIm)
            bundle.putBoolean("isSingle",isSingle)
            bundle.putSerializable("selectEventBean",selectEventBean)
            // This is the only overload that preselects a gift, and it does so through the
            // "selectGiftId" key.
            bundle.putInt("selectGiftId", gifId)
            this.arguments = bundle
            this.show(manager,"GiftDialogFragment")
        }
    }
}
