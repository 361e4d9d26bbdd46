/*
 * Lists the four kinds a FilterItem can be tagged with.
 */
package com.teldatro.floor.lib_home_data_floor.adapter

enum class FilterType {
    INSPECTION_WAY,
    TEMPLATE,
    DATE,
    STORE_STATUS
}
