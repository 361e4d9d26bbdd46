/*
 * Stores one time slot as two strings plus an integer isDaySpan value.
 */
package com.teldatro.lib_store_home.model

data class BusinessTimesModel(
    var fromTime: String,
    var toTime: String,
    var isDaySpan: Int
)
