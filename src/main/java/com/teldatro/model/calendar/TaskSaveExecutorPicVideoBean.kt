/*
 * Serializable media entry with a url, a surfacePlot string, 1/0 flags for picture and video, a
 * selection state and an id.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskSaveExecutorPicVideoBean : Serializable {
    var url = ""
    var surfacePlot = ""
    @JvmField
    var isPicture //    是否是图片 1-是，0-否
            = 0
    var select = false //是否被选中
    @JvmField
    var isVideo //    是否是视频 1-是，0-否
            = 0
    var id = 0
}
