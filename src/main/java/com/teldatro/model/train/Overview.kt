/*
 * Immutable per-date record of login and study user counts.
 */
package com.teldatro.model.train

data class Overview(
    val date: String,
    val loginUsers: Int,
    val studyUsers: Int
)
