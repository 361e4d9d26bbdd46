package com.teldatro.model.electronictag

/**
 * userId	用户id
 * sid	商户id
 * maxRows	每页列表数量
 * currentPage	页码
 * goodsBarCode	搜索-商品条码
 * goodsName	搜索-商品名称
 * pricetagType	搜索-标牌尺寸
 * coorInfoId	搜索-理货员ID
 * statusType	搜索-电子价签状态
 * pricetagColor	搜索-价签颜色
 * pricetagBarcode	搜索-价签条码
 */
data class PriceTagListRequest(
    var userId: String,
    var storeId: String,
    var sid: String,
    var maxRows: Int,
    var currentPage: Int,
    var isEffect: String,
    var goodsBarCode: String,
    var goodsName: String,
    var pricetagType: String,
    var coorInfoId: String,
    var statusType: String,
    var pricetagColor: String,
    var pricetagBarcode: String,
    var isSplit: String,
)
