/*
 * Serializable customer result from a global search.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmGlobalSearchCustomerInfo : Serializable {

    var id = 0
    var customerName = ""
    var brand = ""
    var createTime = ""
    var userName = ""
    var area = ""
    var customerLevel = ""
    var shopCount = 0
    var customerType = ""
    var enterpriseId = 0
    /**
     * Nullable list that stays null until set, unlike the zero or empty defaults elsewhere.
     */
    var detailPowerUsercodes:MutableList<String>? = null
}
