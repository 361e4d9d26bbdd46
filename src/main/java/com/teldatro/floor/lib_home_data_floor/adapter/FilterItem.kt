/*
 * Holds one filter entry: its kind, a nullable title and a selected index that defaults to 0.
 */
package com.teldatro.floor.lib_home_data_floor.adapter

data class FilterItem(
    val type: FilterType,
    var title: String?,
    var selectedIndex: Int = 0
)
