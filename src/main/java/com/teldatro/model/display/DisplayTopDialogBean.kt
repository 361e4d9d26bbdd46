/*
 * Pairs an Int drawable value with a name; both are required.
 */
package com.teldatro.model.display

data class DisplayTopDialogBean(
    val drawable: Int,
    val name: String
)
