/*
 * Carries a label name and integer status, plus an optional label string.
 */
package com.teldatro.model.problemaudit

data class NewLabel(
    val labelStr: String?,
    val labelName: String,
    val labelStatus: Int
)
