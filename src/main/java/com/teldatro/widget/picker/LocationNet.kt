/*
 * Holds a location as an id paired with its display text.
 */
package com.teldatro.widget.picker

data class LocationNet(
    var id: String,
    var text: String
)
