/*
 * Entry point handing out the gift session and gift manager.
 */
package com.mobile.service.api.gift;

public interface IGiftSvr {
    IGiftSession getGiftSession();

    IGiftMgr getGiftMgr();
}
