package com.teldatro.model.calendar

/**
 * 单选型下拉的数据结构
 */
data class SingleSelectModel(

    //标题

    var title: String = "",

    //选中

    var selected: Boolean = false,
)
