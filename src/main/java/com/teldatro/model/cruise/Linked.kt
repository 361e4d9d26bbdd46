/*
 * Mutable pairing of user ids with a score, defaulting to an empty list and zero.
 */
package com.teldatro.model.cruise

data class Linked(
    var userIds: List<Int>? = ArrayList(),
    var score: Float? = 0.0F
)
