/*
 * Holds the parts of a schedule time; each is nullable and defaults to 0.
 */
package com.teldatro.model.robot

data class RobotTimeInfo(
    var hour: Int? = 0,
    var month: Int? = 0,
    var weekDay: Int? = 0,
    var weekNum: Int? = 0
)
