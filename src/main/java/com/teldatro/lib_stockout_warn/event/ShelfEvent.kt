/*
 * Pairs a list of shelf ids with a single shelf names string.
 */
package com.teldatro.lib_stockout_warn.event

class ShelfEvent(
    var shelfIds: List<Int>,
    var shelfNames: String
)
