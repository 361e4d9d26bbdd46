/*
 * Per-shop visit score row; actualScore is nullable while averageShop is not.
 */
package com.teldatro.model.ungroup

class SecretVisitsData {
    var averageShop: Float = 0.toFloat()
    var shopRanId: Int = 0
    var shopName: String = ""
    var actualScore: Float? = 0f
}
