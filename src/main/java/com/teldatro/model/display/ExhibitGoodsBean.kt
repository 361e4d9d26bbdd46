/*
 * Pairs a name with an Int drawable, which stays reassignable after construction.
 */
package com.teldatro.model.display

data class ExhibitGoodsBean(
    var drawable:Int,
    val name: String
)
