/*
 * Wraps a mutable RecordData list, which must be supplied at construction and cannot be null.
 */
package com.teldatro.model.crm

data class CrmCostCenterGoodsListInfo(
    var records: MutableList<RecordData>
)
