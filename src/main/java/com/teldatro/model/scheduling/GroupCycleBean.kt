package com.teldatro.model.scheduling

import java.io.Serializable

/**
 * A shift cycle of a cycle-shift attendance group (shiftGroupCycleVos): its name and one shift per
 * day of the cycle (cycleDetails; the cycle length is their count). Serializable: passed between the
 * cycle screens.
 */
class GroupCycleBean : Serializable {
    var name: String? = null
    var cycleDetails: MutableList<ShiftDetailBean?>? = null
}
