/*
 * Pairs a mutable title string with a mutable integer Tag, compared by value.
 */
package com.teldatro.model.train

data class TabData(var title: String, var Tag: Int)
