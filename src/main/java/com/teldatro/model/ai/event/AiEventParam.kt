/*
 * Mutable holder of department, device, time range, paging and label filters, every field
 * nullable.
 */
package com.teldatro.model.ai.event

data class AiEventParam(
    var depId: String?, // 1
    var deviceIdList: List<String>?, // [457]
    var startTime: String?,
    var endTime: String?,
    var pageNumber: String?, // 1
    var pageSize: String?, // 1
    var labelIdList: List<Int>?
)
