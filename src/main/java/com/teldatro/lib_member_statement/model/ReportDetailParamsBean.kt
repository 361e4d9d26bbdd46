package com.teldatro.lib_member_statement.model

import java.io.Serializable

/**
 * The filter of a member report row opened as its VIP detail list: the department, the tag and
 * device the report was read with, its date range, the row's name (a type, age or hour) and the
 * report type.
 */
class ReportDetailParamsBean : Serializable {
    var depId: Int? = null
    var tagId: String? = null
    var deviceMac: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var name: String? = null
    var isInclude: Boolean? = null
    var type: Int? = null
    var gender: Int? = null
}
