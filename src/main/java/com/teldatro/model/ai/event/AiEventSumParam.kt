/*
 * Filters for one required labelId, plus optional department, devices and times.
 */
package com.teldatro.model.ai.event

data class AiEventSumParam(
    var depId: String?,    //1
    var labelId: Int, // 6
    var deviceIdList: List<Int>?,    //[457]
    var startTime: String?,
    var endTime: String?
)
