package com.teldatro.model.ai.event

/**
 * Only pageNumber and pageSize are required; each nullable filter may be passed as null.
 */
data class AiEventItemParam(
    var depId : String?,  //组织id
    var labelId : Int?, //标签id
    var deviceIdList : List<Int>?, //设备id list
    var startTime : String?, //开始时间
    var endTime : String?, //结束时间
    var pageNumber : Int, //页码
    var pageSize : Int, //分页大小
)
