/*
 * Pairs a total count with salesperson records, which start as an empty list.
 */
package com.teldatro.model.crm

class CrmSaleManListData {
    var total: Int = 0  //"total": 0,
    var records: MutableList<CrmSaleManInfo> = arrayListOf()
}
