package com.mobile.service.api.user

import java.io.Serializable

/*
* 充值项商品
* */
data class ChargeProduct(
    val recordId: String
):Serializable
