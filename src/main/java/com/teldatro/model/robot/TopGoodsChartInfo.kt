/*
 * Holds one dated entry of goods rows, each defaulting to an empty mutable list.
 */
package com.teldatro.model.robot

data class TopGoodsChartInfo(var date: String ?=null,
                             var goodsList : MutableList<TopGoodsInfo> ? = mutableListOf()
)
