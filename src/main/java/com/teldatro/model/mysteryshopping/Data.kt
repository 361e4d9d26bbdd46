/*
 * Holds one message record; the creation time is kept as text.
 */
package com.teldatro.model.mysteryshopping

/**
 * objectId and objectIds default to null, so callers may omit them.
 */
data class Data(
    var id: Int,
    var objectId: Int? = null,
    var objectIds: String? = null,
    var objectType: String,
    var subId: Int,
    var content: String,
    var title: String,
    var createtimeStr: String
)
