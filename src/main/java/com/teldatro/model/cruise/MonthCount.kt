package com.teldatro.model.cruise

/**
 * Every field defaults to null, so an empty constructor exists.
 */
data class MonthCount(
    //1、警告
    //2、提醒
    //3、良好
    var id: Any? = null,
    var name: String? = null,
    var num: Int? = null,
    //上升
    //下降
    //持平，默认没有，则都没有箭头
    var trend: String? = null
)
