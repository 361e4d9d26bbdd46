/*
 * One page of customer search results, holding the records list and a total count.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmAllSearchListCustomerItemData : Serializable {
    var records: List<CrmGlobalSearchCustomerInfo> = ArrayList()
    var total = 0
}
