/*
 * Immutable name and code pair that the data class compares by both values.
 */
package com.teldatro.model.conversation

data class MsgGroup(val name: String, val code: String)
