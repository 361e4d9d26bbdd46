package com.teldatro.model.salestop

/**
 * 销售额排行榜
 */
data class SalesTopBean(
        var deptName : String, //部门名称
        var personnel : Int,//根据selectedDimension是否为人：人数：门店数
        var dealNum: Int,//动成交数
        var orders: Int,//订单量
        var total: Double,//成交总额
        var unit : String//amt以及order是多少元或者单，deal是多少个
)
