package com.teldatro.lib_sign.data

/**
 * Describes a shift-group member by id and display name, with a nullable scheduling-date template.
 */
data class ShiftGroupUser(
    var showName: String,
    var id: Int,
    var shiftUserSchedulingDate: ShiftUserDateTemplate?
)
