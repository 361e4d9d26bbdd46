/*
 * Mutable data class of courier name and phone, actual and expected delivery times as strings, and
 * a flag with its content.
 */
package com.teldatro.model.saleordermanage

data class InstanceOrderInfo(
        var courierName: String,
        var couriePhone: String,
        var flag: Int,
        var actualDeliveryTime: String,
        var expectedDeliveryTime: String,
        var flagContent: String
)
