/*
 * Holds a goods search total and its changeable list of result records.
 */
package com.teldatro.model.display

data class GoodsSearchBean(
    val total: Int,
    var records:List<GoodsSearchRecords>
)
