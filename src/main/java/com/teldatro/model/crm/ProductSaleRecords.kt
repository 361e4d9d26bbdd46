/*
 * Sale summary for one product name, with highest, current and lowest prices, two expiry values
 * and a total count, all Int.
 */
package com.teldatro.model.crm

data class ProductSaleRecords(

        var productName: String,
        var highestPrice: Int,
        var highExpiry: Int,
        var price: Int,
        var lowestPrice: Int,
        var lowExpiry: Int,
        var totalCount: Int
)
