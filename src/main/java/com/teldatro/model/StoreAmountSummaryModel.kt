/*
 * Holds five required department counts: closed, valid, expiring within a month, current total and
 * expired; none has a default.
 */
package com.teldatro.model

data class StoreAmountSummaryModel(
    var closeDepartments: Int,//关闭组织数量（即关停部门）
    var validDepartments: Int,//有效组织数量（即在使用部门）
    var expiringWithinTheMonthNum: Int,//近一个月将到期组织数量
    var totalDepartments: Int,//当前组织总数量
    var expireDepartments: Int//已到期组织数量
)
