/*
 * Groups an AiExhibitVO with nullable result, status, URL, product-list and area fields plus four
 * non-null Ints; only picUrl is reassignable.
 */
package com.teldatro.model.display

data class ExhibitComparisonBean(
    val aiExhibitVO: AiExhibitVO,
    val detectResult:String?,
    val detectStatus:Int?,
    val numsStatus:Int?,
    var picUrl:String?,
    val productLogList: List<Product>?,
    val quaArea:String?,
    val spacingStatus:Int?,
    val ynum:Int,
    val nnum:Int,
    val lnum:Int,
    val mnum:Int
)
