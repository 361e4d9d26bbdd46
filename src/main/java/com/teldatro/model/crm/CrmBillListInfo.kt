/*
 * Open, serializable bill record that subclasses can extend; every field is mutable, with Long ids
 * starting at 0, Int fields at 0, amount at 0f and text fields at empty strings.
 */
package com.teldatro.model.crm

import java.io.Serializable

open class CrmBillListInfo : Serializable {
    var groupId: Long = 0
    var groupName = ""
    var deptId: Long = 0
    var deptName = ""
    var deptAddress = ""
    var customerAddress = ""
    var productId: Long = 0
    var productName = ""
    var billNo = ""
    var billName = ""
    var billTime = ""
    var firstUsedTime = ""
    var expireTime = ""
    var billingType = 0
    var billingCycle = 0
    var point = 0
    var amount = 0f
    var num = 0
    var confirmTime = ""
    var checkCycle = 0
    var billExpireTime = ""
}
