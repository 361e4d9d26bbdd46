/*
 * Immutable name paired with a mutable checked flag, initially false.
 */
package com.teldatro.model.xinfa

data class NameCheckModel(
    val name: String,
    var isChecked: Boolean = false
)
