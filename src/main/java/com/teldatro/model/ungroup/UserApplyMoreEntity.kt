/*
 * Mutable record with no logic: each String and List property starts as null and each Int or Long
 * as 0 until a caller sets it, so readers must check for null before use.
 */
package com.teldatro.model.ungroup

class UserApplyMoreEntity {

    var applyUsers: List<Approver4ApplyRequestEntity>? = null

    var applystate: Int = 0
    var nodeid: String? = null
    var createTime: String? = null
    var signUrl: String? = null

    var approverList: List<ApproverEntity>? = null
    var userid: String? = null
    var username: String? = null
    var leaveTypeName: String? = null
    var leavetype: Int = 0
    var endTime: String? = null
    var starttime: String? = null
    var leaveid: String? = null
    var taskid: String? = null


    var path: String? = null
    var retroactivetime: String? = null
    var afterTime: String? = null
    /**
     * A number, not a String like the other time fields; unset, it reads 0.
     */
    var changeDate: Long = 0
    var ruleType: Int = 0
    var signAddressName: String? = null

    // 考勤的
    var changeType: Int = 0
    var retroactiveid: String? = null
    var more: String? = null
    var changeUserName: String? = null
    var sourceTemplateName: String? = null
    var targetTemplateName: String? = null

    var ovoId: String? = null


}
