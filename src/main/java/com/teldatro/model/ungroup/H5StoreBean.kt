/*
 * Store record holding an id, a name and a time zone value.
 */
package com.teldatro.model.ungroup

data class H5StoreBean(
        var id: Int,
        var name: String,
        var timeZone: Int
)
