/*
 * Gathers the fields for placing an order, mostly nullable and null until set.
 */
package com.teldatro.lib_shopping_mall.beans

class PlaceOrderGoodsBean {
    var businessCode: String? = null
    var deliveryType: Int? = null
    var ladingType: Int? = null
    var payType: Int? = null
    var placeOrderType: String? = null
    var receiverMobile: String? = null
    var receiverName: String? = null
    var remark: String? = null
    /**
     * Starts as an empty list, never null, so SKUs can be added directly.
     */
    var skuList:ArrayList<Sku> = ArrayList()
    var storeId:Int = 0
    /**
     * Unlike the other nullable fields, this defaults to 0 rather than null.
     */
    var userAddressId:Int?=0


    class Sku{
        var num:Int = 0
        var skuId:Int = 0
    }
}
