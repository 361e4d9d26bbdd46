package com.teldatro.lib_statistic.entity

/**
 * @Description: 埋点的基本属性
 */
data class EventData(
    var eventCode: String,//埋点事件编码
    var entryTime: String,//进入时间
    var leaveTime: String,//离开时间
    var stayTime: Int,//停留时长
    var currentUrl: String,//当前页面url
    var referUrl: String,//上一页面url
    var pageId: Int,//当前页面id
    var pageName: String,//当前页面名称
    var referPageId: Int,//上一页面id
    var referPageName: String,//上一页面名称
    var pageCode: String,//当前页面编码
    var referPageCode: String//上一页面编码
)
