/*
 * Mutable task record: open and prepare times as Long, progress as strings, plus project and time
 * counts.
 */
package com.teldatro.lib_open_shop.bean

class OpenTaskBean {
    var id = ""
    var depName: String? = null
    var dateProgress = ""
    var openTime: Long = 0
    var prepareTime: Long = 0
    var state = 0
    var taskProgress = ""

    var projectTotalNum = 0
    var projectFinishNum = 0
    var totalTime = 0
    var useTime = 0

}
