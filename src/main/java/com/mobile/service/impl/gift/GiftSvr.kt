/*
 * On start, builds one GiftSession and passes it to a new GiftMgr, so the manager and
 * getGiftSession share the same session. Both fields are lateinit, so either getter throws until
 * onStart has run.
 */
package com.mobile.service.impl.gift

import com.base.core.service.AbsXService
import com.base.core.service.IXService
import com.mobile.service.api.gift.IGiftMgr
import com.mobile.service.api.gift.IGiftSession
import com.mobile.service.api.gift.IGiftSvr

class GiftSvr : AbsXService(), IGiftSvr {

    private lateinit var mGiftMgr: IGiftMgr
    private lateinit var mGiftSession: IGiftSession

    override fun getGiftMgr(): IGiftMgr {
        return mGiftMgr
    }

    override fun getGiftSession(): IGiftSession {
        return mGiftSession
    }

    override fun onStart(vararg args: IXService) {
        super.onStart(*args)

        mGiftSession = GiftSession()

        mGiftMgr = GiftMgr(mGiftSession)
    }
}
