package com.teldatro.model.ungroup

/**
 * The CRM privileges of the signed-in user, one flag per privilege key as the server names it:
 * seeing sales performance (and its list), and adding warehouse deliveries.
 */
class CrmUserPrivilegesBean {
    var SALES_PERFORMANCE_GET: Boolean = false
    var SALES_PERFORMANCE_LIST: Boolean = false
    var WAREHOUSE_DELIVERY_ADD: Boolean = false
}
