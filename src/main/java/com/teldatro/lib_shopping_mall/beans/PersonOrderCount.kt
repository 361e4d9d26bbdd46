/*
 * Two non-null order counts for one person, compared by value as a data class.
 */
package com.teldatro.lib_shopping_mall.beans

data class PersonOrderCount(
    /*待支付*/
    var toBePendingPayment:Int,
    /*待收货*/
    var toBeReceived:Int
)
