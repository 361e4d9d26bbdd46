package com.teldatro.model.detective

/**
 * 根据模板ID选择的门店
 */
data class TaskTemplateCheck(
        var id:Int ,//模板id
        var dbViewShops:MutableList<CheckChild>//选择的门店
)
