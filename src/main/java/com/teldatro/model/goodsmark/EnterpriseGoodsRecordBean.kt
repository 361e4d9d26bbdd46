/*
 * Wraps a read-only List of EnterpriseGoodsRecord entries in a single non-null records field.
 */
package com.teldatro.model.goodsmark

data class EnterpriseGoodsRecordBean(
    val records: kotlin.collections.List<EnterpriseGoodsRecord>
)
