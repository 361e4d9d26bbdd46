/*
 * Mutable holder for four integer counts, with data-class equality and copy.
 */
package com.teldatro.lib_new_product.bean

data class StatisticDataModel(

    var preparingDepNum: Int,

    var prepareOpenNum: Int,

    var overdueNum: Int,

    var openDepNum : Int
)
