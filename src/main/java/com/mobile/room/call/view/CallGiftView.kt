/*
 * Shows gift effects that arrive as IM messages during a call. It inflates a container and has the
 * gift module service create an IGiftView bound to it once. showGift decodes a custom message's
 * JSON payload into a GiftMessage and passes it to that view, depending on the message's route.
 * Messages that are not custom are ignored, and any failure while decoding or showing is caught
 * and logged.
 */
package com.mobile.room.call.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.base.core.service.SC
import com.mobile.room.R
import com.mobile.room.databinding.CallViewGiftBinding
import com.mobile.service.api.gift.GiftMessage
import com.module.gift.api.IGiftModuleSvr
import com.module.gift.api.IGiftView
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.v2.V2TIMMessage

/**
 *IM 礼物展示
 */
class CallGiftView(context: Context) : LinearLayout(context) {
    private lateinit var mViewBinding: CallViewGiftBinding

    /** 礼物特效视图 */
    private var mIGiftView: IGiftView? = null

    init {
        mViewBinding =
            CallViewGiftBinding.bind(LayoutInflater.from(context).inflate(R.layout.call_view_gift, this))
        initView()
    }

    /** 初始化礼物布局 */
    private fun initView() {
        // Creates the effect view only once, bound to the mGiftBvs container.
        if (mIGiftView == null) {
            mIGiftView = SC.get<IGiftModuleSvr>(IGiftModuleSvr::class.java)
                .createGiftView(getContext(), mViewBinding.mGiftBvs)
        }
    }

    /** 展示礼物 */
    fun showGift(it: V2TIMMessage) {
        // The custom payload is UTF-8 JSON whose "route" selects the handling and whose "data"
        // field is parsed as a GiftMessage.
        if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                val customElemJSON = it.customElem.data
                val customElemData = String(customElemJSON, Charsets.UTF_8)
                val customElemMap = Json(customElemData)
                val data = customElemMap.str("data")
                val route = customElemMap.str("route")
                val message =
                    JsonParserUtil.parseJsonObject(data, GiftMessage::class.java)
                // The double route is always shown; the plain route is skipped when
                // isClickEffectResult is true. Any other route is dropped.
                if ("sendGiftDoubleMsgRoute" == route) {
                    mIGiftView?.showImGiftEffect(message)
                } else if ("sendGiftMsgRoute" == route) {
                    if (mIGiftView != null && !message.isClickEffectResult) {
                        mIGiftView!!.showImGiftEffect(message)
                    }
                }
            } catch (e: Exception) {
                // Any exception from decoding, parsing or showing is logged under the
                // "CallActivity" tag and the message is dropped.
                L.error("CallActivity", "custom json exception: ",e)
            }
        }
    }
}
