package com.teldatro.lib_robot.model

/**
 * Three-axis vector whose components default to 0.0 but are nullable.
 */
data class Angular(
    var x: Double? = 0.0,
    var y: Double? = 0.0,
    var z: Double? = 0.0
)
