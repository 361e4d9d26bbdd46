package com.teldatro.model.cruise

import java.io.Serializable

/**
 * A duration split into hour, minute and second (DateChangeUtils.formatSecondsTime), shown as the
 * inspection's elapsed time; all 0 for a new task.
 */
class DateTimeResult : Serializable {
    var hour: Int = 0
    var minute: Int = 0
    var second: Int = 0
}
