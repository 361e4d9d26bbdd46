/*
 * Immutable pairing of a tag name with its integer score.
 */
package com.teldatro.model.train

data class OralTaskScoreTag(
        val tagName: String,
        val tagScore: Int
)
