/*
 * Groups the user, store, enterprise, goods and price-tag QR code fields of one request; only
 * storeId and goodsInfoId accept null.
 */
package com.teldatro.model.electronictag

data class BindTagRequest(
    /**
     * 用户id
     */
    var userId: String,

    /**
     * 门店id
     */
    var storeId: String?,

    /**
     * 企业id
     */
    var sid: String,

    /**
     * 商品信息id
     */
    var goodsInfoId: String?,

    /**
     * 电子价签二维码
     */
    var pricetaggBarcode: String,

    /**
     * 商品条码
     */
    var goodsBarcode: String
)
