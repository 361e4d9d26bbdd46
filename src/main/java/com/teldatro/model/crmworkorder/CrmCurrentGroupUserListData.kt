/*
 * Open, Serializable page of CrmCustomerInfo records, where records starts empty rather than null.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class CrmCurrentGroupUserListData : Serializable {
    var current: Int = 0
    var pages: Int = 0
    var size: Int = 0
    var total: Int = 0
    var records: List<CrmCustomerInfo> = arrayListOf()
}
