/*
 * Mutable nullable name and bar code, plus an optional LocationBean of integer bounds.
 */
package com.teldatro.model.goodstrain

data class GoodsRecognitionBean(
    var name: String?,
    var barCode: String?,
    var location: LocationBean?
)
