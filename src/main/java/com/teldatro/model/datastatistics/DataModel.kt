/*
 * Holds one store's ranking row; every field has a non-null default, so missing values read as
 * zero or empty.
 */
package com.teldatro.model.datastatistics

class DataModel {
    /**
     * number : 2
     * paymentOrderNum : 417
     * placeOrderUserNum : 296
     * salesVolume : 5673200
     * storeName : aa
     */
    var number = 0
    var paymentOrderNum = 0
    var placeOrderUserNum = 0
    var salesVolume = 0.0
    var storeName: String = ""
}
