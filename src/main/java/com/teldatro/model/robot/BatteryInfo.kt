/*
 * Holds three nullable integer battery readings with no defaults, so all three must be passed.
 */
package com.teldatro.model.robot

data class BatteryInfo(
    var charging: Int?,
    var online: Int?,
    var percentage: Int?
)
