/*
 * Serializable report for a department within an enterprise, with creation, acceptance and
 * safeguard start and end times kept as strings, plus text content, a remark and attachments.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class CruiseReportBean(
    var id: Int?,
    var deptId: String?,
    var deptName: String?,
    var enterpriseId: String?,
    var status: String?,//0 未上传 1已上传
    var creatorId: String?,
    var createTime: String?,
    var acceptTime: String?,
    var safeguardStartTime: String?,
    var safeguardEndTime: String?,
    var content: String?,
    var remark: String?,
    var attachList: MutableList<CruiseAttachBean>?
):Serializable
