/*
 * Integer codes 1 to 3 for a course's progress, using the same values as the attachment statuses.
 */
package com.teldatro.train.player.constants

object MaterialCourseFinishStatus {
    //未开始
    const val COURSE_STATUS_NOT_START = 1

    //进行中
    const val COURSE_STATUS_DOING = 2

    //完成
    const val COURSE_STATUS_FINISH = 3
}
