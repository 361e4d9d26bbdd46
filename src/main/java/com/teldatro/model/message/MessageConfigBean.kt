/*
 * Top-level message-type setting that groups its Child entries.
 */
package com.teldatro.model.message

import java.io.Serializable

/**
 * Unlike Child, childList is non-null here and every field is read-only.
 */
data class MessageConfigBean(
    val childList: List<Child>,
    val messageTypeId: Int,
    val name: String,
    val noDisturbingFlag: Int,
    val receiveMessageFlag: Int,
    val importanceFlag: Int
):Serializable
