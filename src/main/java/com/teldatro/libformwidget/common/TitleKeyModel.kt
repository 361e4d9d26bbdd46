/*
 * Immutable pair of a title and a key, with data-class equality.
 */
package com.teldatro.libformwidget.common

data class TitleKeyModel(
    val title: String,
    val key: String
)
