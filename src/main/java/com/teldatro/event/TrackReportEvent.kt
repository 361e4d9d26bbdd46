package com.teldatro.event

//花名册或轨迹上报
class TrackReportEvent(
        val reportEvent: Int,  //上报的事件
        val picUrl: String? = null,
        val shopLat: Double? = null,
        val shopLog: Double? = null,
        val timeInterval: Int? = null,
        val start: String? = null,
        val end: String? = null,
        val depId: Int? = null
)
