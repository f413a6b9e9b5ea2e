/*
 * Holds a product id, order number and a mutable price; toString labels the first two skuId and
 * orderId and leaves out the price.
 */
package com.mobile.service.api.user

class GooglePayParams(
    val productId: String,
    val orderNo: String,
    var productPrice: String
) {

    override fun toString(): String {
        return "GooglePayParams(skuId='$productId', orderId=$orderNo)"
    }
}
