package com.teldatro.model.cruise

//月对比
data class MonthTrend(
    //1、移动租管
    //2、日常巡店
    //3、移动食安
    var id: Any? = null,
    var name: String? = null,
    //本月巡检任务数量
    var num: Any? = null,
    //上升
    //下降
    //持平，默认没有，则都没有箭头
    var trend: String? = null
)
