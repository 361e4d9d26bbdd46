/*
 * Immutable popup display text: content, pic and title, all required.
 */
package com.teldatro.result

data class Window(
    val content: String,
    val pic: String,
    val title: String
)
