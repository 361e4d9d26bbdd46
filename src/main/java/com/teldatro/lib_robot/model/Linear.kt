/*
 * Holds nullable x, y and z values, each defaulting to 0.0.
 */
package com.teldatro.lib_robot.model

data class Linear(
    var x: Double? = 0.0,
    var y: Double? = 0.0,
    var z: Double? = 0.0
)
