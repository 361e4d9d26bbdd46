/*
 * Pairs a month count with a monthly target, both as integers.
 */
package com.teldatro.lib_open_shop.bean

data class OpenShopMonthTarget(
    var monthCount: Int,
    var monthTarget: Int
) {
}
