/*
 * Describes one purchasable variant of a product as mutable properties; it is Serializable, which
 * needs every field type, including the ArrayList of strings, to be serializable too.
 */
package com.teldatro.lib_shopping_mall.beans

import java.io.Serializable

class ProductSkuBean: Serializable {
    var id: Int? = 0
    var skuId: Int? = 0
    var stock: Int? = 0 /*库存*/
    var allstock: Int? = 0 /*可用库存*/
    var enterpriseGoodsId: Int? = 0 /*所属商品id（公共实体）*/
    var originalPrice: Double? = 0.0
    /**
     * Unlike originalPrice, price is never null and defaults to 0.0.
     */
    var price: Double = 0.0  /*售价*/
    var img: String? = ""
    var isGrounding: Boolean? = false
    var name: String? = ""
    var spec: String? = ""
    var activityId: Int? = 0
    var stockFlag: Int? = 0
    var limitFlag: Int? = 0 /*限购标识（0=无限制,1=有限购数量,2=无限购数量）*/
    var eisGrounding: Boolean? = false /*sku是否已下架*/
    var storeSkuId: Int = 0 /*门店skuId*/
    var specList: ArrayList<String>? = null /*规格类型 string*/
    var joinedActivity: Boolean = false /*是否参与活动*/
}
