/*
 * Immutable popup message with type and group codes, a Window to display and object references.
 * Only the last six fields may be null.
 */
package com.teldatro.result

data class ScreenPop(
    val msgTypeCode: String,
    val msgGroupCode: String,
    val window: Window,
    val id: String,
    val objectId : Long?,
    val objectIds: String?,
    val subId: Int?,
    val description: String?,
    val refId: String?,
    val jsonData: String?
)
