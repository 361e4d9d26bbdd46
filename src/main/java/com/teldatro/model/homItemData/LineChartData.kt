package com.teldatro.model.homItemData

/**
 * @desc 折线图数据扣款趋势数据
 */
data class LineChartData(
        var price: Float? = null,//扣款
        var time: String? = null

)
