/*
 * Immutable id, title and content, compared by value as a data class.
 */
package com.dallalix.teldatro.model

data class HomeAIH5DataBean(
    val id: Int,
    val title: String,
    val content: String
)
