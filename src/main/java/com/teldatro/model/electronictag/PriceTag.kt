/*
 * Holds one electronic price tag record: the tag's codes, barcode and identifier, plus its goods,
 * store, coordinator and update time, all as mutable strings.
 */
package com.teldatro.model.electronictag

data class PriceTag(
    var pricetagCodeName: String,
    var electricityStatistics: String,
    var storeName: String,
    var updateTime: String,
    var goodsCode: String,
    var coordinatorName: String,
    var goodsName: String,
    var goodsBarcode: String,
    var pricetagCode: String,
    var pricetagBarcode: String,
    var pricetagIdentify: String,
)
