/*
 * Describes one goods entry whose prices are kept as String and whose bindNum is an Int, and it
 * can be written with Java serialization.
 */
package com.teldatro.model.electronictag

import java.io.Serializable

/**
 * Serializable needs every property to be serializable too; String and Int both are, and no
 * property may be null.
 */
data class GoodsBean(
        /**
         * goodsInfoId : 454803
         * bindNum : 0
         * memberPrice : 0
         * promotionPrice : 0
         * discountPrice : 0
         * updateTime :
         * goodsPrice : 0
         * storeName :
         * goodsCode :
         * goodsName : 测试
         * goodsBarcode : 6921734902255
         */

        var goodsInfoId: String,
        var bindNum: Int,
        var memberPrice: String,
        var promotionPrice: String,
        var discountPrice: String,
        var updateTime: String,
        var goodsPrice: String,
        var storeName: String,
        var goodsCode: String,
        var goodsName: String,
        var goodsBarcode: String
) : Serializable
