/*
 * Mutable id and name pair for a user, both nullable but given non-null defaults.
 */
package com.teldatro.model.cruise

data class LinkScoreUser(
    var id: Int? = 0,
    var name: String? = ""
)
