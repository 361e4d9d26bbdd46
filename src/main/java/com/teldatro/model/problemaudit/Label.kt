/*
 * Pairs a numeric label id with its name; equality compares both.
 */
package com.teldatro.model.problemaudit

data class Label(
    val labelId: Int,
    val labelName: String
)
