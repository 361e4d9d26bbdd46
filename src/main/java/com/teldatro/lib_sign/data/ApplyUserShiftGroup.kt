/*
 * Describes a shift group by id and type, with its shift templates and its member users in mutable
 * lists.
 */
package com.teldatro.lib_sign.data

data class ApplyUserShiftGroup(
    var id: Int,
    var shiftType: Int,
    var shiftTemplates: MutableList<ShiftTemplate>,
    var shiftUsers: MutableList<ShiftGroupUser>
)
