/*
 * Groups nullable exam figures, where paperUserNum, passNum, passRate and depRinking each pair
 * with a field ending in Rate.
 */
package com.teldatro.lib_store_home.model

data class ExamDataStaticModel(
    var paperUserNum: Int?,
    var paperUserNumRate: Double?,
    var passNum: Int?,
    var passNumRate: Double?,
    var passRate: Double?,
    var passRateRate: Double?,
    var depRinking: Int?,
    var depNum: Int?,
    var depRinkingRate: Int?
)
