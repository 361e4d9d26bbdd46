/*
 * Same fields and types as AiEventSumParam, under a separate class.
 */
package com.teldatro.model.ai.event

data class AiEventTimeLine(
    var depId: String?,   //1
    var labelId: Int,   //2
    var deviceIdList: List<Int>?,   //[457]
    var startTime: String?,
    var endTime: String?
)
