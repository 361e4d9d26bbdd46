/*
 * Holds one goods item's name, barcode, image, price, count and objLayer/objLocation placement.
 */
package com.teldatro.model.robot

data class RobotGoodsDetailInfo(
    var goodsId: Int? = null,
    var goodsName: String? = "",
    var barcode: String? = "",
    var img: String? = "",
    var price: Float? = null,
    var num: Int? = null,
    var objLayer: Int? = null,
    var objLocation: Int? = null
)
