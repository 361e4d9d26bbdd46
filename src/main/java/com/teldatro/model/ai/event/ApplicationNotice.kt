/*
 * Carries notice settings for one application; every field must be supplied, since none has a
 * default.
 */
package com.teldatro.model.ai.event

data class ApplicationNotice (
    var id: Int,
    var applicationId: Int,
    var noticeStatus: Int,
    var frequencyType: Int,
    var xiaoyinStatus: Int,
    var ts: String

)
