package com.teldatro.event.cruiseshop

/**
 * Data class whose equality covers all five values; only mClassName can be reassigned.
 */
data class CruiseRevocationEvent(
    val taskId: Int,
    val checkType: Int?,
    val progress: String?,
    val action: String?,
    var mClassName: String?
)
