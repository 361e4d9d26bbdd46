/*
 * Data class pairing one list of records with total, size, current and pages counts.
 */
package com.teldatro.model.crm

data class CrmProductSaleData(
    var records: List<ProductSaleRecords>,
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int
)
