/*
 * Immutable option holding an Int image value, label text and checked flag.
 */
package com.teldatro.model.im

data class StyleModel(val img: Int, val text: String, val checked: Boolean)
