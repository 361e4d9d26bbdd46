/*
 * Pairs fixed label text with a checked flag; use copy() to toggle it.
 */
package com.teldatro.model.im

data class RatioModel(val text: String,val checked:Boolean)
