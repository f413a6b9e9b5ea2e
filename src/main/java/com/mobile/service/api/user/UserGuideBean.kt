package com.mobile.service.api.user

import com.mobile.service.api.gift.GiftMessage

/**
 * Every field is required and gift is non-null. Prices and gift counts are strings, while
 * amountLong and goldAmount are numeric, so convert them before doing any math.
 */
data class UserGuideBean(
    var chargeProdId:String,//充值产品ID
    var prodName:String,//充值产品名称
    var amount:String,//充值产品价格
    var amountLong:Long,//充值产品价格倍数
    var amountUsd:String,//充值产品美元价格
    var goldAmount:Long,//充值产品钻石
    var giftGoldNum:String,//赠送钻石
    var firstGiftGoldNum:String,//首充赠送钻石
    var chargeCount:String,//充值次数
    var rewardDiamond:Double,//钻石比例
    var gift: GiftMessage//首次赠送礼物
)
