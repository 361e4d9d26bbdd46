/*
 * Serializable holder for one task's picture or video entry, carrying start and end times both as
 * numbers and as display strings, plus its attachments.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskPicDetailBean : Serializable {
    var taskStatus: Int = 0
    @JvmField
    var isExpired: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var startTimeStr: String = ""
    var endTimeStr: String = ""
    var isSelect: Boolean = false //是否选中
    var isVideo: Boolean = false //是否视频
    var taskId: Int = 0
    var taskName: String = ""
    var taskAttach: List<TaskAttach> = ArrayList()
}
