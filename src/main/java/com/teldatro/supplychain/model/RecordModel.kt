package com.teldatro.supplychain.model

/**
 * One industry an enterprise of the supply chain is filed under; its name is shown as a tag.
 */
data class RecordModel(var name: String)
