/*
 * Holds EnterpriseRecord entries in records; the list itself is non-null, though its entries'
 * optional fields may not be.
 */
package com.teldatro.model.goodsmark

data class EnterpriseRecordBean(
    val records: kotlin.collections.List<EnterpriseRecord>
)
