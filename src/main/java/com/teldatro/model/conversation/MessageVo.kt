/*
 * Serializable message snapshot with an optional title, required content and a Long receive time.
 */
package com.teldatro.model.conversation

import java.io.Serializable

data class MessageVo(
    val title: String?,
    val content: String,
    val recTime: Long
): Serializable
