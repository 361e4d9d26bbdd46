/*
 * Read-only pairing of an id with its count; neither field can be reassigned.
 */
package com.teldatro.model.certificate

data class StatusNumber( val id: Int,
val count: Int)
