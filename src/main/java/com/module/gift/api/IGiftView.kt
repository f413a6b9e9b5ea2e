/*
 * Contract for the view that plays gift effects and banners, built by
 * IGiftModuleSvr.createGiftView; room gifts and IM gifts each have their own method.
 */
package com.module.gift.api

import android.view.View
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.gift.GiftMessage

interface IGiftView {

    fun setSitViewList(sitViewList: ArrayList<View>)

    /**
     * 展示礼物动效（房间）
     */
    fun showGiftEffect(giftType: GiftMessage)

    /**
     * im礼物
     */
    fun showImGiftEffect(giftMessage: GiftMessage)


    /**
     * 展示礼物动效道具
     */
    fun showGiftEffectAssets(vggassets: String)

    fun setIsPk(isPk: Boolean)

    /**
     * 动态展示横幅(房间)
     */
    fun startNewBanner(data: GiftBannerBean?)
}
