package com.mobile.service.api.gift

/**
 * Splits gift access into session data and manager actions.
 */
interface IGiftSvr {
    fun getGiftSession(): IGiftSession

    fun getGiftMgr(): IGiftMgr
}
