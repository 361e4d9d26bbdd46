package com.teldatro.model.im

/** The details of a notification message that opens a shop record: createTime, endTime and deptName (the shop). */
class NotifyMsgDetail(
    var createTime: String?,
    var endTime: String?,
    var deptName: String?
)
