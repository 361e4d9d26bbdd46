/*
 * Describes a weekday range, weekDayFrom to weekDayTo, and its time slots.
 */
package com.teldatro.lib_store_home.model

data class BusinessTimePeriodModel(
    var weekDayFrom: Int,
    var weekDayTo: Int,
    var multipleList: MutableList<BusinessTimesModel>
)
