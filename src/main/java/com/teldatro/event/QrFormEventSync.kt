/*
 * Immutable data class of two ids; equality and hashing use both.
 */
package com.teldatro.event

data class QrFormEventSync(val templateId: Int, val userSubmitId: Int)
