/*
 * Holds one location node: its code, names, parent code and nested children.
 */
package com.teldatro.widget.picker

data class LocationEx(
    var code: String,
    var name: String,
    var shortName: String,
    var child: List<LocationEx>,
    var pcode: String
)
