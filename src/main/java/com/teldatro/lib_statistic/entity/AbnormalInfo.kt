/*
 * AbnormalInfo holds the fields of one abnormal-event report, which saveAbnormalInfo appends to a
 * per-user list stored as JSON.
 */
package com.teldatro.lib_statistic.entity

class AbnormalInfo {
    var event: Int? = null
    var lat: Double? = null
    var log: Double? = null
    var deptId: Int? = null
    var addr: String? = null
    var pics: String? = null
    var battery: Int? = null
    var inRange: Boolean? = null
    var netType: String? = null
    var createTimeMills: Long? = null
    var createTime: String? = null
    var distance: Float? = null
}
