/*
 * Mutable pair of nullable name and URL strings, compared by value as a data class.
 */
package com.teldatro.model.goodstrain

data class TrainUrlBean(
    var name:String?,
    var url:String?
)
