/*
 * Holds one message entry with a fixed integer type, a reassignable integer id and four nullable
 * text fields.
 */
package com.teldatro.model.problemaudit

data class AuditMsgListBean(
    val type: Int,
    var checkTaskLogId: Int,
    var applicationName: String?,
    var createTime: String?,
    var deptName: String?,
    var labelNames: String?
)
