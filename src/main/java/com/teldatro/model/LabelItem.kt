/*
 * Pairs a display label with its value; isChecked may be null.
 */
package com.teldatro.model

data class LabelItem constructor(
    var label: String,
    var value: String,
    var isChecked: Boolean?
)
