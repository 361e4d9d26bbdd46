/*
 * Holds one backlog entry for an order, with its customer, department, creator, state, type and
 * process id; strings default to empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmFirstPageBacklogListInfo : Serializable {

    var id = 0
    var customerId = 0
    var deptId = 0
    var createBy = ""
    var createTime = ""
    var customerName = ""
    var deptName = ""
    var orderName = ""
    var orderNo = ""
    var orderState = ""
    var orderType = ""
    //是否低于最低价
    var isBelowMinimumPrice :Boolean?= false
    var processId = ""
}
