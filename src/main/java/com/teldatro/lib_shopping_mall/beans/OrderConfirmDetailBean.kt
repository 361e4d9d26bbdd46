/*
 * Serializable class whose fields all have defaults, so it is built empty and filled later.
 */
package com.teldatro.lib_shopping_mall.beans

import java.io.Serializable

class OrderConfirmDetailBean : Serializable{
    var goodsId = 0
    var isSku = 0
    var num = 0
    var storeId = 0
    var userAddressId = 0
    var productSku = ProductSkuBean()
    var goodsName = ""
}
