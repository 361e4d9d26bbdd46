/*
 * Immutable content with a system prompt and a user prompt, compared by value.
 */
package com.dallalix.teldatro.model

data class HomeAIH5TransDataBean(
    val content: String,
    val sysPrompt: String,
    val userPrompt: String
)
